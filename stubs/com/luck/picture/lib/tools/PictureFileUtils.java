// Stand-in for com.luck.picture.lib.tools.PictureFileUtils (PictureSelector 2.x, not served for android.support by any registry here): the picker's cache folder.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    /**
     * 选图时拷贝和压缩出来的文件都放在这里
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_cache");
        dir.mkdirs();
        return dir;
    }

    /**
     * 删除拷贝和压缩时产生的缓存文件
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
