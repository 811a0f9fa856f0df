/*
 * Reply listing levels, each an id with its level text, plus a result flag; there are no setters,
 * so absent values read as false, 0 or null.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class TechnicalList {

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
        private String level;

        public int getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }
    }
}
