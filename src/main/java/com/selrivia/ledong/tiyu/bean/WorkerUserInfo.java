package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Staff members a message can be sent to.
 */
public class WorkerUserInfo {

    private boolean result;
    private List<WorkerUserInfoBean> workerUserInfo;

    public boolean isResult() {
        return result;
    }

    public List<WorkerUserInfoBean> getWorkerUserInfo() {
        return workerUserInfo;
    }

    /**
     * isset is the row's check box on the message screen; the server does not send it.
     */
    public static class WorkerUserInfoBean {

        private int work_user_id;
        private String work_name;
        private String group_name;
        private String mobile;
        private boolean isset;

        public int getWork_user_id() {
            return work_user_id;
        }

        public String getWork_name() {
            return work_name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isIsset() {
            return isset;
        }

        public void setIsset(boolean isset) {
            this.isset = isset;
        }
    }
}
