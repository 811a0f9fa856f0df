/*
 * Binds a list of eating-record beans to rows, setting four text fields per row, and takes the row
 * count straight from the list's size. The list is held by reference, so the owner must call a
 * notify method after changing it.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.WorkerEatRecord;

import java.util.List;

/**
 * Lists the worker's eating records: dining hall, meal and time. Rows are not clickable.
 */
public class BasereCanYingLiShiAdapter extends RecyclerView.Adapter<BasereCanYingLiShiAdapter.ViewHolder> {
    /**
     * Held by reference and must not be null, because getItemCount calls size on it.
     */
    private List<WorkerEatRecord.EatRecordInfoBean.DataBean> list;
    private Context context;

    public BasereCanYingLiShiAdapter(List<WorkerEatRecord.EatRecordInfoBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it to the parent, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_basere_can_ying_li_shi, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        WorkerEatRecord.EatRecordInfoBean.DataBean dataBean = list.get(i);
        viewHolder.tvDiningName.setText(dataBean.getDining_name());
        viewHolder.tvEatType.setText(dataBean.getEat_type());
        // The specific location is shown as well, in its own text view.
        viewHolder.tvSpecificLocation.setText(dataBean.getSpecific_location());
        viewHolder.tvTime.setText(dataBean.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDiningName;
        private TextView tvEatType;
        private TextView tvSpecificLocation;
        private TextView tvTime;

        /**
         * Looks up the four views once per holder, so binding does not search the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvDiningName = itemView.findViewById(R.id.tv_dining_name);
            tvEatType = itemView.findViewById(R.id.tv_eat_type);
            tvSpecificLocation = itemView.findViewById(R.id.tv_specific_location);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
