/*
 * Turns up to three lists into linked wheels. setPicker stores the lists and fills wheel 1, then
 * fills wheels 2 and 3 from the items under the current selection. When an upper wheel turns, the
 * wheels below it are refilled, keeping or resetting their positions according to restoreItem, and
 * all three indexes go to the change listener. A wheel with no items for the current selection is
 * hidden, and its value is then reported as 0.
 */
package com.selrivia.ledong.tiyu.bean.pickview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.selrivia.ledong.tiyu.bean.pickview.configure.PickerOptions;

import java.util.List;

/**
 * Picker with up to three linked wheels: the second wheel shows options2.get(first index), the
 * third options3.get(first index).get(second index); items show their toString(). "确定" reports the three indexes to
 * OnOptionsSelectListener and closes the picker.
 */
public class OptionsPickerView extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;

    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        addWheels();

        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Old positions are read before the refill. fillWheel2 must run first because
                // fillWheel3 looks up its list using wheel 2's new value.
                int index2 = options.restoreItem ? 0 : wheel2.getValue();
                int index3 = options.restoreItem ? 0 : wheel3.getValue();
                fillWheel2(index2);
                fillWheel3(index3);
                selectChanged();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel3(options.restoreItem ? 0 : wheel3.getValue());
                selectChanged();
            }
        });
        wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectChanged();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.optionsSelectListener != null) {
                    // A hidden wheel reports 0 here, so callers cannot tell an empty level from a
                    // first item by the index alone.
                    options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
                }
                dismiss();
            }
        });
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        // A null third list hides the third wheel.
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // option1 is clamped into the first list. An empty or null first list hides wheel 1, and
        // wheels 2 and 3 then look up their lists at index 0.
        setWheelItems(wheel1, labels(options1Items), options.option1, options.cyclic);
        fillWheel2(options.option2);
        fillWheel3(options.option3);
    }

    private void fillWheel2(int index) {
        List<?> items = null;
        // Wheel 2 stays hidden when options2Items has no entry for wheel 1's index. For example,
        // with 3 first-level items but only 2 second-level lists, it hides for the third item.
        if (options2Items != null && wheel1.getValue() < options2Items.size()) {
            items = options2Items.get(wheel1.getValue());
        }
        setWheelItems(wheel2, labels(items), index, options.cyclic);
    }

    private void fillWheel3(int index) {
        List<?> items = null;
        if (options3Items != null && wheel1.getValue() < options3Items.size()) {
            List<? extends List<?>> level = options3Items.get(wheel1.getValue());
            // A null or short inner list hides wheel 3 for that pair of indexes, just as a missing
            // outer entry does.
            if (level != null && wheel2.getValue() < level.size()) {
                items = level.get(wheel2.getValue());
            }
        }
        setWheelItems(wheel3, labels(items), index, options.cyclic);
    }

    private void selectChanged() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
        }
    }

    private static String[] labels(List<?> items) {
        // Null goes on as null, which setWheelItems treats as empty and so hides the wheel.
        if (items == null) {
            return null;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Labels come from each item's toString; a null item shows as "null".
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }
}
