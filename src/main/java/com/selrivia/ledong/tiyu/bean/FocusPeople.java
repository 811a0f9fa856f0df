/*
 * Holds a result flag and one user profile: name, head image, signature, counts of dynamics and
 * praises, a follow flag, and that user's HcomListBean.
 */
package com.selrivia.ledong.tiyu.bean;

public class FocusPeople {

    private boolean result;
    private AppUserBean appUser;

    public boolean isResult() {
        return result;
    }

    public AppUserBean getAppUser() {
        return appUser;
    }

    public static class AppUserBean {

        private String user_name;
        private String user_head;
        private String sign;
        private int dynamic_number;
        private int praised_number;
        /**
         * An int flag, not a boolean; like the counts above it, it reads 0 when the field is never
         * set.
         */
        private int is_follow;
        private HcomListBean hcomList;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getSign() {
            return sign;
        }

        public int getDynamic_number() {
            return dynamic_number;
        }

        public int getPraised_number() {
            return praised_number;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public HcomListBean getHcomList() {
            return hcomList;
        }
    }
}
