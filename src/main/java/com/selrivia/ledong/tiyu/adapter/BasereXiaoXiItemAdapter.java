/*
 * Binds message beans to rows of a layout chosen by the caller, showing only each message's
 * content and time. Rows take no taps, and the row count is the list's size. The list is held by
 * reference, so the owner notifies after changing it.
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
import com.selrivia.ledong.tiyu.bean.WorkerNewsList;

import java.util.List;

/**
 * Body of an opened notice: its text and time, one row per notice in the list.
 */
public class BasereXiaoXiItemAdapter extends RecyclerView.Adapter<BasereXiaoXiItemAdapter.ViewHolder> {
    private List<WorkerNewsList.NewsInfoBean.DataBean> list;
    private Context context;
    /**
     * Layout resource from the caller. It must contain tv_content and tv_time.
     */
    private int layout;

    public BasereXiaoXiItemAdapter(List<WorkerNewsList.NewsInfoBean.DataBean> list, Context context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Both fields come from the same index i, so the content and time on a row belong to one
        // bean.
        viewHolder.tvContent.setText(list.get(i).getContent());
        viewHolder.tvTime.setText(list.get(i).getCreated_at());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private TextView tvTime;

        /**
         * Looks up the two text views once per holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
