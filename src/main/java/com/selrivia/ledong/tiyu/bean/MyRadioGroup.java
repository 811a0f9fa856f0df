/*
 * Tracks the checked button by its view id. Each button found when a child is added gets the
 * shared childListener. A user's check reaches setCheckedId, which unchecks the previous id,
 * stores the new one and then tells the outside listener. The protect flag brackets each uncheck
 * done in code.
 */
package com.selrivia.ledong.tiyu.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit inside child layouts (rows, cells): it finds them at
 * any depth and keeps exactly one of them checked.
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * Id of the checked button, or View.NO_ID before any is checked; it is not reset when views
     * are removed.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Shared by every registered button; unchecks are ignored, so only a newly checked button
     * changes the group's choice.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * ViewGroup's other addView overloads end here. A nested layout must already hold its buttons
     * when it is added, since buttons added to it later are never registered.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collectButtons(child);
    }

    private void collectButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // State is tracked and looked up by id, so every button needs a distinct one.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            // Replaces any listener already on the button; setting another one later detaches the
            // button from the group.
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                // A button checked in the layout becomes the group's choice without a callback.
                protectFromCheckedChange = true;
                // If two buttons are checked in the layout, the later one added wins: after A (id
                // 1) and then B (id 2), button 1 is unchecked and checkedId is 2.
                if (checkedId != View.NO_ID && checkedId != button.getId()) {
                    setButtonChecked(checkedId, false);
                }
                protectFromCheckedChange = false;
                checkedId = button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // Checking the current button again neither unchecks it nor notifies the listener.
        if (id == checkedId) {
            return;
        }
        protectFromCheckedChange = true;
        if (checkedId != View.NO_ID) {
            setButtonChecked(checkedId, false);
        }
        protectFromCheckedChange = false;
        checkedId = id;
        // Example: with checkedId 5, tapping button 7 unchecks 5, stores 7 and reports 7.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setButtonChecked(int id, boolean checked) {
        // Searches this group's whole subtree; if the id is no longer there, nothing changes.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
