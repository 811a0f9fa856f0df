/*
 * Nests the post under picView beside a success flag. The inner bean holds the post text, the
 * author, counters for comments, collections and agreements, three per-user int flags and a list
 * of picture entries. The classes have only getters, so every value stays as it was read from the
 * reply.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Detail of a picture post in the community.
 */
public class PicView {

    private boolean result;
    private PicViewBean picView;

    public boolean isResult() {
        return result;
    }

    public PicViewBean getPicView() {
        return picView;
    }

    public static class PicViewBean {

        private String title;
        private String content;
        private String created_at;
        /**
         * app_user_id is the author's numeric id, kept apart from app_user_name, which is the text
         * shown.
         */
        private int app_user_id;
        private String app_user_name;
        private int comment_number;
        private int collection_number;
        private int agree_number;
        /**
         * is_collection, is_com_agress and is_follow are ints rather than booleans, and this class
         * does not fix which values they take.
         */
        private int is_collection;
        private int is_com_agress;
        private int is_follow;
        /**
         * Each picture is an object with a single pic field, not a bare string, so reading the
         * addresses takes one getPic call per entry.
         */
        private List<PicBean> pic;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getApp_user_id() {
            return app_user_id;
        }

        public String getApp_user_name() {
            return app_user_name;
        }

        public int getComment_number() {
            return comment_number;
        }

        public int getCollection_number() {
            return collection_number;
        }

        public int getAgree_number() {
            return agree_number;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public int getIs_com_agress() {
            return is_com_agress;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public static class PicBean {

            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
