// Stand-in for com.hjq.permissions.XXPermissions (not served by any registry here): checks and asks through Android's own permission state.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 已授予的权限回调 onGranted，未授予的向系统申请并回调 onDenied（按申请时的状态回答，用户在系统界面同意后下次调用即为已授予）。
 * MANAGE_EXTERNAL_STORAGE 在 Android 11 以上看“所有文件访问权限”并打开它的设置页，以下按读写存储权限处理。
 */
public final class XXPermissions {
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            mPermissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        for (String permission : mPermissions) {
            if (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + mActivity.getPackageName()));
                    mActivity.startActivity(intent);
                }
            } else if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                if (isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    toRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    toRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                toRequest.add(permission);
            }
        }
        if (!toRequest.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity, toRequest.toArray(new String[0]), 1025);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never is always false here, while XXPermissions passes true for permissions that
            // were permanently denied.
            callback.onDenied(denied, false);
        }
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
