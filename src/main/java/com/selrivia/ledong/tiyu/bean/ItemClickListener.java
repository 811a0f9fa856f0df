/*
 * Two callbacks, each receiving a DataBean, named for expanding and hiding children.
 */
package com.selrivia.ledong.tiyu.bean;

public interface ItemClickListener {
    void onExpandChildren(DataBean childrenBean);
    void onHideChildren(DataBean childrenBean);
}
