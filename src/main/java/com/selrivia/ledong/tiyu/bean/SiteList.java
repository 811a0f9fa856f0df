/*
 * Reply with map data: a success flag wraps one holder of two parts. The site part nests its own
 * list of sites, and the clock-in part is a flat list of points. Sites carry a county, name,
 * category and address besides their position. Clock-in points carry only their position and an
 * address text.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Guidance sites and clock-in points for the map. Site coordinates come as text, clock-in
 * coordinates as numbers.
 */
public class SiteList {

    private boolean result;
    /**
     * Null when the reply leaves it out, in which case neither the sites nor the clock-in points
     * are reachable.
     */
    private DataBeanX data;

    public boolean isResult() {
        return result;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private SiteInfoBean site_info;
        private List<ClockInBean> clock_in;

        public SiteInfoBean getSite_info() {
            return site_info;
        }

        public List<ClockInBean> getClock_in() {
            return clock_in;
        }

        public static class SiteInfoBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Serializable, unlike the other beans here, so a whole site can be put into an Intent
             * or a Bundle.
             */
            public static class DataBean implements Serializable {

                private String county_name;
                private String name;
                private String category;
                private String address;
                /**
                 * Text coordinates must be parsed before use, for example with Double.parseDouble,
                 * which throws on an empty or null string.
                 */
                private String lat;
                private String lng;

                public String getCounty_name() {
                    return county_name;
                }

                public String getName() {
                    return name;
                }

                public String getCategory() {
                    return category;
                }

                public String getAddress() {
                    return address;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }
            }
        }

        public static class ClockInBean {

            /**
             * Primitive doubles read 0.0 when absent, a point that cannot be told apart from a
             * real one at 0,0.
             */
            private double lat;
            private double lng;
            private String clock_specific_address;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getClock_specific_address() {
                return clock_specific_address;
            }
        }
    }
}
