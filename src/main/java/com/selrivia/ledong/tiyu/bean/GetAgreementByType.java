/*
 * Holds a result flag and one agreement text, a title with its content; both are plain strings
 * that stay null when not supplied.
 */
package com.selrivia.ledong.tiyu.bean;

public class GetAgreementByType {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
