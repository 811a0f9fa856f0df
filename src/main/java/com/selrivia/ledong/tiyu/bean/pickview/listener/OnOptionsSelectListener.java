package com.selrivia.ledong.tiyu.bean.pickview.listener;

import android.view.View;

/**
 * Called when the options picker's choice is confirmed, with the index chosen on each wheel.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
