package com.selrivia.ledong.tiyu.bean.pickview.listener;

/**
 * Called whenever a wheel of the options picker turns.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
