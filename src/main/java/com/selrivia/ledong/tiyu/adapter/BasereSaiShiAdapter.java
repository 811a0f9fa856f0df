/*
 * Creates one guan_item row for each string in the list. The ViewHolder keeps no child views and
 * binding sets nothing, so each row shows the layout's default content and the string values are
 * never read. Only the list's size affects what RecyclerView displays.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrivia.ledong.tiyu.R;

import java.util.List;

public class BasereSaiShiAdapter extends RecyclerView.Adapter<BasereSaiShiAdapter.ViewHolder> {

    private List<String> list;
    private Context context;

    public BasereSaiShiAdapter(List<String> list, Context context) {

        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the product list adapter, but nothing in it is filled in
        // here.
        View view= LayoutInflater.from(context).inflate(R.layout.guan_item,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds only the row view; no child views are looked up.
         */
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

    }

    public interface onListener {
        void OnListener(String key);
    }

    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is just the list size, so a list of N strings gives N identical rows.
        return list.size();
    }
}
