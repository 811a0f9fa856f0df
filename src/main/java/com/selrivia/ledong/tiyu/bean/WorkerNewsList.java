/*
 * Reply with result and newsInfo wrapping a data list of notices. Each notice has an id, title,
 * head, content and created_at.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Notices for the staff. A notice goes to its detail screen through an Intent, hence
 * Serializable.
 */
public class WorkerNewsList {

    private boolean result;
    private NewsInfoBean newsInfo;

    public boolean isResult() {
        return result;
    }

    public NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public static class NewsInfoBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Only DataBean is Serializable. It holds just an int and Strings, so serializing it needs
         * nothing from the outer classes. It has no serialVersionUID, so the computed one changes
         * whenever its fields change.
         */
        public static class DataBean implements Serializable {

            private int id;
            private String title;
            private String head;
            private String content;
            /**
             * created_at is a String and is not parsed here.
             */
            private String created_at;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getHead() {
                return head;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
