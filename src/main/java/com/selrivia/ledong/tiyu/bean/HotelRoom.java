/*
 * Holds a success flag and a flat list of HotelRoomListBean rooms. Each room has an int room_id
 * and strings for name, picture, bed type, house_area and actucal_price.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class HotelRoom {

    private boolean result;
    private List<HotelRoomListBean> hotelRoomList;

    public boolean isResult() {
        return result;
    }

    public List<HotelRoomListBean> getHotelRoomList() {
        return hotelRoomList;
    }

    public static class HotelRoomListBean {

        private int room_id;
        private String room_name;
        private String room_pic;
        private String bed_type_name;
        /**
         * Area and price are strings, so numeric comparison needs parsing, and a missing one is
         * null; actucal_price keeps its stored spelling, which a name-based mapper matches
         * literally.
         */
        private String house_area;
        private String actucal_price;

        public int getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getRoom_pic() {
            return room_pic;
        }

        public String getBed_type_name() {
            return bed_type_name;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getActucal_price() {
            return actucal_price;
        }
    }
}
