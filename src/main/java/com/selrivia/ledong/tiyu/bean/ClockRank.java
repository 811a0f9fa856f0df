/*
 * Holds a clock-in ranking response: a result flag, the caller's own ranking entries, and one page
 * of the overall ranking with its pager links. None of these classes assigns its fields, so any
 * value other than the defaults (false, 0, null) has to be written into the private fields from
 * outside, for example by reflection. Renaming a field therefore cuts it off from that value.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class ClockRank {

    private boolean result;
    /**
     * Declared as a list even though each entry describes one user (name, photo, count and rank).
     * When the field is never filled it stays null rather than empty, so callers must check it
     * before iterating.
     */
    private List<ClockRankMyselfBean> clockRankMyself;
    private ClockRankBean clockRank;

    public boolean isResult() {
        return result;
    }

    public List<ClockRankMyselfBean> getClockRankMyself() {
        return clockRankMyself;
    }

    public ClockRankBean getClockRank() {
        return clockRank;
    }

    public static class ClockRankMyselfBean {

        private String name;
        private String photo;
        private int clock_num;
        /**
         * ranking_num is stored separately from clock_num, so nothing here derives the rank from
         * the count or keeps the two consistent.
         */
        private int ranking_num;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public int getClock_num() {
            return clock_num;
        }

        public int getRanking_num() {
            return ranking_num;
        }
    }

    public static class ClockRankBean {

        /**
         * current_page is the page that data holds; each links entry pairs a url with a label and
         * an active flag.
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
            private String name;
            private String photo;
            private int clock_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public int getClock_num() {
                return clock_num;
            }
        }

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
