/*
 * Reply with result and data. data holds a list of clock-in records and a total object with paging
 * fields. Each record has address, create_date and live_photos as text, plus int end_status, one
 * and two.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Voluntary service clock-ins of a first-aider. total.limit is the number of records.
 */
public class VoluntaryClockList {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * total and list are independent, so either may be null while the other is filled.
         */
        private TotalBean total;

        public List<ListBean> getList() {
            return list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class ListBean {

            private String address;
            private String create_date;
            private String live_photos;
            /**
             * end_status, one and two are ints here, whereas TrainPunchList records keep one and
             * two as Strings.
             */
            private int end_status;
            private int one;
            private int two;

            public String getAddress() {
                return address;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getLive_photos() {
                return live_photos;
            }

            public int getEnd_status() {
                return end_status;
            }

            public int getOne() {
                return one;
            }

            public int getTwo() {
                return two;
            }
        }

        public static class TotalBean {

            /**
             * current_page is a String, while max_page and limit are ints, so comparing
             * current_page with max_page needs parsing first, e.g. "2" to 2.
             */
            private String current_page;
            private int max_page;
            private int limit;

            public String getCurrent_page() {
                return current_page;
            }

            public int getMax_page() {
                return max_page;
            }

            public int getLimit() {
                return limit;
            }
        }
    }
}
