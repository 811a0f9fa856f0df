/*
 * Reply carrying a list of banners, each holding one banner_pic string; the list is null when
 * absent and is returned as stored.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class BannerPic {

    private boolean result;
    private List<BannerInfoBean> bannerInfo;

    public boolean isResult() {
        return result;
    }

    public List<BannerInfoBean> getBannerInfo() {
        return bannerInfo;
    }

    public static class BannerInfoBean {

        private String banner_pic;

        public String getBanner_pic() {
            return banner_pic;
        }
    }
}
