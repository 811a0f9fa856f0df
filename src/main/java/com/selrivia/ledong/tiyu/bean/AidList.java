/*
 * Paged reply of people: data holds this page's entries in list and the paging state in total.
 * Each entry has an id, a name, an int sex, a head_img string, an aid_level string and two int
 * counters, clock_num and hot_num. Only getters exist, so nothing here changes after the object is
 * built.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class AidList {

    private boolean result;
    private String message;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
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

            private int id;
            private String name;
            private int sex;
            private String head_img;
            private String aid_level;
            private int clock_num;
            private int hot_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSex() {
                return sex;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getAid_level() {
                return aid_level;
            }

            public int getClock_num() {
                return clock_num;
            }

            public int getHot_num() {
                return hot_num;
            }
        }

        public static class TotalBean {

            /**
             * current_page is a String while max_page is an int, so comparing them needs a parse
             * first; for example "2" parses to 2, which is below a max_page of 3.
             */
            private String current_page;
            private int max_page;

            public String getCurrent_page() {
                return current_page;
            }

            public int getMax_page() {
                return max_page;
            }
        }
    }
}
