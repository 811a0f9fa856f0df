/*
 * Reply holding only a success flag; no message comes with it.
 */
package com.selrivia.ledong.tiyu.bean;

public class ChangeInfo {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
