/*
 * Lists bookable products of a venue from VenueInfo data, one row per ProductListBean. Each row
 * shows a rounded picture, title, coupon text, venue name, price and a corner badge. A tap opens
 * the movement XiangQingActivity with the product's name, min_cost and id. Both binding and the
 * tap handler check that the bound index still lies inside the list. A list the caller shortened
 * without notifying the adapter therefore neither fails binding nor opens a stale row; a late tap
 * calls MyToast.shoGengXinToast instead.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.movement.XiangQingActivity;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.VenueInfo;

import java.util.List;

public class BasereChangGuanXqAdapter extends RecyclerView.Adapter<BasereChangGuanXqAdapter.ViewHolder> {
    private List<VenueInfo.DataBean.ProductListBean> list;
    private Context context;
    private onListener listener;

    public BasereChangGuanXqAdapter(List<VenueInfo.DataBean.ProductListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BasereChangGuanXqAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.guan_item, null);
        return new BasereChangGuanXqAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BasereChangGuanXqAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        // When the index is out of range, the holder is left untouched and keeps whatever row it
        // showed before.
        if (list.size()>i){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size is checked again because the list can change between binding and
                    // the tap, while i stays fixed at its bind-time value.
                    if (list.size()>i){
                        Intent intent = new Intent(context, XiangQingActivity.class);
                        intent.putExtra("name", list.get(i).getName());
                        // The qian extra carries min_cost, while the row's price text uses money,
                        // so the shown price and the passed value can differ.
                        intent.putExtra("qian", list.get(i).getMin_cost());
                        intent.putExtra("id", list.get(i).getId() + "");
                        context.startActivity(intent);
                    }else {
                        MyToast.shoGengXinToast();
                    }
                }
            });
            viewHolder.tvBiaoti.setText(list.get(i).getName());
            // The coupon section is made visible on every bind, and nothing in this adapter hides
            // it again.
            viewHolder.llYouhui.setVisibility(View.VISIBLE);
            viewHolder.tvXuanzeshijian.setText(list.get(i).getCoupons_type_content());
            viewHolder.tvChang.setText(list.get(i).getVenue_name());
            // Price text wraps money, so 30 becomes ¥ 30元.
            viewHolder.tvMinCost.setText("¥ " + list.get(i).getMoney() + "元");
            // Glide's bitmap transform crops the picture to rounded corners with a radius of 20
            // pixels.
            Glide.with(context).load(list.get(i).getUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(viewHolder.tvUrl);
            // Coupons_type 2 picks the ic_xiang badge; any other value picks ic_hui.
            if (list.get(i).getCoupons_type() == 2) {
                viewHolder.iv_jiao.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_xiang));
            } else {
                viewHolder.iv_jiao.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_hui));
            }
        }

    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the views of guan_item once per inflated row, so each bind only writes values into
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView tvUrl;
        private ImageView iv_jiao;
        private TextView tvShu;
        private TextView tvBiaoti;
        private LinearLayout llYouhui;
        private TextView tvXuanzeshijian;
        private TextView tvChang;
        private LinearLayout tvJiage;
        private TextView tvMinCost;
        private TextView tv_qi;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_jiao = itemView.findViewById(R.id.iv_jiao);
            tvUrl = itemView.findViewById(R.id.tv_url);
            tvShu = itemView.findViewById(R.id.tv_shu);
            tvBiaoti = itemView.findViewById(R.id.tv_biaoti);
            llYouhui = itemView.findViewById(R.id.ll_youhui);
            tvXuanzeshijian = itemView.findViewById(R.id.tv_xuanzeshijian);
            tvChang = itemView.findViewById(R.id.tv_chang);
            tvJiage = itemView.findViewById(R.id.tv_jiage);
            tvMinCost = itemView.findViewById(R.id.tv_min_cost);
            tv_qi = itemView.findViewById(R.id.tv_qi);

        }
    }

    public interface onListener {
        public void OnListener(String name);
    }
}
