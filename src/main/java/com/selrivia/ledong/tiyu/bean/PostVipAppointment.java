/*
 * Pairs a File with entry time, out time and company id strings. All four are stored by the
 * constructor and never exposed through accessors.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.File;

public class PostVipAppointment {

    private File url;
    private String entry_time;
    private String out_time;
    private String company_id;

    public PostVipAppointment(File url, String entry_time, String out_time, String company_id) {
        this.url = url;
        this.entry_time = entry_time;
        this.out_time = out_time;
        this.company_id = company_id;
    }
}
