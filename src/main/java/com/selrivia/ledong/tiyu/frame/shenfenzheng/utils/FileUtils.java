/*
 * Small file helpers: choosing a storage root, turning a path string into a File, creating a file
 * together with its missing parent folders, and closing several streams in one call while printing
 * any close errors.
 */
package com.selrivia.ledong.tiyu.frame.shenfenzheng.utils;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 文件相关的工具类
 */
public class FileUtils {

    /**
     * 存储根目录：有外部存储用外部存储，否则用系统的数据目录
     */
    public static String getRootPath() {
        // Any state other than mounted read-write, including read-only, falls back to the data
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    public static File getFileByPath(String filePath) {
        // Blank paths count as missing, so "   " gives null, the same as null itself.
        return filePath == null || filePath.trim().length() == 0 ? null : new File(filePath);
    }

    /**
     * 文件已存在返回true，不存在则连同上级目录一起创建
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // A directory already at this path gives false, because the caller asked for a file.
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // This also gives false if the file appeared between the exists check and this call.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void closeIO(Closeable... closeables) {
        // Each close error is printed and the loop carries on, so one failing stream does not
        // leave the rest open.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
