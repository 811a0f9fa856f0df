/*
 * Initializes the toast library when the application starts, before any screen can show a toast.
 */
package com.selrivia.ledong.tiyu.frame;

import android.app.Application;

import com.hjq.toast.ToastUtils;

/**
 * 应用入口：给吐司库提供上下文
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
    }
}
