/*
 * WebView subclass that changes only measurement.
 */
package com.selrivia.ledong.tiyu.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 放在ScrollView里的WebView：按内容全部高度测量，由外层滚动
 */
public class WebViewMod extends WebView {

    public WebViewMod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure-spec sizes use 30 bits, with the mode in the top two, so MAX_VALUE >> 2
        // (536870911) is the largest size that fits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
