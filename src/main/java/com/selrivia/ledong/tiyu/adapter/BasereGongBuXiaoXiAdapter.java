/*
 * Lists workers with one checkbox each and keeps every worker's isset flag in step with its box.
 * The caller reads the choices back through getList, which returns the same list the adapter was
 * built with. The caller also supplies the row layout, which must contain the four ids that
 * ViewHolder looks up.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.WorkerUserInfo;

import java.util.List;

public class BasereGongBuXiaoXiAdapter extends RecyclerView.Adapter<BasereGongBuXiaoXiAdapter.ViewHolder> {
    private Context context;
    private int layout;
    private List<WorkerUserInfo.WorkerUserInfoBean> list;

    private onListener listener;

    public BasereGongBuXiaoXiAdapter(List<WorkerUserInfo.WorkerUserInfoBean> list, Context context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(layout,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        viewHolder.tvGroupName.setText(list.get(i).getGroup_name());
        viewHolder.tvWorkName.setText(list.get(i).getWork_name());
        viewHolder.tv_mobile.setText(list.get(i).getMobile());

        // The old listener is removed first. A recycled holder still carries the listener of its
        // previous row, and setChecked would fire it, writing this row's state into the other
        // row's bean.
        viewHolder.rbXuan.setOnCheckedChangeListener(null);
        viewHolder.rbXuan.setChecked(list.get(i).isIsset());

        // i is the position at bind time. Each rebind replaces this listener, so it follows the
        // list as long as changes are notified.
        viewHolder.rbXuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    list.get(i).setIsset(true);
                }else {
                    list.get(i).setIsset(false);
                }
            }
        });
    }

    public interface onListener{
        void OnListener(String work_id);
    }
    public void setListener(onListener listener){
        this.listener = listener;
    }

    /**
     * This is the live list, so it reflects every checkbox change made so far.
     */
    public List<WorkerUserInfo.WorkerUserInfoBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvGroupName,tvWorkName,tv_mobile;
        private CheckBox rbXuan;
        public ViewHolder(View view) {
            super(view);
            tvGroupName = view.findViewById(R.id.tv_group_name);
            tvWorkName = view.findViewById(R.id.tv_work_name);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            rbXuan = view.findViewById(R.id.rb_xuan);

        }
    }

}
