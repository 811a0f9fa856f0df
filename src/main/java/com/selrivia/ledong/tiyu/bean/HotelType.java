/*
 * Holds a success flag and a list of HotelTypeInfoBean entries, each carrying only an int
 * hotel_type_id that is 0 when missing; no type name is included.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class HotelType {

    private boolean result;
    private List<HotelTypeInfoBean> hotelTypeInfo;

    public boolean isResult() {
        return result;
    }

    public List<HotelTypeInfoBean> getHotelTypeInfo() {
        return hotelTypeInfo;
    }

    public static class HotelTypeInfoBean {

        private int hotel_type_id;

        public int getHotel_type_id() {
            return hotel_type_id;
        }
    }
}
