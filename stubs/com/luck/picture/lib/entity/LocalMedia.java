// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.x, not served for android.support by any registry here): one picked file.
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;
    // MIME 类型，例如 image/jpeg
    private String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /**
     * 1 图片，2 视频，3 音频（同 PictureMimeType.ofImage() 等）
     */
    public int getMimeType() {
        return PictureMimeType.pictureToVideo(pictureType);
    }

    public String getPictureType() {
        return pictureType;
    }
}
