package com.selrivia.ledong.tiyu.bean;

/**
 * One choice in a pick list: its id, its label, and whether it is ticked.
 */
public class CeShi {

    private int id;
    private String name;
    private boolean isxuan;

    public CeShi(int id, String name, boolean isxuan) {
        this.id = id;
        this.name = name;
        this.isxuan = isxuan;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIsxuan() {
        return isxuan;
    }

    public void setIsxuan(boolean isxuan) {
        this.isxuan = isxuan;
    }
}
