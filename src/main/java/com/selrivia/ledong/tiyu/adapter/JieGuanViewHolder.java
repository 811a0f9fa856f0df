package com.selrivia.ledong.tiyu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.DataBean;
import com.selrivia.ledong.tiyu.bean.ItemClickListener;

/**
 * Parent row of the expandable company list: the company name and an arrow. A tap shows or hides
 * the row's children through the listener and turns the arrow (0° closed, 90° open).
 */
public class JieGuanViewHolder extends BaseViewHolder {
    private View view;

    public JieGuanViewHolder(Activity mContext, View view) {
        super(view);
        this.view = view;
    }

    public void bindView(final DataBean dataBean, int position, final ItemClickListener listener) {
        TextView tvParentName = view.findViewById(R.id.tv_parent_name);
        final ImageView ivExpand = view.findViewById(R.id.iv_expand);
        tvParentName.setText(dataBean.getParentLeftTxt());
        // The open state lives in the bean, so a recycled row shows its own item's state.
        ivExpand.setRotation(dataBean.isExpand() ? 90 : 0);

        view.findViewById(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.isExpand()) {
                    listener.onHideChildren(dataBean);
                    dataBean.setExpand(false);
                    ivExpand.animate().rotation(0).setDuration(200).start();
                } else {
                    listener.onExpandChildren(dataBean);
                    dataBean.setExpand(true);
                    ivExpand.animate().rotation(90).setDuration(200).start();
                }
            }
        });
    }
}
