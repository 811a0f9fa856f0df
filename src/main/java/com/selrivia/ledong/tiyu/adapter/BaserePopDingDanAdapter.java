/*
 * Binds orders to rows of a layout chosen by the caller and reports a tapped row by its position,
 * leaving the caller to look the order up in its own list. That layout must contain the three ids
 * looked up in ViewHolder.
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
import com.selrivia.ledong.tiyu.bean.UserOrder;

import java.util.List;

/**
 * Order chooser rows of the pass dialog: order name, number and region. A tap reports the row's
 * position to the listener.
 */
public class BaserePopDingDanAdapter extends RecyclerView.Adapter<BaserePopDingDanAdapter.ViewHolder> {
    private List<UserOrder.DataBeanX.DataBean> list;
    private Context context;
    /**
     * Layout resource from the caller, inflated for every row.
     */
    private int layout;
    private onListener listener;

    public BaserePopDingDanAdapter(List<UserOrder.DataBeanX.DataBean> list, Context context, int layout) {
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
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        UserOrder.DataBeanX.DataBean dataBean = list.get(i);
        viewHolder.tvOrderName.setText(dataBean.getOrder_name());
        viewHolder.tvOrderNo.setText(dataBean.getOrder_no());
        viewHolder.tvQuyu.setText(dataBean.getRegion());
        // The position comes from getAdapterPosition at tap time, not from the bind index i, so it
        // follows changes made after binding. It is RecyclerView.NO_POSITION (-1) while the row is
        // being removed, and the listener receives that value as is.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must be called before a row is tapped.
                listener.OnListener(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * May be called after the rows are bound, because the click handler reads the field at tap
     * time.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderName;
        private TextView tvOrderNo;
        private TextView tvQuyu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderName = itemView.findViewById(R.id.tv_order_name);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvQuyu = itemView.findViewById(R.id.tv_quyu);
        }
    }

    /**
     * Callback whose post argument is the adapter position of the tapped row.
     */
    public interface onListener {
        void OnListener(int post);
    }
}
