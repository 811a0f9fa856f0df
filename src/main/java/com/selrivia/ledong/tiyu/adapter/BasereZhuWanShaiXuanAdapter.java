/*
 * Filter chips for a list of JiuDianSaiXuan entries, laid out with zhuwanshaixuan_item. Each
 * entry's isxuan flag decides whether its chip is drawn yellow or gray. A tap on the chip text is
 * reported through OnItemListener. The caller can then pass a position to setDefSelect, and
 * binding afterwards sets the flag on that entry and clears it on the others. getSeleteids returns
 * the position of the chosen chip.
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
import com.selrivia.ledong.tiyu.bean.JiuDianSaiXuan;

import java.util.List;

public class BasereZhuWanShaiXuanAdapter extends RecyclerView.Adapter<BasereZhuWanShaiXuanAdapter.ViewHolder> {
    private List<JiuDianSaiXuan>  mData;
    private Context mContext;
    private OnItemListener onItemListener;
    /**
     * While this is -1, the chips show whatever isxuan values the caller put into the entries.
     */
    private int defItem = -1;
    private int seleteid = -1;

    public BasereZhuWanShaiXuanAdapter(List<JiuDianSaiXuan> mData, Context mContext) {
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
        // Triggers a rebind of every visible row, which is how the flags of the other entries get
        // set back to false.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.zhuwanshaixuan_item,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getTitle must not be null. A chip with an empty title is hidden with INVISIBLE, so it
        // keeps its place in the grid.
        if(mData.get(position).getTitle().length() > 0){
            holder.mTextView.setText(mData.get(position).getTitle());
            holder.mTextView.setVisibility(View.VISIBLE);
        }else{
            holder.mTextView.setVisibility(View.INVISIBLE);
        }

        if(defItem!=-1){//如果初始选中值不为-1
            // Only bound rows have their flags rewritten, so an entry that is never bound keeps
            // its old isxuan value in the caller's list.
            if(defItem==position){//默认值和集合元素的取值一样
                seleteid =  position;
                mData.get(position).setIsxuan(true);
            }else {
                mData.get(position).setIsxuan(false);
            }
        }
        // Both branches set background and text color, so a reused chip never carries over the
        // style of another entry.
        if(mData.get(position).isIsxuan()){
            holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_single_true));//选中颜色 黄色
            holder.mTextView.setTextColor(Color.parseColor("#FFE200"));
        }else {
            holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.btn_hui_4));//没选中颜色 灰色
            holder.mTextView.setTextColor(Color.parseColor("#2B2A25"));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }




    /**
     * Returns a position, not an id; it stays -1 until the chosen row has been bound at least
     * once.
     */
    public int getSeleteids() {

        return seleteid;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_shaixuan);

            // Attached to the text view rather than to the whole row, so only taps on the chip
            // text reach the listener.
            mTextView.setOnClickListener(new View.OnClickListener() {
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
