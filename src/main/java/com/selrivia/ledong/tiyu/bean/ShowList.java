/*
 * Reply with a success flag and a list of items, each holding an id, a project name and a creation
 * time kept as a string; nothing here assigns the fields.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class ShowList {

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
        private String project_name;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
