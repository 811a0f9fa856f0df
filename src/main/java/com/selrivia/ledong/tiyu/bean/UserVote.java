/*
 * Reply to a vote holding only a result flag, which is false when absent.
 */
package com.selrivia.ledong.tiyu.bean;

public class UserVote {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
