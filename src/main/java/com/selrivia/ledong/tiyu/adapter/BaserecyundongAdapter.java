/*
 * onCreateViewHolder inflates the layout id passed to the constructor. Each ViewHolder looks up
 * tv_name once, and onBindViewHolder then only writes list.get(i) into it. The list reference is
 * kept as passed, not copied, so later changes to it show once the adapter is notified.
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

import java.util.List;

/**
 * Grid of venue names; each cell of the given layout shows one name in tv_name.
 */
public class BaserecyundongAdapter extends RecyclerView.Adapter<BaserecyundongAdapter.ViewHolder> {
    private List<String> list;
    private Context context;
    private int layout;

    public BaserecyundongAdapter(List<String> list, Context context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the cell itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvName.setText(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
