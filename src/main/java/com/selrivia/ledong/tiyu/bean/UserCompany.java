/*
 * Reply holding a two-level tree: each unit has an id, a name and a child list of sub-units, each
 * with its own id and name.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Units (companies) with their sub-units. A picked sub-unit goes back through an Intent, hence
 * Serializable.
 */
public class UserCompany {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * A unit sent without child leaves this list null. Only ChildBean, not DataBean, is
         * Serializable, so only a sub-unit can travel as an Intent extra.
         */
        private List<ChildBean> child;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * No serialVersionUID is declared, so Java computes one from the class shape, and it
         * changes whenever these fields change.
         */
        public static class ChildBean implements Serializable {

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
}
