/*
 * Reply whose data object holds one record as strings: two values, each with its own time, one
 * more value, a status and the time the record was added.
 */
package com.selrivia.ledong.tiyu.bean;

public class Healthy {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field, status included, is kept as a String; no getter converts or checks it.
     */
    public static class DataBean {

        private String amc;
        private String amc_time;
        private String pmc;
        private String pmc_time;
        private String hsjcbg;
        private String status;
        private String add_time;

        public String getAmc() {
            return amc;
        }

        public String getAmc_time() {
            return amc_time;
        }

        public String getPmc() {
            return pmc;
        }

        public String getPmc_time() {
            return pmc_time;
        }

        public String getHsjcbg() {
            return hsjcbg;
        }

        public String getStatus() {
            return status;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
