/*
 * Nests one page under data, and that object in turn holds data, the product rows, and links, the
 * page links. Each row has the product id, name, image, venue, a money text, a minimum and a
 * maximum cost, and a coupon type with its display text. To find the current page, scan links for
 * the entry whose active is true; its url identifies that page.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * One page of products; links are the pagination links, the active one being the current page.
 */
public class ProductList {

    private boolean result;
    private DataBeanX data;

    public boolean isResult() {
        return result;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private List<LinksBean> links;

        public List<DataBean> getData() {
            return data;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public static class DataBean {

            private int id;
            private String name;
            private String url;
            private String venue_name;
            /**
             * money, min_cost and max_cost are strings, so a range such as 50 to 80 reads as "50"
             * and "80" and must be parsed before comparing; compared as strings, "100" sorts
             * before "80".
             */
            private String money;
            private String min_cost;
            private String max_cost;
            /**
             * coupons_type is the numeric code and coupons_type_content its ready-made text, so a
             * row can show the text without mapping the code.
             */
            private int coupons_type;
            private String coupons_type_content;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getVenue_name() {
                return venue_name;
            }

            public String getMoney() {
                return money;
            }

            public String getMin_cost() {
                return min_cost;
            }

            public String getMax_cost() {
                return max_cost;
            }

            public int getCoupons_type() {
                return coupons_type;
            }

            public String getCoupons_type_content() {
                return coupons_type_content;
            }
        }

        public static class LinksBean {

            private boolean active;
            private String url;

            public boolean isActive() {
                return active;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
