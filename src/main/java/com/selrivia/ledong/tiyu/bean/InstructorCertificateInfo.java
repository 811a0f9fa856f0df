/*
 * Models a reply made of a result flag and one nested record with names, a number, a category and
 * a level each given as an id plus a name, a registration time, a department and a photo string.
 * There are no setters or constructors, so the fields must be filled from outside the class, for
 * example by reflection, and the getters return them unchanged.
 */
package com.selrivia.ledong.tiyu.bean;

public class InstructorCertificateInfo {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * getData returns null when no record was filled, so check it before reading these fields.
     */
    public static class DataBean {

        private String certificate_name;
        private String certificate_num;
        /**
         * Ids are ints and read as 0 when absent, while the matching names read as null.
         */
        private int category_id;
        private String category_name;
        private int level_id;
        private String level_name;
        private String registration_time;
        private String department;
        private String certificate_photo;

        public String getCertificate_name() {
            return certificate_name;
        }

        public String getCertificate_num() {
            return certificate_num;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getRegistration_time() {
            return registration_time;
        }

        public String getDepartment() {
            return department;
        }

        public String getCertificate_photo() {
            return certificate_photo;
        }
    }
}
