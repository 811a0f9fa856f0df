package com.selrivia.ledong.tiyu.bean.pinglun;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * "More replies" row (type 3) after a top-level comment's loaded replies.
 * position is the group's index among the top-level comments; totalCount is its reply total.
 */
public class CommentMoreBean implements MultiItemEntity {
    private long totalCount;
    private long position;
    private long positionCount;

    @Override
    public int getItemType() {
        return 3;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(long positionCount) {
        this.positionCount = positionCount;
    }
}
