/*
 * Holds one course's details behind a result flag: name, time, grade, description and picture, all
 * as strings. Because curriculum_time and curriculum_grade are text, ordering or filtering on them
 * needs parsing first.
 */
package com.selrivia.ledong.tiyu.bean;

public class CurriculumInfo {

    private boolean result;
    private CurriculumInfoBean curriculumInfo;

    public boolean isResult() {
        return result;
    }

    public CurriculumInfoBean getCurriculumInfo() {
        return curriculumInfo;
    }

    public static class CurriculumInfoBean {

        private String curriculum_name;
        private String curriculum_time;
        private String curriculum_grade;
        private String curriculum_dec;
        /**
         * A picture reference as text; null when the field is absent.
         */
        private String curriculum_pic;

        public String getCurriculum_name() {
            return curriculum_name;
        }

        public String getCurriculum_time() {
            return curriculum_time;
        }

        public String getCurriculum_grade() {
            return curriculum_grade;
        }

        public String getCurriculum_dec() {
            return curriculum_dec;
        }

        public String getCurriculum_pic() {
            return curriculum_pic;
        }
    }
}
