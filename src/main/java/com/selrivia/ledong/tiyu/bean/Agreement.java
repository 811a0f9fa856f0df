/*
 * Reply holding one nested object whose only value is a content string; getAgreementFirst() is
 * null if that object is absent, so reading content needs a check.
 */
package com.selrivia.ledong.tiyu.bean;

public class Agreement {

    private boolean result;
    private AgreementFirstBean agreementFirst;

    public boolean isResult() {
        return result;
    }

    public AgreementFirstBean getAgreementFirst() {
        return agreementFirst;
    }

    public static class AgreementFirstBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
