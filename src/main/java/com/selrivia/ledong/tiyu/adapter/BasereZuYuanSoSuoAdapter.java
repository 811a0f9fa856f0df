/*
 * Lists team members' lodging records as zhusu_item rows: hotel name, room number and occupant
 * name with text labels, check-out and check-in times, and work ID. Every value is read from the
 * caller's list at bind time, and each ViewHolder finds its six text views once when the row is
 * created. Rows only display data; the shown binding code reports no selection and passes no data
 * to the caller.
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
import com.selrivia.ledong.tiyu.bean.WorkerTeamMember;

import java.util.List;

public class BasereZuYuanSoSuoAdapter extends RecyclerView.Adapter<BasereZuYuanSoSuoAdapter.ViewHolder> {


    private List<WorkerTeamMember.UserTeamInfoBean.DataBean> list;

    /**
     * Needed only to get the LayoutInflater in onCreateViewHolder.
     */
    private Context context;


    public BasereZuYuanSoSuoAdapter(List<WorkerTeamMember.UserTeamInfoBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.zhusu_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.tvJiudian.setText(list.get(position).getHotel_name());
        // The room number is joined to a label prefix, so room 305 is shown as "房间号：305".
        holder.tvFangjian.setText("房间号："+list.get(position).getRoom_number());
        // Check-out and check-in times are shown exactly as the record holds them, without
        // reformatting.
        holder.tvOutTime.setText(list.get(position).getOut_time());
        holder.tvEntryTime.setText(list.get(position).getEntry_time());
        // The occupant name gets a label prefix the same way the room number does.
        holder.tvWorkName.setText("入住人："+list.get(position).getWork_name());
        holder.tvWorkId.setText(list.get(position).getWork_ID());
    }

    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        public void OnListener(String string);
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly, so the caller must notify the adapter
        // after adding or removing entries.
        return list.size();
    }

    /**
     * Caches the six text views once per inflated row, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvJiudian,tvFangjian,tvWorkId,tvWorkName,tvOutTime,tvEntryTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvJiudian = itemView.findViewById(R.id.tv_jiudian);
            tvFangjian = itemView.findViewById(R.id.tv_fangjian);
            tvOutTime = itemView.findViewById(R.id.tv_out_time);
            tvEntryTime = itemView.findViewById(R.id.tv_entry_time);
            tvWorkName = itemView.findViewById(R.id.tv_work_name);
            tvWorkId = itemView.findViewById(R.id.tv_work_id);


        }


    }


}
