// Stand-in for com.app.hubert.guide.model.RelativeGuide (NewbieGuide, not served by any registry here): a layout placed beside a highlighted view.
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 把 layout 放在高亮区域的 gravity 一侧（Gravity.LEFT/TOP/RIGHT/BOTTOM），相隔 padding 像素。
 */
public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /**
     * 布局加载后回调，可在此修改其中的 View
     */
    protected void onLayoutInflated(View view) {
    }

    /**
     * 在引导层 parent（宽 width 高 height）里按高亮区域 rect 加上这个布局
     */
    public void addTo(ViewGroup parent, int width, int height, Rect rect) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        onLayoutInflated(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (gravity) {
            case Gravity.LEFT:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                lp.rightMargin = width - rect.left + padding;
                lp.topMargin = rect.top;
                break;
            case Gravity.TOP:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.bottomMargin = height - rect.top + padding;
                lp.leftMargin = rect.left;
                break;
            case Gravity.RIGHT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.leftMargin = rect.right + padding;
                lp.topMargin = rect.top;
                break;
            default:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.topMargin = rect.bottom + padding;
                lp.leftMargin = rect.left;
                break;
        }
        parent.addView(view, lp);
    }
}
