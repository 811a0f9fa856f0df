package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Placeholder rows of the comment and mine tabs of the messages page (and of its subclasses): one
 * row of the given layout per entry, nothing bound.
 */
public class BaserePingLunAdapter extends RecyclerView.Adapter<BaserePingLunAdapter.ViewHolder> {
    private List<String> list;
    private Context context;
    private int layout;

    public BaserePingLunAdapter(List<String> list, Context context, int layout) {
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
        // The entries are empty placeholders: the row shows its layout as inflated.
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
