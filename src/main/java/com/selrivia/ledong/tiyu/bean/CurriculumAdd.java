/*
 * Carries the result flag and message returned after adding a course.
 */
package com.selrivia.ledong.tiyu.bean;

public class CurriculumAdd {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
