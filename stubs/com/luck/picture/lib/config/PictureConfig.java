// Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector 2.x, not served for android.support by any registry here): the constants used.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    // 结果 Intent 里的文件路径列表（ArrayList<String>）
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
