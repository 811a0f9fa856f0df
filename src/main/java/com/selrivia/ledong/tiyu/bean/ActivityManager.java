/*
 * Screens register themselves in one of three static groups with an add method. A finish method
 * ends every member of that group that is not already finishing, then empties the group. Only the
 * payment group has a remove method; the other two groups are emptied only by finishing them.
 */
package com.selrivia.ledong.tiyu.bean;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面管理：登录流程、主界面、支付流程各一组，可整组关闭
 */
public class ActivityManager {
    //登录等流程中的界面
    private static final List<Activity> activities = new ArrayList<>();
    //主界面及设置
    private static final List<Activity> testActivities = new ArrayList<>();
    //下单支付流程的界面
    private static final List<Activity> zhiFuActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void addTestActivity(Activity activity) {
        testActivities.add(activity);
    }

    public static void addZhiFUActivity(Activity activity) {
        zhiFuActivities.add(activity);
    }

    public static void removeZhiFuActivity(Activity activity) {
        zhiFuActivities.remove(activity);
    }

    public static void finishAll() {
        finish(activities);
    }

    public static void finishTestAll() {
        finish(testActivities);
    }

    public static void finishZhiFuAll() {
        finish(zhiFuActivities);
    }

    private static void finish(List<Activity> list) {
        // Looping over a copy keeps the loop valid even if the group list changes while it runs.
        for (Activity activity : new ArrayList<>(list)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
