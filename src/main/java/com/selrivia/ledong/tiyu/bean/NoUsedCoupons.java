/*
 * Models a reply with a result flag and a coupon object that wraps one list of entries. Each entry
 * has name, cost and time strings, a reduction cost, a phone, an explan text and an int
 * is_overdue.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class NoUsedCoupons {

    private boolean result;
    private CouponInfoBean couponInfo;

    public boolean isResult() {
        return result;
    }

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public static class CouponInfoBean {

        /**
         * Null when absent.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            /**
             * cost and reduction_cost are strings, so any sum or comparison needs parsing first.
             */
            private String cost;
            private String srart_time;
            private String end_time;
            private String reduction_cost;
            private String phone;
            private String explan;
            /**
             * An int code, not a boolean; it reads as 0 when absent.
             */
            private int is_overdue;

            public String getName() {
                return name;
            }

            public String getCost() {
                return cost;
            }

            public String getSrart_time() {
                return srart_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getReduction_cost() {
                return reduction_cost;
            }

            public String getPhone() {
                return phone;
            }

            public String getExplan() {
                return explan;
            }

            public int getIs_overdue() {
                return is_overdue;
            }
        }
    }
}
