package com.selrivia.ledong.tiyu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.selrivia.ledong.tiyu.activity.fuwu.CaiPanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.DakaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.FuWuShoYeActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJiuYuanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiaoLianYuanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.WanShanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ZhiDaoYuanActivity;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.fragment.fuwu.CaiPanYuanFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.JiaoLianFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs G7 (complete my service-role profile) and G8 (add or edit a qualification certificate):
 * the profile screens open WanShanActivity for a result and reload when it saved.
 */
public class ProfileJobsTest extends AppTestBase {

    private static final String API = "/api/v1/intserv/";

    // G7, referee: 我的信息 on the referee tab ▸ 裁判员信息完善; a typed field and a new photo are
    // saved, and the profile loads again.
    @Test
    public void completeRefereeProfile() throws IOException {
        loggedIn();
        grantStorage();
        CaiPanActivity profile = myRefereeProfile();
        click(profile, R.id.tv_wanshan);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        WanShanActivity form = start(request.intent);
        waitForRequest(API + "get-referee", 1);
        assertEquals("汉族", text(row(form, 3), R.id.ed_name));

        typeInRow(form, 3, "回族");
        pickPicture(form, row(form, 1), picture("avatar.png"));
        waitForRequest("/api/v1/competition/upload-photo", 1);
        click(form, R.id.tv_baocun);
        waitForRequest(API + "referee-add", 1);

        Map<String, Object> me = person(1);
        assertEquals("回族", me.get("nation"));
        assertTrue(((String) me.get("photo")).endsWith("avatar.png"));
        assertEquals("张伟", me.get("name"));
        assertEquals("保存成功", toast());
        assertTrue(form.isFinishing());

        returnResult(profile, request, form);
        waitForRequest(API + "referee-details", 4);
        assertEquals("待审核", text(profile.getWindow().getDecorView(), R.id.tv_is_examine));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_wanshan).getVisibility());
    }

    // G7, coach: 我的信息 on the coach tab ▸ 完善信息; the unit is picked from the club list.
    @Test
    public void completeCoachProfile() {
        loggedIn();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        tab(home, 0, JiaoLianFragment.class).findViewById(R.id.ll_daka).performClick();
        waitForRequest("/api/v1/user/user-info", 1);
        JiaoLianYuanActivity profile = next(home);
        waitForRequest(API + "referee-details", 4);
        click(profile, R.id.tv_wanshan);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        WanShanActivity form = start(request.intent);
        waitForRequest(API + "get-referee", 1);

        row(form, 4).performClick();
        waitForRequest(API + "club-project-list", 1);
        choose("滑雪俱乐部");
        typeInRow(form, 8, "崇礼区太子城");
        click(form, R.id.tv_baocun);
        waitForRequest(API + "referee-add", 1);

        Map<String, Object> me = person(4);
        assertEquals("滑雪俱乐部", me.get("degree"));
        assertEquals("崇礼区太子城", me.get("address"));
        assertEquals("2", me.get("role"));
        returnResult(profile, request, form);
        waitForRequest(API + "referee-details", 5);
        assertEquals("待审核", text(profile.getWindow().getDecorView(), R.id.tv_is_examine));
    }

    // G7, instructor: 指导员信息完善 from my instructor profile; the phone number is changed.
    @Test
    public void completeInstructorProfile() {
        loggedIn();
        ZhiDaoYuanActivity profile = start(new Intent(context(), ZhiDaoYuanActivity.class).putExtra("id", ""));
        waitForRequest(API + "intserv-details", 1);
        click(profile, R.id.tv_wanshan);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        WanShanActivity form = start(request.intent);
        waitForRequest(API + "get-instructor", 1);
        assertEquals("张伟", text(row(form, 0), R.id.ed_name));

        typeInRow(form, 7, "13911112222");
        click(form, R.id.tv_baocun);
        waitForRequest(API + "instructor-add", 1);
        assertEquals("13911112222", person(7).get("tel"));
        assertEquals("保存成功", toast());
        returnResult(profile, request, form);
        waitForRequest(API + "intserv-details", 2);
    }

    // G7, first-aider: 完善信息 on my first-aid profile goes through the location check to the
    // form, which sends the changed phone with the current address and position.
    @Test
    public void completeFirstAiderProfile() {
        loggedIn();
        locationAt(40.8244, 114.8875);
        JiJiuYuanActivity profile = start(new Intent(context(), JiJiuYuanActivity.class).putExtra("id", ""));
        waitForRequest("/api/aid/details", 1);
        click(profile, R.id.tv_wanshan);
        DakaActivity check = next(profile);
        WanShanActivity form = next(check);
        assertEquals("急救员信息完善", text(form.getWindow().getDecorView(), R.id.tv_title));
        waitForRequest("/api/aid/details", 2);
        settle();

        typeInRow(form, 7, "13911112222");
        click(form, R.id.tv_baocun);
        waitForRequest("/api/aid/save", 1);
        Map<String, Object> me = person(10);
        assertEquals("13911112222", me.get("phone"));
        assertEquals("40.8244", me.get("lat"));
        assertEquals("114.8875", me.get("lng"));
        assertEquals("40.8244,114.8875", me.get("address"));
        assertEquals(2.0, me.get("end_status"));
    }

    // G8, add: 证书添加 on my referee profile; category before level, then the typed fields, a
    // date and the photo; the profile then lists the new certificate.
    @Test
    public void addRefereeCertificate() throws IOException {
        loggedIn();
        grantStorage();
        CaiPanActivity profile = myRefereeProfile();
        click(profile, R.id.tv_tianjia);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        WanShanActivity form = start(request.intent);

        row(form, 1).performClick();
        waitForRequest(API + "screen-list", 1);
        pickOption("健身气功");
        row(form, 0).performClick();
        waitForRequest(API + "technical-list", 1);
        pickOption("国家级");
        typeInRow(form, 2, "篮球裁判员国家级证书");
        typeInRow(form, 4, "LQ2024-0001");
        row(form, 5).performClick();
        pickDate(2023);
        pickPicture(form, row(form, 3), picture("cert.png"));
        waitForRequest("/api/v1/competition/upload-photo", 1);
        click(form, R.id.tv_baocun);
        waitForRequest(API + "refereecert-add", 1);

        List<Map<String, Object>> certs = ApiServer.items("certs");
        Map<String, Object> cert = certs.get(certs.size() - 1);
        assertEquals("1", cert.get("person_id"));
        assertEquals("1", cert.get("category_id"));
        assertEquals("11", cert.get("level_id"));
        assertEquals("LQ2024-0001", cert.get("certificate_num"));
        assertTrue(((String) cert.get("registration_time")).startsWith("2023"));
        assertTrue(((String) cert.get("certificate_photo")).endsWith("cert.png"));

        returnResult(profile, request, form);
        waitForRequest(API + "referee-details", 4);
        RecyclerView list = profile.findViewById(R.id.rv_caipan);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("LQ2024-0001", text(row(list, 1), R.id.tv_1));
    }

    // G8, edit: the edit icon of my coach certificate loads it into 修改证书; the changed number is
    // saved for review and shown after the reload.
    @Test
    public void editCoachCertificate() {
        loggedIn();
        JiaoLianYuanActivity profile = start(JiaoLianYuanActivity.class);
        waitForRequest(API + "referee-details", 2);
        RecyclerView certs = profile.findViewById(R.id.rv_zhengshu);
        row(certs, 0).findViewById(R.id.iv_xiugai).performClick();
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        WanShanActivity form = start(request.intent);
        waitForRequest(API + "technical-list", 1);
        assertEquals("篮球", text(row(form, 5), R.id.ed_name));
        assertEquals("JL2020-1108", text(row(form, 2), R.id.ed_name));

        typeInRow(form, 2, "JL2020-2200");
        click(form, R.id.tv_baocun);
        waitForRequest(API + "refereecert-add", 1);
        Map<String, Object> cert = ApiServer.items("certs").get(1);
        assertEquals("JL2020-2200", cert.get("certificate_num"));
        assertEquals("2", cert.get("status"));
        assertEquals("4", cert.get("referee_id"));

        returnResult(profile, request, form);
        waitForRequest(API + "referee-details", 3);
        assertEquals("JL2020-2200", text(row(certs, 0), R.id.tv_shoji));
        assertEquals("待审核", text(row(certs, 0), R.id.tv_shenhe));
    }


    // Form rules: a new first-aider's form names the first empty required field and sends
    // nothing; a certificate level needs its category first.
    @Test
    public void profileFormRequiredFields() {
        loggedInAs("13900139000");
        locationAt(40.8244, 114.8875);
        JiJiuYuanActivity profile = start(new Intent(context(), JiJiuYuanActivity.class).putExtra("id", ""));
        waitForRequest("/api/aid/details", 1);
        click(profile, R.id.tv_wanshan);
        WanShanActivity form = next((Activity) next(profile));
        waitForRequest("/api/v1/user/user-info", 1);
        assertEquals("急救员和讲师信息完善", text(form.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("李娜", text(row(form, 0), R.id.ed_name));
        click(form, R.id.tv_baocun);
        assertEquals("点击上传个人头像不能为空", toast());
        assertEquals(0, ApiServer.requests("/api/aid/save"));

        WanShanActivity cert = start(new Intent(context(), WanShanActivity.class)
                .putExtra("leixing", "证书添加").putExtra("referee_id", "2"));
        row(cert, 0).performClick();
        assertEquals("请先选择制裁技术类型", toast());
        assertEquals(0, ApiServer.requests(API + "technical-list"));
    }

    // A server error on save shows the error and lets the user save again.
    @Test
    public void profileSaveErrorAllowsRetry() {
        loggedIn();
        WanShanActivity form = start(new Intent(context(), WanShanActivity.class)
                .putExtra("leixing", "裁判员信息完善").putExtra("referee_id", "1"));
        waitForRequest(API + "get-referee", 1);
        typeInRow(form, 5, "良好");
        ApiServer.failNext(API + "referee-add");
        click(form, R.id.tv_baocun);
        waitForRequest(API + "referee-add", 1);
        assertEquals("网络异常，请稍后再试", toast());
        assertEquals("健康", person(1).get("health"));

        click(form, R.id.tv_baocun);
        waitForRequest(API + "referee-add", 2);
        assertEquals("良好", person(1).get("health"));
        assertTrue(form.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Referee tab ▸ 我的信息: my own referee profile. */
    private CaiPanActivity myRefereeProfile() {
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        tab(home, 2, CaiPanYuanFragment.class).findViewById(R.id.ll_xinxi).performClick();
        waitForRequest("/api/v1/user/user-info", 1);
        CaiPanActivity profile = next(home);
        // the coach tab asked twice (157, 113) before the profile's own request
        waitForRequest(API + "referee-details", 3);
        return profile;
    }

    private void loggedInAs(String phone) {
        SharedPreferencesHelper.put(context(), "xieyi", "同意");
        SharedPreferencesHelper.put(context(), "token", ApiServer.login(phone));
        SharedPreferencesHelper.put(context(), "shojihao", phone);
    }

    private View tab(FuWuShoYeActivity home, int index, Class<? extends Fragment> cls) {
        ((ViewPager) home.findViewById(R.id.vp_yhj)).setCurrentItem(index);
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** Hands the form's result back to the screen that asked for it. */
    private void returnResult(Activity caller, ShadowActivity.IntentForResult request, Activity form) {
        shadowOf(caller).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle();
    }

    private View row(WanShanActivity form, int position) {
        return row((RecyclerView) form.findViewById(R.id.rv_wanshan), position);
    }

    /** The row at this position, scrolled into view and laid out. */
    private View row(RecyclerView list, int position) {
        idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
        }
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a text row of the form and sends the text from its input bar. */
    private void typeInRow(WanShanActivity form, int position, String text) {
        row(form, position).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class, null)).setText(text);
        find(input.getWindow().getDecorView(), TextView.class, "发送").performClick();
        idle();
    }

    private View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the option with this text in the latest option list (选择 rows). */
    private void pickOption(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv_jibie);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View row = row(options, i);
            if (option.equals(text(row, R.id.tv_title))) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Picks the option with this text in the latest option dialog and confirms. */
    private void choose(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv_dingdan);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View row = row(options, i);
            if (option.equals(text(row, R.id.tv_shaixuan))) {
                row.performClick();
            }
        }
        row(options, 0);
        dialog.findViewById(R.id.tv_queren).performClick();
        idle();
    }

    /** Turns the year wheel of the date pop-up to the year and confirms. */
    private void pickDate(int year) {
        PopupWindow dates = shadowOf((Application) context()).getLatestPopupWindow();
        ((android.widget.NumberPicker) find(dates.getContentView(), android.widget.NumberPicker.class, null)).setValue(year);
        find(dates.getContentView(), TextView.class, "确定").performClick();
        idle();
    }

    private void grantStorage() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void locationAt(double lat, double lng) {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private File picture(String name) throws IOException {
        File file = new File(context().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        out.close();
        return file;
    }

    /** Taps the photo of a file row and answers the picker with the file. */
    private void pickPicture(Activity activity, View fileRow, File file) {
        fileRow.findViewById(R.id.iv_tianjia).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, paths));
        idle();
    }

    private Map<String, Object> person(int id) {
        for (Map<String, Object> p : ApiServer.items("persons")) {
            if (((Number) p.get("id")).intValue() == id) {
                return p;
            }
        }
        throw new AssertionError("no person " + id);
    }
}
