/*
 * Reply with diningInfo wrapping a data list of dining halls. Each hall has an id, dining_name,
 * regions_name, specific_location and cover_map as text, plus degree_hot, stati_seat and
 * remainSeats as ints. There is no result flag, so success shows only through the content.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Dining halls of a region for the staff.
 */
public class WorkerDiningInfo {

    /**
     * A reply without diningInfo leaves getDiningInfo() null, so guard it before calling
     * getData().
     */
    private DiningInfoBean diningInfo;

    public DiningInfoBean getDiningInfo() {
        return diningInfo;
    }

    public static class DiningInfoBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String dining_name;
            private String regions_name;
            private String specific_location;
            private String cover_map;
            private int degree_hot;
            private int stati_seat;
            /**
             * Int fields default to 0, so a missing remainSeats reads the same as one sent as 0.
             */
            private int remainSeats;

            public int getId() {
                return id;
            }

            public String getDining_name() {
                return dining_name;
            }

            public String getRegions_name() {
                return regions_name;
            }

            public String getSpecific_location() {
                return specific_location;
            }

            public String getCover_map() {
                return cover_map;
            }

            public int getDegree_hot() {
                return degree_hot;
            }

            public int getStati_seat() {
                return stati_seat;
            }

            public int getRemainSeats() {
                return remainSeats;
            }
        }
    }
}
