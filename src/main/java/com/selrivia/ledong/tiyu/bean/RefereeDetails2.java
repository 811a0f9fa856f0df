/*
 * Has the same nesting as the coach detail, but for a referee: refereeView holds refereeFirst, the
 * certificate list and refereeWork. The person part adds birth, tel and is_referee_ok and drops
 * attestation_type. Certificates carry approval and registration units in place of a name, dates
 * and an attestation type. Check refereeWork for null before reading any of its four work fields.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Referee details (referee-details): the referee, the certificates and the work record, which may
 * be null.
 */
public class RefereeDetails2 {

    private boolean result;
    private RefereeViewBean refereeView;

    public boolean isResult() {
        return result;
    }

    public RefereeViewBean getRefereeView() {
        return refereeView;
    }

    public static class RefereeViewBean {

        private RefereeFirstBean refereeFirst;
        private List<CertificateBean> certificate;
        private RefereeWorkBean refereeWork;

        public RefereeFirstBean getRefereeFirst() {
            return refereeFirst;
        }

        public List<CertificateBean> getCertificate() {
            return certificate;
        }

        public RefereeWorkBean getRefereeWork() {
            return refereeWork;
        }

        public static class RefereeFirstBean {

            private int id;
            private String name;
            private String photo;
            private int sex;
            /**
             * birth is text, so an age can only be derived after parsing it.
             */
            private String birth;
            private String number;
            private String tel;
            private String category;
            private String level_name;
            /**
             * is_referee_ok is an int flag beside the int status, and this class defines the
             * values of neither.
             */
            private int is_referee_ok;
            private int status;
            private String one;
            private String two;
            /**
             * one, two and dec are free text fields not defined by this class.
             */
            private String dec;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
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

            public String getCategory() {
                return category;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getIs_referee_ok() {
                return is_referee_ok;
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
        }

        public static class CertificateBean {

            private int id;
            private String certificate_num;
            private String certificate_photo;
            private String category_name;
            private String level_name;
            private String approval_unit;
            private String registration_unit;
            /**
             * Certificate status is a string, unlike the int status of refereeFirst, so the same
             * code must be compared as text here.
             */
            private String status;
            private String one;
            private String two;

            public int getId() {
                return id;
            }

            public String getCertificate_num() {
                return certificate_num;
            }

            public String getCertificate_photo() {
                return certificate_photo;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getApproval_unit() {
                return approval_unit;
            }

            public String getRegistration_unit() {
                return registration_unit;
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

        public static class RefereeWorkBean {

            /**
             * work_date and work_end_date are strings, and nothing here checks that the end falls
             * after the start.
             */
            private String work_date;
            private String work_end_date;
            private String work_address;
            private String work_introduction;

            public String getWork_date() {
                return work_date;
            }

            public String getWork_end_date() {
                return work_end_date;
            }

            public String getWork_address() {
                return work_address;
            }

            public String getWork_introduction() {
                return work_introduction;
            }
        }
    }
}
