/*
 * Reply for hotel filters: unlike the sibling replies it has no success flag, only one holder of
 * three option lists. Forms, brands and room types each pair an integer key with a name, so a
 * picker can list the names and keep the key of the chosen one.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Hotel filter options: hotel forms, brands and room types.
 */
public class Search {

    /**
     * With no result flag in this class, a null holder is the only sign here that nothing came
     * back.
     */
    private ListSearchBean listSearch;

    public ListSearchBean getListSearch() {
        return listSearch;
    }

    public static class ListSearchBean {

        private List<FormInfoBean> formInfo;
        private List<BrandInfoBean> brandInfo;
        private List<RoomInfoBean> roomInfo;

        public List<FormInfoBean> getFormInfo() {
            return formInfo;
        }

        public List<BrandInfoBean> getBrandInfo() {
            return brandInfo;
        }

        public List<RoomInfoBean> getRoomInfo() {
            return roomInfo;
        }

        public static class FormInfoBean {

            /**
             * Integer keys read 0 when absent, which cannot be told apart from a real key of 0.
             */
            private int hotel_form_id;
            private String name;

            public int getHotel_form_id() {
                return hotel_form_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class BrandInfoBean {

            private int brand_id;
            private String name;

            public int getBrand_id() {
                return brand_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class RoomInfoBean {

            private int room_type_id;
            private String name;

            public int getRoom_type_id() {
                return room_type_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
