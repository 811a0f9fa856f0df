/*
 * Robolectric tests of the TestActivity home screen cover its banner and recommended list, where
 * each entry leads, the real-name gate, the app update dialog and the city choice. Startup
 * requests package-view and shows an update dialog, which each home test either closes or confirms
 * before doing anything else. Some entries start their screen only after a user-info reply. opened
 * therefore polls for the started intent instead of reading it once. The update tests set install
 * permission or storage access through Robolectric shadows before the activity starts, which picks
 * the install, permission-request or settings path.
 */
package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrivia.ledong.tiyu.activity.SimpleCaptureActivity;
import com.selrivia.ledong.tiyu.activity.TestActivity;
import com.selrivia.ledong.tiyu.activity.appointment.CheActivity;
import com.selrivia.ledong.tiyu.activity.appointment.FangYiActivity;
import com.selrivia.ledong.tiyu.activity.appointment.RenActivity;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.FuWuShoYeActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.XuanZeActivity;
import com.selrivia.ledong.tiyu.activity.gongzuorenyuan.GongZuoActivity;
import com.selrivia.ledong.tiyu.activity.jingqupiaowu.JinQuZhuYeActivity;
import com.selrivia.ledong.tiyu.activity.movement.ChangGuanXiangQIngActivity;
import com.selrivia.ledong.tiyu.activity.movement.ZhuYeActivity;
import com.selrivia.ledong.tiyu.activity.saishi.CanSaiActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.FuWuActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.YuDingActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page, the app update, the city choice. */
public class HomeJobsTest extends AppTestBase {

