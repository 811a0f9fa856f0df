/*
 * Fills one PickerOptions, which starts with its defaults, through chained setters that each write
 * one field and return the builder. build() hands that same options object to a new
 * TimePickerView, which keeps it rather than a copy. The view reads some fields while it is being
 * built and others later, in its wheel and button handlers. The listener given to the constructor
 * receives each confirmed date.
 */
package com.selrivia.ledong.tiyu.bean.pickview.builder;

import android.content.Context;
import android.view.View;

import com.selrivia.ledong.tiyu.bean.pickview.configure.PickerOptions;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnTimeSelectChangeListener;
import com.selrivia.ledong.tiyu.bean.pickview.listener.OnTimeSelectListener;
import com.selrivia.ledong.tiyu.bean.pickview.view.TimePickerView;

/**
 * Collects the settings of a date/time picker; build() makes the picker.
 */
public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    // Which wheels are shown: year, month, day, hour, minute, second.
    public TimePickerBuilder setType(boolean[] type) {
        // The array is read by index, so a null or shorter array hides the wheels it does not
        // cover. The default shows only year, month and day.
        options.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        // True always gives a Dialog. Without an Activity behind the context, a Dialog is used
        // whatever this says.
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        // Runs just before the picker closes when "取消" is pressed.
        options.cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        // Size of the title text in sp.
        options.textSizeTitle = size;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        options.isAlphaGradient = isAlphaGradient;
        return this;
    }

    // Whether the wheels wrap around from their last value to their first.
    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    // Titles of the two tabs (e.g. check-in and check-out) the picker chooses a date for, in turn.
    public TimePickerBuilder setTitleText1(String text) {
        options.textContentTitle1 = text;
        return this;
    }

    public TimePickerBuilder setTitleText2(String text) {
        options.textContentTitle2 = text;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        options.textColorTitle = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    /**
     * Each call makes a new view over the same options object, so pickers built from one builder
     * share any setting changed afterwards.
     */
    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
