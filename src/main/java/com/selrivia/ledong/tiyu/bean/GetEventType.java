/*
 * Holds a success flag and a list of BannerInfoBean id and name pairs. There are no setters, so
 * the fields stay false, null or 0 unless they are filled reflectively by field name.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class GetEventType {

    private boolean result;
    private List<BannerInfoBean> bannerInfo;

    public boolean isResult() {
        return result;
    }

    public List<BannerInfoBean> getBannerInfo() {
        return bannerInfo;
    }

    public static class BannerInfoBean {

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
