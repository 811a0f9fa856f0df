/*
 * Holds entry time, out time, company id and position strings, set only by the constructor.
 * Because all four are String, swapped arguments still compile.
 */
package com.selrivia.ledong.tiyu.bean;

public class PostServiceAppointment {

    private String entry_time;
    private String out_time;
    private String company_id;
    private String position;

    public PostServiceAppointment(String entry_time, String out_time, String company_id, String position) {
        this.entry_time = entry_time;
        this.out_time = out_time;
        this.company_id = company_id;
        this.position = position;
    }
}
