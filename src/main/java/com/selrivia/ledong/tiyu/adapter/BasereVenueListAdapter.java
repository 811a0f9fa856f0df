/*
 * Shows venue entries from a caller-supplied list as rows inflated from guan_item, each with name,
 * address, price, a corner icon picked by coupon type and a rounded thumbnail loaded through
 * Glide. Tapping a row starts ChangGuanXiangQIngActivity and passes the entry's name and id as
 * string extras. The list is kept by reference, so getItemCount and every bind read the caller's
 * current contents, and the caller must notify the adapter after changing them.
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
import com.selrivia.ledong.tiyu.activity.movement.ChangGuanXiangQIngActivity;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.VenueList;

import java.util.List;

public class BasereVenueListAdapter extends RecyclerView.Adapter<BasereVenueListAdapter.ViewHolder> {


    /**
     * The same list object the caller passed in; row count and every bound value come from it at
     * the moment they are read.
     */
    private List<VenueList.DataBeanX.DataBean> list;

    private Context context;


    public BasereVenueListAdapter(List<VenueList.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.guan_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A new listener is set on every bind and replaces the one the recycled itemView had, so
        // each click uses the position captured at the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position can be past the end if the list shrank after binding; in
                // that case no activity is started and MyToast.shoGengXinToast is called instead.
                if(list.size() > position){

                Intent intent = new Intent(context, ChangGuanXiangQIngActivity.class);
                intent.putExtra("name",list.get(position).getName());
                // Appending "" sends the id as a String extra, for example 15 becomes "15", so the
                // receiving activity has to read it as a string.
                intent.putExtra("id", list.get(position).getId()+"");
                context.startActivity(intent);

                }else{
                    MyToast.shoGengXinToast();
                }
            }
        });
        // tv_qi is forced visible on every bind, so a recycled row never keeps another visibility
        // state for it.
        holder.tv_qi.setVisibility(View.VISIBLE);
        holder.tvBiaoti.setText(list.get(position).getName());
        // The coupon text is shown only when max cost is non-null; otherwise it is cleared.
        if(list.get(position).getMax_cost() != null){
            holder.tvXuanzeshijian.setText(list.get(position).getCoupons_type_content());
        }else{
            holder.tvXuanzeshijian.setText("");
        }

        // Coupon type 2 picks ic_xiang and every other value picks ic_hui; setting a drawable in
        // both branches keeps a recycled row from showing the previous entry's icon.
        if(list.get(position).getCoupons_type() == 2){
            holder.iv_jiao.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_xiang));
        }else{
            holder.iv_jiao.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_hui));
        }

        holder.tvChang.setText(list.get(position).getAddrss());
        // The amount is wrapped with a currency prefix and suffix, so money 30 is shown as "¥
        // 30元".
        holder.tvMinCost.setText("¥ "+list.get(position).getMoney()+"元");


        // RoundedCorners(20) rounds the loaded image with a 20-pixel radius before Glide puts it
        // into the tvUrl image view.
        Glide.with(context).load(list.get(position).getUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.tvUrl);


    }

    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        public void OnListener(String string);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView tvUrl,iv_jiao;
        private TextView tvBiaoti,tvXuanzeshijian,tvChang,tvMinCost,tv_qi,tvShu;

        private LinearLayout llYouhui,tvJiage;
        public ViewHolder(View itemView) {
            super(itemView);
            tvUrl = itemView.findViewById(R.id.tv_url);
            iv_jiao = itemView.findViewById(R.id.iv_jiao);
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


}
