/*
 * Holds one page of training clock-ins under clock. Inside clock, total and current_page describe
 * paging, data holds the records and links holds the page links. Every field is read through a
 * getter only, and nothing in these classes assigns a value, so a key missing from the reply
 * leaves false, 0 or null.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * One page of training clock-ins.
 */
public class TrainPunchList {

    private boolean result;
    private ClockBean clock;

    public boolean isResult() {
        return result;
    }

    public ClockBean getClock() {
        return clock;
    }

    public static class ClockBean {

        /**
         * total and current_page are plain ints, so a missing value reads as 0 rather than as
         * absent.
         */
        private int total;
        private int current_page;
        private List<DataBean> data;
        private List<LinksBean> links;

        public int getTotal() {
            return total;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        /**
         * Every value in a record is a String, including status and create_time, so callers
         * compare or parse text, never numbers.
         */
        public static class DataBean {

            private String xiangmu;
            private String train_position;
            private String create_time;
            private String pic;
            private String status;
            private String one;
            private String two;

            public String getXiangmu() {
                return xiangmu;
            }

            public String getTrain_position() {
                return train_position;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPic() {
                return pic;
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

        /**
         * Nothing here gives url or label a default, so a link sent without one reads as null.
         */
        public static class LinksBean {

            private boolean active;
            private String label;
            private String url;

            public boolean isActive() {
                return active;
            }

            public String getLabel() {
                return label;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
