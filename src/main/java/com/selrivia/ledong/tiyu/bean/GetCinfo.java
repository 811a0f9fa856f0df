/*
 * Holds a response made of an integer code, a result flag and one nested DataBean record, through
 * getters and setters that store and return values unchanged. Unlike Cupdate, Details and
 * DiscernCard, neither this class nor its DataBean implements Serializable, so they cannot be
 * written with Java object serialization, and putting one inside a serializable object graph makes
 * that write fail with NotSerializableException.
 */
package com.selrivia.ledong.tiyu.bean;

public class GetCinfo {

    private int code;
    private boolean result;
    /**
     * Null until setData is called; check it before reading nested fields.
     */
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer GetCinfo; it is not Serializable either.
     */
    public static class DataBean {

        private int id;
        /**
         * An int, so 0 is both the default and a storable value, and an unset field cannot be told
         * apart from a stored zero.
         */
        private int work_user_id;
        private String pinpai;
        private String chexing;
        private String car_no;
        private String xingshi_no;
        private String color;
        private String guishudanwie;
        private String xingzhiyongtu;
        private String drive_name;
        private String drive_cardid;
        private String code_url;
        /**
         * A String here, unlike the int status in the order records of Cupdate and DiscernCard, so
         * compare it as text and handle null.
         */
        private String status;
        /**
         * Stored as text with no parsing or format check.
         */
        private String add_time;
        /**
         * Typed Object, so whatever value is set is held as-is; check its runtime type before
         * casting, and expect null when unset.
         */
        private Object up_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWork_user_id() {
            return work_user_id;
        }

        public void setWork_user_id(int work_user_id) {
            this.work_user_id = work_user_id;
        }

        public String getPinpai() {
            return pinpai;
        }

        public void setPinpai(String pinpai) {
            this.pinpai = pinpai;
        }

        public String getChexing() {
            return chexing;
        }

        public void setChexing(String chexing) {
            this.chexing = chexing;
        }

        public String getCar_no() {
            return car_no;
        }

        public void setCar_no(String car_no) {
            this.car_no = car_no;
        }

        public String getXingshi_no() {
            return xingshi_no;
        }

        public void setXingshi_no(String xingshi_no) {
            this.xingshi_no = xingshi_no;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getGuishudanwie() {
            return guishudanwie;
        }

        public void setGuishudanwie(String guishudanwie) {
            this.guishudanwie = guishudanwie;
        }

        public String getXingzhiyongtu() {
            return xingzhiyongtu;
        }

        public void setXingzhiyongtu(String xingzhiyongtu) {
            this.xingzhiyongtu = xingzhiyongtu;
        }

        public String getDrive_name() {
            return drive_name;
        }

        public void setDrive_name(String drive_name) {
            this.drive_name = drive_name;
        }

        public String getDrive_cardid() {
            return drive_cardid;
        }

        public void setDrive_cardid(String drive_cardid) {
            this.drive_cardid = drive_cardid;
        }

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public Object getUp_time() {
            return up_time;
        }

        /**
         * Keeps the reference passed in, so later changes to a mutable argument show through
         * getUp_time.
         */
        public void setUp_time(Object up_time) {
            this.up_time = up_time;
        }
    }
}
