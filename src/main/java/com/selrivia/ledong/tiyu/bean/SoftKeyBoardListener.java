/*
 * Watches the window's visible height on each global layout of the activity's decor view and
 * reports keyboard show or hide through a callback. The first layout only records a baseline.
 * After that, only a change of more than 200 pixels is reported, and that new height becomes the
 * baseline, so smaller shifts never fire.
 */
package com.selrivia.ledong.tiyu.bean;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：根据界面可见区域高度的变化判断
 */
public class SoftKeyBoardListener {
    /**
     * Baseline visible height; 0 means no layout has been seen yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // With no listener set, the baseline stays unchanged, so a change made meanwhile
                // is still reported once a listener is set and the next layout comes.
                if (rootViewVisibleHeight == visibleHeight || onSoftKeyBoardChangeListener == null) {
                    return;
                }
                //可见高度变小超过200像素，认为键盘弹出；变大超过200像素，认为键盘收起
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    // Example: from a baseline of 1800, a visible height of 1000 reports a show of
                    // 800 and makes 1000 the baseline, so a later 1800 reports a hide of 800.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Replaces the callback given to the constructor; passing null silences reports without losing
     * the baseline.
     */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
