/*
 * Holds a success flag and a list of DataBean entries. Each entry has a name, field, type, an
 * integer value_type and a nested OptionBean list of names. With no setters, every field keeps its
 * Java default (false, null or 0) unless it is set reflectively under its exact name.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class GetFieldByType {

    private boolean result;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String field;
        private String type;
        /**
         * value_type is an int, so a missing value reads as 0 and cannot be told apart from a 0
         * that was sent.
         */
        private int value_type;
        private List<OptionBean> option;

        public String getName() {
            return name;
        }

        public String getField() {
            return field;
        }

        public String getType() {
            return type;
        }

        public int getValue_type() {
            return value_type;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public static class OptionBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
