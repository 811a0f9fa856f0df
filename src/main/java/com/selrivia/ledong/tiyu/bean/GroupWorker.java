/*
 * Holds a success flag, a message and a nested GroupNameBean that pairs group_id with group_name.
 * getGroupName returns null when that object is missing, so callers must check it before reading
 * the id.
 */
package com.selrivia.ledong.tiyu.bean;

public class GroupWorker {

    private boolean result;
    private String message;
    private GroupNameBean groupName;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public GroupNameBean getGroupName() {
        return groupName;
    }

    public static class GroupNameBean {

        private int group_id;
        private String group_name;

        public int getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }
    }
}
