/*
 * Shows a ranked list of instructor entries in redu_item rows, each with a rank label, a name, a
 * count and an image. Tapping a row opens ZhiDaoYuanActivity for that entry. The rank comes only
 * from the row's position, so the order of the list passed in is the order shown.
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
import com.selrivia.ledong.tiyu.activity.fuwu.ZhiDaoYuanActivity;
import com.selrivia.ledong.tiyu.bean.HeatRank;
import com.selrivia.ledong.tiyu.frame.MyGlide;

import java.util.List;

public class BasereReDuAdapter extends RecyclerView.Adapter<BasereReDuAdapter.ViewHolder> {

    private List<HeatRank.InstructorInfoBean.DataBean> list;
    private Context context;

    public BasereReDuAdapter(List<HeatRank.InstructorInfoBean.DataBean> list, Context context) {

        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent passed, the root element's layout_ attributes are not applied as layout
        // params here.
        View view= LayoutInflater.from(context).inflate(R.layout.redu_item,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView tvUrl;
        private TextView tvTitle;
        private TextView tvName;
        private TextView tvShuzhi;

        public ViewHolder(View itemView) {
            super(itemView);

            tvUrl=itemView.findViewById(R.id.tv_url);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvName=itemView.findViewById(R.id.tv_name);
            tvShuzhi=itemView.findViewById(R.id.tv_shuzhi);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is passed as a String built by concatenation, so the detail screen must
                // read it as a string extra.
                Intent intent=new Intent(context, ZhiDaoYuanActivity.class);
                intent.putExtra("id",""+list.get(position).getId());
                context.startActivity(intent);

            }
        });

        // Image loading goes through the MyGlide singleton, which is given four flags, the value
        // 4, the entry's image and the target view.
        MyGlide.getInstance().setZhidingYuanJiao(context,false,true,false,true,4,list.get(position).getImage(),holder.tvUrl);

        // Rank is position plus one, so position 0 shows "第1名"; the adapter does no sorting of its
        // own.
        holder.tvTitle.setText("第"+(position+1)+"名");
        holder.tvName.setText("姓名："+list.get(position).getName());
        // Concatenating with "" passes text to setText; passing an int directly would be read as a
        // string resource ID.
        holder.tvShuzhi.setText(""+list.get(position).getClocks_num());

    }

    public interface onListener {
        void OnListener(String key);
    }

    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per entry; an empty list shows no rows.
        return list.size();
    }


}
