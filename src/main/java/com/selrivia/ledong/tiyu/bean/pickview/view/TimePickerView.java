/*
 * Keeps the date being edited in shown, a Calendar that the wheels are filled from and read back
 * into. Each wheel turn calls readWheels, refills the day wheel when the year or month moved, and
 * reports shown to the change listener. In tabbed mode, tabDates holds one saved date per tab:
 * switching tabs saves shown into the current tab and loads the other, and submit also saves it.
 * The constructor starts tab 1 at now and tab 2 a day later, and every show returns to tab 1 with
 * its saved date.
 */
package com.selrivia.ledong.tiyu.bean.pickview.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.bean.pickview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker with a wheel for each field turned on in the type array (year, month, day,
 * hour, minute, second); fields without a wheel keep the current date's value.
 * With two title tabs (setTitleText1 / setTitleText2, e.g. check-in and check-out) it picks a date
 * for each tab in turn: "确定" reports the date with the tab's number (1 or 2) and moves from tab 1
 * to tab 2, closing after tab 2; a date earlier than today is reported as -1 and the picker stays.
 * Without tabs "确定" reports the date with 0 and closes.
 */
public class TimePickerView extends BasePickerView {

    /**
     * Wheel values are offsets from each range's minimum. On the year wheel, value 0 means 1900,
     * so readWheels adds START_YEAR back.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int UNSELECTED_TAB_COLOR = Color.parseColor("#999999");

    /**
     * Index i is the field: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second, matching the type
     * array.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final TextView[] tabs = new TextView[2];
    private final Calendar[] tabDates = new Calendar[2];
    private final boolean tabbed;
    private Calendar shown;
    private int tab;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        // True when either title is non-empty. Both tabs are then created, even if one title is
        // empty.
        tabbed = !TextUtils.isEmpty(options.textContentTitle1) || !TextUtils.isEmpty(options.textContentTitle2);
        if (tabbed) {
            addTabs();
        }
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel();
            final int field = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    // A new year or month changes the month's length, so the day wheel is
                    // refilled. For example, moving from January 31 to February 2023 gives 28
                    // days, and readWheels has already clamped the day to 28.
                    if (field <= 1) {
                        fillWheel(2);
                    }
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(shown.getTime(), position());
                    }
                }
            });
            // A null or short type array leaves the uncovered wheels hidden.
            boolean on = options.type != null && i < options.type.length && options.type[i];
            wheels[i].setVisibility(on ? View.VISIBLE : View.GONE);
        }
        addWheels();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });

        Calendar first = Calendar.getInstance();
        // A clone, so the second tab's date moves independently of the first.
        Calendar second = (Calendar) first.clone();
        second.add(Calendar.DAY_OF_MONTH, 1);
        tabDates[0] = first;
        tabDates[1] = second;
        selectTab(0);
    }

    @Override
    public void show() {
        // Each opening starts again on the first tab.
        selectTab(0);
        super.show();
    }

    private void addTabs() {
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (10 * density);
        String[] titles = {options.textContentTitle1, options.textContentTitle2};
        for (int i = 0; i < 2; i++) {
            final int index = i;
            TextView tabView = new TextView(context);
            tabView.setText(titles[i]);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabView.setPadding(pad, pad, pad, pad);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readWheels();
                    // Saves the current tab's date before switching. Tapping the current tab only
                    // reloads what was just saved.
                    tabDates[tab] = (Calendar) shown.clone();
                    selectTab(index);
                }
            });
            tabs[i] = tabView;
            tabRow.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(tabRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void selectTab(int index) {
        tab = index;
        if (tabbed) {
            for (int i = 0; i < 2; i++) {
                tabs[i].setTextColor(i == index ? options.textColorConfirm : UNSELECTED_TAB_COLOR);
                tabs[i].setSelected(i == index);
            }
        }
        setShown(tabDates[index]);
    }

    private int position() {
        return tabbed ? tab + 1 : 0;
    }

    private void setShown(Calendar date) {
        // Cloned so that wheel turns edit shown alone. A tab's saved date changes only on a tab
        // switch or a submit.
        shown = (Calendar) date.clone();
        for (int i = 0; i < wheels.length; i++) {
            fillWheel(i);
        }
    }

    // Fills wheel i (0 year ... 5 second) with its range and the shown date's value.
    private void fillWheel(int i) {
        int min;
        int max;
        int value;
        String unit;
        switch (i) {
            case 0:
                min = START_YEAR;
                max = END_YEAR;
                value = shown.get(Calendar.YEAR);
                unit = "年";
                break;
            case 1:
                min = 1;
                max = 12;
                value = shown.get(Calendar.MONTH) + 1;
                unit = "月";
                break;
            case 2:
                min = 1;
                max = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
                value = shown.get(Calendar.DAY_OF_MONTH);
                unit = "日";
                break;
            case 3:
                min = 0;
                max = 23;
                value = shown.get(Calendar.HOUR_OF_DAY);
                unit = "时";
                break;
            case 4:
                min = 0;
                max = 59;
                value = shown.get(Calendar.MINUTE);
                unit = "分";
                break;
            default:
                min = 0;
                max = 59;
                value = shown.get(Calendar.SECOND);
                unit = "秒";
                break;
        }
        // One label per value, e.g. hours 0 to 23 give 24 labels from "00时" to "23时". Only hours,
        // minutes and seconds are padded with a zero.
        String[] labels = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            labels[v - min] = (i >= 3 && v < 10 ? "0" + v : String.valueOf(v)) + unit;
        }
        NumberPicker wheel = wheels[i];
        // setWheelItems makes the wheel visible, so the visibility set from the type array is
        // saved here and restored right after.
        int visibility = wheel.getVisibility();
        // A year outside 1900 to 2100 is clamped on the wheel only. If shown is 2150, the wheel
        // shows 2100, and shown keeps 2150 until readWheels runs.
        setWheelItems(wheel, labels, value - min, options.cyclic);
        wheel.setVisibility(visibility);
    }

    // Copies the shown wheels into the shown date; the day is kept within the chosen month.
    private void readWheels() {
        // The day wheel starts at index 0 for day 1, hence the +1. The day is set to 1 before the
        // year and month change, so getActualMaximum measures the chosen month. With day 31 kept,
        // setting February would roll into March and give March's length instead.
        int day = wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() + 1 : shown.get(Calendar.DAY_OF_MONTH);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0].getVisibility() == View.VISIBLE) {
            shown.set(Calendar.YEAR, START_YEAR + wheels[0].getValue());
        }
        if (wheels[1].getVisibility() == View.VISIBLE) {
            // The month wheel's index 0 to 11 matches Calendar.MONTH directly.
            shown.set(Calendar.MONTH, wheels[1].getValue());
        }
        shown.set(Calendar.DAY_OF_MONTH, Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (wheels[3].getVisibility() == View.VISIBLE) {
            shown.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        }
        if (wheels[4].getVisibility() == View.VISIBLE) {
            shown.set(Calendar.MINUTE, wheels[4].getValue());
        }
        if (wheels[5].getVisibility() == View.VISIBLE) {
            shown.set(Calendar.SECOND, wheels[5].getValue());
        }
    }

    private void submit(View v) {
        readWheels();
        Date date = shown.getTime();
        if (!tabbed) {
            report(date, v, 0);
            dismiss();
            return;
        }
        // Compares the full date and time with today's midnight, so any time today passes the
        // check.
        if (beforeToday(shown)) {
            // The picker stays open and the tab's saved date is left unchanged.
            report(date, v, -1);
            return;
        }
        tabDates[tab] = (Calendar) shown.clone();
        report(date, v, tab + 1);
        // The picker moves on only from tab 1, and only when a second title exists. Tab 2 then
        // starts one day after tab 1's date: confirming the 10th shows the 11th, replacing any
        // date chosen on tab 2 earlier.
        if (tab == 0 && !TextUtils.isEmpty(options.textContentTitle2)) {
            Calendar next = (Calendar) shown.clone();
            next.add(Calendar.DAY_OF_MONTH, 1);
            tabDates[1] = next;
            selectTab(1);
        } else {
            // Reached from tab 2, or from tab 1 when there is no second title.
            dismiss();
        }
    }

    private void report(Date date, View v, int position) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date, v, position);
        }
    }

    private static boolean beforeToday(Calendar date) {
        // Midnight at the start of the current day in the default time zone.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return date.before(today);
    }
}
