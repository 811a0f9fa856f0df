/*
 * Shows coupon entries in a RecyclerView where at most one row at a time has its detail panel
 * (msg_ll) expanded. setLists supplies the items and one caption that every row shows in tv_qixie,
 * then redraws all rows. The shared field opened holds the expanded position: bindView reads it to
 * show or hide the panel, and the ll_tishi click handler changes it and refreshes the affected
 * rows. Every row gets the same fixed grey text colour and backgrounds on tv_qixie and tv_shiyong.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.UsedCoupons;

import java.util.ArrayList;
import java.util.List;

public class MsgUsedCouponsAdapter extends RecyclerView.Adapter<MsgUsedCouponsAdapter.ViewHolder> {
    private Context context;
    private List<UsedCoupons.CouponInfoBean.DataBean> lists;
    /**
     * Adapter position of the expanded row, or -1 when none is open; the inner holders all read
     * and write this one field, which is what limits expansion to a single row.
     */
    private int opened = -1;
    /**
     * Set only through setLists and written unchanged into tv_qixie of every row.
     */
    private String validText;

    public MsgUsedCouponsAdapter(Context context) {
        this.context = context;
        // Starts empty so getItemCount returns 0 before setLists is first called.
        lists = new ArrayList<>();

    }


    /**
     * Keeps the caller's list itself rather than a copy. opened is not reset, so if a row was
     * expanded, the same position stays expanded on the new data.
     */
    public void setLists(List<UsedCoupons.CouponInfoBean.DataBean> lists,String validText) {
        this.lists = lists;
        this.validText=validText;
        notifyDataSetChanged();
    }

    @Override
    public MsgUsedCouponsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching; RecyclerView adds the view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.youhuijuan_item, parent, false);
        return new MsgUsedCouponsAdapter.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MsgUsedCouponsAdapter.ViewHolder holder, final int position) {
        holder.bindView(position, lists.get(position));
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Non-static inner class so its click handler can change opened and call the adapter's
     * notifyItemChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView tvIm;
        private TextView tvName;
        private TextView tvChang;
        private TextView tvTime;
        private TextView tvCost;
        private TextView tvReductionCost;
        private TextView tvPhone;
        private TextView tvReductionCost1;
        private TextView tvEndTime;
        private TextView tv_qixie;
        private TextView tv_shiyong;
        private LinearLayout msg_ll;
        private TextView tv_explan;
        private LinearLayout ll_tishi;

        public ViewHolder(View itemView) {
            super(itemView);
            msg_ll = itemView.findViewById(R.id.msg_ll);

            ll_tishi = itemView.findViewById(R.id.ll_tishi);
            // Only this area toggles the detail panel; the rest of the row has no click listener
            // here.
            ll_tishi.setOnClickListener(this);


            tvIm = itemView.findViewById(R.id.tv_im);
            tvName = itemView.findViewById(R.id.tv_name);

            tv_explan=itemView.findViewById(R.id.tv_explan);
            tvChang = itemView.findViewById(R.id.tv_chang);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCost = itemView.findViewById(R.id.tv_cost);
            tvReductionCost = itemView.findViewById(R.id.tv_reduction_cost);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvReductionCost1 = itemView.findViewById(R.id.tv_reduction_cost1);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            tv_qixie = itemView.findViewById(R.id.tv_qixie);
            tv_shiyong = itemView.findViewById(R.id.tv_shiyong);


        }

        void bindView(final int position, final UsedCoupons.CouponInfoBean.DataBean dataBean) {

            // Both branches are needed because recycled holders keep the visibility left by their
            // previous position.
            if (position == opened) {
                msg_ll.setVisibility(View.VISIBLE);
            } else {
                msg_ll.setVisibility(View.GONE);
            }


            tvName.setText(dataBean.getName());
            tvCost.setText("¥ " + dataBean.getCost() + "");
            tvTime.setText(dataBean.getSrart_time() + "-" + dataBean.getEnd_time());
            // For a reduction cost of 100 this reads "满100可用"; the same text goes to both
            // threshold views.
            tvReductionCost.setText("满" + dataBean.getReduction_cost() + "可用");
            tvReductionCost1.setText("满" + dataBean.getReduction_cost() + "可用");
            tvPhone.setText("限收货手机号"+dataBean.getPhone());
            tvEndTime.setText(dataBean.getSrart_time() + "-" + dataBean.getEnd_time());
            tv_explan.setText(dataBean.getExplan());
            tv_qixie.setText(validText);
            tv_qixie.setTextColor(Color.parseColor("#6C6C6C"));
            tv_qixie.setBackgroundResource(R.drawable.btn_chang_kajuan);
            tv_shiyong.setBackgroundResource(R.drawable.btn_hui_anniu_shen);
            tv_shiyong.setTextColor(Color.parseColor("#6C6C6C"));

        }

        @Override
        public void onClick(View view) {
            // Tapping the open row closes it. Otherwise, with row 2 open and row 5 tapped,
            // oldOpened is 2 and opened becomes 5; both rows are rebound, so row 2 collapses and
            // row 5 expands.
            if (opened == getAdapterPosition()) {
                opened = -1;
                notifyItemChanged(getAdapterPosition());
            } else {
                int oldOpened = opened;
                opened = getAdapterPosition();
                notifyItemChanged(oldOpened);
                notifyItemChanged(opened);
            }
        }

    }

}
