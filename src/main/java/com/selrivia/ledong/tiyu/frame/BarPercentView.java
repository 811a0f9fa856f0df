/*
 * Draws a horizontal bar: a rounded background across the full width and, on top, a rounded
 * progress bar whose width is the set fraction of that width. Colours, height, corner radius and
 * an optional gradient come from XML attributes read once in the constructor. setPercentage turns
 * a 0 to 100 value into the stored fraction and redraws. onSizeChanged rebuilds the gradient for
 * the new width, and onDraw reuses one Paint for both bars.
 */
package com.selrivia.ledong.tiyu.frame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.selrivia.ledong.tiyu.R;

public class BarPercentView extends View {

    private Paint mPaint;
    private int bgColor;
    /**
     * progress color
     */
    private int progressColor;
    private int mWidth;
    private int mHeight;
    private int barHeight;
    public static final float MAX = 100.0f;
    /**
     * A dimension resource id, not a pixel size; the constructor resolves it to pixels as the
     * default radius.
     */
    public static final int RADIUS = R.dimen._15dp;
    private RectF rectFBg;
    private RectF rectFProgress;
    /**
     * Fraction of the width to fill, capped at 1.0.
     */
    private float progressPercent;
    /**
     * progress color is a linear gradient
     */
    private boolean isGradient;
    private int startColor;
    private int endColor;
    private int radius;

    private LinearGradient gradient;


    public BarPercentView(Context context) {
        this(context, null);
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the R.styleable.BarPercentView array, so each
        // number must match that array's order.
        TypedArray tya = context.obtainStyledAttributes(attrs,
                R.styleable.BarPercentView);
        // Set defaults from attributes
        bgColor = tya.getColor(0,
                getResources().getColor(R.color.gray_cfcfcf));
        progressColor = tya.getColor(4,
                getResources().getColor(R.color.orange_ffc032));
        mHeight = tya.getDimensionPixelSize(2,
                context.getResources().getDimensionPixelSize(R.dimen._10dp));
        // barHeight keeps the requested height because onMeasure overwrites mHeight.
        barHeight = mHeight;
        isGradient = tya.getBoolean(3, false);

        startColor = tya.getColor(6,
                getResources().getColor(R.color.black_3A3D4E));
        endColor = tya.getColor(1,
                getResources().getColor(R.color.black_475B80));
        radius = tya.getDimensionPixelSize(5,
                getResources().getDimensionPixelSize(RADIUS));


        tya.recycle();
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                // An UNSPECIFIED width gives 0, so the bar needs a width from its parent.
                mWidth = widthSpecSize;
                break;
            default:
                mWidth = 0;
                break;

        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the bar keeps its own height unless the parent allows less; a
                // 10-pixel bar with a 6-pixel limit measures 6.
                mHeight = Math.min(barHeight, heightSpecSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                mHeight = barHeight;
                break;
            case MeasureSpec.EXACTLY:
                mHeight = heightSpecSize;
                break;
            default:
                mHeight = getContext().getResources().getDimensionPixelSize(R.dimen._10dp);
                break;

        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Built only here, so a gradient exists once the view has been sized; it runs from the
        // top-left corner to the bottom-right.
        gradient = new LinearGradient(0, 0, getWidth(), mHeight,
                startColor, endColor,
                Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画bg
        mPaint.setShader(null);
        // The same Paint serves both bars, so the shader cleared just above keeps a gradient from
        // the last draw off the background.
        mPaint.setColor(bgColor);
        rectFBg.right = mWidth;
        rectFBg.bottom = mHeight;
        canvas.drawRoundRect(rectFBg, radius, radius, mPaint);

        //画progress
        rectFProgress.right = mWidth * progressPercent;
        rectFProgress.bottom = mHeight;
        // In gradient mode the shader replaces the colour, so progressColor is not used.
        if (isGradient) {
            mPaint.setShader(gradient);
        } else {
            mPaint.setColor(progressColor);
        }
        canvas.drawRoundRect(rectFProgress, radius, radius, mPaint);
    }

    public float getProgress() {
        // Returns the fraction, not the percentage: after setPercentage(45) this is 0.45.
        return progressPercent;
    }

    @Keep
    public void setPercentage(float percentage) {
        // For example, 45 becomes 0.45 and fills 45% of the width; 150 gives 1.5 and is capped at
        // 1.0.
        float aPercentage = percentage / MAX;
        if (aPercentage >= 1.0) {
            progressPercent = 1.0f;
        } else {
            progressPercent = aPercentage;
        }
        invalidate();
    }

    private void init() {
        // Both rects start at zero width; onDraw sets right and bottom on every draw.
        rectFBg = new RectF(0, 0, 0, mHeight);
        rectFProgress = new RectF(0, 0, 0, mHeight);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }
}
