/*
 * Shows unused coupons as rows whose detail sections open one at a time. The opened field holds
 * the adapter position of the single expanded row, or -1 when none is open. Tapping a row's
 * ll_tishi area updates opened and asks RecyclerView to rebind the affected rows, and bindView
 * shows msgLl only for the row at that position. setLists swaps in a new list and redraws every
 * row.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.NoUsedCoupons;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    private Context context;
    private List<NoUsedCoupons.CouponInfoBean.DataBean> lists;
    /**
     * -1 matches no valid position, so while it is set every row binds collapsed.
     */
    private int opened = -1;


    public MsgAdapter(Context context) {
        this.context = context;
        lists = new ArrayList<>();
    }

    /**
     * Replaces the list reference without copying. opened is not reset, so the same position stays
     * expanded in the new data.
     */
    public void setLists(List<NoUsedCoupons.CouponInfoBean.DataBean> datas) {
        lists = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.youhuijuan_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindView(i, lists.get(i));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvName;
        private TextView tv_shiyong;
        private TextView tvReductionCost;
        private TextView tvTime;
        private LinearLayout ll_tishi;
        private ImageView tvIm;
        private TextView tvCost;
        private TextView tvChang;
        private TextView tvEndTime;
        private TextView tvPhone;
        private TextView tvReductionCost1;

        private TextView tv_qixie;
        private TextView tv_explan;

        private LinearLayout msgLl;

        public ViewHolder(View itemView) {
            super(itemView);
            msgLl = itemView.findViewById(R.id.msg_ll);

            ll_tishi = itemView.findViewById(R.id.ll_tishi);
            ll_tishi.setOnClickListener(this);
            tvIm = itemView.findViewById(R.id.tv_im);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_shiyong = itemView.findViewById(R.id.tv_shiyong);
            tv_qixie = itemView.findViewById(R.id.tv_qixie);
            tv_explan = itemView.findViewById(R.id.tv_explan);

            tvChang = itemView.findViewById(R.id.tv_chang);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCost = itemView.findViewById(R.id.tv_cost);
            tvReductionCost = itemView.findViewById(R.id.tv_reduction_cost);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvReductionCost1 = itemView.findViewById(R.id.tv_reduction_cost1);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
        }

        /**
         * The expanded state is decided by comparing the bound position with opened, so recycled
         * holders get the correct state. All coupon texts are rewritten on every bind.
         */
        void bindView(int i, NoUsedCoupons.CouponInfoBean.DataBean coupon) {
            if (i == opened) {
                msgLl.setVisibility(View.VISIBLE);
            } else {
                msgLl.setVisibility(View.GONE);
            }
            // An is_overdue value of 2 hides tv_qixie; any other value shows it.
            if (coupon.getIs_overdue() == 2) {
                tv_qixie.setVisibility(View.GONE);
            } else {
                tv_qixie.setVisibility(View.VISIBLE);
            }
            tv_shiyong.setVisibility(View.GONE);

            tvName.setText(coupon.getName());
            // The cost gets a ¥ prefix, and both time views join the start and end times with a
            // hyphen.
            tvCost.setText("¥ " + coupon.getCost());
            tvTime.setText(coupon.getSrart_time() + "-" + coupon.getEnd_time());
            tvReductionCost.setText("满" + coupon.getReduction_cost() + "可用");
            tvReductionCost1.setText("满" + coupon.getReduction_cost() + "可用");
            tvPhone.setText("限收货手机号" + coupon.getPhone());
            tvEndTime.setText(coupon.getSrart_time() + "-" + coupon.getEnd_time());
            tv_explan.setText(coupon.getExplan());
        }

        @Override
        public void onClick(View v) {
            // Tapping the row that is already open closes it and rebinds only that row.
            if (opened == getAdapterPosition()) {
                opened = -1;
                notifyItemChanged(getAdapterPosition());
            } else {
                // Opening a different row rebinds both the old and the new position, so the
                // previously open row collapses. Example: with row 2 open, tapping row 5 sets
                // opened to 5 and refreshes rows 2 and 5.
                int oldOpened = opened;
                opened = getAdapterPosition();
                notifyItemChanged(oldOpened);
                notifyItemChanged(opened);
            }
        }
    }

}
