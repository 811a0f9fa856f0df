/*
 * Holds a result flag and a list of department options, each pairing an int id with a name. The
 * list is null, not empty, when the field is absent.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class DepartmentOption {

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
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