    /**
     * The update dialog shown after package-view is the latest dialog, and it is closed before the
     * home screen is clicked.
     */
    @Test
    public void homeShowsBannerAndRecommendedAndEachEntryOpensItsScreen() {
        loggedIn();
        TestActivity home = start(TestActivity.class);
        waitForRequest("/user/adv-list", 2);
        waitForRequest("/api/v1/user/package-view", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.fragment_update_closeIv).performClick();

        Banner banner = home.findViewById(R.id.br_lunbo);
        // The Banner's first child is read as its ViewPager, and the adapter's count is the number
        // of banner pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView recommended = home.findViewById(R.id.recylerview);
        assertEquals(4, recommended.getAdapter().getItemCount());
        assertEquals("奥体中心游泳馆", text(recommended.getChildAt(0), R.id.tv_title));

        // The recommended card passes the venue's name and id as extras to the venue page.
        recommended.getChildAt(0).performClick();
        Intent card = opened(home);
        assertEquals(ChangGuanXiangQIngActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("奥体中心游泳馆", card.getStringExtra("name"));
        assertEquals("3", card.getStringExtra("id"));

        // Each pair is a view id and the activity its click must start. Several ids lead to
        // ZhuYeActivity.
        Object[][] entries = {
                {R.id.ll_renyuyue, RenActivity.class}, {R.id.ll_cheyuyue, CheActivity.class},
                {R.id.ll_fangyi, FangYiActivity.class}, {R.id.ll_gongzuorenyuan, GongZuoActivity.class},
                {R.id.ll_zonghe1, FuWuShoYeActivity.class}, {R.id.ll_yundongchangguan1, ZhuYeActivity.class},
                {R.id.rl_remen, ZhuYeActivity.class}, {R.id.iv_guanggao, ZhuYeActivity.class},
                {R.id.ll_zhuwan, YuDingActivity.class}, {R.id.ll_jingqu, JinQuZhuYeActivity.class},
                {R.id.ll_saishi1, CanSaiActivity.class}, {R.id.ll_bangzhu1, FuWuActivity.class},
                {R.id.rl_xuanze, XuanZeActivity.class}, {R.id.iv_saoma, SimpleCaptureActivity.class}};
        for (Object[] entry : entries) {
            View view = home.findViewById((Integer) entry[0]);
            // The failure message names the view by its resource entry name, so a hidden entry can
            // be found from the report alone.
            assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is on screen", view.isShown());
            view.performClick();
            assertEquals(((Class<?>) entry[1]).getName(), opened(home).getComponent().getClassName());
        }
        // 实名的入口先问 14，综合服务再问 111
        assertEquals(5, ApiServer.requests("/api/v1/user/user-info"));
        assertEquals(1, ApiServer.requests("/api/v1/intserv/is-show-icon"));
    }

    @Test
    public void gatedEntriesSendAUserWithoutRealNameToVerification() {
        // This account has no real-name verification, so the gated entries below lead to
        // ShiMingActivity.
        loggedInAs("13600136000");
        TestActivity home = start(TestActivity.class);
        waitForRequest("/api/v1/user/package-view", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.fragment_update_closeIv).performClick();

        click(home, R.id.ll_cheyuyue);
        assertEquals(ShiMingActivity.class.getName(), opened(home).getComponent().getClassName());
        click(home, R.id.ll_zonghe1);
        assertEquals(ShiMingActivity.class.getName(), opened(home).getComponent().getClassName());
        // The service entry stops at verification, so the icon check is never requested.
        assertEquals(0, ApiServer.requests("/api/v1/intserv/is-show-icon"));

        // 服务器出错：不进任何页面，只提示
        ApiServer.failNext("/api/v1/user/user-info");
        click(home, R.id.ll_renyuyue);
        // The two earlier clicks already sent user-info twice, so the third request is the one
        // that failNext makes fail.
        waitForRequest("/api/v1/user/user-info", 3);
        assertEquals("网络异常，请稍后再试", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        loggedIn();
        // External storage and install permission are both granted, which takes the
        // download-and-install path.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context().getPackageManager()).setCanRequestPackageInstalls(true);
        TestActivity home = start(TestActivity.class);
        waitForRequest("/api/v1/user/package-view", 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals("v1.1.0", text(root, R.id.fragment_update_versionTv));
        assertEquals("大小：28.6M", text(root, R.id.tv_daxiao));

        root.findViewById(R.id.fragment_update_confirmBtn).performClick();
        // The home activity finishes only once the download is done, so progress reads 100% after
        // this wait.
        waitFor(home::isFinishing);
        assertEquals("100%", text(root, R.id.fragment_update_progressTv));
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is saved as update.apk in the external Download directory. Its bytes are
        // compared as UTF-8 text against what ApiServer served.
        File apk = new File(context().getExternalFilesDir("Download"), "update.apk");
        assertEquals("placeholder tiyu-1.1.0.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertEquals("正在安装程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateWithoutInstallPermissionAsksForItFirst() {
        loggedIn();
        ShadowEnvironment.addExternalDir("sdcard");
        // Without install permission, confirming shows an alert instead of downloading.
        shadowOf(context().getPackageManager()).setCanRequestPackageInstalls(false);
        TestActivity home = start(TestActivity.class);
        waitForRequest("/api/v1/user/package-view", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.fragment_update_confirmBtn).performClick();
        idle();

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("必须授权才能安装APK，请设置允许安装", text(ask.getWindow().getDecorView(), android.R.id.message));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the unknown-sources settings screen, and home stays open.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(home.isFinishing());
    }

    @Test
    public void updateWithoutStorageLeavesTheDialogClosable() {
        loggedIn();
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        // Setting the all-files-access app op to MODE_ERRORED makes the confirm button open that
        // settings screen instead of downloading.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                context().getPackageName(), AppOpsManager.MODE_ERRORED);
        ShadowEnvironment.addExternalDir("sdcard");
        TestActivity home = start(TestActivity.class);
        waitForRequest("/api/v1/user/package-view", 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fragment_update_confirmBtn).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());

        View close = dialog.findViewById(R.id.fragment_update_closeIv);
        // The close button must still work, so the user can leave the dialog without granting
        // access.
        assertTrue(close.isEnabled());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlyZhangjiakouCanBeChosen() {
        XuanZeActivity cities = start(XuanZeActivity.class);
        // No login is needed. rl_bds only toasts and keeps the screen, while rl_zjks closes it.
        click(cities, R.id.rl_bds);
        assertEquals("该城市建设中", toast());
        assertFalse(cities.isFinishing());
        click(cities, R.id.rl_zjks);
        assertTrue(cities.isFinishing());
    }

    /** The screen the home asked to open (gated entries open it once their replies arrive). */
    private Intent opened(Activity home) {
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent from the queue, so each call returns a newer start.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(home).getNextStartedActivity()) != null);
        return intent[0];
    }
}
