/*
 * Shows centered toast messages through the ToastUtils library with the toast_item layout, and
 * both fixed-message helpers go through showToast.
 */
package com.selrivia.ledong.tiyu.bean;

import android.view.Gravity;

import com.hjq.toast.ToastUtils;
import com.selrivia.ledong.tiyu.R;

public class MyToast {

    public static void showToast(String string) {
        // A null message is skipped before any shared ToastUtils setting is changed.
        if (string != null) {
            ToastUtils.setView(R.layout.toast_item);
            ToastUtils.setGravity(Gravity.CENTER);
            ToastUtils.show(string);
        }
    }

    public static void shoCuoWuToast() {
        showToast("网络异常，请稍后再试");
    }

    public static void shoGengXinToast() {
        showToast("正在更新数据，请稍后...");
    }
}
