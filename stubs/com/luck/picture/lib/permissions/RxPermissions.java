// Stand-in for com.luck.picture.lib.permissions.RxPermissions (PictureSelector 2.x, not served for android.support by any registry here): runtime permissions as an Observable.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

/**
 * 全部已授权时发出 true；否则向系统申请，并按申请时的状态发出 false（用户在系统弹窗里同意后，下次调用即为 true）。
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
        }
        return Observable.just(granted);
    }
}
