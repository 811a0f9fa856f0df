package com.selrivia.ledong.tiyu.bean.pickview.listener;

import java.util.Date;

/**
 * Called whenever a wheel of the time picker turns, with the shown date and the current tab.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date, int position);
}
