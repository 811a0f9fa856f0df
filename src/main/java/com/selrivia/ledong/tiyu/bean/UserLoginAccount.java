/*
 * Reply to an account login, holding result and message plus data with the access_token. data is
 * null when the reply lacks it, so check it before reading the token.
 */
package com.selrivia.ledong.tiyu.bean;

public class UserLoginAccount {

    private boolean result;
    private String message;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
