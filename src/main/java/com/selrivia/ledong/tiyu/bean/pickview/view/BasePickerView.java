/*
 * Builds the shared picker frame in code. The constructor makes the panel and title bar, then
 * picks a Dialog or an overlay as the host. After super(), subclasses create wheels with addWheel,
 * may add rows under the title bar, and then call addWheels so the wheel row is attached last;
 * without that call the wheels never appear. show and dismiss attach and detach the panel and keep
 * a showing flag. setWheelItems is how wheels get their labels and a clamped value.
 */
package com.selrivia.ledong.tiyu.bean.pickview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.bean.pickview.configure.PickerOptions;

/**
 * Frame shared by the pickers: a white panel with "取消", the title and "确定" above the wheels.
 * As a dialog (isDialog) the panel sits in its own window; otherwise it is laid over the
 * activity's content at the bottom, on a veil that closes it when tapped.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelsLayout;
    protected final TextView btnSubmit;
    protected final TextView btnCancel;
    /**
     * Pixels per dp, used to turn dp sizes into pixels. At density 2.0, the 15 dp padding becomes
     * 30 px.
     */
    protected final float density;

    private Dialog dialog;
    private FrameLayout overlay;
    /**
     * Set by show and cleared by dismiss and by the dialog's dismiss listener. Only the overlay
     * path checks it, to avoid adding the overlay twice.
     */
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        // The panel is clickable so taps on it are consumed there and never reach the overlay's
        // click listener, which would close the picker.
        contentContainer.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        btnCancel = titleButton("取消", options.textColorCancel, pad);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(options.textContentTitle);
        tvTitle.setTextColor(options.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        btnSubmit = titleButton("确定", options.textColorConfirm, pad);
        titleBar.addView(btnCancel);
        // Width 0 with weight 1 lets the title take all the space left between the two buttons.
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(btnSubmit);
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);

        Activity activity = findActivity(context);
        // A context that does not lead to an Activity has no content view to lay an overlay on, so
        // that case always uses a dialog.
        if (options.isDialog || activity == null) {
            initDialog();
        } else {
            initOverlay();
        }
    }

    // Adds the wheels below anything the subclass put under the title bar.
    protected void addWheels() {
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView titleButton(String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Vertical padding is two thirds of the horizontal padding. With pad 30 px, this gives 20
        // px at the top and bottom.
        button.setPadding(pad, pad * 2 / 3, pad, pad * 2 / 3);
        return button;
    }

    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        // Keeps focus out of the picker's inner text field, so a wheel is turned rather than typed
        // into.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Equal weights share the row's width among the visible wheels. GONE wheels take no space.
        wheelsLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    // Puts labels on a wheel, keeping the index within them; an empty list hides the wheel.
    protected static void setWheelItems(NumberPicker picker, String[] labels, int index, boolean wrap) {
        // Null or empty labels hide the wheel and leave its value at 0, which is what the callers
        // then report.
        if (labels == null || labels.length == 0) {
            picker.setVisibility(View.GONE);
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(0);
            return;
        }
        picker.setVisibility(View.VISIBLE);
        // The old labels are dropped before the range changes, so the picker never pairs one
        // list's labels with another list's range. The new labels go in once the range matches
        // their length.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        // Clamps the index: with 5 labels, an index of 7 selects 4 and an index of -1 selects 0.
        picker.setValue(Math.max(0, Math.min(labels.length - 1, index)));
        picker.setWrapSelectorWheel(wrap);
    }

    private void initDialog() {
        FrameLayout dialogRoot = new FrameLayout(context);
        int margin = (int) (10 * density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.leftMargin = margin;
        params.rightMargin = margin;
        dialogRoot.addView(contentContainer, params);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogRoot);
        // Back or a tap outside can close the dialog, and the dismiss listener then clears
        // showing.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the white panel visible, inset 10 dp
            // on each side.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                showing = false;
            }
        });
    }

    private void initOverlay() {
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(options.outSideColor);
        // Focusable in touch mode, so requestFocus in show can give the overlay focus and its key
        // listener receives the back key.
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        overlay.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    return true;
                }
                // The back key's down event is also consumed so it never reaches the activity. The
                // picker closes on the up event.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        overlay.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until it finds an Activity. It returns null when the chain
        // ends in a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void show() {
        // In dialog mode, dialog.show is called on every show, with no check of the showing flag.
        if (dialog != null) {
            dialog.show();
            showing = true;
            return;
        }
        if (showing) {
            return;
        }
        // Lays the full-size overlay over the activity's content view, with the panel at its
        // bottom.
        ViewGroup content = findActivity(context).findViewById(android.R.id.content);
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Takes focus so the back key goes to the overlay's key listener.
        overlay.requestFocus();
        showing = true;
    }

    public void dismiss() {
        if (dialog != null) {
            // The overlay is removed only while it is attached, so a dismiss before show, or a
            // second dismiss, changes no views.
            dialog.dismiss();
        } else if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        showing = false;
    }

    // The dialog that holds the picker; null when it is laid over the activity instead.
    public Dialog getDialog() {
        return dialog;
    }

    // The white panel with the title bar and the wheels.
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
