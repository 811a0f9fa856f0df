/*
 * Holds a response made of a result flag, an integer code and one nested InstrctorBean record,
 * exposed only through getters and setters. Setters store what they are given and getters return
 * it unchanged, so an unset instrctor reads as null and unset numbers read as 0.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM computes one from the fields, so changing any field
 * here or in InstrctorBean breaks reading older serialized instances.
 */
public class Details implements Serializable{

    private boolean result;
    private int code;
    /**
     * Null until set; check it before calling the nested getters.
     */
    private InstrctorBean instrctor;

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

    public InstrctorBean getInstrctor() {
        return instrctor;
    }

    public void setInstrctor(InstrctorBean instrctor) {
        this.instrctor = instrctor;
    }

    /**
     * Static and Serializable, so it needs no outer instance and can be written along with the
     * outer object.
     */
    public static class InstrctorBean implements Serializable{

        private int id;
        private String instructor_name;
        private String instructor_head;
        private int sex;
        /**
         * guidance_age and clock_in_number are plain ints with no bounds, so negative values are
         * kept as given, and 0 cannot distinguish an unset field from a stored zero.
         */
        private int guidance_age;
        private String guidance_grades;
        private String health_condition;
        /**
         * Time-like fields here are Strings kept without parsing or format checks.
         */
        private String authe_time;
        private int clock_in_number;
        private String guidance_time;
        private String instruc_project_name;
        /**
         * An int rather than a boolean, so any integer is accepted and no mapping to true or false
         * is done here.
         */
        private int is_oneself;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInstructor_name() {
            return instructor_name;
        }

        public void setInstructor_name(String instructor_name) {
            this.instructor_name = instructor_name;
        }

        public String getInstructor_head() {
            return instructor_head;
        }

        public void setInstructor_head(String instructor_head) {
            this.instructor_head = instructor_head;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getGuidance_age() {
            return guidance_age;
        }

        public void setGuidance_age(int guidance_age) {
            this.guidance_age = guidance_age;
        }

        public String getGuidance_grades() {
            return guidance_grades;
        }

        public void setGuidance_grades(String guidance_grades) {
            this.guidance_grades = guidance_grades;
        }

        public String getHealth_condition() {
            return health_condition;
        }

        public void setHealth_condition(String health_condition) {
            this.health_condition = health_condition;
        }

        public String getAuthe_time() {
            return authe_time;
        }

        public void setAuthe_time(String authe_time) {
            this.authe_time = authe_time;
        }

        public int getClock_in_number() {
            return clock_in_number;
        }

        public void setClock_in_number(int clock_in_number) {
            this.clock_in_number = clock_in_number;
        }

        public String getGuidance_time() {
            return guidance_time;
        }

        public void setGuidance_time(String guidance_time) {
            this.guidance_time = guidance_time;
        }

        public String getInstruc_project_name() {
            return instruc_project_name;
        }

        public void setInstruc_project_name(String instruc_project_name) {
            this.instruc_project_name = instruc_project_name;
        }

        public int getIs_oneself() {
            return is_oneself;
        }

        public void setIs_oneself(int is_oneself) {
            this.is_oneself = is_oneself;
        }
    }
}
