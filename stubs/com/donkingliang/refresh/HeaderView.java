// Stand-in for com.donkingliang.refresh.HeaderView (not served by any registry here): the pull-to-refresh header text.
package com.donkingliang.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新的头部：显示状态和上次更新时间。
 */
public class HeaderView extends TextView {
    private Date mRefreshTime;

    public HeaderView(Context context) {
        super(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        show("下拉刷新");
    }

    public void setRefreshTime(Date date) {
        mRefreshTime = date;
        show("下拉刷新");
    }

    void onPull(boolean canRelease) {
        show(canRelease ? "释放立即刷新" : "下拉刷新");
    }

    void onRefreshing() {
        show("正在刷新...");
    }

    void onFinish(boolean isSuccess) {
        mRefreshTime = new Date();
        show(isSuccess ? "刷新成功" : "刷新失败");
    }

    private void show(String state) {
        if (mRefreshTime == null) {
            setText(state);
        } else {
            String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(mRefreshTime);
            setText(state + "\n上次更新：" + time);
        }
    }
}
