/*
 * Reply with a result flag, a message and a nested object whose data list holds orders, each with
 * an id, order_name, order_no and region.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Orders of the user's unit that a personal appointment can be made against.
 */
public class UserOrder {

    private boolean result;
    private String message;
    /**
     * The list sits two levels down, as getData().getData(), because the outer data is an object
     * wrapping its own data array.
     */
    private DataBeanX data;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String order_name;
            private String order_no;
            /**
             * order_no and region are Strings, so leading zeros or letters in them are kept as
             * sent.
             */
            private String region;

            public int getId() {
                return id;
            }

            public String getOrder_name() {
                return order_name;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getRegion() {
                return region;
            }
        }
    }
}
