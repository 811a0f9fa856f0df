/*
 * Holds a result flag and a list of banner entries, each an int id paired with an image string;
 * data stays null when absent.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class EventShowBanner {

    private boolean result;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String img;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
