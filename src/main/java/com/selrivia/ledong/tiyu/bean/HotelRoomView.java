/*
 * Holds one hotel room record. The top object has a boolean result, an int code and one
 * HotelRoomBean, which nests a list of RoomPicInfoBean entries, each carrying a single picture
 * string. Every accessor simply reads or overwrites its field, so nothing is parsed, validated or
 * derived, and the data is only as consistent as the code calling the setters. Objects begin empty
 * through the implicit no-argument constructor, leaving references null, ints 0 and the boolean
 * false. None of the three classes implements Serializable.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class HotelRoomView {

    private boolean result;
    private int code;
    /**
     * Null until setHotelRoom runs, so callers must check it before reading any room field.
     */
    private HotelRoomBean hotelRoom;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HotelRoomBean getHotelRoom() {
        return hotelRoom;
    }

    public void setHotelRoom(HotelRoomBean hotelRoom) {
        this.hotelRoom = hotelRoom;
    }

    /**
     * Static nested class with twenty-eight fields. Most of them are Strings, including
     * numeric-looking ones, so any arithmetic or sorting needs explicit parsing by the caller.
     */
    public static class HotelRoomBean {

        /**
         * room_id is the only int field used as an identifier. It defaults to 0 when unset, the
         * same as a room whose id really is 0.
         */
        private int room_id;
        private String room_name;
        private String bed_type_name;
        /**
         * bed_width, people_number, house_area and floor are stored as text. A value such as "2"
         * must go through Integer.parseInt or similar before use, and that call throws
         * NumberFormatException on text that is not a number.
         */
        private String bed_width;
        private String people_number;
        private String house_area;
        private String floor;
        /**
         * is_window, is_no_smoking and is_breakfast are ints rather than booleans. The setters
         * accept any int, and each field defaults to 0 when not set.
         */
        private int is_window;
        private int is_no_smoking;
        private int is_breakfast;
        private String cost_policy;
        private String easy_policy;
        private String media_science;
        private String bathroom;
        private String food_beverage;
        private String fast_affirm;
        private String book_explain;
        private String cancel_policy;
        private String children_extran_bed;
        private String use_bed;
        private String use_rule;
        private String room_type;
        /**
         * original_price, favorable_price and actucal_price are three separate Strings. None is
         * computed from the others, and the class neither compares them nor keeps any order
         * between them.
         */
        private String original_price;
        private String original_price_source;
        private String favorable_price;
        private String actucal_price;
        private String custom_phone;
        /**
         * Null until setRoomPicInfo runs. An empty list and a null list are different states, and
         * callers must handle both.
         */
        private List<RoomPicInfoBean> roomPicInfo;

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getBed_type_name() {
            return bed_type_name;
        }

        public void setBed_type_name(String bed_type_name) {
            this.bed_type_name = bed_type_name;
        }

        public String getBed_width() {
            return bed_width;
        }

        public void setBed_width(String bed_width) {
            this.bed_width = bed_width;
        }

        public String getPeople_number() {
            return people_number;
        }

        public void setPeople_number(String people_number) {
            this.people_number = people_number;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public int getIs_window() {
            return is_window;
        }

        public void setIs_window(int is_window) {
            this.is_window = is_window;
        }

        public int getIs_no_smoking() {
            return is_no_smoking;
        }

        public void setIs_no_smoking(int is_no_smoking) {
            this.is_no_smoking = is_no_smoking;
        }

        public int getIs_breakfast() {
            return is_breakfast;
        }

        public void setIs_breakfast(int is_breakfast) {
            this.is_breakfast = is_breakfast;
        }

        public String getCost_policy() {
            return cost_policy;
        }

        public void setCost_policy(String cost_policy) {
            this.cost_policy = cost_policy;
        }

        public String getEasy_policy() {
            return easy_policy;
        }

        public void setEasy_policy(String easy_policy) {
            this.easy_policy = easy_policy;
        }

        public String getMedia_science() {
            return media_science;
        }

        public void setMedia_science(String media_science) {
            this.media_science = media_science;
        }

        public String getBathroom() {
            return bathroom;
        }

        public void setBathroom(String bathroom) {
            this.bathroom = bathroom;
        }

        public String getFood_beverage() {
            return food_beverage;
        }

        public void setFood_beverage(String food_beverage) {
            this.food_beverage = food_beverage;
        }

        public String getFast_affirm() {
            return fast_affirm;
        }

        public void setFast_affirm(String fast_affirm) {
            this.fast_affirm = fast_affirm;
        }

        public String getBook_explain() {
            return book_explain;
        }

        public void setBook_explain(String book_explain) {
            this.book_explain = book_explain;
        }

        public String getCancel_policy() {
            return cancel_policy;
        }

        public void setCancel_policy(String cancel_policy) {
            this.cancel_policy = cancel_policy;
        }

        public String getChildren_extran_bed() {
            return children_extran_bed;
        }

        public void setChildren_extran_bed(String children_extran_bed) {
            this.children_extran_bed = children_extran_bed;
        }

        public String getUse_bed() {
            return use_bed;
        }

        public void setUse_bed(String use_bed) {
            this.use_bed = use_bed;
        }

        public String getUse_rule() {
            return use_rule;
        }

        public void setUse_rule(String use_rule) {
            this.use_rule = use_rule;
        }

        public String getRoom_type() {
            return room_type;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getOriginal_price_source() {
            return original_price_source;
        }

        public void setOriginal_price_source(String original_price_source) {
            this.original_price_source = original_price_source;
        }

        public String getFavorable_price() {
            return favorable_price;
        }

        public void setFavorable_price(String favorable_price) {
            this.favorable_price = favorable_price;
        }

        public String getActucal_price() {
            return actucal_price;
        }

        public void setActucal_price(String actucal_price) {
            this.actucal_price = actucal_price;
        }

        public String getCustom_phone() {
            return custom_phone;
        }

        public void setCustom_phone(String custom_phone) {
            this.custom_phone = custom_phone;
        }

        /**
         * Returns the stored list itself, so adding or removing pictures through it changes this
         * bean.
         */
        public List<RoomPicInfoBean> getRoomPicInfo() {
            return roomPicInfo;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later edits to that list show
         * up here.
         */
        public void setRoomPicInfo(List<RoomPicInfoBean> roomPicInfo) {
            this.roomPicInfo = roomPicInfo;
        }

        /**
         * Wraps a single String per picture, so the list holds one entry object per picture rather
         * than raw strings.
         */
        public static class RoomPicInfoBean {

            private String room_pic;

            public String getRoom_pic() {
                return room_pic;
            }

            public void setRoom_pic(String room_pic) {
                this.room_pic = room_pic;
            }
        }
    }
}
