/*
 * Creates one row per string in the list from a layout resource chosen by the caller. Binding does
 * not touch the views, so every row shows the layout's static content and the string values are
 * never read. The caller picks the layout, so one adapter class can serve several row designs that
 * need no per-row data.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BasereQuenZuAdapter extends RecyclerView.Adapter<BasereQuenZuAdapter.ViewHolder> {

    private List<String> list;
    private Context context;
    /**
     * Layout resource ID used for every row; it must name a valid layout or inflation throws.
     */
    private int layout;

    public BasereQuenZuAdapter(List<String> list, Context context,int layout) {

        this.list = list;
        this.context = context;
        this.layout=layout;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent passed, the root element's layout_ attributes are not applied as layout
        // params here.
        View view= LayoutInflater.from(context).inflate(layout,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
        // Only the list's size matters here, so a list of N strings of any content gives N
        // identical rows.
        return list.size();
    }

}
