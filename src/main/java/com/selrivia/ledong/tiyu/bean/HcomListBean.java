/*
 * Holds one page of posts: current_page, the DataBean rows and a list of LinksBean entries, each
 * with a url and an active flag. Each row has an id, title, author name and head image, a browse
 * count and an int pic_or_video. It also has a PicBean list and a single VideoBean. Both media
 * members are declared on every row, so only pic_or_video tells which one holds data, and the
 * other may be null or empty.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class HcomListBean {

    private int current_page;
    private List<DataBean> data;
    private List<LinksBean> links;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<LinksBean> getLinks() {
        return links;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String app_user_name;
        private String app_user_head;
        private int brows_number;
        private int pic_or_video;
        private List<PicBean> pic;
        private VideoBean video;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getApp_user_name() {
            return app_user_name;
        }

        public String getApp_user_head() {
            return app_user_head;
        }

        public int getBrows_number() {
            return brows_number;
        }

        public int getPic_or_video() {
            return pic_or_video;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class PicBean {

            private String pic;
            /**
             * Each picture carries its own int height, which is 0 when missing.
             */
            private int height;

            public String getPic() {
                return pic;
            }

            public int getHeight() {
                return height;
            }
        }

        public static class VideoBean {

            private String video;
            /**
             * video_height is stored on VideoBean beside its url, not on the row.
             */
            private int video_height;

            public String getVideo() {
                return video;
            }

            public int getVideo_height() {
                return video_height;
            }
        }
    }

    public static class LinksBean {

        /**
         * This link type has no label field, unlike the link beans nested in HeatRank and
         * HotelList, so code written for those cannot read a label here.
         */
        private String url;
        private boolean active;

        public String getUrl() {
            return url;
        }

        public boolean isActive() {
            return active;
        }
    }
}
