/*
 * The input bar is built entirely in code from density-scaled sizes, with no layout file. The
 * constructor connects the send button and the keyboard's send action to one private send method,
 * and every text change refreshes the counter. The setters (setHints, setTest, setMaxNumber,
 * setType and setmOnTextSendListener) work on the same final views, and setMaxNumber is the only
 * call that turns the counter on. The overridden dismiss hides the keyboard before closing, and a
 * guard lets the listener's dismiss run at most once per showing.
 */
package com.selrivia.ledong.tiyu.bean;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input bar at the bottom of the screen (text field and "发送" button) used to type a comment
 * or a form value. Send hands the typed text, empty or not, to OnTextSendListener.onTextSend and
 * closes the dialog; closing it in any way calls OnTextSendListener.dismiss.
 */
public class InputTextMsgDialog extends Dialog {

    /**
     * The field is final and created in the constructor, so every setter works on the same view
     * for the dialog's whole life.
     */
    private final EditText messageTextView;
    private final TextView numberTextView;
    private final TextView sendView;
    /**
     * maxNumber starts at 0, which showCount treats as no limit and skips; only setMaxNumber
     * changes it.
     */
    private int maxNumber;
    /**
     * This stays null until setmOnTextSendListener is called; send and dismiss both check for
     * null, so the dialog also works without a listener.
     */
    private OnTextSendListener mOnTextSendListener;

    /**
     * The listener's dismiss runs after super.dismiss, so the window is already gone when it is
     * called.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // density converts dp to pixels; on a density of 3.0, for example, the 10 dp padding
        // becomes 30 px.
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: at density 1.5 this gives 15, and pad / 2 then gives 7 by integer
        // division.
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        messageTextView = new EditText(context);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageTextView.setTextColor(Color.parseColor("#434444"));
        messageTextView.setHintTextColor(Color.parseColor("#727273"));
        messageTextView.setPadding(pad, pad / 2, pad, pad / 2);
        messageTextView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // This caps the field's height at four lines; longer text scrolls inside the field.
        messageTextView.setMaxLines(4);
        GradientDrawable fieldBackground = new GradientDrawable();
        fieldBackground.setColor(Color.parseColor("#F2F2F2"));
        fieldBackground.setCornerRadius(4 * density);
        messageTextView.setBackground(fieldBackground);
        // A width of 0 with weight 1 lets the field take all the space left after the counter and
        // the send button, which keep their natural widths.
        root.addView(messageTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        numberTextView = new TextView(context);
        numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numberTextView.setTextColor(Color.parseColor("#727273"));
        numberTextView.setPadding(pad / 2, 0, 0, 0);
        // The counter stays hidden until setMaxNumber makes it visible.
        numberTextView.setVisibility(View.GONE);
        root.addView(numberTextView);

        sendView = new TextView(context);
        sendView.setText("发送");
        sendView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        sendView.setTextColor(Color.parseColor("#5C7EFF"));
        sendView.setPadding(pad, pad / 2, 0, pad / 2);
        root.addView(sendView);

        setContentView(root);
        // A touch outside closes the dialog through the overridden dismiss, so the listener's
        // dismiss fires in that case too.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow may return null, and all the window styling is skipped in that case.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // ALWAYS_VISIBLE opens the keyboard together with the dialog, and ADJUST_RESIZE
            // shrinks the window so the bottom bar stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // This handles the keyboard's send key; any other action returns false, so the default
        // handling still runs.
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        // The counter is refreshed after every edit, including text set through setTest.
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // showCount does nothing while maxNumber is 0.
                showCount();
            }
        });
    }

    public void setHints(String hints) {
        messageTextView.setHint(hints);
    }

    // Starts the field with the current value.
    public void setTest(String text) {
        // A null value starts the field empty.
        messageTextView.setText(text == null ? "" : text);
        // This places the cursor after the existing text, so typing appends to it.
        messageTextView.setSelection(messageTextView.length());
    }

    // Limits the input to maxNumber characters and shows the count.
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        // setFilters replaces any earlier filters with a single length filter that blocks typing
        // beyond maxNumber characters.
        messageTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumber)});
        numberTextView.setVisibility(View.VISIBLE);
        // This draws the counter right away, for example "3/20" if setTest had already put three
        // characters in the field.
        showCount();
    }

    // The form's input type: "number" gives a decimal keypad, "textarea" several lines, others one line.
    public void setType(String type) {
        // The literal comes first in the comparison, so a null type falls through to plain
        // one-line text.
        if ("number".equals(type)) {
            // The decimal flag allows a decimal point; the signed flag is not set.
            messageTextView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if ("textarea".equals(type)) {
            messageTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            messageTextView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        } else {
            messageTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // This keeps the cursor after any text set earlier.
        messageTextView.setSelection(messageTextView.length());
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    /**
     * This writes length over max; for example, 5 characters typed with a limit of 50 shows
     * "5/50".
     */
    private void showCount() {
        if (maxNumber > 0) {
            numberTextView.setText(messageTextView.length() + "/" + maxNumber);
        }
    }

    private void send() {
        // The text is trimmed, so input of only spaces sends an empty string, and the dialog still
        // sends it and closes.
        String msg = messageTextView.getText().toString().trim();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Because the dialog closes after the callback, the listener receives the text before its
        // own dismiss callback runs.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Focus moves to the field once the window exists, so the keyboard opened by the
        // soft-input mode types into it.
        messageTextView.requestFocus();
    }

    @Override
    public void dismiss() {
        // This guard makes repeated calls harmless: after the first close isShowing is false, so
        // hiding the keyboard and the listener callback happen only once.
        if (!isShowing()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden through the field's window token while the window is still
            // showing, before super.dismiss removes it.
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        }
        super.dismiss();
        if (mOnTextSendListener != null) {
            // The listener is told last, after the window has closed.
            mOnTextSendListener.dismiss();
        }
    }
}
