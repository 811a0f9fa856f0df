package com.selrivia.ledong.tiyu.bean;

/**
 * Reply of competition/submit-order: the new order's number. user-unset and pcas-code replies are
 * read into this bean too.
 */
public class SubmitOrder {

    private boolean result;
    private String message;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
