// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x, not served for android.support by any registry here): media kinds as the library numbers them.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    /**
     * 1 图片，2 视频，3 音频
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
