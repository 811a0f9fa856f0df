/*
 * Plain data holder for one list video; after construction, only length and is_good can change,
 * through their setters.
 */
package com.selrivia.ledong.tiyu.frame.shipin.bean;

/**
 * 视频列表的一项。length 存的是点赞数
 */
public class Video {

    private long id;
    private String title;
    private long length;
    private String imageUrl;
    private String videoUrl;
    private int status;
    private int is_good;

    public Video(long id, String title, long length, String imageUrl, String videoUrl, int status, int is_good) {
        this.id = id;
        this.title = title;
        this.length = length;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.status = status;
        this.is_good = is_good;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }
}
