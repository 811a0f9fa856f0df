/*
 * Each entry in data.list carries a site_name, a name and an image string, while data.total
 * carries only max_page. All values are reached through getters, and the nested objects are null
 * when the reply omits them.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Reply of the first-aid site list (code 202, fuwu/JiJIuZhanDianActivity); paged like AidList.
 */
public class AidSiteList {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private TotalBean total;

        public List<ListBean> getList() {
            return list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class ListBean {

            private String site_name;
            private String name;
            private String image;

            public String getSite_name() {
                return site_name;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        public static class TotalBean {

            /**
             * Unlike AidList's total, there is no current page here, so the current page must come
             * from elsewhere; 0 when absent.
             */
            private int max_page;

            public int getMax_page() {
                return max_page;
            }
        }
    }
}
