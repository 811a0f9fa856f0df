/*
 * The DataBean holds a list of ListBean rows and a separate CountBean. Each row carries its own
 * id, event_type_id, type and project names, create_time, two int status codes and a proposal
 * string. The count object sits beside the list rather than inside any row, so it belongs to the
 * reply as a whole.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class GetUserEventListByType {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private CountBean count;

        public List<ListBean> getList() {
            return list;
        }

        public CountBean getCount() {
            return count;
        }

        public static class ListBean {

            private int id;
            private int event_type_id;
            private String type_name;
            private String project_name;
            private String create_time;
            /**
             * current_status and end_status are separate ints, both 0 when missing; this class
             * gives no meaning to their values.
             */
            private int current_status;
            private int end_status;
            private String proposal;

            public int getId() {
                return id;
            }

            public int getEvent_type_id() {
                return event_type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getCurrent_status() {
                return current_status;
            }

            public int getEnd_status() {
                return end_status;
            }

            public String getProposal() {
                return proposal;
            }
        }

        public static class CountBean {

            /**
             * is_add is an int, so a missing value gives 0, the same as a 0 that was sent.
             */
            private int is_add;

            public int getIs_add() {
                return is_add;
            }
        }
    }
}
