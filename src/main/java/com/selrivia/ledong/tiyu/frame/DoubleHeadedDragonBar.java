/*
 * Draws a horizontal track with two draggable thumbs and the highlighted range between them, and
 * turns touch positions into integer values on the scale scaleMin..scaleMax. Every change of
 * values goes through showValues, which writes the numbers into the attached TextViews and
 * redraws. The bubble TextViews are never added to a layout; they are measured, laid out and drawn
 * by hand onto this view's canvas. A touch picks a thumb on down, moves it on each move, and
 * reports the final pair through the callback on up or cancel.
 */
package com.selrivia.ledong.tiyu.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

/**
 * Range bar with two thumbs (a price range, for example). setMinValue / setMaxValue set the ends
 * of the scale and put the thumbs there; getMinValue / getMaxValue give the thumbs' values.
 * The values are written to the outer TextViews given with setToastView / setToastView1 and,
 * after drawBubble(), shown in bubbles above the thumbs (one shared bubble with the callback's
 * "min~max" text when they meet).
 */
public class DoubleHeadedDragonBar extends View {

    private static final int TRACK_COLOR = Color.parseColor("#E5E5E5");
    private static final int RANGE_COLOR = Color.parseColor("#5C7EFF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private final float trackHeight;

    private int scaleMin = 0;
    private int scaleMax = 100;
    private int minValue = 0;
    private int maxValue = 100;

    private TextView minToast, maxToast, rangeToast;
    private TextView minOuter, maxOuter;
    private boolean bubble;
    private DhdBarCallBack callBack;
    // 0 none, 1 min thumb, 2 max thumb
    private int dragging;

    public interface DhdBarCallBack {
        String getMinMaxString(int minValue, int maxValue);

        void onEndTouch(float minValue, float maxValue);
    }

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Sizes follow screen density; at density 2 the thumb radius is 22px and the track is 8px
        // tall.
        thumbRadius = 11 * density;
        trackHeight = 4 * density;
    }

    public void setToastView(TextView toast, TextView outer) {
        minToast = toast;
        minOuter = outer;
        showValues();
    }

    public void setToastView1(TextView toast, TextView outer) {
        maxToast = toast;
        maxOuter = outer;
        showValues();
    }

    public void setToastView2(TextView toast) {
        rangeToast = toast;
        showValues();
    }

    public void drawBubble() {
        bubble = true;
        // requestLayout is needed because onMeasure adds the bubble height only once bubble is
        // true.
        requestLayout();
        invalidate();
    }

    public void setMinValue(int value) {
        // Sets both the low end of the scale and the min thumb, and pushes the max thumb up if it
        // was below. Calling setMinValue(20) and then setMaxValue(80) gives a 20–80 scale with the
        // thumbs at both ends.
        scaleMin = value;
        minValue = value;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        showValues();
    }

    public void setMaxValue(int value) {
        scaleMax = value;
        maxValue = value;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        showValues();
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
        showValues();
    }

    private void showValues() {
        if (minOuter != null) {
            minOuter.setText(String.valueOf(minValue));
        }
        if (maxOuter != null) {
            maxOuter.setText(String.valueOf(maxValue));
        }
        if (minToast != null) {
            minToast.setText(String.valueOf(minValue));
        }
        if (maxToast != null) {
            maxToast.setText(String.valueOf(maxValue));
        }
        if (rangeToast != null) {
            // Without a callback, the shared bubble falls back to plain text such as 20~80.
            rangeToast.setText(callBack != null ? callBack.getMinMaxString(minValue, maxValue) : minValue + "~" + maxValue);
        }
        invalidate();
    }

    private int bubbleHeight() {
        int height = 0;
        for (TextView toast : new TextView[]{minToast, maxToast, rangeToast}) {
            if (toast != null) {
                measureToast(toast);
                height = Math.max(height, toast.getMeasuredHeight());
            }
        }
        // The toasts are measured even when bubbles are off, but their height counts only once
        // drawBubble has been called; the extra 4dp is the gap above the thumb.
        return bubble ? height + (int) (4 * density) : 0;
    }

