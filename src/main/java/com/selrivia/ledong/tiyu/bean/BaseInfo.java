/*
 * Profile reply: a result flag, an int error_code and a data object with name, sex, phone, email,
 * card_number, native_place, head and sign. Every profile field is a String, sex included, unlike
 * the int sex in the aid replies, so checks on it compare text.
 */
package com.selrivia.ledong.tiyu.bean;

public class BaseInfo {

    private boolean result;
    /**
     * 0 when the reply has no error code.
     */
    private int error_code;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public int getError_code() {
        return error_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String sex;
        private String phone;
        private String email;
        private String card_number;
        private String native_place;
        private String head;
        private String sign;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getNative_place() {
            return native_place;
        }

        public String getHead() {
            return head;
        }

        public String getSign() {
            return sign;
        }
    }
}
