/*
 * Holds a success flag and a HotelInfoBean page with current_page, DataBean rows and LinksBean
 * navigation entries (url, label, active). Each row has an int hotel_id and strings for name,
 * cover url, cosy_type_name and detail_adress.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class HotelList {

    private boolean result;
    private HotelInfoBean hotelInfo;

    public boolean isResult() {
        return result;
    }

    public HotelInfoBean getHotelInfo() {
        return hotelInfo;
    }

    public static class HotelInfoBean {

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

            /**
             * hotel_id is an int, so a row without it reads as 0, which a caller could pass on as
             * if it were a real id.
             */
            private int hotel_id;
            private String hotel_name;
            private String hotel_cover_url;
            private String cosy_type_name;
            /**
             * detail_adress keeps its stored spelling, which a name-based mapper matches
             * literally.
             */
            private String detail_adress;

            public int getHotel_id() {
                return hotel_id;
            }

            public String getHotel_name() {
                return hotel_name;
            }

            public String getHotel_cover_url() {
                return hotel_cover_url;
            }

            public String getCosy_type_name() {
                return cosy_type_name;
            }

            public String getDetail_adress() {
                return detail_adress;
            }
        }

        public static class LinksBean {

            private String url;
            private String label;
            /**
             * active is a boolean, so an entry without it reads as false and looks inactive.
             */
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
