package com.selrivia.ledong.tiyu.bean;

/**
 * Body of user/get-code. type is "0" for a phone number and "1" for an e-mail address; every caller
 * passes an empty token.
 */
public class PostUserGetCode {

    private String token;
    private String type;
    private String account;

    public PostUserGetCode(String token, String type, String account) {
        this.token = token;
        this.type = type;
        this.account = account;
    }
}
