/*
 * Nests everything under refereeView, which groups three parts: refereeFirst for the person,
 * certificate as a list and refereeClock for a page of clock-ins. The clock page has the same
 * shape as the other paged lists: total, current_page, the rows in data and the navigation in
 * links. The parts are independent objects, so each may be read without the others.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Coach details (referee-details): the coach, the certificates and one page of class clock-ins.
 * create_time of a clock-in is in seconds.
 */
public class RefereeDetails {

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
        private RefereeClockBean refereeClock;

        public RefereeFirstBean getRefereeFirst() {
            return refereeFirst;
        }

        public List<CertificateBean> getCertificate() {
            return certificate;
        }

        public RefereeClockBean getRefereeClock() {
            return refereeClock;
        }

        public static class RefereeFirstBean {

            private int id;
            private String name;
            private String photo;
            /**
             * sex is an int code, and this class does not map it to labels.
             */
            private int sex;
            private String number;
            private String category;
            private String level_name;
            /**
             * attestation_type is a string here but an int in CertificateBean, so comparing the
             * same code across both needs a parse on one side, for example "1" against 1.
             */
            private String attestation_type;
            /**
             * status is an int on the person but a string on certificates and clock-ins, so each
             * needs its own kind of comparison.
             */
            private int status;
            /**
             * one, two and dec are free text fields whose content this class does not define.
             */
            private String one;
            private String two;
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

            public String getNumber() {
                return number;
            }

            public String getCategory() {
                return category;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getAttestation_type() {
                return attestation_type;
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

        /**
         * Each certificate row describes one certificate: name, number, photo, category and level
         * names, approval time, age text, an int attestation type, a status string and two extra
         * strings.
         */
        public static class CertificateBean {

            private int id;
            private String certificate_name;
            private String certificate_num;
            private String certificate_photo;
            private String category_name;
            private String level_name;
            /**
             * approval_time and cu_age are strings, so any date or age arithmetic needs parsing
             * first.
             */
            private String approval_time;
            private String cu_age;
            private int attestation_type;
            private String status;
            private String one;
            private String two;

            public int getId() {
                return id;
            }

            public String getCertificate_name() {
                return certificate_name;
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

            public String getApproval_time() {
                return approval_time;
            }

            public String getCu_age() {
                return cu_age;
            }

            public int getAttestation_type() {
                return attestation_type;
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

        public static class RefereeClockBean {

            /**
             * current_page is an int here, unlike the string page in PunchList, so it can be
             * compared directly.
             */
            private int total;
            private int current_page;
            private List<DataBean> data;
            private List<LinksBean> links;

            public int getTotal() {
                return total;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public List<LinksBean> getLinks() {
                return links;
            }

            public static class DataBean {

                private String match_id;
                private String adress;
                /**
                 * A long holds the seconds; multiply by 1000 before passing the value to APIs that
                 * take milliseconds, for example 1700000000 becomes 1700000000000.
                 */
                private long create_time;
                /**
                 * live_photos is a single string; this class does not say whether it holds one
                 * address or several.
                 */
                private String live_photos;
                private String status;
                private String one;
                private String two;

                public String getMatch_id() {
                    return match_id;
                }

                public String getAdress() {
                    return adress;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public String getLive_photos() {
                    return live_photos;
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

            /**
             * label is the text of a page link and active marks the page being shown; scanning for
             * active true gives the current page and its label.
             */
            public static class LinksBean {

                private boolean active;
                private String label;
                private String url;

                public boolean isActive() {
                    return active;
                }

                public String getLabel() {
                    return label;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
