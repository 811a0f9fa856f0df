package com.selrivia.ledong.tiyu.frame.fileselet.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查
 */
public class PermissionCheckUtils {

    private static OnWantToOpenPermissionListener onWantToOpenPermissionListener;

    public static void setOnOnWantToOpenPermissionListener(OnWantToOpenPermissionListener listener) {
        onWantToOpenPermissionListener = listener;
    }

    /**
     * 检查权限，缺少的向用户申请（结果回到activity的onRequestPermissionsResult）。
     * 以前被拒绝过的权限，先通知listener（为null时用setOnOnWantToOpenPermissionListener设的）提示用户去设置里打开。
     *
     * @return 还缺的权限个数，0表示都已授予
     */
    public static int checkActivityPermissions(Activity activity, String[] permissions, int requestCode,
                                               OnWantToOpenPermissionListener listener) {
        List<String> lack = new ArrayList<>();
        boolean deniedBefore = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lack.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedBefore = true;
                }
            }
        }
        if (lack.isEmpty()) {
            return 0;
        }
        OnWantToOpenPermissionListener l = listener != null ? listener : onWantToOpenPermissionListener;
        if (deniedBefore && l != null) {
            l.onWantToOpenPermission();
        }
        ActivityCompat.requestPermissions(activity, lack.toArray(new String[0]), requestCode);
        return lack.size();
    }

    public interface OnWantToOpenPermissionListener {
        void onWantToOpenPermission();
    }
}
