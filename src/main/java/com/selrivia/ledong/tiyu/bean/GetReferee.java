/*
 * Holds a success flag and one DataBean of a person's details in eleven fields, all Strings except
 * the int sex. Only getters exist, so values are set reflectively by field name and otherwise stay
 * null or 0.
 */
package com.selrivia.ledong.tiyu.bean;

public class GetReferee {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String photo;
        /**
         * As an int, sex reads 0 when the value is missing, and the class maps no codes to labels.
         */
        private int sex;
        private String nation;
        private String degree;
        private String tel;
        private String number;
        private String health;
        private String email;
        private String address;
        /**
         * birth is an unparsed string; any date handling is left to the caller.
         */
        private String birth;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public int getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getDegree() {
            return degree;
        }

        public String getTel() {
            return tel;
        }

        public String getNumber() {
            return number;
        }

        public String getHealth() {
            return health;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getBirth() {
            return birth;
        }
    }
}
