/*
 * Holds a result flag and one person record: id, name, sex as an int code, id number, phone and
 * image. Unlike DuiYuan, which stores both the code and a sex_name string, there is no sex text
 * here, so showing it needs a mapping from the code.
 */
package com.selrivia.ledong.tiyu.bean;

public class Detailsv {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private int sex;
        private String id_number;
        private String phone;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getId_number() {
            return id_number;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }
    }
}
