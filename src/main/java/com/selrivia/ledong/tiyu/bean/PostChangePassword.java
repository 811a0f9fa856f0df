/*
 * Bundles four strings: account, type, code and password. All four are set only by the constructor
 * and have no getters or setters.
 */
package com.selrivia.ledong.tiyu.bean;

public class PostChangePassword {

    private String account;
    private String type;
    private String code;
    private String password;

    public PostChangePassword(String account, String type, String code, String password) {
        this.account = account;
        this.type = type;
        this.code = code;
        this.password = password;
    }
}
