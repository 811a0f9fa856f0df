package com.selrivia.ledong.tiyu.model.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that frosts what lies behind it: it draws a small, blurred copy of the window
 * under its own bounds, covered with a light veil, and its children on top.
 * startBlur() takes a fresh copy at the next draw, lockView() keeps that copy instead of
 * refreshing it every frame, pauseBlur() stops refreshing and keeps the last copy.
 */
public class BlurLayout extends FrameLayout {

    private static final float DOWNSCALE = 0.12f;
    private static final int BLUR_RADIUS = 3;
    private static final int VEIL_COLOR = 0x80FFFFFF;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();
    private final int[] ownLocation = new int[2];
    private final int[] rootLocation = new int[2];

    private Bitmap blurred;
    private boolean running;
    private boolean locked;
    private boolean capturing;

    public BlurLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void startBlur() {
        running = true;
        blurred = null;
        invalidate();
    }

    public void pauseBlur() {
        running = false;
    }

    public void lockView() {
        locked = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Skipped while this layout copies the window, so it never blurs itself.
        if (capturing) {
            return;
        }
        if (running && (blurred == null || !locked) && getWidth() > 0 && getHeight() > 0) {
            takeBlurredCopy();
        }
        if (blurred != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, dst, bitmapPaint);
            canvas.drawColor(VEIL_COLOR);
        }
        super.draw(canvas);
        if (running && !locked) {
            postInvalidateOnAnimation();
        }
    }

    private void takeBlurredCopy() {
        View root = getRootView();
        int w = Math.max(1, (int) (getWidth() * DOWNSCALE));
        int h = Math.max(1, (int) (getHeight() * DOWNSCALE));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        getLocationInWindow(ownLocation);
        root.getLocationInWindow(rootLocation);
        canvas.scale((float) w / getWidth(), (float) h / getHeight());
        canvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        boxBlur(bitmap, BLUR_RADIUS);
        blurred = bitmap;
    }

    // Two passes of a box blur (rows, then columns) on the small copy.
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        blurLine(src, tmp, w, h, radius, true);
        blurLine(tmp, src, w, h, radius, false);
        bitmap.setPixels(src, 0, w, 0, 0, w, h);
    }

    private static void blurLine(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    count++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
