package com.selrivia.ledong.tiyu.bean;

/**
 * One option in the hotel filter: its id, its label, whether it is picked, and which group (1-4) it is in.
 */
public class JiuDianSaiXuan {

    private int id;
    private String title;
    private boolean isxuan;
    private int type;

    public JiuDianSaiXuan(int id, String title, boolean isxuan, int type) {
        this.id = id;
        this.title = title;
        this.isxuan = isxuan;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsxuan() {
        return isxuan;
    }

    public void setIsxuan(boolean isxuan) {
        this.isxuan = isxuan;
    }
}
