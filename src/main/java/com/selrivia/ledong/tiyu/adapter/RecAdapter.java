/*
 * Binds competition order entries into a RecyclerView with an optional selection mode. When
 * showCheckBox is on, each row shows a CheckBox whose state is kept by adapter position in
 * mCheckStates, so recycled holders show the right state. Tapping a row flips its box in that
 * mode, and in every mode it reports the entry's id to the registered onItemClickListener. Each
 * row prints the entry's fields, a count shown as "/2" or "/1" depending on cishu, and a start~end
 * time span.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.CompetiOrder;

import java.util.ArrayList;
import java.util.List;

public class RecAdapter extends RecyclerView.Adapter<RecAdapter.MyViewHolder> {

    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<CompetiOrder.CompetiOrderBean.CompetiOrderInfoBean> list = new ArrayList<>();
    private Context context;
    private int screenWidth;//屏幕宽度
    /**
     * When 1, the count is printed over 2; any other value prints it over 1.
     */
    private int cishu;//判断是那个特殊项目

    private GridLayoutManager.LayoutParams params;

    public RecAdapter(Context context, List<CompetiOrder.CompetiOrderBean.CompetiOrderInfoBean> list, int screenWidth, int cishu) {
        this.context = context;
        // The caller's list is kept by reference, so changes to it appear only after the caller
        // notifies the adapter.
        this.list = list;

        this.screenWidth = screenWidth;
        this.cishu = cishu;
    }

    //记录ItemView是否显示CheckBox
    private boolean showCheckBox;
    //记录ItemView的CheckBox选中状态
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    /**
     * Only sets the flag; rows already on screen keep their old CheckBox visibility until they are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CompetiOrder.CompetiOrderBean.CompetiOrderInfoBean competiOrderInfoBean = list.get(position);

        // The tag keeps the position this holder was last bound to, which the click handler uses
        // as the key into mCheckStates.
        holder.mCbItem.setTag(position);
        //如果是显示可以选择的模式，对CheckBox的状态进行设置
        if (showCheckBox) {
            holder.mCbItem.setVisibility(View.VISIBLE);
            //在选中状态表中获取CheckBox选中状态
            boolean checked = mCheckStates.get(position, false);
            //根据CheckBox选中状态设置
            holder.mCbItem.setChecked(checked);
        } else {
            //如果不是可选择模式，把CheckBox隐藏，清空选中状态表
            holder.mCbItem.setVisibility(View.GONE);
            holder.mCbItem.setChecked(false);
            // Binding any row while selection mode is off clears the whole table, so leaving that
            // mode discards every stored selection.
            mCheckStates.clear();
        }
        // A new listener is set on each bind so it captures the current holder and entry.
        holder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCheckBox) {
                    //根据单击的Item中的CheckBox状态设置
                    holder.mCbItem.setChecked(!holder.mCbItem.isChecked());
                    // The new state is read back from the CheckBox after flipping and stored under
                    // the tagged position.
                    mCheckStates.put((Integer) holder.mCbItem.getTag(), holder.mCbItem.isChecked());
                }
                // Runs in both modes, so setOnItemClickListener must be called before any row is
                // tapped.
                onItemClickListener.onClick(v, competiOrderInfoBean.getId());
            }
        });


        holder.tvRelName.setText(competiOrderInfoBean.getRel_name());
        holder.tvTeamName.setText(competiOrderInfoBean.getTeam_name());
        holder.tvCardNumber.setText(competiOrderInfoBean.getCard_number());
        holder.tvCompetiTitle.setText(competiOrderInfoBean.getCompeti_title());
        holder.tvProductName.setText(competiOrderInfoBean.getProduct_name());

        if (cishu == 1) {
            // With cishu 1 and an action count of 1 this shows "1/2"; any other cishu shows "1/1".
            holder.tv_cishu.setText(competiOrderInfoBean.getAction_num() + "/2");

        } else {
            holder.tv_cishu.setText(competiOrderInfoBean.getAction_num() + "/1");

        }

        // Start and end are joined with "~".
        holder.tvTime.setText(competiOrderInfoBean.getStart_time() + "~" + competiOrderInfoBean.getEnd_time());


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mRlItem;
        private CheckBox mCbItem;
        private TextView tvRelName;
        private TextView tvTeamName;
        private TextView tvCardNumber;
        private TextView tvCompetiTitle;
        private TextView tvProductName;
        private TextView tv_cishu;
        private TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRlItem = (LinearLayout) itemView.findViewById(R.id.rl_item);
            mCbItem = (CheckBox) itemView.findViewById(R.id.cb_item);
            tvRelName = (TextView) itemView.findViewById(R.id.tv_rel_name);
            tvTeamName = (TextView) itemView.findViewById(R.id.tv_team_name);
            tvCardNumber = (TextView) itemView.findViewById(R.id.tv_card_number);
            tvCompetiTitle = (TextView) itemView.findViewById(R.id.tv_competi_title);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tv_cishu = (TextView) itemView.findViewById(R.id.tv_cishu);

        }

    }

    /****************************** 向外提供点击处理的接口 ***********************************/

    public interface onItemClickListener {
        /**
         * Gets the tapped row view and the entry's id, not its adapter position.
         */
        void onClick(View view, int id);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
