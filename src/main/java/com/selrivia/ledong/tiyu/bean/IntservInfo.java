/*
 * Models one page of a list reply: a result flag, a message, and a page object holding the current
 * page number, the entries on that page and the paging links. Each entry is a short summary whose
 * fields repeat part of IntservDetails.InstructorBean. The links let a caller reach further pages.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class IntservInfo {

    private boolean result;
    private String message;
    private InstructorInfoBean instructorInfo;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public InstructorInfoBean getInstructorInfo() {
        return instructorInfo;
    }

    public static class InstructorInfoBean {

        private int current_page;
        private List<DataBean> data;
        /**
         * Refers to the nested LinksBean below, not the package's top-level LinksBean, because the
         * nested name shadows it inside this class.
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
            private String name;
            private String image;
            private int sex;
            private int clocks_num;
            private String category;
            private String gui_level;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public int getSex() {
                return sex;
            }

            public int getClocks_num() {
                return clocks_num;
            }

            public String getCategory() {
                return category;
            }

            public String getGui_level() {
                return gui_level;
            }
        }

        /**
         * Besides url and active, it has a label string, which the top-level LinksBean lacks.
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

            /**
             * Reads as false when absent, so a page with no link marked active has no current
             * link.
             */
            public boolean isActive() {
                return active;
            }
        }
    }
}
