/*
 * Reply holding only a success flag, false until filled.
 */
package com.selrivia.ledong.tiyu.bean;

public class Caradd {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
