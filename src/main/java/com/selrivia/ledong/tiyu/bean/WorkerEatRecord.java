/*
 * Reply with eatRecordInfo wrapping a data list of meal records. Each record has dining_name,
 * eat_type, specific_location and created_at, all as Strings. There is no result flag.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Meals the staff member has taken.
 */
public class WorkerEatRecord {

    /**
     * An absent eatRecordInfo reads as null, so guard getEatRecordInfo() before calling getData().
     */
    private EatRecordInfoBean eatRecordInfo;

    public EatRecordInfoBean getEatRecordInfo() {
        return eatRecordInfo;
    }

    public static class EatRecordInfoBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String dining_name;
            /**
             * eat_type is text, not a number code, so it can be shown as sent.
             */
            private String eat_type;
            private String specific_location;
            private String created_at;

            public String getDining_name() {
                return dining_name;
            }

            public String getEat_type() {
                return eat_type;
            }

            public String getSpecific_location() {
                return specific_location;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
