/*
 * Models one page of top-level comments in which each comment carries its own page of replies.
 * ComInfoBean holds total, data and links. Each DataBeanX is a comment with a nested CommentBean
 * of the same total/data/links shape, and each reply DataBean adds whether it answers another
 * user. Reply rows match CommentInfoXia's DataBean field for field but are a separate type. Only
 * CommentBean's links can be changed after filling.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class CommentInfo {

    private boolean result;
    private ComInfoBean comInfo;

    public boolean isResult() {
        return result;
    }

    public ComInfoBean getComInfo() {
        return comInfo;
    }

    public static class ComInfoBean {

        /**
         * Nothing here keeps total equal to data.size(), so a page can hold fewer entries than
         * total.
         */
        private int total;
        private List<DataBeanX> data;
        private List<LinksBean> links;

        public int getTotal() {
            return total;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public static class DataBeanX {

            private int com_id;
            private int user_id;
            private String app_user_name;
            private String app_user_head;
            private String content;
            private String created_at;
            /**
             * agree_number is a String here, unlike Comment's int, so numeric use needs
             * Integer.parseInt, which throws NumberFormatException on empty or non-numeric text.
             */
            private String agree_number;
            /**
             * An int rather than a boolean, so any value is possible, not only 0 and 1.
             */
            private int is_agrees;
            /**
             * Replies nested under this comment, with their own total and links; null when the
             * field is not supplied.
             */
            private CommentBean comment;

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

            public String getAgree_number() {
                return agree_number;
            }

            public int getIs_agrees() {
                return is_agrees;
            }

            public CommentBean getComment() {
                return comment;
            }

            public static class CommentBean {

                private int total;
                private List<DataBean> data;
                private List<LinksBean> links;

                public int getTotal() {
                    return total;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public List<LinksBean> getLinks() {
                    return links;
                }

                /**
                 * This is the only setter in the tree, so code can replace or clear the reply
                 * links after the object is filled, for example with null or an empty list.
                 */
                public void setLinks(List<LinksBean> links) {
                    this.links = links;
                }

                public static class DataBean {

                    private int com_id;
                    private int user_id;
                    private String app_user_name;
                    private String app_user_head;
                    private String content;
                    private String created_at;
                    private String agree_number;
                    private int is_agrees;
                    /**
                     * is_reply says whether this reply answers another user, and to_user_id and
                     * to_user_name name that user; nothing here keeps the three consistent.
                     */
                    private int is_reply;
                    private int to_user_id;
                    private String to_user_name;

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

                    public String getAgree_number() {
                        return agree_number;
                    }

                    public int getIs_agrees() {
                        return is_agrees;
                    }

                    public int getIs_reply() {
                        return is_reply;
                    }

                    public int getTo_user_id() {
                        return to_user_id;
                    }

                    public String getTo_user_name() {
                        return to_user_name;
                    }
                }
            }
        }
    }
}
