/*
 * Models a reply with a result flag and one nested event record, which carries venue, time and
 * title strings, two int codes, a list of picture entries and a list of project entries. Each
 * project entry adds enrollment and project times, a cost string, an optional coupon object and
 * four enrollment counts. Values are stored as received and read back through getters. Nothing
 * here parses times, converts costs or checks counts, so that work falls to callers.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class Introduce {

    private boolean result;
    private MatchInfoBean matchInfo;

    public boolean isResult() {
        return result;
    }

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public static class MatchInfoBean {

        private String venue_name;
        private String start_time;
        private String end_time;
        /**
         * An int rather than a boolean, as is is_live; callers compare numbers, and an absent
         * value reads as 0.
         */
        private int is_password;
        private String official_tel;
        private String introduces_title;
        private String organizer;
        private String undertaker;
        private String competition_time;
        private String competition_place;
        private int is_live;
        /**
         * Either list reads as null, not empty, when the reply lacked it, so loops over them need
         * a null check.
         */
        private List<PicUrlInfoBean> picUrlInfo;
        private List<ComProjectBean> comProject;

        public String getVenue_name() {
            return venue_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getIs_password() {
            return is_password;
        }

        public String getOfficial_tel() {
            return official_tel;
        }

        public String getIntroduces_title() {
            return introduces_title;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getUndertaker() {
            return undertaker;
        }

        public String getCompetition_time() {
            return competition_time;
        }

        public String getCompetition_place() {
            return competition_place;
        }

        public int getIs_live() {
            return is_live;
        }

        public List<PicUrlInfoBean> getPicUrlInfo() {
            return picUrlInfo;
        }

        public List<ComProjectBean> getComProject() {
            return comProject;
        }

        public static class PicUrlInfoBean {

            private String pic_url;

            public String getPic_url() {
                return pic_url;
            }
        }

        /**
         * One project entry; its times stay strings in whatever format was received.
         */
        public static class ComProjectBean {

            private int com_project_id;
            private String title;
            private String enroll_start_time;
            private String enroll_end_time;
            private String project_start_time;
            private String project_end_time;
            /**
             * Kept as a String, so any arithmetic on the cost needs parsing by the caller.
             */
            private String enroll_cost;
            /**
             * Null when the entry had no coupon object; getCoupons().getCost() then throws a
             * NullPointerException.
             */
            private CouponsBean coupons;
            /**
             * The four counts are plain ints, and nothing here enforces any relation between them;
             * for example, already_enroll_num may exceed most_enroll_num without an error.
             */
            private int already_enroll_num;
            private int most_enroll_num;
            private int write_off_num;
            private int no_write_off_num;
            private String falsify;
            /**
             * These three ints, like is_password, read as 0 when absent.
             */
            private int is_personal;
            private int is_teenagers;
            private int is_other;

            public int getCom_project_id() {
                return com_project_id;
            }

            public String getTitle() {
                return title;
            }

            public String getEnroll_start_time() {
                return enroll_start_time;
            }

            public String getEnroll_end_time() {
                return enroll_end_time;
            }

            public String getProject_start_time() {
                return project_start_time;
            }

            public String getProject_end_time() {
                return project_end_time;
            }

            public String getEnroll_cost() {
                return enroll_cost;
            }

            public CouponsBean getCoupons() {
                return coupons;
            }

            public int getAlready_enroll_num() {
                return already_enroll_num;
            }

            public int getMost_enroll_num() {
                return most_enroll_num;
            }

            public int getWrite_off_num() {
                return write_off_num;
            }

            public int getNo_write_off_num() {
                return no_write_off_num;
            }

            public String getFalsify() {
                return falsify;
            }

            public int getIs_personal() {
                return is_personal;
            }

            public int getIs_teenagers() {
                return is_teenagers;
            }

            public int getIs_other() {
                return is_other;
            }

            /**
             * Holds only a cost string, which is also left unparsed.
             */
            public static class CouponsBean {

                private String cost;

                public String getCost() {
                    return cost;
                }
            }
        }
    }
}
