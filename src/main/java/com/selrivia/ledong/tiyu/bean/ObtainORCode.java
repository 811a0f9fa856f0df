/*
 * Holds a response that reports its outcome through message, result and code, and carries QR code
 * details in a nested bean. Both classes implement Serializable, and every field is a primitive or
 * String, so the object and its nested bean can go through Java serialization together.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;

//获取二维码
public class ObtainORCode implements Serializable {

    private String message;
    private boolean result;
    /**
     * An int defaults to 0 when it is never set, so an unset code and a code of 0 look the same.
     */
    private int code;
    /**
     * Stays null until setObtainORCode is called, so reading the QR fields needs a null check
     * first.
     */
    private ObtainORCodeBean obtainORCode;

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

    public ObtainORCodeBean getObtainORCode() {
        return obtainORCode;
    }

    public void setObtainORCode(ObtainORCodeBean obtainORCode) {
        this.obtainORCode = obtainORCode;
    }

    /**
     * Declared static, so it needs no enclosing ObtainORCode instance and can be built on its own.
     */
    public static class ObtainORCodeBean implements Serializable {
        private String eat_type;
        private String specific_location;
        private String card_number;
        private String qr_code_url;

        public String getEat_type() {
            return eat_type;
        }

        public void setEat_type(String eat_type) {
            this.eat_type = eat_type;
        }

        public String getSpecific_location() {
            return specific_location;
        }

        public void setSpecific_location(String specific_location) {
            this.specific_location = specific_location;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

    }
}
