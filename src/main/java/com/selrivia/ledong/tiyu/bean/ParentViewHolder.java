package com.selrivia.ledong.tiyu.bean;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder for rows of a type other than parent (0) or child (1); JieGuanAdapter binds nothing to it.
 */
public class ParentViewHolder extends BaseViewHolder {
    public ParentViewHolder(Activity mContext, View itemView) {
        super(itemView);
    }
}
