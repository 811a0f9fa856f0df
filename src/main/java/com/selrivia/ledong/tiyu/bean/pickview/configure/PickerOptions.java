/*
 * Holds every picker setting as a public mutable field with its default. The builders write the
 * fields, and BasePickerView and its subclasses read them, some while the view is being built and
 * some each time a wheel is filled or a button is pressed. One instance is shared by a builder and
 * every view it builds.
 */
package com.selrivia.ledong.tiyu.bean.pickview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.selrivia.ledong.tiyu.bean.pickview.listener.OnOptionsSelectChangeListener;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnOptionsSelectListener;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnTimeSelectChangeListener;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnTimeSelectListener;

/**
 * Settings collected by the picker builders and read by the picker views.
 */
public class PickerOptions {

    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    // year, month, day, hour, minute, second
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    public String textContentTitle = "";
    public String textContentTitle1;
    public String textContentTitle2;

    /**
     * Starting indexes of the options picker's wheels. setWheelItems clamps them into the list's
     * range. The builder shown never sets option3, so the third wheel starts at 0 unless the field
     * is assigned directly.
     */
    public int option1;
    public int option2;
    public int option3;

    /**
     * Colours are ARGB ints. textColorConfirm also colours the selected tab of the time picker.
     */
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    /**
     * Both sizes are in sp.
     */
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = 0x60000000;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;

    public boolean restoreItem;
    public boolean isCenterLabel = true;
    /**
     * isDialog picks a Dialog over the overlay laid on the activity.
     */
    public boolean isDialog;
    public boolean cyclic;
    public boolean isAlphaGradient;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
