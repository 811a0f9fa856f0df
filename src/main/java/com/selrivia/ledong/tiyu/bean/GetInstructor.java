/*
 * Holds a success flag and a single DataBean, not a list, of personal details, including name,
 * image, sex and three location ids: county_id, rural_id and village_id. The getters only return
 * the stored values; nothing is converted or checked here.
 */
package com.selrivia.ledong.tiyu.bean;

public class GetInstructor {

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
        private String image;
        /**
         * sex is an int and this class maps it to no text, so a missing value reads as 0.
         */
        private int sex;
        private String nation;
        private String health;
        private String birth;
        private String number;
        private String tel;
        /**
         * The location ids are ints, so missing ones read as 0 rather than null, and callers
         * cannot tell the two cases apart.
         */
        private int county_id;
        private int rural_id;
        private int village_id;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getHealth() {
            return health;
        }

        public String getBirth() {
            return birth;
        }

        public String getNumber() {
            return number;
        }

        public String getTel() {
            return tel;
        }

        public int getCounty_id() {
            return county_id;
        }

        public int getRural_id() {
            return rural_id;
        }

        public int getVillage_id() {
            return village_id;
        }
    }
}
