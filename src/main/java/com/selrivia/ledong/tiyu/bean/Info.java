/*
 * Holds a success flag and one DataBean of personal details: real name, card number, age, sex,
 * native place and a url. age is held as a String while sex is an int. Code that compares ages
 * must parse them first, and a missing age is null while a missing sex is 0.
 */
package com.selrivia.ledong.tiyu.bean;

public class Info {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String real_name;
        private String card_number;
        private String age;
        private int sex;
        private String native_place;
        private String url;

        public String getReal_name() {
            return real_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public String getNative_place() {
            return native_place;
        }

        public String getUrl() {
            return url;
        }
    }
}
