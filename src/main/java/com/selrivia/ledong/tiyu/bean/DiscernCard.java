/*
 * Holds a response made of an integer error_code, a message, a result flag and one nested
 * OrderFistBean record, with getters and setters only. Nothing is validated or derived: each
 * setter stores its argument and each getter returns it, so unset references read as null and
 * unset numbers as 0. OrderFistBean has the same field names as Cupdate.DataBean, but
 * pay_success_time is typed Object here instead of String, so values cannot be copied between the
 * two records without a check and cast.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any field change alters the JVM-computed one and breaks
 * reading older bytes; writing fails unless every value held in an Object-typed field is
 * serializable or null.
 */
public class DiscernCard implements Serializable{

    /**
     * The status number is named error_code here, not code as in Cupdate, Details and GetCinfo, so
     * code handling several of these responses must call getError_code for this one.
     */
    private int error_code;
    private String message;
    private boolean result;
    /**
     * Null until set, so getOrderFist can return null.
     */
    private OrderFistBean orderFist;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public OrderFistBean getOrderFist() {
        return orderFist;
    }

    public void setOrderFist(OrderFistBean orderFist) {
        this.orderFist = orderFist;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static and Serializable, so it can exist without an outer DiscernCard and be written as part
     * of the outer object.
     */
    public static class OrderFistBean implements Serializable{

        private int id;
        private String order_number;
        private String card_number;
        private String rel_name;
        /**
         * payment, rel_payment and reduce_amount are text with no parsing, so arithmetic on them
         * needs parsing that handles null or malformed input.
         */
        private String payment;
        private String rel_payment;
        private String phone;
        private int products_id;
        private int status;
        private int app_user_base_id;
        /**
         * Object-typed fields hold whatever value is given; test the runtime type before casting,
         * and expect null when unset.
         */
        private Object return_order_number;
        private Object type;
        /**
         * An int, not a boolean, so any integer is stored without a range check.
         */
        private int is_coupon;
        private int coupon_id;
        private String reduce_amount;
        private int sex;
        private String pay_start_time;
        /**
         * Typed Object while pay_start_time is a String, so a reader must check for a String
         * before treating this value as text.
         */
        private Object pay_success_time;
        private Object refund_begin_time;
        private Object refund_agree_time;
        private Object refund_end_time;
        private Object cancel_time;
        /**
         * These String timestamps are stored without parsing or format checks, and no order
         * between them is enforced.
         */
        private String use_time;
        private String created_at;
        private String updated_at;
        private Object deleted_at;
        private Object qr_code_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getApp_user_base_id() {
            return app_user_base_id;
        }

        public void setApp_user_base_id(int app_user_base_id) {
            this.app_user_base_id = app_user_base_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getRel_name() {
            return rel_name;
        }

        public void setRel_name(String rel_name) {
            this.rel_name = rel_name;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getRel_payment() {
            return rel_payment;
        }

        public void setRel_payment(String rel_payment) {
            this.rel_payment = rel_payment;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getProducts_id() {
            return products_id;
        }

        public void setProducts_id(int products_id) {
            this.products_id = products_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getReturn_order_number() {
            return return_order_number;
        }

        public void setReturn_order_number(Object return_order_number) {
            this.return_order_number = return_order_number;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public void setIs_coupon(int is_coupon) {
            this.is_coupon = is_coupon;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getReduce_amount() {
            return reduce_amount;
        }

        public void setReduce_amount(String reduce_amount) {
            this.reduce_amount = reduce_amount;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPay_start_time() {
            return pay_start_time;
        }

        public void setPay_start_time(String pay_start_time) {
            this.pay_start_time = pay_start_time;
        }

        public Object getPay_success_time() {
            return pay_success_time;
        }

        public void setPay_success_time(Object pay_success_time) {
            this.pay_success_time = pay_success_time;
        }

        public Object getRefund_begin_time() {
            return refund_begin_time;
        }

        public void setRefund_begin_time(Object refund_begin_time) {
            this.refund_begin_time = refund_begin_time;
        }

        public Object getRefund_agree_time() {
            return refund_agree_time;
        }

        public void setRefund_agree_time(Object refund_agree_time) {
            this.refund_agree_time = refund_agree_time;
        }

        public Object getRefund_end_time() {
            return refund_end_time;
        }

        public void setRefund_end_time(Object refund_end_time) {
            this.refund_end_time = refund_end_time;
        }

        public Object getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(Object cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public Object getQr_code_url() {
            return qr_code_url;
        }

        /**
         * Keeps the reference passed in, so later changes to a mutable argument show through
         * getQr_code_url.
         */
        public void setQr_code_url(Object qr_code_url) {
            this.qr_code_url = qr_code_url;
        }
    }
}
