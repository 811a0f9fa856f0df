/*
 * Models a reply that pairs one instructor record with a list of certificate records, plus a
 * result flag. The instructor record holds strings and int codes. Each certificate names its owner
 * through instructor_id, which callers can match against the instructor's id. Everything is plain
 * storage read through getters, with no checks or conversions.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class IntservDetails {

    private boolean result;
    private InstructorBean instructor;
    /**
     * Null rather than empty when the reply had no certificate list.
     */
    private List<CertificateBean> certificate;

    public boolean isResult() {
        return result;
    }

    public InstructorBean getInstructor() {
        return instructor;
    }

    public List<CertificateBean> getCertificate() {
        return certificate;
    }

    public static class InstructorBean {

        private int id;
        private String name;
        private String image;
        /**
         * sex, status, is_instructor_ok and is_oneself are ints that read as 0 when absent; this
         * class gives them no meaning, so callers decide what each number stands for.
         */
        private int sex;
        /**
         * birth, cert_time and guidance_time are strings stored as received; nothing here parses
         * them.
         */
        private String birth;
        private String number;
        private String tel;
        private int status;
        private String one;
        private String two;
        private String dec;
        private int is_instructor_ok;
        private String category;
        private String gui_level;
        private String cert_time;
        private String guidance_time;
        /**
         * An int count that reads as 0 when missing, so a 0 cannot tell an absent count from a
         * real one.
         */
        private int clocks_num;
        private String xian;
        private String xiang;
        private String cun;
        private int is_oneself;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getSex() {
            return sex;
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

        public int getStatus() {
            return status;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public String getDec() {
            return dec;
        }

        public int getIs_instructor_ok() {
            return is_instructor_ok;
        }

        public String getCategory() {
            return category;
        }

        public String getGui_level() {
            return gui_level;
        }

        public String getCert_time() {
            return cert_time;
        }

        public String getGuidance_time() {
            return guidance_time;
        }

        public int getClocks_num() {
            return clocks_num;
        }

        public String getXian() {
            return xian;
        }

        public String getXiang() {
            return xiang;
        }

        public String getCun() {
            return cun;
        }

        public int getIs_oneself() {
            return is_oneself;
        }
    }

    /**
     * One certificate; instructor_id links it to InstructorBean.getId, though nothing here
     * enforces that link.
     */
    public static class CertificateBean {

        private int id;
        private int instructor_id;
        private String category_name;
        private String level_name;
        private String certificate_name;
        private String certificate_num;
        private String registration_time;
        private String department;
        private String certificate_photo;
        /**
         * status is a String here but an int in InstructorBean, so the two cannot be compared
         * without conversion.
         */
        private String status;
        private String one;
        private String two;

        public int getId() {
            return id;
        }

        public int getInstructor_id() {
            return instructor_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getCertificate_name() {
            return certificate_name;
        }

        public String getCertificate_num() {
            return certificate_num;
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

        public String getStatus() {
            return status;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }
    }
}
