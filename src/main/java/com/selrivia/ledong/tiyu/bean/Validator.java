/*
 * Static checks, each running a whole-string regex match; a null argument makes Pattern.matches
 * throw NullPointerException.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.regex.Pattern;

/**
 * 校验手机号、邮箱、身份证号
 */
public class Validator {
    //1开头的11位手机号
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    //15位或18位（末位可为X）身份证号
    private static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}[0-9Xx]$)";

    public static boolean isMobile(String mobile) {
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean isEmail(String email) {
        return Pattern.matches(REGEX_EMAIL, email);
    }

    public static boolean isIDCard(String idCard) {
        return Pattern.matches(REGEX_ID_CARD, idCard);
    }
}
