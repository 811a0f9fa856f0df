/*
 * Reply holding a success flag and a three-level tree of regions. Each top-level node carries an
 * id, a name and a list of second-level nodes. Each of those holds its own list of third-level
 * nodes, which end the nesting with only an id and a name. Nothing here assigns the fields, so any
 * list is null when the reply leaves it out.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Regions as a tree: county, then township (children), then village (childrens).
 */
public class RegionalList {

    private boolean result;
    private List<RegionalInfoBean> regionalInfo;

    public boolean isResult() {
        return result;
    }

    public List<RegionalInfoBean> getRegionalInfo() {
        return regionalInfo;
    }

    public static class RegionalInfoBean {

        private int id;
        private String name;
        /**
         * Null when no second-level nodes were given, so code walking the tree should check before
         * iterating.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private int id;
            private String name;
            private List<ChildrensBean> childrens;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrensBean> getChildrens() {
                return childrens;
            }

            public static class ChildrensBean {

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
}
