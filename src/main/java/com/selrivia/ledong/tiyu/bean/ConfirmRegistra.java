/*
 * Holds what a registration confirmation shows: a result flag, a message and one OrderCompetiBean.
 * That bean carries the product id, the project and competition names, the enrollment and project
 * time windows, the registrant's real name, the participant names, payment, falsify and a coupon
 * flag. Participants come as a list of single-field objects, so showing their names means reading
 * rel_name from each one.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class ConfirmRegistra {

    private boolean result;
    private String message;
    private OrderCompetiBean orderCompeti;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public OrderCompetiBean getOrderCompeti() {
        return orderCompeti;
    }

    public static class OrderCompetiBean {

        private int product_id;
        private String competi_project_name;
        private String competi_title;
        /**
         * is_personal, is_teenagers and is_other are separate int flags, and nothing here makes
         * them exclusive, so more than one can be set.
         */
        private int is_personal;
        private int is_teenagers;
        private int is_other;
        private String enroll_start_time;
        private String enroll_end_time;
        private String project_start_time;
        private String project_end_time;
        private String rel_name;
        /**
         * May be null rather than empty when the field is missing, so check it before iterating.
         */
        private List<ParticipantNameBean> participant_name;
        /**
         * payment and falsify are strings, so any arithmetic on them needs a parse that can fail.
         */
        private String payment;
        private String falsify;
        private int is_coupon;

        public int getProduct_id() {
            return product_id;
        }

        public String getCompeti_project_name() {
            return competi_project_name;
        }

        public String getCompeti_title() {
            return competi_title;
        }

        public int getIs_personal() {
            return is_personal;
        }

        public int getIs_teenagers() {
            return is_teenagers;
        }

        public int getIs_other() {
            return is_other;
        }

        public String getEnroll_start_time() {
            return enroll_start_time;
        }

        public String getEnroll_end_time() {
            return enroll_end_time;
        }

        public String getProject_start_time() {
            return project_start_time;
        }

        public String getProject_end_time() {
            return project_end_time;
        }

        public String getRel_name() {
            return rel_name;
        }

        public List<ParticipantNameBean> getParticipant_name() {
            return participant_name;
        }

        public String getPayment() {
            return payment;
        }

        public String getFalsify() {
            return falsify;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public static class ParticipantNameBean {

            private String rel_name;

            public String getRel_name() {
                return rel_name;
            }
        }
    }
}
