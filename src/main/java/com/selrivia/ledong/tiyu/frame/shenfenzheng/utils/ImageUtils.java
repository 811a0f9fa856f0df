/*
 * Writes bitmaps to files and turns NV21 camera preview bytes into bitmaps. Every save overload
 * passes its arguments on to the File-and-recycle variant, which rejects null or zero-sized
 * bitmaps, makes sure the target file exists through FileUtils, compresses into a buffered file
 * stream and closes that stream in finally. getBitmapFromByte makes the conversion through an
 * in-memory JPEG: the raw frame is wrapped in a YuvImage, compressed, then decoded back into a
 * Bitmap.
 */
package com.selrivia.ledong.tiyu.frame.shenfenzheng.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片处理相关的工具类
 */
public class ImageUtils {
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return save(src, FileUtils.getFileByPath(filePath), format, false);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        return save(src, file, format, false);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        return save(src, FileUtils.getFileByPath(filePath), format, recycle);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        if (isEmptyBitmap(src) || !FileUtils.createOrExistsFile(file)) {
            return false;
        }
        System.out.println(src.getWidth() + ", " + src.getHeight());
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // Lossy formats get their highest quality from 100; PNG ignores the value; ret carries
            // compress's own result.
            ret = src.compress(format, 100, os);
            // Recycling follows compress even when it returned false; an IOException skips it.
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeIO(os);
        }
        return ret;
    }
    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }
    /**
     * 将相机 onPreviewFrame 回调的 NV21 数据 byte[] 转成 bitmap
     */
    public static Bitmap getBitmapFromByte(byte[] temp, int previewSizeWidth, int previewSizeHeight){
        YuvImage image = new YuvImage(temp, ImageFormat.NV21,
                previewSizeWidth, previewSizeHeight, null);
        // The raw frame length is only a starting capacity; the stream grows if the JPEG is
        // larger.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(temp.length);
        // The rect spans the whole frame, so the decoded bitmap keeps the preview size; a failed
        // compression returns null.
        if (!image.compressToJpeg(new Rect(0, 0, previewSizeWidth, previewSizeHeight), 100, stream)) {
            return null;
        }
        byte[] jdata = stream.toByteArray();
        Bitmap tmp = BitmapFactory.decodeByteArray(jdata, 0, jdata.length);
        return tmp;
    }

}
