/*
 * Holds the answer to a competition order request: a result flag, a message and the order details.
 * CompetiOrderBean groups a list of order entries with an action code flag and a project string.
 * Each entry carries the participant's real name, team, card number, titles, start and end times
 * as strings, and an action count.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class CompetiOrder {

    private boolean result;
    private String message;
    private CompetiOrderBean competiOrder;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public CompetiOrderBean getCompetiOrder() {
        return competiOrder;
    }

    public static class CompetiOrderBean {

        private List<CompetiOrderInfoBean> competiOrderInfo;
        /**
         * The action code flag sits on the group, not on each entry, so every entry in
         * competiOrderInfo shares it; each entry keeps its own action_num.
         */
        private int is_action_code;
        private String competiProject;

        public List<CompetiOrderInfoBean> getCompetiOrderInfo() {
            return competiOrderInfo;
        }

        public int getIs_action_code() {
            return is_action_code;
        }

        public String getCompetiProject() {
            return competiProject;
        }

        public static class CompetiOrderInfoBean {

            private int id;
            private String rel_name;
            private String team_name;
            private String card_number;
            private String competi_title;
            private String product_name;
            /**
             * Times are plain strings, so comparing or sorting them needs parsing; string order
             * matches time order only for fixed-width formats.
             */
            private String start_time;
            private String end_time;
            private int action_num;

            public int getId() {
                return id;
            }

            public String getRel_name() {
                return rel_name;
            }

            public String getTeam_name() {
                return team_name;
            }

            public String getCard_number() {
                return card_number;
            }

            public String getCompeti_title() {
                return competi_title;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getAction_num() {
                return action_num;
            }
        }
    }
}
