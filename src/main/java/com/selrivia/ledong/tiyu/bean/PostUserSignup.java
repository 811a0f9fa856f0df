package com.selrivia.ledong.tiyu.bean;

/**
 * Body of user/signup. type is "0" for a phone number and "1" for an e-mail address.
 */
public class PostUserSignup {

    private String account;
    private String type;
    private String code;
    private String password;

    public PostUserSignup(String account, String type, String code, String password) {
        this.account = account;
        this.type = type;
        this.code = code;
        this.password = password;
    }
}