    private static void measureToast(TextView toast) {
        // A bubble inflated without a parent has no layout params; TextView needs some to re-measure.
        if (toast.getLayoutParams() == null) {
            toast.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        toast.measure(unspecified, unspecified);
        toast.layout(0, 0, toast.getMeasuredWidth(), toast.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is bubble space plus the thumb diameter and an 8dp margin, plus padding. At
        // density 2 without bubbles that is 44 + 16 = 60px before padding. The width takes
        // whatever the parent offers.
        int height = bubbleHeight() + (int) (thumbRadius * 2 + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        // The track is inset by a thumb radius plus 2dp on each side, so thumbs at the ends stay
        // fully inside the view.
        return getPaddingLeft() + thumbRadius + 2 * density;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius - 2 * density;
    }

    private float valueToX(int value) {
        if (scaleMax == scaleMin) {
            return trackLeft();
        }
        // This is a linear mapping: with scale 0–100 and a track from x 30 to 330, value 25 maps
        // to 30 + 300 × 25 / 100 = 105. A zero-width scale puts every value at the left end, which
        // avoids dividing by zero.
        return trackLeft() + (trackRight() - trackLeft()) * (value - scaleMin) / (float) (scaleMax - scaleMin);
    }

    private int xToValue(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return scaleMin;
        }
        // The ratio is clamped to 0..1, so dragging past either end sticks at scaleMin or
        // scaleMax; x 180 on the track above gives ratio 0.5 and value 50.
        float ratio = Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
        return Math.round(scaleMin + ratio * (scaleMax - scaleMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Thumb centers sit near the bottom, a radius plus 4dp above the padding, which leaves the
        // space above them for bubbles.
        float centerY = getHeight() - getPaddingBottom() - thumbRadius - 4 * density;
        float minX = valueToX(minValue);
        float maxX = valueToX(maxValue);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TRACK_COLOR);
        canvas.drawRect(trackLeft(), centerY - trackHeight / 2, trackRight(), centerY + trackHeight / 2, paint);
        paint.setColor(RANGE_COLOR);
        canvas.drawRect(minX, centerY - trackHeight / 2, maxX, centerY + trackHeight / 2, paint);

        for (float x : new float[]{minX, maxX}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, centerY, thumbRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * density);
            paint.setColor(RANGE_COLOR);
            canvas.drawCircle(x, centerY, thumbRadius, paint);
        }

        if (!bubble) {
            return;
        }
        float bubbleBottom = centerY - thumbRadius - 4 * density;
        int minWidth = minToast != null ? minToast.getWidth() : 0;
        int maxWidth = maxToast != null ? maxToast.getWidth() : 0;
        // The bubbles count as meeting when the thumb gap is smaller than half the sum of the two
        // bubble widths; widths 40 and 60 merge them below a 50px gap. Without a range bubble,
        // both are drawn separately even when they overlap.
        boolean meet = maxX - minX < (minWidth + maxWidth) / 2f;
        if (meet && rangeToast != null) {
            drawToast(canvas, rangeToast, (minX + maxX) / 2, bubbleBottom);
        } else {
            drawToast(canvas, minToast, minX, bubbleBottom);
            drawToast(canvas, maxToast, maxX, bubbleBottom);
        }
    }

    private void drawToast(Canvas canvas, TextView toast, float centerX, float bottom) {
        if (toast == null) {
            return;
        }
        measureToast(toast);
        // Each bubble is centered on its thumb but clamped inside the view; a bubble wider than
        // the view is drawn from x 0.
        float left = Math.max(0, Math.min(getWidth() - toast.getWidth(), centerX - toast.getWidth() / 2f));
        canvas.save();
        canvas.translate(left, bottom - toast.getHeight());
        toast.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minX = valueToX(minValue);
                float maxX = valueToX(maxValue);
                // The nearer thumb is taken; when they touch, the one on the side of the finger.
                if (Math.abs(x - minX) < Math.abs(x - maxX) || (minX == maxX && x < minX)) {
                    dragging = 1;
                } else {
                    dragging = 2;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag until the
                    // finger lifts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel keeps the values from the last move instead of jumping to the cancel
                // position.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveThumb(x);
                }
                dragging = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (callBack != null) {
                    // onEndTouch fires after a cancel too, with whatever values were last reached.
                    callBack.onEndTouch(minValue, maxValue);
                }
                return true;
        }
        // Other actions, such as extra pointers, fall through to View's default handling.
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (dragging == 1) {
            // Each thumb is clamped against the other, so min never exceeds max and the dragged
            // thumb stops where the other one sits.
            minValue = Math.min(value, maxValue);
        } else if (dragging == 2) {
            maxValue = Math.max(value, minValue);
        }
        showValues();
    }
}
