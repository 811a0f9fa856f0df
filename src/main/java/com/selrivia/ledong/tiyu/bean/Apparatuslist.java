/*
 * Paged reply of apparatus points: the page object holds current_page, this page's records and the
 * pager links. Each record has an id, an r_id, an address, maintain, a photo and coordinates kept
 * as lat and lng strings.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class Apparatuslist {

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
         * 0 if missing, the int default.
         */
        private int current_page;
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
            private int r_id;
            private String address;
            private String maintain;
            private String photo;
            /**
             * Coordinates arrive as Strings, so a map caller has to parse them; for example
             * Double.parseDouble("39.9") gives 39.9, while an empty or null string throws.
             */
            private String lat;
            private String lng;

            public int getId() {
                return id;
            }

            public int getR_id() {
                return r_id;
            }

            public String getAddress() {
                return address;
            }

            public String getMaintain() {
                return maintain;
            }

            public String getPhoto() {
                return photo;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        /**
         * Same shape as the link entries of the other paged replies: a url, a label and an active
         * flag.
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
