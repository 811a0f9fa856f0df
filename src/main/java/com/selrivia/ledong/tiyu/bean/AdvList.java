/*
 * Reply listing entries, each with an id, a name, a url, a type string and an int height; the
 * class only exposes values and computes nothing.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class AdvList {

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
        private String name;
        private String url;
        private String type;
        /**
         * 0 when the reply gives no height, since int fields default to 0.
         */
        private int height;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public int getHeight() {
            return height;
        }
    }
}
