package com.selrivia.ledong.tiyu.bean;

/**
 * One "title: value" line on a pass screen.
 */
public class Lie {

    private String title;
    private String context;

    public Lie(String title, String context) {
        this.title = title;
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }
}
