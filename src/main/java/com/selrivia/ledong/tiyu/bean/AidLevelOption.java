/*
 * Reply with a success flag and a list of options, each an id paired with a level_name label; the
 * list is returned as stored.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class AidLevelOption {

    private boolean result;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String level_name;

        public int getId() {
            return id;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
