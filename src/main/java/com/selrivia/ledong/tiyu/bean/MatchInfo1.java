/*
 * Models one page of a list reply like MatchInfo, but the page object also carries an int total.
 * Each entry is made of strings only (dec, create_time, address, live_photos, status, one and two)
 * and has no id.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class MatchInfo1 {

    private boolean result;
    private MatchInfoBean matchInfo;

    public boolean isResult() {
        return result;
    }

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public static class MatchInfoBean {

        private int current_page;
        /**
         * Reads as 0 when absent, the same as a real zero.
         */
        private int total;
        private List<DataBean> data;
        /**
         * Again the nested LinksBean, separate from MatchInfo's and from the top-level class.
         */
        private List<LinksBean> links;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Null when the page carried no entries list.
         */
        public List<DataBean> getData() {
            return data;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public static class DataBean {

            private String dec;
            private String create_time;
            private String address;
            private String live_photos;
            /**
             * Every field here, status included, is a string, so numeric comparisons need parsing
             * first.
             */
            private String status;
            private String one;
            private String two;

            public String getDec() {
                return dec;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAddress() {
                return address;
            }

            public String getLive_photos() {
                return live_photos;
            }

            public String getStatus() {
                return status;
            }

            public String getOne() {
                return one;
            }

            public String getTwo() {
                return two;
            }
        }

        public static class LinksBean {

            private String url;
            private String label;
            private boolean active;

            public String getUrl() {
                return url;
            }

            public String getLabel() {
                return label;
            }

            public boolean isActive() {
                return active;
            }
        }
    }
}
