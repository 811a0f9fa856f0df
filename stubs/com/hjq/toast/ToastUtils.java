// Stand-in for com.hjq.toast.ToastUtils (not served by any registry here): a real Toast with the custom layout and gravity.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 布局里 id 为 android.R.id.message 的 TextView 显示文字；超过 20 个字时显示时间长一些。新的 Toast 会替换还在显示的那个。
 */
public final class ToastUtils {
    private static Application sApplication;
    private static int sLayoutId;
    private static int sGravity;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setView(int layoutId) {
        sLayoutId = layoutId;
    }

    public static void setGravity(int gravity) {
        sGravity = gravity;
    }

    public static void show(final CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        // 可在任何线程调用，Toast 在主线程显示
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast = new Toast(sApplication);
        if (sLayoutId != 0) {
            View view = LayoutInflater.from(sApplication).inflate(sLayoutId, null);
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
            toast.setView(view);
        } else {
            // Without a layout set, this stub shows a bare, unstyled TextView, unlike the library,
            // which draws the text in its own default toast style.
            TextView view = new TextView(sApplication);
            view.setId(android.R.id.message);
            view.setText(text);
            toast.setView(view);
        }
        if (sGravity != 0) {
            toast.setGravity(sGravity, 0, 0);
        }
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        sToast = toast;
    }
}
