/*
 * Reply with result, message and hotelInfo wrapping a data list of stays: regions_name,
 * hotel_name, room_number, entry_time and out_time, all Strings.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Hotel stays of the staff member.
 */
public class WorkerStay {

    private boolean result;
    private String message;
    /**
     * The list sits under hotelInfo, so reading it is getHotelInfo().getData(), with a null check
     * at each step.
     */
    private HotelInfoBean hotelInfo;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public HotelInfoBean getHotelInfo() {
        return hotelInfo;
    }

    public static class HotelInfoBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String regions_name;
            private String hotel_name;
            /**
             * room_number is a String, so a value such as "0302" keeps its leading zero.
             */
            private String room_number;
            /**
             * entry_time and out_time stay as text, so comparing them needs parsing.
             */
            private String entry_time;
            private String out_time;

            public String getRegions_name() {
                return regions_name;
            }

            public String getHotel_name() {
                return hotel_name;
            }

            public String getRoom_number() {
                return room_number;
            }

            public String getEntry_time() {
                return entry_time;
            }

            public String getOut_time() {
                return out_time;
            }
        }
    }
}
