/*
 * Holds a list of orders nested two levels deep: the root holds orderInfo, and orderInfo holds
 * data, the list of order rows. Each row carries the order number, product name, image url, paid
 * amount, start and end times and two integer codes. The classes have only getters, so every value
 * comes from the parsed reply and is not changed afterwards.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class OrderInfo {

    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String order_number;
            private String product_name;
            private String url;
            private String rel_payment;
            /**
             * Payment and both times are strings, so any arithmetic or date handling needs parsing
             * by the caller first.
             */
            private String start_time;
            private String end_time;
            /**
             * product_type and is_action_code are plain ints whose meaning this class does not
             * define; if never set, they keep Java's default of 0.
             */
            private int product_type;
            private int is_action_code;

            public int getId() {
                return id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getUrl() {
                return url;
            }

            public String getRel_payment() {
                return rel_payment;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getProduct_type() {
                return product_type;
            }

            public int getIs_action_code() {
                return is_action_code;
            }
        }
    }
}
