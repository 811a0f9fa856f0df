/*
 * Plain data holder for one reply to a top-level comment, reported to the multi-type adapter as
 * item type 2. It keeps the reply's text, its author, the user it answers, its like state and the
 * indexes that place it in the flattened comment list. Each setter stores its value unchecked.
 */
package com.selrivia.ledong.tiyu.bean.pinglun;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Reply row (type 2). position is its group's index among the top-level comments and
 * childPosition its index within the group; isReply 1 means it answers another reply.
 */
public class SecondLevelBean implements MultiItemEntity {
    private String id;
    private String content;
    private String createTime;
    private String headImg;
    private String userId;
    private String userName;
    private String replyUserId;
    private String replyUserName;
    /**
     * Stored as an int, not a boolean, so any value can be set; only 1 is given a meaning.
     */
    private int isReply;
    private long likeCount;
    private int isLike;
    /**
     * position and childPosition locate the reply together: position 2 with childPosition 0 is the
     * first reply under the third top-level comment.
     */
    private int position;
    /**
     * Set independently of position and childPosition, and nothing here keeps the three
     * consistent. After rows are added or removed they hold old indexes until they are set again.
     */
    private int positionCount;
    private int childPosition;

    @Override
    public int getItemType() {
        // Must differ from 1 (FirstLevelBean) and 3 (CommentMoreBean), since the adapter picks the
        // row layout from this value.
        return 2;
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

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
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

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
