/*
 * Reply holding one venue's detail in data: introduce text, banner_img and a product_list. Each
 * product has an id, name, url, venue_name, money and min_cost as text, plus an int coupons_type
 * with its coupons_type_content.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Detail of a venue: introduction HTML, banner images separated by commas and its products.
 */
public class VenueInfo {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String introduce;
        /**
         * banner_img is one String. Splitting "a.jpg,b.jpg" on commas yields two image paths; a
         * null value must be checked before splitting.
         */
        private String banner_img;
        /**
         * A reply without product_list leaves it null rather than empty.
         */
        private List<ProductListBean> product_list;

        public String getIntroduce() {
            return introduce;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public static class ProductListBean {

            private int id;
            private String name;
            private String url;
            private String venue_name;
            /**
             * money and min_cost are Strings, shown as sent and needing parsing for any
             * comparison.
             */
            private String money;
            private String min_cost;
            /**
             * coupons_type defaults to 0 when absent, while coupons_type_content is the text sent
             * with it.
             */
            private int coupons_type;
            private String coupons_type_content;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getVenue_name() {
                return venue_name;
            }

            public String getMoney() {
                return money;
            }

            public String getMin_cost() {
                return min_cost;
            }

            public int getCoupons_type() {
                return coupons_type;
            }

            public String getCoupons_type_content() {
                return coupons_type_content;
            }
        }
    }
}
