package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Reply of person_ranking; the main screen only logs the number of entries.
 */
public class TeamerRankInfo {

    public ContentBean content;

    public static class ContentBean {

        public List<DataBean> data;

        /**
         * Only the number of entries is used.
         */
        public static class DataBean {

        }
    }
}
