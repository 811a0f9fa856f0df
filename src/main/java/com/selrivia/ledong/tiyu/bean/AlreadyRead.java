/*
 * Reply holding only a message string; no success flag is kept.
 */
package com.selrivia.ledong.tiyu.bean;

public class AlreadyRead {

    private String message;

    public String getMessage() {
        return message;
    }
}
