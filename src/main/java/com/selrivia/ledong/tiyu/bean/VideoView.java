/*
 * Reply for one video post: result plus viewInfo. viewInfo holds the title, content, the poster's
 * app_user_id, counters, per-viewer flags and a nested video object.
 */
package com.selrivia.ledong.tiyu.bean;

/**
 * Detail of a video post in the community.
 */
public class VideoView {

    private boolean result;
    private ViewInfoBean viewInfo;

    public boolean isResult() {
        return result;
    }

    public ViewInfoBean getViewInfo() {
        return viewInfo;
    }

    public static class ViewInfoBean {

        private String title;
        private String content;
        /**
         * video is an object whose own video field holds the string, so the path is
         * getViewInfo().getVideo().getVideo(); a missing object makes the middle call return null.
         */
        private VideoBean video;
        private int app_user_id;
        /**
         * is_follow, is_collection and is_com_agress are ints, not booleans, so callers compare
         * them with numbers; absent values read as 0.
         */
        private int is_follow;
        /**
         * The counters are ints, so an absent counter reads as 0, the same as one sent as zero.
         */
        private int agree_number;
        private int collection_number;
        private int comment_number;
        private int is_collection;
        private int is_com_agress;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public VideoBean getVideo() {
            return video;
        }

        public int getApp_user_id() {
            return app_user_id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getAgree_number() {
            return agree_number;
        }

        public int getCollection_number() {
            return collection_number;
        }

        public int getComment_number() {
            return comment_number;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public int getIs_com_agress() {
            return is_com_agress;
        }

        public static class VideoBean {

            private String video;

            public String getVideo() {
                return video;
            }
        }
    }
}
