// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper, not served by any registry here).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
