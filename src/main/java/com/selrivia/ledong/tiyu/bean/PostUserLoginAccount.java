/*
 * Request body carrying the account and the password for an account login.
 */
package com.selrivia.ledong.tiyu.bean;

public class PostUserLoginAccount {

    private String account;
    private String password;

    public PostUserLoginAccount(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
