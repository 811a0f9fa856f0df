/*
 * Holds a response made of a success flag, a numeric code, a message and one order summary, plus
 * the nested summary type. Both classes implement Serializable and only store and return values.
 * Nothing is computed, validated or converted, and no method depends on another being called
 * first. Unset fields keep Java's defaults: false, 0 or null.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;

/**
 * Java serialization needs the runtime value of each non-transient field to be serializable. For
 * that reason the nested bean implements Serializable too; String and primitive fields already
 * qualify.
 */
public class OrderView implements Serializable {

    private boolean result;
    private int code;
    private String message;
    /**
     * Null until setOrderFrist runs, so callers of getOrderFrist must handle null.
     */
    private OrderFristBean orderFrist;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public OrderFristBean getOrderFrist() {
        return orderFrist;
    }

    public void setOrderFrist(OrderFristBean orderFrist) {
        this.orderFrist = orderFrist;
    }

    /**
     * Implements Serializable itself, so it can also be serialized without the outer object. As a
     * static nested class it holds no hidden reference to an OrderView.
     */
    public static class OrderFristBean implements Serializable{

        private int id;
        private String order_number;
        private String rel_payment;
        private String card_number;
        private String rel_name;
        private String product_name;
        private String ticket_collector;
        private String sport_venues_name;
        private String use_time;
        private int status;
        private String pay_start_time;
        /**
         * rel_payment and reduce_amount are strings, so any arithmetic on them needs parsing
         * first, and malformed text is returned as set.
         */
        private String reduce_amount;
        /**
         * Typed Object. Serializing this bean succeeds only if the value stored here is itself
         * serializable; otherwise writing the object throws NotSerializableException.
         */
        private Object pay_success_time;
        private String qr_code_url;
        /**
         * count_down and product_type are plain ints set from outside; nothing here decrements
         * count_down or checks its range.
         */
        private int count_down;
        private int product_type;
        public int getProduct_type() {
            return product_type;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public String getTicket_collector() {
            return ticket_collector;
        }

        public void setTicket_collector(String ticket_collector) {
            this.ticket_collector = ticket_collector;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRel_payment() {
            return rel_payment;
        }

        public void setRel_payment(String rel_payment) {
            this.rel_payment = rel_payment;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getRel_name() {
            return rel_name;
        }

        public void setRel_name(String rel_name) {
            this.rel_name = rel_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getPay_start_time() {
            return pay_start_time;
        }

        public void setPay_start_time(String pay_start_time) {
            this.pay_start_time = pay_start_time;
        }

        public String getReduce_amount() {
            return reduce_amount;
        }

        public void setReduce_amount(String reduce_amount) {
            this.reduce_amount = reduce_amount;
        }

        public Object getPay_success_time() {
            return pay_success_time;
        }

        public void setPay_success_time(Object pay_success_time) {
            this.pay_success_time = pay_success_time;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getSport_venues_name() {
            return sport_venues_name;
        }

        public void setSport_venues_name(String sport_venues_name) {
            this.sport_venues_name = sport_venues_name;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public int getCount_down() {
            return count_down;
        }

        public void setCount_down(int count_down) {
            this.count_down = count_down;
        }
    }
}
