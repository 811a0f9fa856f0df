/*
 * Reply for one page of competitions: a success flag wraps a holder with that page's items and its
 * page links. Each item has an integer id, a title, a picture address, a place, and start and end
 * times kept as strings. Any date parsing or formatting therefore falls to the caller.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * One page of competitions.
 */
public class SaiShiLianBiao {

    private boolean result;
    private MatchInfoBean matchInfo;

    public boolean isResult() {
        return result;
    }

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public static class MatchInfoBean {

        private List<DataBean> data;
        /**
         * Page links, each with an active flag and a URL; no page number is held in this holder,
         * so paging has to go by these links.
         */
        private List<LinksBean> links;

        public List<DataBean> getData() {
            return data;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public static class DataBean {

            private int competi_id;
            private String competi_title;
            private String pic_url;
            private String address;
            /**
             * Start and end times stay plain strings as received; no format is fixed here.
             */
            private String start_time;
            private String end_time;

            public int getCompeti_id() {
                return competi_id;
            }

            public String getCompeti_title() {
                return competi_title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getAddress() {
                return address;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }

        public static class LinksBean {

            private boolean active;
            private String url;

            public boolean isActive() {
                return active;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
