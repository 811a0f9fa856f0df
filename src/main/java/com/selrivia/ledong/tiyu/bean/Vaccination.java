package com.selrivia.ledong.tiyu.bean;

/**
 * Registered vaccination record, or null data when there is none. status is the number of doses;
 * shstatus "0" means under review.
 */
public class Vaccination {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String shstatus;
        private String add_time;

        public int getStatus() {
            return status;
        }

        public String getShstatus() {
            return shstatus;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
