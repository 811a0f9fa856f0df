/*
 * Holds a result flag and a list of coupons. Each coupon has an id, a name, a cost and a reduction
 * cost, a validity window as start and end strings, and an explanation text.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class CouponList {

    private boolean result;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * cost and reduction_cost are strings, so they must be parsed before comparing or
         * subtracting; string comparison puts "100" before "20".
         */
        private String cost;
        private String reduction_cost;
        private String start_time;
        private String end_time;
        private String explan;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCost() {
            return cost;
        }

        public String getReduction_cost() {
            return reduction_cost;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getExplan() {
            return explan;
        }
    }
}
