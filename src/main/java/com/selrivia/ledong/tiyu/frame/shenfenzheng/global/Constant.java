/*
 * Holds fixed path strings: the app directory name and its full path under the root that
 * FileUtils.getRootPath returns.
 */
package com.selrivia.ledong.tiyu.frame.shenfenzheng.global;

import com.selrivia.ledong.tiyu.frame.shenfenzheng.utils.FileUtils;

import java.io.File;

public class Constant {
    /**    * APP名字    */
    public static final String APP_NAME = "ledong";
    /**
     * Ends with a separator so that file names can be appended directly.
     */
    public static final String BASE_DIR = APP_NAME + File.separator;

    /**
     * 本应用程序在存储根目录下的完整路径
     */
    public static final String DIR_ROOT = FileUtils.getRootPath() + File.separator + BASE_DIR;


}
