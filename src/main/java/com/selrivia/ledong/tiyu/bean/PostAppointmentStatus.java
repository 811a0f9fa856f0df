/*
 * Holds one type string, set only through the constructor, with no accessors.
 */
package com.selrivia.ledong.tiyu.bean;

public class PostAppointmentStatus {

    private String type;

    public PostAppointmentStatus(String type) {
        this.type = type;
    }
}
