/*
 * Holds a response made of a success flag, a numeric code and one project record. That record
 * nests a list of sign-up field descriptions, each with its own list of group titles, plus a
 * single coupon record that stays null until set. Every class here only stores and returns values,
 * with nothing computed or checked. Lists are stored and returned as the same reference, so a
 * caller that changes a returned list changes the bean's contents. All four classes implement
 * Serializable, so the whole tree can be serialized together.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * result starts false and code starts at 0 until their setters run.
 */
public class ProjectDetails implements Serializable {

    private boolean result;
    private int code;
    /**
     * Null until setProjectDetails runs, so callers of getProjectDetails must check for null
     * before reading nested values.
     */
    private ProjectDetailsBean projectDetails;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ProjectDetailsBean getProjectDetails() {
        return projectDetails;
    }

    public void setProjectDetails(ProjectDetailsBean projectDetails) {
        this.projectDetails = projectDetails;
    }

    /**
     * Static nested and Serializable, so it can be created and serialized without an enclosing
     * ProjectDetails.
     */
    public static class ProjectDetailsBean implements Serializable {

        private int id;
        private int com_project_id;
        private String title;
        /**
         * is_personal, is_teenagers, is_other and is_sign_up are ints, not booleans. This class
         * accepts any int for them and gives the values no meaning.
         */
        private int is_personal;
        private int is_teenagers;
        private int is_other;
        /**
         * All enrollment and project times are strings, so no order such as start before end is
         * enforced; comparing them needs parsing.
         */
        private String enroll_start_time;
        private String enroll_end_time;
        private String project_start_time;
        private String project_end_time;
        /**
         * enroll_cost is text: a fee computation must parse it first, and a malformed string is
         * returned exactly as set.
         */
        private String enroll_cost;
        /**
         * Nothing links already_enroll_num to most_enroll_num. For example, most 20 and already 25
         * can both be stored, so any capacity check must happen in the caller.
         */
        private int most_enroll_num;
        private int already_enroll_num;
        private String project_demand;
        private int competi_id;
        private String project_content;
        private int team_number;
        private String year;
        private int sex;
        private String falsify;
        private int is_sign_up;
        /**
         * each_min_team_num and each_max_team_num are independent. A minimum of 5 with a maximum
         * of 3 is stored without complaint, so callers must compare them.
         */
        private int each_min_team_num;
        private int each_max_team_num;
        /**
         * Null until setSign_relation runs; an empty list and null are distinct states here.
         */
        private List<SignRelationBean> sign_relation;
        /**
         * A single coupon object, null until setCoupons runs.
         */
        private CouponsBean coupons;

        public CouponsBean getCoupons() {
            return coupons;
        }

        /**
         * Stores the given reference, so later changes made through that reference show up in this
         * bean.
         */
        public void setCoupons(CouponsBean coupons) {
            this.coupons = coupons;
        }

        public int getEach_min_team_num() {
            return each_min_team_num;
        }

        public void setEach_min_team_num(int each_min_team_num) {
            this.each_min_team_num = each_min_team_num;
        }

        public int getEach_max_team_num() {
            return each_max_team_num;
        }

