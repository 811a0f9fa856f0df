/*
 * Reply holding only a success flag, which stays false unless set from outside.
 */
package com.selrivia.ledong.tiyu.bean;

public class SendEmailByUrl {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
