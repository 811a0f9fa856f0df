/*
 * Shows a ranked list of people from AidList. Each row has a photo with rounded corners, a rank
 * title, a name and a scaled hot value. Tapping a row opens JiJiuYuanActivity for that person's
 * id. Ranks come only from list order, so the list must already be in the order it should appear.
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

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJiuYuanActivity;
import com.selrivia.ledong.tiyu.bean.AidList;
import com.selrivia.ledong.tiyu.frame.MyGlide;

import java.util.List;

public class BasereJiJIuAdapter extends RecyclerView.Adapter<BasereJiJIuAdapter.ViewHolder> {
    private Context context;
    private List<AidList.DataBean.ListBean> list;
    private onListener listener;

    public BasereJiJIuAdapter(List<AidList.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.redu_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JiJiuYuanActivity.class);
                // The "" prefix turns the id into a String, so the target screen has to read it as
                // a string extra.
                intent.putExtra("id",""+list.get(i).getId());
                context.startActivity(intent);
            }
        });
        MyGlide.getInstance().setZhidingYuanJiao(context,false,true,false,true,4,list.get(i).getHead_img(),viewHolder.tvUrl);
        // The rank is the position plus one, so the first item reads 第1名.
        viewHolder.tvTitle.setText("第"+(i+1)+"名");
        viewHolder.tvName.setText("姓名："+list.get(i).getName());
        // hot_num is multiplied by 100 and made into text with "" +. setText with a bare int would
        // be taken as a resource id.
        viewHolder.tvShuzhi.setText(""+list.get(i).getHot_num()*100);
    }

    public interface onListener{
        void OnListener(String work_id);
    }

    public void setListener(onListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView tvUrl;
        private TextView tvTitle,tvName,tvShuzhi;
        public ViewHolder(View view) {
            super(view);
            tvUrl = view.findViewById(R.id.tv_url);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvShuzhi = view.findViewById(R.id.tv_shuzhi);

        }
    }

}
