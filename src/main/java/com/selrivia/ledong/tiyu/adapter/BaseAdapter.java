/*
 * Shows competition order entries in a RecyclerView, one row per CompetiOrderInfoBean with a
 * checkbox and six text fields, and tracks one chosen row. setDefSelect stores the chosen position
 * and rebinds every row. onBindViewHolder then checks the matching row and writes its id into
 * list, and unchecks every other row and removes its id. A checkbox tap only reports the view and
 * its layout position to the OnItemListener. defItem and list change only through setDefSelect,
 * binding, or edits made to the list returned by getList, which is this same list object.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.CompetiOrder;
import com.selrivia.ledong.tiyu.bean.MyToast;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {
    private Context mContext;
    private List<CompetiOrder.CompetiOrderBean.CompetiOrderInfoBean> mData;
    /**
     * Position of the chosen row, or -1 for none; while it is -1, binding leaves both the checkbox
     * and list as they are.
     */
    private int defItem = -1;//未选择的时候是-1

    public interface OnItemListener {
        void onClick(View v, int position);
    }

    private BaseAdapter.OnItemListener onItemListener;

    public BaseAdapter(List<CompetiOrder.CompetiOrderBean.CompetiOrderInfoBean> data, Context cx) {
        mData = data;
        mContext = cx;
    }

    public void setOnItemListener(BaseAdapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Rebinds all rows because unchecking the previous choice and dropping its id happen only
     * inside onBindViewHolder.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    /**
     * Ids of chosen beans as strings, filled and pruned during binding.
     */
    private List<String> list = new ArrayList<>();

    public List<String> getList() {
        return list;
    }

    @NonNull
    @Override
    public BaseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        //滚动的时候会回调这个方法，因此可以判断当为 默认位置的时候 选中当前条目
        final CompetiOrder.CompetiOrderBean.CompetiOrderInfoBean bean = mData.get(i);
        if (defItem != -1) {
            if (defItem == i) {
                holder.checkBox.setChecked(true);
                // Clearing first leaves only this row's id, so a new default replaces the old one.
                list.clear();
                list.add(bean.getId() + "");
            } else {
                holder.checkBox.setChecked(false);
                // Decrementing j after a removal rechecks the same index, so repeated ids all go:
                // with ["5","5"] and id 5, j=0 removes, drops to -1, steps back to 0 and removes
                // again, leaving the list empty.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).equals(bean.getId() + "")) {
                        list.remove(j--);
                    }
                }

            }
        }
        holder.tvRelName.setText(bean.getRel_name());
        holder.tvTeamName.setText(bean.getTeam_name());
        holder.tvCardNumber.setText(bean.getCard_number());
        holder.tvCompetiTitle.setText(bean.getCompeti_title());
        holder.tvProductName.setText(bean.getProduct_name());
        // Start and end times are joined with a tilde into one text.
        holder.tvTime.setText(bean.getStart_time() + "~" + bean.getEnd_time());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView tvRelName, tvTeamName, tvCardNumber, tvCompetiTitle, tvProductName, tvTime;
        LinearLayout rlItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_item);
            // getLayoutPosition is read at tap time rather than stored at bind, so a recycled
            // holder reports the row it currently shows.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        MyToast.showToast("dianji");
                        onItemListener.onClick(v, getLayoutPosition());
                    }
                }
            });
            rlItem = itemView.findViewById(R.id.rl_item);
            tvRelName = itemView.findViewById(R.id.tv_rel_name);
            tvTeamName = itemView.findViewById(R.id.tv_team_name);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            tvCompetiTitle = itemView.findViewById(R.id.tv_competi_title);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
