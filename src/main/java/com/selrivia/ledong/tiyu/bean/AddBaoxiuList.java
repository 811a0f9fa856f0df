/*
 * Paged reply of repair reports: a result flag, then a page object holding the page number, this
 * page's records and the pager links. Each record carries a picture, a description, an address, a
 * time and a numeric state, all read through getters only, so nothing here changes them.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class AddBaoxiuList {

    private boolean result;
    private InstructorInfoBean instructorInfo;

    public boolean isResult() {
        return result;
    }

    public InstructorInfoBean getInstructorInfo() {
        return instructorInfo;
    }

    public static class InstructorInfoBean {

        /**
         * 0 when the reply leaves it out, since int fields default to 0.
         */
        private int current_page;
        /**
         * The getter hands back this stored list itself, not a copy, so changes made through it
         * change this object; null when absent.
         */
        private List<DataBean> data;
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
            private String repair_pic;
            private String repair_describe;
            private int repair_state;
            private String add_time;
            private String repair_address;

            public int getId() {
                return id;
            }

            public String getRepair_pic() {
                return repair_pic;
            }

            public String getRepair_describe() {
                return repair_describe;
            }

            public int getRepair_state() {
                return repair_state;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getRepair_address() {
                return repair_address;
            }
        }

        /**
         * One pager link with a url, a label and an active flag.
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
