package com.selrivia.ledong.tiyu.bean;

/**
 * One option of the choice popup: id and the text shown. Options from plain strings use id -1.
 */
public class XueZeWanShan {

    private int id;
    private String level;

    public XueZeWanShan(int id, String level) {
        this.id = id;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }
}
