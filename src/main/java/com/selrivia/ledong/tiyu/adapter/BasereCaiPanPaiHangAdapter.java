/*
 * Lists ranked people from ClockRank data, one row per DataBean with photo, rank label, name and
 * clock count. A tap on a row opens JiaoLianYuanActivity when the adapter was built with type "1",
 * and CaiPanActivity for any other type. It passes the row's id as a string extra named "id". Rank
 * labels come from the row position, so the list is ranked in the order the caller supplies it.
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
import com.selrivia.ledong.tiyu.activity.fuwu.CaiPanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiaoLianYuanActivity;
import com.selrivia.ledong.tiyu.bean.ClockRank;
import com.selrivia.ledong.tiyu.frame.MyGlide;

import java.util.List;

public class BasereCaiPanPaiHangAdapter extends RecyclerView.Adapter<BasereCaiPanPaiHangAdapter.ViewHolder> {
    private List<ClockRank.ClockRankBean.DataBean> list;
    private Context context;
    private onListener listener;
    /**
     * Picks the detail screen on tap; it must be non-null, because the click handler calls equals
     * on it.
     */
    private String reffer_type;

    public BasereCaiPanPaiHangAdapter(List<ClockRank.ClockRankBean.DataBean> list, Context context, String type) {
        this.list = list;
        this.context = context;
        this.reffer_type = type;
    }

    @NonNull
    @Override
    public BasereCaiPanPaiHangAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.redu_item, null);
        return new BasereCaiPanPaiHangAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BasereCaiPanPaiHangAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {

        // The handler keeps the bound index i and calls list.get(i) only when tapped, so the id
        // comes from whatever bean sits at that index at that moment.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reffer_type.equals("1")){
                    Intent intent = new Intent(context, JiaoLianYuanActivity.class);
                    intent.putExtra("id",list.get(i).getId()+"");
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, CaiPanActivity.class);
                    intent.putExtra("id",list.get(i).getId()+"");
                    context.startActivity(intent);
                }

            }
        });
        MyGlide.getInstance().setZhidingYuanJiao(context,false,true,false,true,4,list.get(i).getPhoto(),viewHolder.tvUrl);
        // Rank counts from one: index 0 shows 第1名, and index 4 shows 第5名.
        viewHolder.tvTitle.setText("第"+(i+1)+"名");
        viewHolder.tvName.setText("姓名："+list.get(i).getName());
        // Appending an empty string turns the count into text; passing an int to setText would be
        // read as a string resource id.
        viewHolder.tvShuzhi.setText(list.get(i).getClock_num()+"");
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four views, found once per inflated row, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvName;
        private TextView tvShuzhi;
        private ImageView tvUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUrl = itemView.findViewById(R.id.tv_url);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName = itemView.findViewById(R.id.tv_name);
            tvShuzhi = itemView.findViewById(R.id.tv_shuzhi);
        }
    }

    public interface onListener {
        public void OnListener(String name);
    }
}
