/*
 * Detail reply for one apparatus site: a name, an address, a photo, open_time, maintain, area, an
 * int num and completed_time. Every field but num is a String, so dates and times arrive as text
 * and any parsing happens in the caller.
 */
package com.selrivia.ledong.tiyu.bean;

public class Apparatusdetail {

    private boolean result;
    private InstructorInfoBean instructorInfo;

    public boolean isResult() {
        return result;
    }

    public InstructorInfoBean getInstructorInfo() {
        return instructorInfo;
    }

    public static class InstructorInfoBean {

        private String name;
        private String address;
        private String photo;
        private String open_time;
        private String maintain;
        private String area;
        /**
         * 0 when the reply omits it.
         */
        private int num;
        private String completed_time;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoto() {
            return photo;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getMaintain() {
            return maintain;
        }

        public String getArea() {
            return area;
        }

        public int getNum() {
            return num;
        }

        public String getCompleted_time() {
            return completed_time;
        }
    }
}
