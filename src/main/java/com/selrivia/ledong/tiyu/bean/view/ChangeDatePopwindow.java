/*
 * Builds the whole pop-up in code: a button bar over three NumberPicker wheels whose displayed
 * labels carry the unit. A change on the year or month wheel calls updateDays, which rebuilds the
 * day wheel for that month. setValues clamps a date into range and goes through the same step, and
 * the constructor uses it to start at today.
 */
package com.selrivia.ledong.tiyu.bean.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Bottom pop-up with year / month / day wheels. "确定" hands the shown values to OnBirthListener
 * as their wheel labels, e.g. "2022年", "1月", "1日", and closes; "取消" only closes.
 */
public class ChangeDatePopwindow extends PopupWindow {

    private static final int FIRST_YEAR = 1950;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final int lastYear;
    private OnBirthListener onBirthListener;

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    public ChangeDatePopwindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 15 dp in pixels. At density 2.0, pad is 30, giving the bar buttons 30 px of padding on
        // each side and 20 px (pad * 2 / 3) at top and bottom.
        int pad = (int) (15 * density);
        // Fixed when the pop-up is built, so the year wheel runs from 1950 to ten years past the
        // current year.
        lastYear = Calendar.getInstance().get(Calendar.YEAR) + 10;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barButton(context, "取消", pad);
        View space = new View(context);
        TextView ok = barButton(context, "确定", pad);
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the spare width, pushing 取消 to the left edge and
        // 确定 to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = wheel(context, wheels, FIRST_YEAR, lastYear, "年");
        monthPicker = wheel(context, wheels, 1, 12, "月");
        dayPicker = wheel(context, wheels, 1, 31, "日");
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Shared by the year and month wheels because the year changes February's length: a leap
        // year gives it 29 days, other years 28.
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(monthChange);
        monthPicker.setOnValueChangedListener(monthChange);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBirthListener != null) {
                    // Sends the wheel values with units appended. setDate cannot take these
                    // strings back, since parseInt fails on the unit characters.
                    onBirthListener.onClick(yearPicker.getValue() + "年", monthPicker.getValue() + "月",
                            dayPicker.getValue() + "日");
                }
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the month wheel's 1 to 12.
        setValues(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    // Sets the wheels to the given date, e.g. setDate("2022", "1", "1").
    public void setDate(String year, String month, String day) {
        // Each part is trimmed and parsed; text that is not a plain integer throws
        // NumberFormatException.
        setValues(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()), Integer.parseInt(day.trim()));
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    private void setValues(int year, int month, int day) {
        // Out-of-range values are clamped, not rejected: year 1900 becomes 1950 and month 13
        // becomes 12.
        yearPicker.setValue(Math.max(FIRST_YEAR, Math.min(lastYear, year)));
        monthPicker.setValue(Math.max(1, Math.min(12, month)));
        // Days are refitted before the day is set, so the day clamps to the new month: day 31 in
        // month 4 becomes 30.
        updateDays();
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), day)));
    }

    // Fits the day wheel to the length of the chosen month.
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Taken before the range changes: a wheel on 31 moving to a 30-day month lands on 30.
        int day = Math.min(dayPicker.getValue(), days);
        // The old labels are cleared before setMaxValue, so a larger maximum, such as 31 after 28,
        // never indexes past the shorter old label array.
        dayPicker.setDisplayedValues(null);
        dayPicker.setMaxValue(days);
        dayPicker.setDisplayedValues(labels(1, days, "日"));
        dayPicker.setValue(day);
    }

    private static TextView barButton(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#2D2D28"));
        view.setPadding(pad, pad * 2 / 3, pad, pad * 2 / 3);
        return view;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, int min, int max, String unit) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps focus off the picker's text field, so a tap does not bring up the soft keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels(min, max, unit));
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * One label per value, indexed from min: labels(1, 3, "月") gives 1月, 2月, 3月.
     */
    private static String[] labels(int min, int max, String unit) {
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            labels[i - min] = i + unit;
        }
        return labels;
    }
}
