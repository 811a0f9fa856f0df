/*
 * Detail reply for one person: result plus a data object with the profile. Similar values come in
 * mixed types: sex, age, aid_type and clock_num are ints, while nation_id, aid_level and birthday
 * are strings. Location comes as three id-and-name pairs, county, rural and village, each id an
 * int and each name a string. Only getters exist, so these values are fixed once the object is
 * built.
 */
package com.selrivia.ledong.tiyu.bean;

public class Aiddetails {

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
        /**
         * An int field: it is 0 when the reply leaves it out, which a caller cannot tell apart
         * from an explicit 0.
         */
        private int sex;
        private int age;
        private String head_img;
        private String id_number;
        private String phone;
        /**
         * Held as a String, although the other ids in this class are ints.
         */
        private String nation_id;
        private String health;
        private String birthday;
        private String aid_level;
        /**
         * Paired with aid_type_name, so the text to show arrives with the reply rather than being
         * looked up from aid_type.
         */
        private int aid_type;
        private String aid_type_name;
        private String attestation_time;
        private String certificate_img;
        private int clock_num;
        private String department_name;
        /**
         * Each place comes as an id and a name side by side; the ids default to 0 and the names to
         * null when absent.
         */
        private int county_id;
        private String county_name;
        private int rural_id;
        private String rural_name;
        private int village_id;
        private String village_name;
        private int end_status;
        private String proposal;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getId_number() {
            return id_number;
        }

        public String getPhone() {
            return phone;
        }

        public String getNation_id() {
            return nation_id;
        }

        public String getHealth() {
            return health;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAid_level() {
            return aid_level;
        }

        public int getAid_type() {
            return aid_type;
        }

        public String getAid_type_name() {
            return aid_type_name;
        }

        public String getAttestation_time() {
            return attestation_time;
        }

        public String getCertificate_img() {
            return certificate_img;
        }

        public int getClock_num() {
            return clock_num;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public int getCounty_id() {
            return county_id;
        }

        public String getCounty_name() {
            return county_name;
        }

        public int getRural_id() {
            return rural_id;
        }

        public String getRural_name() {
            return rural_name;
        }

        public int getVillage_id() {
            return village_id;
        }

        public String getVillage_name() {
            return village_name;
        }

        public int getEnd_status() {
            return end_status;
        }

        public String getProposal() {
            return proposal;
        }
    }
}
