package com.selrivia.ledong.tiyu.bean;

/**
 * The staff record of the user; a false result means the user is not staff.
 */
public class WorkerWorkUsers {

    private boolean result;
    private String message;
    private WorkUserFirstBean workUserFirst;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public WorkUserFirstBean getWorkUserFirst() {
        return workUserFirst;
    }

    public static class WorkUserFirstBean {

        private String work_name;
        private String work_ID;

        public String getWork_name() {
            return work_name;
        }

        public String getWork_ID() {
            return work_ID;
        }
    }
}
