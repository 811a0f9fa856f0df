/*
 * Reply with result and userTeamInfo wrapping a data list of team members' stays: work_name and
 * work_ID, then hotel_name, room_number, entry_time and out_time, all Strings. Unlike WorkerStay,
 * it has no message field.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Hotel stays of the staff member's team.
 */
public class WorkerTeamMember {

    private boolean result;
    /**
     * A reply without userTeamInfo leaves it null, so guard it before calling getData().
     */
    private UserTeamInfoBean userTeamInfo;

    public boolean isResult() {
        return result;
    }

    public UserTeamInfoBean getUserTeamInfo() {
        return userTeamInfo;
    }

    public static class UserTeamInfoBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Each record matches WorkerStay's record, except that work_name and work_ID replace
         * regions_name.
         */
        public static class DataBean {

            private String work_name;
            /**
             * work_ID is a String, so identifiers with letters or leading zeros survive intact.
             */
            private String work_ID;
            private String hotel_name;
            private String room_number;
            private String entry_time;
            private String out_time;

            public String getWork_name() {
                return work_name;
            }

            public String getWork_ID() {
                return work_ID;
            }

            public String getHotel_name() {
                return hotel_name;
            }

            public String getRoom_number() {
                return room_number;
            }

            public String getEntry_time() {
                return entry_time;
            }

            public String getOut_time() {
                return out_time;
            }
        }
    }
}
