/*
 * Nests the clock-ins under data: list holds the record rows and total the paging figures. Each
 * row has a training position, creation time, photo, status and two extra values, all as text.
 * total gives the current page as a string and the last page as an int.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Training clock-ins of a first-aider. total.limit is the number of records.
 */
public class PunchList {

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
        private TotalBean total;

        public List<ListBean> getList() {
            return list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class ListBean {

            private String train_position;
            private String create_time;
            private String pic;
            /**
             * status is text, so checks against a status code must be string comparisons.
             */
            private String status;
            /**
             * one and two are free strings whose meaning this class does not fix.
             */
            private String one;
            private String two;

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

        public static class TotalBean {

            /**
             * current_page is a string while max_page is an int, so checking for more pages needs
             * a parse; for example "2" against a max_page of 3 leaves one more page.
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
