package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Appointment states of the user: status 0 pending, 1 approved; url is the QR code image.
 */
public class UserStatus {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
