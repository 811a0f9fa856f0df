/*
 * Reply with a success flag around one page of courses: the current page number, the courses on it
 * and the page links. Each course has an id, a name, a picture, an address and a creation time,
 * plus the two clock-in flags. The flags are strings, so callers compare them as text rather than
 * as booleans.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * One page of courses with the clock-in state of each: punch_u for class start, punch_n for
 * class end ("0" or "1").
 */
public class SelectPunch {

    private boolean result;
    private CurriculumBean curriculum;

    public boolean isResult() {
        return result;
    }

    public CurriculumBean getCurriculum() {
        return curriculum;
    }

    public static class CurriculumBean {

        /**
         * Page number as given in the reply; it is 0 when absent, since it is an int.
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
            private String curriculum_name;
            private String curriculum_pic;
            private String curriculum_address;
            private String create_time;
            /**
             * Kept as a string, so a check must compare it with "1" rather than test it as a
             * boolean; it is null when absent.
             */
            private String punch_u;
            private String punch_n;

            public int getId() {
                return id;
            }

            public String getCurriculum_name() {
                return curriculum_name;
            }

            public String getCurriculum_pic() {
                return curriculum_pic;
            }

            public String getCurriculum_address() {
                return curriculum_address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPunch_u() {
                return punch_u;
            }

            public String getPunch_n() {
                return punch_n;
            }
        }

        public static class LinksBean {

            private boolean active;
            /**
             * Label and url are read independently; either is null when absent.
             */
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
