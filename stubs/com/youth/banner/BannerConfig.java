// Stand-in for com.youth.banner.BannerConfig (banner 1.4.x, not served by any registry here): indicator styles and gravities, same values as the library.
package com.youth.banner;

public class BannerConfig {
    // 指示器样式
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    // 指示器位置
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
