/*
 * Asks at creation for each permission in a fixed list that is not yet granted, in a single system
 * request. Below API level 23 it does nothing, since permissions there are granted at install
 * time.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestPermission();
    }
    /**
     * 请求权限
     */
    private void requestPermission() {
        // checkSelfPermission and requestPermissions on Activity exist from API 23, when runtime
        // permissions began, so older devices skip the whole check.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> mPermissionList = new ArrayList<>();
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,//获取网络状态
                    Manifest.permission.INTERNET,//获取网络权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,//写文件权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,//读文件权限
                    Manifest.permission.ACCESS_COARSE_LOCATION,//安卓系统定位权限
                    Manifest.permission.ACCESS_FINE_LOCATION,//安卓系统定位权限
                    Manifest.permission.ACCESS_WIFI_STATE,//获取WiFi状态
                    Manifest.permission.WRITE_SETTINGS,//修改系统设置权限

            };
            //逐个判断你要的权限是否已经通过
            for (int i = 0; i < permissions.length; i++) {
                // Only permissions not yet granted are collected, so the system dialog asks just
                // for what is missing.
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);//添加还未授予的权限
                }
            }

            //申请权限
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // The array is sized to the list, and request code 0 marks this request in the
                // onRequestPermissionsResult callback; when everything is already granted, no
                // request is made.
                requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), 0);
            }
        }
    }

}
