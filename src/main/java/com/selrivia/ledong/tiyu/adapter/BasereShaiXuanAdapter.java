/*
 * Shows sport filter chips and highlights one default position, remembering the id and name of the
 * highlighted item so the caller can read the current choice. Clicks are only reported to
 * OnItemListener with the layout position. The adapter never moves the highlight itself, so the
 * caller must call setDefSelect to change it.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.SporInfo;

import java.util.List;

public class BasereShaiXuanAdapter extends RecyclerView.Adapter<BasereShaiXuanAdapter.ViewHolder> {

    private List<SporInfo.SportInfoBean> mData;
    private Context mContext;
    private OnItemListener onItemListener;
    /**
     * -1 means no highlight; while it is -1, binding leaves each chip's background and colour as
     * the layout defines them.
     */
    private int defItem = -1;
    /**
     * seleteid and name change only when the highlighted row is bound, so they stay -1 and ""
     * until that row has been bound at least once.
     */
    private int seleteid = -1;
    private String name="";

    public BasereShaiXuanAdapter(List<SporInfo.SportInfoBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * 设置点击监听
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * 设置默认选中项
     */
    public void setDefSelect(int position) {
        // Rebinds every row so the old highlight is cleared and seleteid and name are refreshed
        // from the new row.
        this.defItem = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.shaixuan_item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setText(mData.get(position).getName());
        if (defItem != -1){
            if (defItem == position){
                // The selection values are captured during binding, not in setDefSelect.
                seleteid=mData.get(position).getId();
                name=mData.get(position).getName();
                //选中项背景
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_single_true));
                holder.mTextView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {
                //未选中
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_single_flase));
                holder.mTextView.setTextColor(Color.parseColor("#434444"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView=itemView.findViewById(R.id.tv_shaixuan);

            //点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped until a listener is set; the position reported is the
                    // current layout position.
                    if (onItemListener != null)
                        onItemListener.onClick(v,getLayoutPosition());
                }
            });
        }
    }

    /**
     *点击事件的接口
     */
    public interface OnItemListener{
        void onClick(View v,int post);
    }
    public int getSeleteids(){
        return seleteid;
    }
    public String getName(){
        // The label 全部 is returned as an empty string; any other name is returned unchanged.
        if (name.equals("全部")){
            return "";
        }
        return name;
    }
}
