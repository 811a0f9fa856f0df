/*
 * Reply for one hall's detail: result plus dinindView with content and cover_map strings. A reply
 * without dinindView leaves getDinindView() null, so check it before reading.
 */
package com.selrivia.ledong.tiyu.bean;

/**
 * Detail of a dining hall. dinindView keeps the server's spelling.
 */
public class WorkerDiningView {

    private boolean result;
    private DinindViewBean dinindView;

    public boolean isResult() {
        return result;
    }

    public DinindViewBean getDinindView() {
        return dinindView;
    }

    public static class DinindViewBean {

        private String content;
        private String cover_map;

        public String getContent() {
            return content;
        }

        public String getCover_map() {
            return cover_map;
        }
    }
}
