/*
 * Shows sport names from SporInfo.SportInfoBean entries as chips from shaixuan_item. Row clicks
 * are reported through OnItemListener with the row's layout position. After the caller passes a
 * position to setDefSelect, rebinding styles that chip yellow and every other chip gray.
 * getSeleteids returns the chosen entry's own id instead of its position.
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

public class BasereYunDongAdapter extends RecyclerView.Adapter<BasereYunDongAdapter.ViewHolder> {
    private List<SporInfo.SportInfoBean> mData;
    private Context mContext;
    private OnItemListener onItemListener;
    private int defItem = -1;
    /**
     * Holds the id of the selected entry, not its position; it stays -1 until the selected row has
     * been bound.
     */
    private int seleteid = -1;

    public BasereYunDongAdapter(List<SporInfo.SportInfoBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener=onItemListener;
    }
    public interface OnItemListener {
        void onClick(View view, int position);
    }

    public void setDefSelect(int position){
        this.defItem = position;

        // notifyDataSetChanged rebinds every visible row, so the previous selection is restyled
        // gray on the same pass.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.shaixuan_item,parent,false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is set on every bind, while the style below is applied only once a selection
        // exists.
        holder.mTextView.setText(mData.get(position).getName());

        // Until setDefSelect is called, neither background nor text color is set here, so each
        // chip keeps whatever look its view already has.
        if(defItem!=-1){//如果初始选中值不为-1
            if(defItem==position){//默认值和集合元素的取值一样
                // If position 2 is chosen and that entry's id is 17, getSeleteids returns 17, not
                // 2.
                seleteid =  mData.get(position).getId();
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_single_true));//选中颜色 黄色
                holder.mTextView.setTextColor(Color.parseColor("#FFE200"));
            }else {
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_single_flase));//没选中颜色 灰色
                holder.mTextView.setTextColor(Color.parseColor("#D8D8D8"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }





    public int getSeleteids() {

        return seleteid;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_shaixuan);

            // The listener is on the whole item view, so a tap anywhere in the row is reported,
            // and getLayoutPosition is read at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemListener != null) {
                        onItemListener.onClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }
}
