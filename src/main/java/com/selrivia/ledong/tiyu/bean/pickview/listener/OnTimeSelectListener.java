package com.selrivia.ledong.tiyu.bean.pickview.listener;

import android.view.View;
import java.util.Date;

/**
 * Called when the time picker's date is confirmed. position is the title tab the date is for
 * (1 or 2, 0 without tabs), or -1 when a tab's date is earlier than today.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v, int position);
}
