/*
 * Carries only the result flag returned after a delete request.
 */
package com.selrivia.ledong.tiyu.bean;

public class Del {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
