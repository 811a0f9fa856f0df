/*
 * Holds one page of course search results: a result flag and a CurriculumBean with the page
 * number, the course entries and the pager links. Each entry has a name, time, picture, type, and
 * a position given as longitude and dimension strings.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class CurriculumSelect {

    private boolean result;
    private CurriculumBean curriculum;

    public boolean isResult() {
        return result;
    }

    public CurriculumBean getCurriculum() {
        return curriculum;
    }

    public static class CurriculumBean {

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

            private String curriculum_name;
            private String curriculum_time;
            private String curriculum_pic;
            private String type;
            /**
             * The coordinates come as strings, so any numeric use needs Double.parseDouble, which
             * throws NumberFormatException on empty or non-numeric text.
             */
            private String longitude;
            private String dimension;

            public String getCurriculum_name() {
                return curriculum_name;
            }

            public String getCurriculum_time() {
                return curriculum_time;
            }

            public String getCurriculum_pic() {
                return curriculum_pic;
            }

            public String getType() {
                return type;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getDimension() {
                return dimension;
            }
        }

        /**
         * Declared again inside this class, so it is a different type from ClockRank's identically
         * shaped LinksBean, and the two cannot be mixed.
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
