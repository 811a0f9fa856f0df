/*
 * Paged reply of clock records: the page object holds current_page, total, this page's records and
 * the pager links. Every field of a record is a String: address, clock_time, status, one, two and
 * picture.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class ClockList {

    private boolean result;
    private InstructorClockBean instructorClock;

    public boolean isResult() {
        return result;
    }

    public InstructorClockBean getInstructorClock() {
        return instructorClock;
    }

    public static class InstructorClockBean {

        private int current_page;
        /**
         * An int that is 0 if omitted; this class derives no page count from it.
         */
        private int total;
        /**
         * Returned as stored, not copied; null when absent.
         */
        private List<DataBean> data;
        private List<LinksBean> links;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public static class DataBean {

            private String address;
            private String clock_time;
            /**
             * A String here, unlike the int states of other replies, so comparisons need equals,
             * for example "1".equals(status) rather than ==.
             */
            private String status;
            private String one;
            private String two;
            private String picture;

            public String getAddress() {
                return address;
            }

            public String getClock_time() {
                return clock_time;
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

            public String getPicture() {
                return picture;
            }
        }

        /**
         * Same link shape as in the other paged replies.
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
