/*
 * Reply with a vehicle's plateNumber, driver_name and driver_card_number in data. The field names
 * mix camel case and underscores, and each getter keeps its field's spelling.
 */
package com.selrivia.ledong.tiyu.bean;

public class CarInfo {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String plateNumber;
        private String driver_name;
        private String driver_card_number;

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_card_number() {
            return driver_card_number;
        }
    }
}
