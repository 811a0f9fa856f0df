/*
 * Models one page of a list reply: a result flag and a page object with the current page number,
 * the entries on that page and the paging links. Each entry is an id plus title, number, time,
 * address, dec and creation-time strings, stored as received.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class MatchInfo {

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
        private List<DataBean> data;
        /**
         * Means the nested LinksBean below; inside MatchInfoBean it shadows the top-level class of
         * the same name in this package.
         */
        private List<LinksBean> links;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public static class DataBean {

            private int id;
            private String title;
            private String number;
            /**
             * match_time, end_time and create_time are plain strings; no date parsing happens
             * here.
             */
            private String match_time;
            private String end_time;
            private String address;
            private String dec;
            private String create_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getNumber() {
                return number;
            }

            public String getMatch_time() {
                return match_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAddress() {
                return address;
            }

            public String getDec() {
                return dec;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        /**
         * Has the same shape as IntservInfo's nested LinksBean, yet it is a separate type, so an
         * object of one cannot be passed where the other is expected.
         */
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
