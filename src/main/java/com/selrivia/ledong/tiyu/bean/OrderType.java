/*
 * Holds a response made of a success flag, a numeric code, a message and one order record,
 * together with the nested record type itself. Both classes only store values: each getter returns
 * its field as stored and each setter overwrites it, with no validation, conversion or derived
 * values. No method calls another, so calls may come in any order. A field that was never set
 * keeps Java's default, which is false, 0 or null.
 */
package com.selrivia.ledong.tiyu.bean;

/**
 * Fields carry no annotations, so any code that binds them by name through reflection depends on
 * these exact names, including the snake_case ones.
 */
public class OrderType {

    /**
     * result starts false and code starts at 0 until a setter runs, so a fresh instance looks the
     * same as one explicitly set to false and 0.
     */
    private boolean result;
    private int code;
    /**
     * order stays null until setOrder is called, so callers reading nested values through getOrder
     * must handle null.
     */
    private OrderBean order;
    private String message;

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

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Static nested class, so an OrderBean can be created and kept without any enclosing OrderType
     * instance.
     */
    public static class OrderBean {

        /**
         * Identifiers are plain ints with no range checks. An unset one reads as 0, which cannot
         * be told apart from a real 0.
         */
        private int id;
        private int app_user_base_id;
        private String order_number;
        private String card_number;
        private String rel_name;
        /**
         * payment, rel_payment and reduce_amount are kept as strings and returned exactly as set,
         * so any sum or comparison must parse them first.
         */
        private String payment;
        private String rel_payment;
        private String phone;
        private int products_id;
        /**
         * status and type are raw ints; this class accepts any value and gives none of them a
         * meaning.
         */
        private int status;
        /**
         * Declared as Object, so this field accepts a value of any type, or null. Readers must
         * test the runtime type and cast before use.
         */
        private Object return_order_number;
        private int type;
        /**
         * is_coupon and coupon_id are stored independently; nothing here ties a coupon_id to the
         * value of is_coupon.
         */
        private int is_coupon;
        private int coupon_id;
        private String reduce_amount;
        private int sex;
        /**
         * pay_start_time, use_time, created_at and updated_at are strings, while the remaining
         * time fields are Object. No parsing is done and no order between any of these times is
         * enforced.
         */
        private String pay_start_time;
        /**
         * The Object-typed time fields have no compile-time type, so a caller must check each
         * value's runtime type before treating it as text or a number.
         */
        private Object pay_success_time;
        private Object refund_begin_time;
        private Object refund_agree_time;
        private Object refund_end_time;
        private Object cancel_time;
        private String use_time;
        private String created_at;
        private String updated_at;
        private Object deleted_at;
        private String qr_code_url;
        /**
         * is_action_code is an int and is_action_code_rand a string, each with its own setter;
         * setting one leaves the other unchanged.
         */
        private int is_action_code;
        private String is_action_code_rand;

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

        /**
         * Returns the stored reference unchanged, typed as Object; it is null when the field was
         * never set.
         */
        public Object getReturn_order_number() {
            return return_order_number;
        }

        public void setReturn_order_number(Object return_order_number) {
            this.return_order_number = return_order_number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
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

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public int getIs_action_code() {
            return is_action_code;
        }

        public void setIs_action_code(int is_action_code) {
            this.is_action_code = is_action_code;
        }

        public String getIs_action_code_rand() {
            return is_action_code_rand;
        }

        public void setIs_action_code_rand(String is_action_code_rand) {
            this.is_action_code_rand = is_action_code_rand;
        }
    }
}
