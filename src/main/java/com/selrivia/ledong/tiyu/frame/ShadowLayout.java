/*
 * FrameLayout that paints a white rounded rectangle with a drop shadow behind its children, and
 * reserves the shadow's width as extra padding on every side.
 */
package com.selrivia.ledong.tiyu.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout drawn as a white rounded card with a soft grey shadow around its content.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private float radius;
    private float shadowSize;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadowSize = 5 * density;
        shadowPaint.setColor(Color.WHITE);
        // The shadow blurs by shadowSize and falls a third of it downward in translucent black; at
        // density 2 that is a 10px blur, a drop of about 3.3px and a 16px corner radius.
        shadowPaint.setShadowLayer(shadowSize, 0, shadowSize / 3, 0x33000000);
        // The shadow layer needs software drawing; the padding leaves room for it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw unless this flag is cleared, so the card would not be painted.
        setWillNotDraw(false);
        int pad = (int) shadowSize;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is inset by shadowSize so that the blur drawn outside it stays within the view.
        cardRect.set(shadowSize, shadowSize, getWidth() - shadowSize, getHeight() - shadowSize);
        canvas.drawRoundRect(cardRect, radius, radius, shadowPaint);
        super.onDraw(canvas);
    }
}
