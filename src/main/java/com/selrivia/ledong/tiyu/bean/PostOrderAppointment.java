/*
 * Carries an order id and entry and out times as strings, all set once in the constructor; no
 * accessors read them back.
 */
package com.selrivia.ledong.tiyu.bean;

public class PostOrderAppointment {

    private String order_id;
    private String entry_time;
    private String out_time;

    public PostOrderAppointment(String order_id, String entry_time, String out_time) {
        this.order_id = order_id;
        this.entry_time = entry_time;
        this.out_time = out_time;
    }
}
