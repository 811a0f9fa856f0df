/*
 * Plain data holder for one top-level comment, reported to the multi-type list adapter as item
 * type 1. Its replies are SecondLevelBean objects, which report type 2. Apart from the default
 * empty list, it does no checking: each setter stores its value as given.
 */
package com.selrivia.ledong.tiyu.bean.pinglun;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level comment row (type 1) with its loaded replies. position is its index among the
 * top-level comments; positionCount is the running row count used to scroll to it.
 */
public class FirstLevelBean implements MultiItemEntity {
    private String id;
    private String content;
    private String createTime;
    private String headImg;
    private String userId;
    private String userName;
    private long likeCount;
    private int isLike;
    /**
     * Not tied to secondLevelBeans.size(). It is set on its own, so it can count replies that are
     * not loaded into the list.
     */
    private long totalCount;
    private int position;
    private int positionCount;
    // Empty, not null, for a comment with no replies, so a new reply can be added to it.
    private List<SecondLevelBean> secondLevelBeans = new ArrayList<>();

    @Override
    public int getItemType() {
        // The adapter tells row kinds apart by this number, so it must stay different from the 2
        // of SecondLevelBean and the 3 of CommentMoreBean.
        return 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    /**
     * Returns the field itself, not a copy, so adding to the result changes this comment's replies
     * directly.
     */
    public List<SecondLevelBean> getSecondLevelBeans() {
        return secondLevelBeans;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty default list with null.
     */
    public void setSecondLevelBeans(List<SecondLevelBean> secondLevelBeans) {
        this.secondLevelBeans = secondLevelBeans;
    }
}
