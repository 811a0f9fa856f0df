/*
 * Binds a row of a BaseViewHolder-based list that contains its own RecyclerView. Each bindView
 * call finds the nested list, gives it a three-column vertical staggered grid whose vertical
 * scrolling is turned off, and sets a new BasereJieGuanItemAdapter built from the item's textbooks
 * and left text, drawing each entry with the jieguan_item layout.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.DataBean;

public class feedbackViewHolder extends BaseViewHolder {
    private RecyclerView rv_jieguanitem;


    private Activity mContext;
    private View view;

    public feedbackViewHolder(final Activity mContext, View view) {
        super(view);
        this.mContext = mContext;
        // The inflated row view is kept so bindView can look up the nested list on each bind.
        this.view = view;

    }

    public void bindView(DataBean item, int position) {
        rv_jieguanitem = view.findViewById(R.id.rv_jieguanitem);
        // canScrollVertically returns false, so this inner grid never scrolls vertically itself.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_jieguanitem.setLayoutManager(manager);

        // A new layout manager and adapter are created on every bind, so nothing from the item
        // this holder showed before is kept.
        BasereJieGuanItemAdapter basereJieGuanItemAdapter = new BasereJieGuanItemAdapter(item.getTextbooks(), item.getParentLeftTxt(), mContext, R.layout.jieguan_item);
        rv_jieguanitem.setAdapter(basereJieGuanItemAdapter);

    }
}
