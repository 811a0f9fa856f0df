/*
 * Reply to a dining save request, holding a result flag and the server's message.
 */
package com.selrivia.ledong.tiyu.bean;

public class WorkerDiningSave {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
