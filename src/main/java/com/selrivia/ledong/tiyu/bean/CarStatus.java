/*
 * Status reply for a vehicle: a result flag, a message and data with an int status, a url,
 * car_number, driver_name, entry_time, out_time and region_id. The times and region_id arrive as
 * Strings, so any ordering or arithmetic on them needs parsing first.
 */
package com.selrivia.ledong.tiyu.bean;

public class CarStatus {

    private boolean result;
    private String message;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 0 when the reply omits it.
         */
        private int status;
        private String url;
        private String car_number;
        private String driver_name;
        private String entry_time;
        private String out_time;
        private String region_id;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public String getOut_time() {
            return out_time;
        }

        public String getRegion_id() {
            return region_id;
        }
    }
}
