/*
 * Lists selectable coupons in a RecyclerView, where one row at a time can expand a detail panel,
 * and passes the chosen coupon back to the hosting Activity. setLists replaces the data and
 * redraws. The shared opened position decides in bindView whether msg_ll shows, and the ll_tishi
 * click handler toggles it. Tapping tv_shiyong puts the coupon's cost and id as string extras into
 * a result Intent, sets result code 20, and finishes the Activity.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.CouponList;

import java.util.ArrayList;
import java.util.List;

public class MsgYouHuiAdapter extends RecyclerView.Adapter<MsgYouHuiAdapter.ViewHolder> {
    /**
     * Needs an Activity, not just a Context, because the use button calls setResult and finish on
     * it.
     */
    private Activity context;
    private List<CouponList.DataBean> lists;
    /**
     * Adapter position of the expanded row, -1 when none; shared by every holder so only one row
     * is expanded.
     */
    private int opened = -1;

    public MsgYouHuiAdapter(Activity context) {
        this.context = context;
        lists = new ArrayList<>();

    }


    /**
     * Stores the given list reference and refreshes all rows. opened is kept, so an expanded
     * position stays expanded across data changes.
     */
    public void setLists(List<CouponList.DataBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public MsgYouHuiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.youhuijuan_item, parent, false);
        return new MsgYouHuiAdapter.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MsgYouHuiAdapter.ViewHolder holder, final int position) {
        // The position is passed so bindView can compare it with opened.
        holder.bindView(position, lists.get(position));
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }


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
            // Only this area toggles expansion; the use button gets its own listener in bindView.
            ll_tishi.setOnClickListener(this);
            tvIm = itemView.findViewById(R.id.tv_im);
            tvName = itemView.findViewById(R.id.tv_name);

            tv_shiyong = itemView.findViewById(R.id.tv_shiyong);
            tv_qixie = itemView.findViewById(R.id.tv_qixie);



            tv_explan=itemView.findViewById(R.id.tv_explan);
            tvChang = itemView.findViewById(R.id.tv_chang);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCost = itemView.findViewById(R.id.tv_cost);
            tvReductionCost = itemView.findViewById(R.id.tv_reduction_cost);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvReductionCost1 = itemView.findViewById(R.id.tv_reduction_cost1);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
        }

        void bindView(final int position, final CouponList.DataBean dataBean) {

            // Visibility is set in both cases because recycled holders keep the state of their
            // last position.
            if (position == opened) {
                msg_ll.setVisibility(View.VISIBLE);
            } else {
                msg_ll.setVisibility(View.GONE);
            }


            // The caption and phone views of the shared row layout are hidden on each bind for
            // this list.
            tv_qixie.setVisibility(View.GONE);
            tvName.setText(dataBean.getName());
            tvCost.setText("¥ " + dataBean.getCost() + "");
            tvTime.setText(dataBean.getStart_time() + "-" + dataBean.getEnd_time());
            // A reduction cost of 50 gives "满50可用", shown in both threshold views.
            tvReductionCost.setText("满" + dataBean.getReduction_cost() + "可用");
            tvReductionCost1.setText("满" + dataBean.getReduction_cost() + "可用");
            tvPhone.setVisibility(View.GONE);
            tvEndTime.setText(dataBean.getStart_time() + "-" + dataBean.getEnd_time());

            tv_explan.setText(dataBean.getExplan());

            // A new listener is attached on every bind and captures this dataBean, so a recycled
            // holder always acts on its current item.
            tv_shiyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Both values are concatenated onto "" so the receiver gets them as String
                    // extras, for example cost 10 becomes "10".
                    intent.putExtra("cost", "" + dataBean.getCost());
                    intent.putExtra("coupon_id", "" + dataBean.getId());
                    // The receiving Activity sees result code 20 in onActivityResult; finish
                    // returns control there at once.
                    context.setResult(20, intent);
                  context.finish();
                }
            });


        }

        @Override
        public void onClick(View view) {
            // Tapping the open row closes it. With row 1 open and row 4 tapped, opened becomes 4
            // and rows 1 and 4 are both rebound.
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
