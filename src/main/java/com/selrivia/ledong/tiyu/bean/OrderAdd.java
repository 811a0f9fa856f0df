/*
 * Holds the reply to creating an order: a success flag, a message, and a data object carrying the
 * new order's numeric id.
 */
package com.selrivia.ledong.tiyu.bean;

public class OrderAdd {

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

        private int id;

        public int getId() {
            return id;
        }
    }
}
