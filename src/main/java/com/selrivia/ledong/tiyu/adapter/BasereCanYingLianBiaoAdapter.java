/*
 * Lists dining places from WorkerDiningInfo data, one row per DataBean. Each row shows a name, a
 * hotness figure, seat counts, a location and a cover picture loaded by Glide. A tap opens the
 * gongzuorenyuan XiangQingActivity with the place's name, region and id as extras. The handler
 * reads those from the list at tap time, using the index bound to the row. The adapter keeps the
 * list passed in, so the caller owns any changes to it.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.gongzuorenyuan.XiangQingActivity;
import com.selrivia.ledong.tiyu.bean.WorkerDiningInfo;

import java.util.List;

public class BasereCanYingLianBiaoAdapter extends RecyclerView.Adapter<BasereCanYingLianBiaoAdapter.ViewHolder> {
    private List<WorkerDiningInfo.DiningInfoBean.DataBean> list;
    private Context context;
    private onListener listener;

    public BasereCanYingLianBiaoAdapter(List<WorkerDiningInfo.DiningInfoBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BasereCanYingLianBiaoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.canying_item, null);
        return new BasereCanYingLianBiaoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BasereCanYingLianBiaoAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {

        // The opened screen receives the extras under the keys title, quyu and id; id is turned
        // into a string by appending an empty string.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, XiangQingActivity.class);
                intent.putExtra("title", list.get(i).getDining_name());
                intent.putExtra("quyu", list.get(i).getRegions_name());
                intent.putExtra("id", list.get(i).getId() + "");
                context.startActivity(intent);
            }
        });
                                                                                                                                                  viewHolder.tvDiningName.setText(list.get(i).getDining_name());
        // Fixed labels surround the numbers: degree_hot 8, stati_seat 12 and remainSeats 30 give
        // 热度8, 12位 and /统计有座30位.
        viewHolder.rvDegreeHot.setText("热度" + list.get(i).getDegree_hot());
        viewHolder.tvStatiSeat.setText(list.get(i).getStati_seat() + "位");
        viewHolder.tvRemainSeats.setText("/统计有座" + list.get(i).getRemainSeats() + "位");
        viewHolder.tvSpecificLocation.setText(list.get(i).getSpecific_location() + "");
        // Glide loads the cover URL off the main thread and ties the request to the context's
        // lifecycle, then draws into iv_tu when the image is ready.
        Glide.with(context).load(list.get(i).getCover_map()).into(viewHolder.iv_tu);
    }


    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the six views of a canying_item row once, when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDiningName;
        private TextView rvDegreeHot;
        private TextView tvStatiSeat;
        private TextView tvRemainSeats;
        private TextView tvSpecificLocation;
        private ImageView iv_tu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDiningName = itemView.findViewById(R.id.tv_dining_name);
            rvDegreeHot = itemView.findViewById(R.id.rv_degree_hot);
            tvStatiSeat = itemView.findViewById(R.id.tv_stati_seat);
            tvRemainSeats = itemView.findViewById(R.id.tv_remainSeats);
            tvSpecificLocation = itemView.findViewById(R.id.tv_specific_location);
            iv_tu = itemView.findViewById(R.id.iv_tu);
        }
    }

    public interface onListener {
        public void OnListener(String name);
    }
}
