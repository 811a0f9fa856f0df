/*
 * Wraps one comment behind a result flag: who wrote it (id, name, head image), its text, its
 * creation time as a string and its agree count. No field has a setter, so each keeps its default
 * unless filled reflectively.
 */
package com.selrivia.ledong.tiyu.bean;

public class Comment {

    private boolean result;
    private UserInfoBean userInfo;

    public boolean isResult() {
        return result;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {

        private int com_id;
        private int user_id;
        private String app_user_name;
        private String app_user_head;
        private String content;
        private String created_at;
        /**
         * An int here, while CommentInfo and CommentInfoXia keep the same count as a String.
         */
        private int agree_number;

        public int getCom_id() {
            return com_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getApp_user_name() {
            return app_user_name;
        }

        public String getApp_user_head() {
            return app_user_head;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getAgree_number() {
            return agree_number;
        }
    }
}
