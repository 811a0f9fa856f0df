/*
 * Holds a result flag and a list of entries, each a category string with an int total; the list is
 * null when not filled.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class ItemList {

    private boolean result;
    private List<GuidanceProjectBean> guidanceProject;

    public boolean isResult() {
        return result;
    }

    public List<GuidanceProjectBean> getGuidanceProject() {
        return guidanceProject;
    }

    public static class GuidanceProjectBean {

        private String category;
        private int total;

        public String getCategory() {
            return category;
        }

        public int getTotal() {
            return total;
        }
    }
}
