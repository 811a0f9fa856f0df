/*
 * Shows repair records as weixiu_item rows: up to three images taken from a comma-separated
 * picture field, a description, a status label chosen from repair_state, a time and an address. A
 * row click goes through OnItemListener with the row's current layout position. The caller can
 * then pass a position to setDefSelect, which rebinds every row so that only the matching row gets
 * the highlighted background. getSeleteids reports the position last bound as selected.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.AddBaoxiuList;

import java.util.List;

public class BasereWeiXiuAdapter extends RecyclerView.Adapter<BasereWeiXiuAdapter.ViewHolder> {
    private List<AddBaoxiuList.InstructorInfoBean.DataBean> mData;
    private Context mContext;
    private OnItemListener onItemListener;
    /**
     * Position requested through setDefSelect; while it stays -1, bind leaves every row background
     * as inflated.
     */
    private int defItem = -1;
    /**
     * Assigned only while the requested row is being bound, so it stays -1 until that row is
     * bound, and it is not cleared when defItem changes.
     */
    private int seleteid = -1;

    public BasereWeiXiuAdapter(List<AddBaoxiuList.InstructorInfoBean.DataBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(View view, int position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which is what moves the highlighted
     * background off the previously selected row; the position is not range-checked here.
     */
    public void setDefSelect(int position) {
        this.defItem = position;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.weixiu_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddBaoxiuList.InstructorInfoBean.DataBean dataBean = mData.get(position);
        // getRepair_pic must not be null. It holds comma-separated image URLs; for example, "a,b"
        // loads into iv1 and iv2 and clears iv3.
        String[] split = dataBean.getRepair_pic().split(",");
        // Only 1, 2 or 3 parts are handled; the branches clear the unused image views so a
        // recycled row does not keep pictures from another record, and any other count leaves all
        // three views as they were.
        if(split.length == 1){
            Glide.with(mContext).load(split[0]).into(holder.iv1);
            holder.iv2.setImageDrawable(null);
            holder.iv3.setImageDrawable(null);
        }
        if(split.length == 2){
            Glide.with(mContext).load(split[0]).into(holder.iv1);
            Glide.with(mContext).load(split[1]).into(holder.iv2);
            holder.iv3.setImageDrawable(null);
        }

        if(split.length == 3){
            Glide.with(mContext).load(split[0]).into(holder.iv1);
            Glide.with(mContext).load(split[1]).into(holder.iv2);
            Glide.with(mContext).load(split[2]).into(holder.iv3);
        }

        holder.tvMiaoshu.setText(dataBean.getRepair_describe());
        // Values 1, 2 and 3 each get a fixed label; any other value leaves whatever text this
        // recycled holder showed before.
        if(dataBean.getRepair_state() == 1){
            holder.tvWeixiu.setText("待维修");
        }else if(dataBean.getRepair_state() == 2){
            holder.tvWeixiu.setText("已派人");
        }else if(dataBean.getRepair_state() == 3){
            holder.tvWeixiu.setText("已维修");
        }

        holder.tvShijian.setText(dataBean.getAdd_time());
        holder.tvDizhi.setText(dataBean.getRepair_address()+"");
        if (defItem != -1) {//如果初始选中值不为-1
            if (defItem == position) {//默认值和集合元素的取值一样
                // Recording the position here ties getSeleteids to the row that was actually drawn
                // as selected.
                seleteid = position;
                holder.ll_weixiu.setBackground(mContext.getResources().getDrawable(R.drawable.btn_huang_kuang_bai));//选中背景
            } else {
                holder.ll_weixiu.setBackground(mContext.getResources().getDrawable(R.drawable.btn_bai_4));//未选中背景
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Returns a list position, not a record id; -1 means no selected row has been bound yet.
     */
    public int getSeleteids() {

        return seleteid;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv1,iv2,iv3;
        TextView tvWeixiu,tvShijian,tvDizhi,tvMiaoshu;
        LinearLayout ll_weixiu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv1 = itemView.findViewById(R.id.iv_1);
            ll_weixiu = itemView.findViewById(R.id.ll_weixiu);
            iv2 = itemView.findViewById(R.id.iv_2);
            iv3 = itemView.findViewById(R.id.iv_3);
            tvWeixiu = itemView.findViewById(R.id.tv_weixiu);
            tvShijian = itemView.findViewById(R.id.tv_shijian);
            tvDizhi = itemView.findViewById(R.id.tv_dizhi);
            tvMiaoshu = itemView.findViewById(R.id.tv_miaoshu);

            // Set once per holder; both onItemListener and getLayoutPosition are read at click
            // time, so a listener registered later still works and the position reflects any moves
            // since binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemListener != null) {
                        onItemListener.onClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }
}
