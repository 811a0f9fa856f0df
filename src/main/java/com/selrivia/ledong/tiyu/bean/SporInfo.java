/*
 * Reply with a success flag and a list of id and name pairs; nothing here assigns the fields, so
 * the list is null unless filled from outside.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Sports (topics) used as filters and tabs.
 */
public class SporInfo {

    private boolean result;
    private List<SportInfoBean> sportInfo;

    public boolean isResult() {
        return result;
    }

    public List<SportInfoBean> getSportInfo() {
        return sportInfo;
    }

    public static class SportInfoBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
