/*
 * Holds a result flag and one HcomListBean, the same type that FocusPeople's user carries.
 */
package com.selrivia.ledong.tiyu.bean;

public class FindList {

    private boolean result;
    private HcomListBean hcomList;

    public boolean isResult() {
        return result;
    }

    public HcomListBean getHcomList() {
        return hcomList;
    }
}
