// Stand-in for com.donkingliang.refresh.FooterView (not served by any registry here): the load-more footer text.
package com.donkingliang.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 上拉加载的尾部：显示加载状态，没有更多数据时提示。
 */
public class FooterView extends TextView {
    private boolean mNoMore;

    public FooterView(Context context) {
        super(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    void onPull(boolean canRelease) {
        if (mNoMore) {
            return;
        }
        setText(canRelease ? "释放立即加载" : "上拉加载更多");
    }

    void onLoading() {
        setText("正在加载...");
    }

    void onFinish(boolean isSuccess, boolean hasMore) {
        mNoMore = !hasMore;
        if (!hasMore) {
            setText("没有更多数据了");
        } else {
            setText(isSuccess ? "上拉加载更多" : "加载失败");
        }
    }
}
