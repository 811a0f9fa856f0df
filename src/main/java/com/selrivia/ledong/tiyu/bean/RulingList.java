/*
 * Reply listing id and category pairs under a success flag; nothing here assigns the fields, so
 * data stays null unless filled from outside.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class RulingList {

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
        private String category;

        public int getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }
    }
}
