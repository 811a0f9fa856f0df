/*
 * Plain holder for one hotel-detail result: a success flag and an integer code at the top level,
 * plus one nested record with the hotel's descriptive text fields, a room count, and two lists of
 * small single-string items. Nothing here validates or transforms a value. Each getter returns the
 * field as stored and each setter overwrites it, so a value read back is the last one set, or the
 * Java default if it was never set. The nested classes are static, so they can be created without
 * an outer instance.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class HotelView {

    /**
     * False until setResult is called; the class never derives it from code, so the two can
     * disagree and reading one tells the caller nothing about the other.
     */
    private boolean result;
    /**
     * Defaults to 0 when never set; no range or meaning is enforced here.
     */
    private int code;
    /**
     * Null until setHotelView is called, so chaining getHotelView().getHotel_name() on an unset
     * wrapper throws NullPointerException.
     */
    private HotelViewBean hotelView;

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

    public HotelViewBean getHotelView() {
        return hotelView;
    }

    public void setHotelView(HotelViewBean hotelView) {
        this.hotelView = hotelView;
    }

    /**
     * Flat record of a single hotel; most values, including stars_number and breakfast_price, are
     * kept as Strings, so any numeric use needs parsing by the caller and can fail on non-numeric
     * text.
     */
    public static class HotelViewBean {

        /**
         * hotel_id and room_number are the only int fields and read as 0 when absent, which cannot
         * be told apart from a stored 0.
         */
        private int hotel_id;
        private String hotel_name;
        private String opening_time;
        private String fit_up_time;
        private String stars_number;
        private String cosy_type_name;
        private String adress;
        private int room_number;
        private String cosy_content;
        private String sell_point;
        private String check_departure_time;
        private String children_extran_bed;
        private String pets;
        private String breakfast_form;
        private String breakfast_price;
        private String parking_lot;
        private String wifi_desc;
        private String front_office;
        private String detail_adress;
        /**
         * Both lists are null, not empty, until set, so a caller iterating them must check for
         * null first.
         */
        private List<CoverPictureBean> cover_picture;
        private List<HotelLabelBean> hotel_label;

        public int getHotel_id() {
            return hotel_id;
        }

        public void setHotel_id(int hotel_id) {
            this.hotel_id = hotel_id;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public void setHotel_name(String hotel_name) {
            this.hotel_name = hotel_name;
        }

        public String getOpening_time() {
            return opening_time;
        }

        public void setOpening_time(String opening_time) {
            this.opening_time = opening_time;
        }

        public String getFit_up_time() {
            return fit_up_time;
        }

        public void setFit_up_time(String fit_up_time) {
            this.fit_up_time = fit_up_time;
        }

        public String getStars_number() {
            return stars_number;
        }

        public void setStars_number(String stars_number) {
            this.stars_number = stars_number;
        }

        public String getCosy_type_name() {
            return cosy_type_name;
        }

        public void setCosy_type_name(String cosy_type_name) {
            this.cosy_type_name = cosy_type_name;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public int getRoom_number() {
            return room_number;
        }

        public void setRoom_number(int room_number) {
            this.room_number = room_number;
        }

        public String getCosy_content() {
            return cosy_content;
        }

        public void setCosy_content(String cosy_content) {
            this.cosy_content = cosy_content;
        }

        public String getSell_point() {
            return sell_point;
        }

        public void setSell_point(String sell_point) {
            this.sell_point = sell_point;
        }

        public String getCheck_departure_time() {
            return check_departure_time;
        }

        public void setCheck_departure_time(String check_departure_time) {
            this.check_departure_time = check_departure_time;
        }

        public String getChildren_extran_bed() {
            return children_extran_bed;
        }

        public void setChildren_extran_bed(String children_extran_bed) {
            this.children_extran_bed = children_extran_bed;
        }

        public String getPets() {
            return pets;
        }

        public void setPets(String pets) {
            this.pets = pets;
        }

        public String getBreakfast_form() {
            return breakfast_form;
        }

        public void setBreakfast_form(String breakfast_form) {
            this.breakfast_form = breakfast_form;
        }

        public String getBreakfast_price() {
            return breakfast_price;
        }

        public void setBreakfast_price(String breakfast_price) {
            this.breakfast_price = breakfast_price;
        }

        public String getParking_lot() {
            return parking_lot;
        }

        public void setParking_lot(String parking_lot) {
            this.parking_lot = parking_lot;
        }

        public String getWifi_desc() {
            return wifi_desc;
        }

        public void setWifi_desc(String wifi_desc) {
            this.wifi_desc = wifi_desc;
        }

        public String getFront_office() {
            return front_office;
        }

        public void setFront_office(String front_office) {
            this.front_office = front_office;
        }

        public String getDetail_adress() {
            return detail_adress;
        }

        public void setDetail_adress(String detail_adress) {
            this.detail_adress = detail_adress;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this object's state.
         */
        public List<HotelViewBean.CoverPictureBean> getCover_picture() {
            return cover_picture;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setCover_picture(List<HotelViewBean.CoverPictureBean> cover_picture) {
            this.cover_picture = cover_picture;
        }

        public List<HotelViewBean.HotelLabelBean> getHotel_label() {
            return hotel_label;
        }

        public void setHotel_label(List<HotelViewBean.HotelLabelBean> hotel_label) {
            this.hotel_label = hotel_label;
        }

        /**
         * One entry per item in cover_picture, holding a single String and nothing else.
         */
        public static class CoverPictureBean {

            private String hotel_cover_url;

            public String getHotel_cover_url() {
                return hotel_cover_url;
            }

            public void setHotel_cover_url(String hotel_cover_url) {
                this.hotel_cover_url = hotel_cover_url;
            }
        }

        /**
         * One entry per item in hotel_label, wrapping a single String that stays null until set.
         */
        public static class HotelLabelBean {

            private String label_name;

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }
    }
}
