/*
 * Holds two views of the product's day prices. ThreeBean and ChildBean have the same three fields,
 * date, week and money, but they are separate types. Code that handles both lists must therefore
 * read each type on its own.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Prices of a product by day: three holds the next days offered as buttons, all holds every month
 * with its days for the picker.
 */
public class ProductCalendar {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * three and all are separate lists: a day in three holds no reference to the matching day
         * in all.
         */
        private List<ThreeBean> three;
        private List<AllBean> all;

        public List<ThreeBean> getThree() {
            return three;
        }

        public List<AllBean> getAll() {
            return all;
        }

        public static class AllBean {

            /**
             * month is only a text label; the days of that month come from child.
             */
            private String month;
            private List<ChildBean> child;

            public String getMonth() {
                return month;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {

                private String date;
                private String week;
                /**
                 * money is a whole int here, while prices elsewhere in the beans are strings, so
                 * no fractional amount can be held.
                 */
                private int money;

                public String getDate() {
                    return date;
                }

                public String getWeek() {
                    return week;
                }

                public int getMoney() {
                    return money;
                }
            }
        }

        public static class ThreeBean {

            /**
             * ThreeBean has the same shape as ChildBean, so a day shown as a button reads the same
             * three fields as a day in the picker.
             */
            private String date;
            private String week;
            private int money;

            public String getDate() {
                return date;
            }

            public String getWeek() {
                return week;
            }

            public int getMoney() {
                return money;
            }
        }
    }
}
