/*
 * Holds two parts. instructorListFirst is a plain list of InstructorListFirstBean entries with
 * name, image, clocks_num and heat_rank. instructorInfo is a paged block with current_page,
 * DataBean rows and LinksBean navigation entries. Only the first part carries heat_rank; DataBean
 * rows have an id but no rank field, so any rank shown for them must come from list position or
 * elsewhere.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class HeatRank {

    private boolean result;
    private List<InstructorListFirstBean> instructorListFirst;
    private InstructorInfoBean instructorInfo;

    public boolean isResult() {
        return result;
    }

    public List<InstructorListFirstBean> getInstructorListFirst() {
        return instructorListFirst;
    }

    public InstructorInfoBean getInstructorInfo() {
        return instructorInfo;
    }

    public static class InstructorListFirstBean {

        private String name;
        private String image;
        private int clocks_num;
        private int heat_rank;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getClocks_num() {
            return clocks_num;
        }

        /**
         * heat_rank is an int, so it is 0 when missing.
         */
        public int getHeat_rank() {
            return heat_rank;
        }
    }

    public static class InstructorInfoBean {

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
            private String name;
            private String image;
            private int clocks_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public int getClocks_num() {
                return clocks_num;
            }
        }

        /**
         * Unlike HcomListBean.LinksBean, this link type carries a label string besides url and
         * active.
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
