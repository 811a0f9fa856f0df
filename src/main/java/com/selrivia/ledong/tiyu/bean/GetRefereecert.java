/*
 * Holds a success flag and one DataBean describing a certificate. It has attestation type and
 * category as ints, level_id as a string, and the certificate's name, photo and number. It also
 * has registration and approval times and units. Values are stored exactly as received, with no
 * parsing or validation.
 */
package com.selrivia.ledong.tiyu.bean;

public class GetRefereecert {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int attestation_type;
        /**
         * level_id is a String while category_id and attestation_type are ints, so comparing them
         * with each other needs a conversion.
         */
        private String level_id;
        private int category_id;
        private String certificate_name;
        private String certificate_photo;
        private String certificate_num;
        /**
         * cu_age is an int, so a missing value reads as 0.
         */
        private int cu_age;
        /**
         * Registration and approval times stay strings, so ordering them or measuring between them
         * needs parsing by the caller.
         */
        private String registration_time;
        private String registration_unit;
        private String approval_time;
        private String approval_unit;

        public int getAttestation_type() {
            return attestation_type;
        }

        public String getLevel_id() {
            return level_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCertificate_name() {
            return certificate_name;
        }

        public String getCertificate_photo() {
            return certificate_photo;
        }

        public String getCertificate_num() {
            return certificate_num;
        }

        public int getCu_age() {
            return cu_age;
        }

        public String getRegistration_time() {
            return registration_time;
        }

        public String getRegistration_unit() {
            return registration_unit;
        }

        public String getApproval_time() {
            return approval_time;
        }

        public String getApproval_unit() {
            return approval_unit;
        }
    }
}
