/*
 * Debounces clicks with one static timestamp that every caller shares.
 */
package com.selrivia.ledong.tiyu.frame.shenfenzheng.utils;

public class CommonUtils {

    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(1000);
    }
    /**
     * 防止按钮被快速点击
     */
    public static boolean isFastClick(long min_click_time) {
        long time = System.currentTimeMillis();
        // A rejected click leaves lastClickTime unchanged: accepted at 0 ms, rejected at 900,
        // accepted at 1000.
        if (time - lastClickTime < min_click_time) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
