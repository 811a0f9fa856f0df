/*
 * Reply with a success flag, a message and a data value that arrives as a single string rather
 * than a nested object.
 */
package com.selrivia.ledong.tiyu.bean;

public class AddHealthy {

    private boolean result;
    private String message;
    private String data;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
