/*
 * Supplies a RecyclerView with one row per string in the list. Each row is inflated from the
 * layout resource id passed to the constructor, and its holder looks up a button with id
 * bu_yundong. The row count follows the list size. Binding writes nothing into the row, so every
 * row shows the layout as inflated. setListener stores an onListener instance.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selrivia.ledong.tiyu.R;

import java.util.List;

public class BaserecYuDingAdapter extends RecyclerView.Adapter<BaserecYuDingAdapter.ViewHolder> {

    private List<String> list;
    private Context context;
    private int layout;
    private onListener listener;

    /**
     * The list is kept by reference, so later changes to it show up in getItemCount. If the given
     * layout has no view with id bu_yundong, the holder's button field ends up null.
     */
    public BaserecYuDingAdapter(List<String> list, Context context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
    }

    @NonNull
    @Override
    public BaserecYuDingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull BaserecYuDingAdapter.ViewHolder viewHolder, final @SuppressLint("RecyclerView") int i) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private Button bu_yundong;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bu_yundong = itemView.findViewById(R.id.bu_yundong);
        }
    }


    public void setListener(BaserecYuDingAdapter.onListener listener) {
        this.listener = listener;
    }
    /**
     * Callback type that takes a row position; an instance is only stored by setListener.
     */
    public interface onListener {
        void OnListener(int position);
    }
}
