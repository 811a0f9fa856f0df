/*
 * Binds message beans to rows of a layout chosen by the caller, showing the avatar, title, content
 * and time. A tap starts TongZhiActivity with the row's bean. The list is held by reference, so
 * the owner must notify after changing it, and the layout must contain the four ids looked up in
 * ViewHolder.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.shequ.TongZhiActivity;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerNewsList;

import java.io.Serializable;
import java.util.List;

/**
 * Message list of the messages tab: sender avatar, title, text and time. A tap opens the notice in
 * TongZhiActivity, which reads the row's bean from the "data" extra.
 */
public class BasereXiaoXiAdapter extends RecyclerView.Adapter<BasereXiaoXiAdapter.ViewHolder> {
    private Context context;
    /**
     * Layout resource from the caller, inflated for every row.
     */
    private int layout;
    private List<WorkerNewsList.NewsInfoBean.DataBean> list;

    public BasereXiaoXiAdapter(Context context, int layout, List<WorkerNewsList.NewsInfoBean.DataBean> list) {
        this.context = context;
        this.layout = layout;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Declared final so the click handler can send this row's bean.
        final WorkerNewsList.NewsInfoBean.DataBean dataBean = list.get(i);
        // The avatar goes through Tools.YuanTu with the bean's head value, and the other fields
        // are set as text.
        Tools.getInstance().YuanTu(context, viewHolder.ivToxiang, dataBean.getHead());
        viewHolder.tvTitle.setText(dataBean.getTitle());
        viewHolder.tvContent.setText(dataBean.getContent());
        viewHolder.tvTime.setText(dataBean.getCreated_at());
        // A new listener is set on each bind, so a recycled view opens the message it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new TongZhiActivity. context must be an Activity, because a
                // non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
                Intent intent = new Intent(context, TongZhiActivity.class);
                // The bean rides in the intent, so it must be Serializable.
                intent.putExtra("data", (Serializable) dataBean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the avatar and three text views, looked up once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivToxiang;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivToxiang = itemView.findViewById(R.id.iv_toxiang);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
