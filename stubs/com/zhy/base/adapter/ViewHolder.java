// Stand-in for com.zhy.base.adapter.ViewHolder (base-rvadapter, not served by any registry here): the item view holder.
package com.zhy.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = mConvertView.findViewById(viewId);
        tv.setText(text);
        return this;
    }
}
