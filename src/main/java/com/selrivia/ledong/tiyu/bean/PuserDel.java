/*
 * Reply to a delete request, carrying nothing but a success flag.
 */
package com.selrivia.ledong.tiyu.bean;

public class PuserDel {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
