/*
 * Models a reply with a result flag and a data object holding a list of entries and a total object
 * whose only field is max_page. Entries carry a name, cover and video strings, a good_num count
 * and the int codes status and is_good.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class Live {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null, not empty, when absent; check it before iterating.
         */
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
            private int good_num;
            private String cover;
            private String video;
            private int status;
            private int is_good;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getGood_num() {
                return good_num;
            }

            public String getCover() {
                return cover;
            }

            public String getVideo() {
                return video;
            }

            public int getStatus() {
                return status;
            }

            public int getIs_good() {
                return is_good;
            }
        }

        public static class TotalBean {

            /**
             * An int that reads as 0 when absent, which callers must handle before using it as a
             * page limit.
             */
            private int max_page;

            public int getMax_page() {
                return max_page;
            }
        }
    }
}
