/*
 * Holds a success flag and a message; both stay false and null unless set from outside.
 */
package com.selrivia.ledong.tiyu.bean;

/**
 * Reply of hotel-room-submit (request 127, zhuwan/TiJiaoActivity).
 */
public class Submit {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