        public void setEach_max_team_num(int each_max_team_num) {
            this.each_max_team_num = each_max_team_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCom_project_id() {
            return com_project_id;
        }

        public void setCom_project_id(int com_project_id) {
            this.com_project_id = com_project_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_personal() {
            return is_personal;
        }

        public void setIs_personal(int is_personal) {
            this.is_personal = is_personal;
        }

        public int getIs_teenagers() {
            return is_teenagers;
        }

        public void setIs_teenagers(int is_teenagers) {
            this.is_teenagers = is_teenagers;
        }

        public int getIs_other() {
            return is_other;
        }

        public void setIs_other(int is_other) {
            this.is_other = is_other;
        }

        public String getEnroll_start_time() {
            return enroll_start_time;
        }

        public void setEnroll_start_time(String enroll_start_time) {
            this.enroll_start_time = enroll_start_time;
        }

        public String getEnroll_end_time() {
            return enroll_end_time;
        }

        public void setEnroll_end_time(String enroll_end_time) {
            this.enroll_end_time = enroll_end_time;
        }

        public String getProject_start_time() {
            return project_start_time;
        }

        public void setProject_start_time(String project_start_time) {
            this.project_start_time = project_start_time;
        }

        public String getProject_end_time() {
            return project_end_time;
        }

        public void setProject_end_time(String project_end_time) {
            this.project_end_time = project_end_time;
        }

        public String getEnroll_cost() {
            return enroll_cost;
        }

        public void setEnroll_cost(String enroll_cost) {
            this.enroll_cost = enroll_cost;
        }

        public int getMost_enroll_num() {
            return most_enroll_num;
        }

        public void setMost_enroll_num(int most_enroll_num) {
            this.most_enroll_num = most_enroll_num;
        }

        public int getAlready_enroll_num() {
            return already_enroll_num;
        }

        public void setAlready_enroll_num(int already_enroll_num) {
            this.already_enroll_num = already_enroll_num;
        }

        public String getProject_demand() {
            return project_demand;
        }

        public void setProject_demand(String project_demand) {
            this.project_demand = project_demand;
        }

        public int getCompeti_id() {
            return competi_id;
        }

        public void setCompeti_id(int competi_id) {
            this.competi_id = competi_id;
        }

        public String getProject_content() {
            return project_content;
        }

        public void setProject_content(String project_content) {
            this.project_content = project_content;
        }

        public int getTeam_number() {
            return team_number;
        }

        public void setTeam_number(int team_number) {
            this.team_number = team_number;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getFalsify() {
            return falsify;
        }

        public void setFalsify(String falsify) {
            this.falsify = falsify;
        }

        public int getIs_sign_up() {
            return is_sign_up;
        }

        public void setIs_sign_up(int is_sign_up) {
            this.is_sign_up = is_sign_up;
        }

        public List<SignRelationBean> getSign_relation() {
            return sign_relation;
        }

        /**
         * Keeps the caller's list itself, not a copy, so adding to that list afterwards also
         * changes what getSign_relation returns.
         */
        public void setSign_relation(List<SignRelationBean> sign_relation) {
            this.sign_relation = sign_relation;
        }

        /**
         * Describes one sign-up field: two name strings, an input type string and a list of group
         * titles. Relation repeats these same three string fields and uses the same group list
         * type.
         */
        public static class SignRelationBean implements Serializable{

            private String sign_name_chinese;
            private String sign_name_english;
            private String input_type;

            /**
             * The element type is GroupNameBean, which Relation also uses, so a list built here
             * can be passed to a Relation as it is.
             */
            private List<GroupNameBean> group_name;

            public String getSign_name_chinese() {
                return sign_name_chinese;
            }

            public void setSign_name_chinese(String sign_name_chinese) {
                this.sign_name_chinese = sign_name_chinese;
            }

            public String getSign_name_english() {
                return sign_name_english;
            }

            public void setSign_name_english(String sign_name_english) {
                this.sign_name_english = sign_name_english;
            }

            public String getInput_type() {
                return input_type;
            }

            public void setInput_type(String input_type) {
                this.input_type = input_type;
            }

            public List<GroupNameBean> getGroup_name() {
                return group_name;
            }

            public void setGroup_name(List<GroupNameBean> group_name) {
                this.group_name = group_name;
            }

            /**
             * Holds one title and is Serializable, so it can travel inside a serialized
             * SignRelationBean list.
             */
            public static class GroupNameBean implements Serializable{
                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Declaring this constructor removes the implicit no-argument one, so every
                 * GroupNameBean must be built with a title argument; null is accepted and stored.
                 */
                public GroupNameBean(String title) {
                    this.title = title;
                }
            }
        }
        /**
         * Coupon data: counts are ints and money values are strings, with no check that
         * remainder_number stays between 0 and sum_number.
         */
        public static class CouponsBean implements Serializable {
            private int id;
            private String name;
            /**
             * cost and reduction_cost are strings, so computing a reduced price needs both parsed.
             * Nothing here checks that the reduction is smaller than the cost.
             */
            private String cost;
            private int sum_number;
            private int remainder_number;
            private String explan;
            private String reduction_cost;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public int getSum_number() {
                return sum_number;
            }

            public void setSum_number(int sum_number) {
                this.sum_number = sum_number;
            }

            public int getRemainder_number() {
                return remainder_number;
            }

            public void setRemainder_number(int remainder_number) {
                this.remainder_number = remainder_number;
            }

            public String getExplan() {
                return explan;
            }

            public void setExplan(String explan) {
                this.explan = explan;
            }

            public String getReduction_cost() {
                return reduction_cost;
            }

            public void setReduction_cost(String reduction_cost) {
                this.reduction_cost = reduction_cost;
            }
        }
    }
}
