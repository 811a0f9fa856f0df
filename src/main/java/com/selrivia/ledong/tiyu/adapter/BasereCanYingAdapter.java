/*
 * Lists hotel stay records from WorkerStay data, one row per DataBean with region, hotel name,
 * entry and out times, and room number. Each bind reads only the bean at that position and writes
 * its fields into five text views. The ViewHolder finds those views once per row. The adapter
 * keeps the caller's list object, so the caller's later edits to it appear once the adapter is
 * notified.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.WorkerStay;

import java.util.List;

public class BasereCanYingAdapter extends RecyclerView.Adapter<BasereCanYingAdapter.ViewHolder> {
    private List<WorkerStay.HotelInfoBean.DataBean> list;
    private Context context;
    private BasereCanYingAdapter.onListener listener;

    public BasereCanYingAdapter(List<WorkerStay.HotelInfoBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BasereCanYingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.zhusu_item1, null);
        return new BasereCanYingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BasereCanYingAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // Every field comes from the same bean. Only the room number gets a fixed prefix, so room
        // 302 shows as 房间号：302.
        viewHolder.tvQuyu.setText(list.get(i).getRegions_name());
        viewHolder.tvJiudain.setText(list.get(i).getHotel_name());
        viewHolder.tvEntryTime.setText(list.get(i).getEntry_time());
        viewHolder.tvOutTime.setText(list.get(i).getOut_time());
        viewHolder.tvFangjian.setText("房间号："+list.get(i).getRoom_number());
    }

    public void setListener(BasereCanYingAdapter.onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read whenever
        // the RecyclerView lays out rows.
        return list.size();
    }

    /**
     * Caches the five text views of zhusu_item1 so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuyu;
        private TextView tvJiudain;
        private TextView tvEntryTime;
        private TextView tvOutTime;
        private TextView tvFangjian;

        public ViewHolder(View itemView) {
            super(itemView);

            tvQuyu = itemView.findViewById(R.id.tv_quyu);
            tvJiudain = itemView.findViewById(R.id.tv_jiudain);
            tvEntryTime = itemView.findViewById(R.id.tv_entry_time);
            tvOutTime = itemView.findViewById(R.id.tv_out_time);
            tvFangjian = itemView.findViewById(R.id.tv_fangjian);


        }
    }

    public interface onListener {
        public void OnListener(String name);
    }
}
