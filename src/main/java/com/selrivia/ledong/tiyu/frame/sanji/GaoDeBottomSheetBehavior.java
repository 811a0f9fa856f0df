/*
 * Bottom sheet behaviour whose two constructors disable fit-to-contents, which enables the
 * half-expanded resting state between collapsed and expanded. from looks the behaviour up on a
 * CoordinatorLayout child.
 */
package com.selrivia.ledong.tiyu.frame.sanji;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bottom sheet that stops at three heights, like a map app's list: collapsed (4), half way (6)
 * and fully expanded (3).
 */
public class GaoDeBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public GaoDeBottomSheetBehavior() {
        super();
        setFitToContents(false);
    }

    public GaoDeBottomSheetBehavior(Context context, AttributeSet attrs) {
        // Used when the behaviour is inflated from a layout_behavior attribute.
        super(context, attrs);
        setFitToContents(false);
    }

    // The view's layout params must name this behaviour (app:layout_behavior).
    @SuppressWarnings("unchecked")
    public static <V extends View> GaoDeBottomSheetBehavior<V> from(V view) {
        // Throws IllegalArgumentException unless the view's params come from CoordinatorLayout and
        // carry this behaviour. A plain BottomSheetBehavior also fails.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof GaoDeBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with GaoDeBottomSheetBehavior");
        }
        // Unchecked because the type parameter is erased, so V is taken on trust from the caller.
        return (GaoDeBottomSheetBehavior<V>) behavior;
    }
}
