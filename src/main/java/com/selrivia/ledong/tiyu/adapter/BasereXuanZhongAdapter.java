/*
 * Creates rows from xuanren_item for a caller-supplied list of Relation objects and caches each
 * row's views in its ViewHolder. The row count is derived from the list size rather than equal to
 * it.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Relation;

import java.util.List;

public class BasereXuanZhongAdapter extends RecyclerView.Adapter<BasereXuanZhongAdapter.ViewHolder> {


    private List<Relation> list;

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;


    public BasereXuanZhongAdapter(List<Relation> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.xuanren_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

    }

    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        public void OnListener();
    }

    @Override
    public int getItemCount() {
        // Shows four fewer rows than the list holds and never a negative count: 6 entries give 2
        // rows, and 3 entries give max(0, -1) = 0 rows.
        return Math.max(0, list.size() - 4);
    }


    /**
     * Finds the row's input container and its four text views once, when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout rlShuru;
        private TextView tvName,tvShojihao,tvBianji,tvShanchu;

        public ViewHolder(View itemView) {
            super(itemView);

            rlShuru = itemView.findViewById(R.id.rl_shuru);
            tvName = itemView.findViewById(R.id.tv_name);
            tvShojihao = itemView.findViewById(R.id.tv_shojihao);
            tvBianji = itemView.findViewById(R.id.tv_bianji);
            tvShanchu = itemView.findViewById(R.id.tv_shanchu);

        }



    }

}
