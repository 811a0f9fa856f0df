/*
 * Holds a success flag and one DataBean of twelve String fields. Because every field is a String,
 * a missing value comes back as null rather than an empty string. Callers must check for null
 * before showing any of them.
 */
package com.selrivia.ledong.tiyu.bean;

public class GetPinfo {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qr_code_url;
        private String work_name;
        private String mobile;
        /**
         * work_ID uses mixed case, unlike the other fields; a name-based mapper matches it
         * literally, so the capital letters matter.
         */
        private String work_ID;
        private String work_unit;
        /**
         * into_time and exit_time are kept as raw strings; no date parsing happens here, so
         * ordering or comparing them needs parsing by the caller.
         */
        private String into_time;
        private String exit_time;
        private String quyu;
        private String item;
        private String position;
        private String post;
        private String text;

        public String getQr_code_url() {
            return qr_code_url;
        }

        public String getWork_name() {
            return work_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWork_ID() {
            return work_ID;
        }

        public String getWork_unit() {
            return work_unit;
        }

        public String getInto_time() {
            return into_time;
        }

        public String getExit_time() {
            return exit_time;
        }

        public String getQuyu() {
            return quyu;
        }

        public String getItem() {
            return item;
        }

        public String getPosition() {
            return position;
        }

        public String getPost() {
            return post;
        }

        public String getText() {
            return text;
        }
    }
}
