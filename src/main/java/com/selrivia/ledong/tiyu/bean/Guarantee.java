/*
 * Holds a reply made of a boolean result, an int code, a String message and one
 * RegionalRepairBean, all stored as plain fields and read or written through accessors with no
 * checks. Instances start from the implicit no-argument constructor with null references, 0 ints
 * and false, and are filled field by field through setters.
 */
package com.selrivia.ledong.tiyu.bean;

/**
 * Unlike GetDetailsById, neither this class nor its nested class implements Serializable. Writing
 * an instance to an ObjectOutputStream therefore throws NotSerializableException.
 */
public class Guarantee {

    private boolean result;
    private int code;
    private String message;
    /**
     * Null until setRegionalRepair runs. The getter hands back the stored reference, so edits made
     * through it change this object.
     */
    private RegionalRepairBean regionalRepair;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    public RegionalRepairBean getRegionalRepair() {
        return regionalRepair;
    }

    public void setRegionalRepair(RegionalRepairBean regionalRepair) {
        this.regionalRepair = regionalRepair;
    }

    /**
     * Static nested class with fourteen fields, so it can be built without an outer Guarantee
     * instance.
     */
    public static class RegionalRepairBean {

        private int id;
        private String repair_num;
        private String repair_describe;
        private String repair_pic;
        private String repair_address;
        private int region_id;
        private String manufactor;
        /**
         * repair_state and is_overtime are plain ints with no link between them. An is_overtime
         * value stays as set whatever repair_state becomes.
         */
        private int repair_state;
        /**
         * add_time, complete_time and go_repair_time are ints with no range check. Each is set on
         * its own, and none is derived from another.
         */
        private int add_time;
        private String complete_pic;
        private String complete_describe;
        private int complete_time;
        private int go_repair_time;
        private int is_overtime;

        /**
         * The accessors appear in a different order from the fields, with getRepair_address and
         * getId last. This order has no effect on behaviour.
         */
        public String getRepair_num() {
            return repair_num;
        }

        public void setRepair_num(String repair_num) {
            this.repair_num = repair_num;
        }

        public String getRepair_describe() {
            return repair_describe;
        }

        public void setRepair_describe(String repair_describe) {
            this.repair_describe = repair_describe;
        }

        public String getRepair_pic() {
            return repair_pic;
        }

        public void setRepair_pic(String repair_pic) {
            this.repair_pic = repair_pic;
        }

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getManufactor() {
            return manufactor;
        }

        public void setManufactor(String manufactor) {
            this.manufactor = manufactor;
        }

        public int getRepair_state() {
            return repair_state;
        }

        public void setRepair_state(int repair_state) {
            this.repair_state = repair_state;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public String getComplete_pic() {
            return complete_pic;
        }

        public void setComplete_pic(String complete_pic) {
            this.complete_pic = complete_pic;
        }

        public String getComplete_describe() {
            return complete_describe;
        }

        public void setComplete_describe(String complete_describe) {
            this.complete_describe = complete_describe;
        }

        public int getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(int complete_time) {
            this.complete_time = complete_time;
        }

        public int getGo_repair_time() {
            return go_repair_time;
        }

        public void setGo_repair_time(int go_repair_time) {
            this.go_repair_time = go_repair_time;
        }

        public int getIs_overtime() {
            return is_overtime;
        }

        public void setIs_overtime(int is_overtime) {
            this.is_overtime = is_overtime;
        }

        public String getRepair_address() {
            return repair_address;
        }

        public void setRepair_address(String repair_address) {
            this.repair_address = repair_address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
