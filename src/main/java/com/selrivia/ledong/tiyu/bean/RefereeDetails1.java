package com.selrivia.ledong.tiyu.bean;

/**
 * referee-details read only for the record id; an id of 0 means the user has no record yet.
 */
public class RefereeDetails1 {

    private boolean result;
    private RefereeViewBean refereeView;

    public boolean isResult() {
        return result;
    }

    public RefereeViewBean getRefereeView() {
        return refereeView;
    }

    public static class RefereeViewBean {

        private RefereeFirstBean refereeFirst;

        public RefereeFirstBean getRefereeFirst() {
            return refereeFirst;
        }

        public static class RefereeFirstBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
