/*
 * Reply with a result flag, a message and one vehicle record in data. The record has an int id and
 * string fields for plateNumber, owner, vin, vehicleType, address, useCharacter, model,
 * engineNumber and issueDate. Only the record is Serializable, not the outer reply, so only data
 * can go into an Intent extra.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;

public class CarcardInfo {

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

    /**
     * Serializable: XinXiFragment passes it to RenZhengActivity as the "carcardinfo" extra.
     */
    public static class DataBean implements Serializable {

        /**
         * 0 when the reply omits it.
         */
        private int id;
        private String plateNumber;
        private String owner;
        private String vin;
        private String vehicleType;
        private String address;
        private String useCharacter;
        private String model;
        private String engineNumber;
        /**
         * Kept as text, so any date handling parses it in the caller.
         */
        private String issueDate;

        public int getId() {
            return id;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getOwner() {
            return owner;
        }

        public String getVin() {
            return vin;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getAddress() {
            return address;
        }

        public String getUseCharacter() {
            return useCharacter;
        }

        public String getModel() {
            return model;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public String getIssueDate() {
            return issueDate;
        }
    }
}
