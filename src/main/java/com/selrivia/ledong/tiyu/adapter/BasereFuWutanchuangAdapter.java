/*
 * Shows a list of options where one row is drawn highlighted, based either on each item's isIsxuan
 * flag or on a default position set with setDefSelect. While a default position is set it
 * overrides the flags: only that row is highlighted, and binding it records its id and position
 * for getSeleteids and getPost. Taps go to OnItemListener with the row's position. The adapter
 * never changes the selection itself, so the caller decides whether to call setDefSelect.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.CeShi;

import java.util.List;

public class BasereFuWutanchuangAdapter extends RecyclerView.Adapter<BasereFuWutanchuangAdapter.ViewHolder> {
    private Context mContext;
    private OnItemListener onItemListener;
    private List<CeShi> mData;
    /**
     * -1 means no default is set, so each row's own isIsxuan flag decides its style.
     */
    private int defItem = -1;
    /**
     * Id of the default item, recorded only when that row is bound. It stays -1 until then, and it
     * keeps its old value if setDefSelect is later given -1.
     */
    private int seleteid = -1;
    private  int mpost = -1;
    public BasereFuWutanchuangAdapter(List<CeShi> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }



    /**
     * Rebinds all rows so the previous default row loses its highlight. For example,
     * setDefSelect(2) highlights row 2, records that item's id and sets the position to 2.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fuwutanchuang_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setText(mData.get(position).getName());

        if (mData.get(position).isIsxuan()){
            holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.btn_lankuang));
            holder.mTextView.setGravity(Gravity.CENTER);
            holder.mTextView.setTextColor(Color.parseColor("#ff5c7eff"));
            holder.v_view.setVisibility(View.GONE);
        }else{
            holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_single_null));
            holder.mTextView.setGravity(Gravity.FILL_VERTICAL);
            holder.mTextView.setTextColor(Color.parseColor("#2B2A25"));
            holder.v_view.setVisibility(View.VISIBLE);
        }

        // the default selection overrides the item's own state
        if (defItem != -1){
            if (defItem == position) {
                seleteid = mData.get(position).getId();
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.btn_lankuang));
                holder.mTextView.setGravity(Gravity.CENTER);
                holder.mTextView.setTextColor(Color.parseColor("#ff5c7eff"));
                // INVISIBLE keeps the space of v_view, while the flag-based branch above uses GONE
                // and removes it.
                holder.v_view.setVisibility(View.INVISIBLE);
                mpost = position;
            } else {
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_single_null));
                holder.mTextView.setGravity(Gravity.FILL_VERTICAL);
                holder.mTextView.setTextColor(Color.parseColor("#2B2A25"));
                holder.v_view.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Position of the default row once it has been bound; -1 before that.
     */
    public int getPost() {
        return mpost;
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
        View v_view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_shaixuan);
            v_view = itemView.findViewById(R.id.v_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemListener != null) {
                        // getLayoutPosition is read when the tap happens, so it gives the row's
                        // current position rather than the position it was bound at.
                        onItemListener.onClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View view, int position);
    }
}
