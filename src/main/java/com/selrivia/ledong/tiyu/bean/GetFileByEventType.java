/*
 * Holds a success flag and a list of DataBean file entries, each with an id, name, url and two int
 * flags, is_download and is_must.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class GetFileByEventType {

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
        /**
         * Both flags are plain ints, so a missing value gives 0; this class gives no meaning to
         * any other value.
         */
        private int is_download;
        private int is_must;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getIs_download() {
            return is_download;
        }

        public int getIs_must() {
            return is_must;
        }
    }
}
