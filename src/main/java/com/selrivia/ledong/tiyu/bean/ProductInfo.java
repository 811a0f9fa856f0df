/*
 * Nests one product's detail under data: explanation, refund, use, price and other text, the image
 * list and a coupon count.
 */
package com.selrivia.ledong.tiyu.bean;

/**
 * Detail of a product. url holds the image addresses separated by commas.
 */
public class ProductInfo {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String explan;
        private String refund;
        private String use;
        /**
         * price is text, not a number, so it must be parsed before any sum or comparison.
         */
        private String price;
        private String other;
        /**
         * Splitting on commas gives one address per image; for example "a.jpg,b.jpg" yields two
         * images.
         */
        private String url;
        /**
         * coupon_number is the only numeric field of the detail.
         */
        private int coupon_number;

        public String getExplan() {
            return explan;
        }

        public String getRefund() {
            return refund;
        }

        public String getUse() {
            return use;
        }

        public String getPrice() {
            return price;
        }

        public String getOther() {
            return other;
        }

        public String getUrl() {
            return url;
        }

        public int getCoupon_number() {
            return coupon_number;
        }
    }
}
