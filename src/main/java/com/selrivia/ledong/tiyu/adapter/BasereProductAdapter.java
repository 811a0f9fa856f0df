/*
 * Shows product entries as rows of the guan_item layout, with name, venue, price, a rounded image,
 * an optional coupon line and a corner badge, and opens XiangQingActivity for a tapped row.
 * RecyclerView calls onCreateViewHolder to inflate a row, and ViewHolder looks up its child views
 * once. onBindViewHolder then fills a holder for each position below getItemCount. The adapter
 * keeps the caller's list by reference, so any bind or click reads the list's current contents.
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
import com.selrivia.ledong.tiyu.bean.ProductList;

import java.util.List;

public class BasereProductAdapter extends RecyclerView.Adapter<BasereProductAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference; getItemCount, each bind and each click read it
     * directly.
     */
    private List<ProductList.DataBeanX.DataBean> list;
    /**
     * Used to inflate rows, load images, fetch badge drawables and start the detail activity.
     */
    private Context context;

    public BasereProductAdapter(List<ProductList.DataBeanX.DataBean> list, Context context) {

        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent passed, the root element's layout_ attributes are not turned into layout
        // params at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.guan_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Caches child view lookups so a recycled row is rebound without repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView tvUrl;
        private TextView tvBiaoti;
        private LinearLayout llYouhui;
        private TextView tvXuanzeshijian;
        private TextView tvChang;
        private LinearLayout tvJiage;
        private TextView tvMinCost;
        private TextView tvShu;
        private TextView tv_qi;
        private ImageView iv_jiao;

        public ViewHolder(View itemView) {
            super(itemView);

            // Every ID must exist in guan_item; a missing one leaves its field null, and binding
            // then throws.
            iv_jiao=itemView.findViewById(R.id.iv_jiao);
            tvUrl = itemView.findViewById(R.id.tv_url);
            tvShu = itemView.findViewById(R.id.tv_shu);
            tvBiaoti = itemView.findViewById(R.id.tv_biaoti);
            llYouhui = itemView.findViewById(R.id.ll_youhui);
            tvXuanzeshijian = itemView.findViewById(R.id.tv_xuanzeshijian);
            tvChang = itemView.findViewById(R.id.tv_chang);
            tvJiage = itemView.findViewById(R.id.tv_jiage);
            tvMinCost = itemView.findViewById(R.id.tv_min_cost);
            tv_qi=itemView.findViewById(R.id.tv_qi);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  @SuppressLint("RecyclerView") int position) {

        // Binds only when position is inside the list; otherwise it shows a toast and leaves the
        // recycled views showing whatever they held before.
        if (list.size()>position){

            // The listener captures the bind-time position, so it checks the size again at click
            // time before indexing into a list that may have shrunk.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (list.size()>position){
                        Intent intent=new Intent(context,XiangQingActivity.class);
                        intent.putExtra("name",list.get(position).getName());
                        intent.putExtra("qian",list.get(position).getMin_cost());
                        // Concatenating with "" turns the id into a String (id 42 becomes "42"),
                        // so the receiver must read it as a string extra.
                        intent.putExtra("id",""+list.get(position).getId());
                        context.startActivity(intent);
                    }else {
                        MyToast.shoGengXinToast();
                    }
                }
            });

            holder.tvBiaoti.setText(list.get(position).getName());

            // A non-null max_cost decides whether the coupon line shows; INVISIBLE rather than
            // GONE keeps its space, so rows keep the same height either way.
            if (list.get(position).getMax_cost() != null) {
                holder.llYouhui.setVisibility(View.VISIBLE);
                holder.tvXuanzeshijian.setText(list.get(position).getCoupons_type_content());
            } else {
                holder.llYouhui.setVisibility(View.INVISIBLE);
            }

            holder.tvChang.setText(list.get(position).getVenue_name());
            // For money 30 this gives "¥ 30元".
            holder.tvMinCost.setText("¥ " + list.get(position).getMoney() + "元");
                Glide.with(context)
                        .load(list.get(position).getUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))//图片倒角值
                        .into(holder.tvUrl);

                // A coupons_type of 2 selects ic_xiang and any other value selects ic_hui; setting
                // the badge in both branches keeps a recycled row from keeping the previous
                // entry's badge.
                if (list.get(position).getCoupons_type()==2){
                    holder.iv_jiao.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_xiang));
                }else {
                    holder.iv_jiao.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_hui));
                }

        }else {
            MyToast.showToast("111");
        }

    }

    public interface onListener {
        void OnListener(String key);
    }

    private onListener listener;

    /**
     * Only stores the callback.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
            // Row count is the list size, so an empty list shows no rows.
            return list.size();
    }

}
