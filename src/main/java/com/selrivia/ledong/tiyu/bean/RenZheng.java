package com.selrivia.ledong.tiyu.bean;

/**
 * One row of the certification list: icon resource, title and the screen it opens.
 */
public class RenZheng {

    private int tu;
    private String title;
    private Class<?> activity;

    public RenZheng(int tu, String title, Class<?> activity) {
        this.tu = tu;
        this.title = title;
        this.activity = activity;
    }

    public int getTu() {
        return tu;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getActivity() {
        return activity;
    }
}
