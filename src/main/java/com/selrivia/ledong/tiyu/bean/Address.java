/*
 * Reply with a success flag, a message and a flat list of named entries, each with an id, a pid
 * and a level number.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class Address {

    private boolean result;
    private String message;
    /**
     * Returned as stored, not copied; null when the reply has no list.
     */
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int pid;
        private String name;
        private int level;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }
    }
}
