/*
 * Holds a response made of a message, a result flag, an integer code and one nested DataBean order
 * record, with a getter and setter for each field and no other logic. Each setter stores its
 * argument as given and each getter returns the stored value or reference, so a caller sees the
 * same DataBean instance that was set. Unset fields keep Java defaults: null for references, false
 * for the flag and 0 for numbers.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping any field here or in DataBean makes previously serialized bytes unreadable. Writing
 * an instance succeeds only if every value held in the Object-typed fields is itself serializable
 * or null.
 */
public class Cupdate implements Serializable{

    private String message;
    /**
     * result and code are independent; nothing here keeps them consistent, so a caller deciding on
     * success must choose which one to test.
     */
    private boolean result;
    private int code;
    /**
     * Stays null until setData is called, so getData can return null and callers must check before
     * reading nested fields.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built and serialized without an outer Cupdate; it must stay
     * Serializable for the outer object's data field to be written.
     */
    public static class DataBean implements Serializable{

        private int id;
        private String order_number;
        private String card_number;
        private String rel_name;
        /**
         * payment, rel_payment and reduce_amount are kept as text with no parsing, so any sum or
         * comparison must parse them first and handle null or malformed values.
         */
        private String payment;
        private String rel_payment;
        private String phone;
        private int products_id;
        private int status;
        private int app_user_base_id;
        /**
         * Object-typed fields accept any value with no conversion; readers must test the runtime
         * type before casting, and an unset field reads as null.
         */
        private Object return_order_number;
        private Object type;
        /**
         * A plain int rather than a boolean, so any integer is stored and no range is enforced.
         */
        private int is_coupon;
        private int coupon_id;
        private String reduce_amount;
        private int sex;
        /**
         * These time fields are Strings stored without parsing or format checks, and no order
         * between them is enforced.
         */
        private String pay_start_time;
        private String pay_success_time;
        private Object refund_begin_time;
        private Object refund_agree_time;
        private Object refund_end_time;
        private Object cancel_time;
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

        public String getPay_success_time() {
            return pay_success_time;
        }

        public void setPay_success_time(String pay_success_time) {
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
