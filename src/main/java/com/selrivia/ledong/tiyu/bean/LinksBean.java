package com.selrivia.ledong.tiyu.bean;

/**
 * A paging link; the one marked active is the current page.
 */
public class LinksBean {

    private String url;
    private boolean active;

    public String getUrl() {
        return url;
    }

    public boolean isActive() {
        return active;
    }
}
