package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.selrivia.ledong.tiyu.activity.fuwu.CaiPanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.DakaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.FuWuShoYeActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJiuYuanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiaoLianYuanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.WanShanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ZhiDaoYuanActivity;
import com.selrivia.ledong.tiyu.fragment.fuwu.CaiPanYuanFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.JiaoLianFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs to complete my service-role profile and to add or edit a qualification certificate:
 * the profile screens open WanShanActivity for a result and reload when it saved.
 */
public class ProfileJobsTest extends AppTestBase {

    private static final String API = "/api/v1/intserv/";

    // Referee profile: 我的信息 on the referee tab ▸ 裁判员信息完善; a typed field and a new photo are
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
        assertEquals("汉族", text(scrolledRow(form, 3), R.id.ed_name));

        typeInRow(form, 3, "回族");
        pickPicture(form, scrolledRow(form, 1), picture("avatar.png"));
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

    // Coach profile: 我的信息 on the coach tab ▸ 完善信息; the unit is picked from the club list.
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

        scrolledRow(form, 4).performClick();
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

    // Instructor profile: 指导员信息完善 from my instructor profile; the phone number is changed,
    // the loaded ethnicity is kept.
    @Test
    public void completeInstructorProfile() {
        loggedIn();
        ZhiDaoYuanActivity profile = start(new Intent(context(), ZhiDaoYuanActivity.class).putExtra("id", ""));
        waitForRequest(API + "intserv-details", 1);
        click(profile, R.id.tv_wanshan);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        WanShanActivity form = start(request.intent);
        waitForRequest(API + "get-instructor", 1);
        assertEquals("张伟", text(scrolledRow(form, 0), R.id.ed_name));

        typeInRow(form, 7, "13911112222");
        click(form, R.id.tv_baocun);
        waitForRequest(API + "instructor-add", 1);
        assertEquals("13911112222", person(7).get("tel"));
        assertEquals("汉族", person(7).get("nation"));
        assertEquals("保存成功", toast());
        returnResult(profile, request, form);
        waitForRequest(API + "intserv-details", 2);
    }

    // First-aider profile: 完善信息 on my first-aid profile goes through the location check to the
    // form, which sends the changed phone with the current address and position.
    @Test
    public void completeFirstAiderProfile() {
        loggedIn();
        locationAt(40.8244, 114.8875);
        grantStorage();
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

    // New certificate: 证书添加 on my referee profile; category before level, then the typed fields, a
    // date and the photo; the profile then lists the new certificate under the picked category.
    @Test
    public void addRefereeCertificate() throws IOException {
        loggedIn();
        grantStorage();
        CaiPanActivity profile = myRefereeProfile();
        click(profile, R.id.tv_tianjia);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        WanShanActivity form = start(request.intent);

        scrolledRow(form, 1).performClick();
        waitForRequest(API + "screen-list", 1);
        pickOption("健步走");
        scrolledRow(form, 0).performClick();
        waitForRequest(API + "technical-list", 1);
        pickOption("国家级");
        typeInRow(form, 2, "篮球裁判员国家级证书");
        typeInRow(form, 4, "LQ2024-0001");
        scrolledRow(form, 5).performClick();
        pickDate(2023);
        pickPicture(form, scrolledRow(form, 3), picture("cert.png"));
        waitForRequest("/api/v1/competition/upload-photo", 1);
        click(form, R.id.tv_baocun);
        waitForRequest(API + "refereecert-add", 1);

        List<Map<String, Object>> certs = ApiServer.items("certs");
        Map<String, Object> cert = certs.get(certs.size() - 1);
        assertEquals("1", cert.get("person_id"));
        assertEquals("10", cert.get("category_id"));
        assertEquals("101", cert.get("level_id"));
        assertEquals("LQ2024-0001", cert.get("certificate_num"));
        assertTrue(((String) cert.get("registration_time")).startsWith("2023"));
        assertTrue(((String) cert.get("certificate_photo")).endsWith("cert.png"));

        returnResult(profile, request, form);
        waitForRequest(API + "referee-details", 4);
        RecyclerView list = profile.findViewById(R.id.rv_caipan);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("LQ2024-0001", text(scrolledRow(list, 1), R.id.tv_1));
        assertEquals("健步走", text(scrolledRow(list, 1), R.id.tv_3));
    }

    // Certificate edit: 添加证书 on my coach profile with a typed level and a picked category, other rows
    // left empty; the new certificate shows that category and level, its edit icon loads it into
    // 修改证书, and the changed number is saved for review and shown after the reload.
    @Test
    public void editCoachCertificate() {
        loggedIn();
        JiaoLianYuanActivity profile = start(JiaoLianYuanActivity.class);
        waitForRequest(API + "referee-details", 2);
        click(profile, R.id.tv_tianjia);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        WanShanActivity form = start(request.intent);
        typeInRow(form, 0, "健步走教练员证书");
        typeInRow(form, 2, "JL2024-0001");
        typeInRow(form, 4, "二级");
        scrolledRow(form, 5).performClick();
        waitForRequest(API + "screen-list", 1);
        pickOption("健步走");
        click(form, R.id.tv_baocun);
        waitForRequest(API + "refereecert-add", 1);
        returnResult(profile, request, form);
        waitForRequest(API + "referee-details", 3);
        RecyclerView certs = profile.findViewById(R.id.rv_zhengshu);
        assertEquals("健步走", text(scrolledRow(certs, 1), R.id.tv_xiangmu1));
        assertEquals("二级", text(scrolledRow(certs, 1), R.id.tv_dengji1));
        assertEquals("0年", text(scrolledRow(certs, 1), R.id.tv_jiaoling));

        scrolledRow(certs, 1).findViewById(R.id.iv_xiugai).performClick();
        request = shadowOf(profile).getNextStartedActivityForResult();
        form = start(request.intent);
        waitForRequest(API + "technical-list", 1);
        assertEquals("健步走", text(scrolledRow(form, 5), R.id.ed_name));
        assertEquals("二级", text(scrolledRow(form, 4), R.id.ed_name));
        assertEquals("JL2024-0001", text(scrolledRow(form, 2), R.id.ed_name));

        typeInRow(form, 2, "JL2024-2200");
        click(form, R.id.tv_baocun);
        waitForRequest(API + "refereecert-add", 2);
        Map<String, Object> cert = last("certs");
        assertEquals("JL2024-2200", cert.get("certificate_num"));
        assertEquals("二级", cert.get("level_id"));
        assertEquals("2", cert.get("status"));
        assertEquals("4", cert.get("referee_id"));

        returnResult(profile, request, form);
        waitForRequest(API + "referee-details", 4);
        assertEquals("JL2024-2200", text(scrolledRow(certs, 1), R.id.tv_shoji));
        assertEquals("待审核", text(scrolledRow(certs, 1), R.id.tv_shenhe));
    }


    // Form rules: a new first-aider's form names the first empty required field and sends
    // nothing; a certificate level needs its category first.
    @Test
    public void profileFormRequiredFields() {
        loggedInAs("13900139000");
        locationAt(40.8244, 114.8875);
        grantStorage();
        JiJiuYuanActivity profile = start(new Intent(context(), JiJiuYuanActivity.class).putExtra("id", ""));
        waitForRequest("/api/aid/details", 1);
        click(profile, R.id.tv_wanshan);
        WanShanActivity form = next((Activity) next(profile));
        waitForRequest("/api/v1/user/user-info", 1);
        assertEquals("急救员和讲师信息完善", text(form.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("李娜", text(scrolledRow(form, 0), R.id.ed_name));
        click(form, R.id.tv_baocun);
        assertEquals("点击上传个人头像不能为空", toast());
        assertEquals(0, ApiServer.requests("/api/aid/save"));

        WanShanActivity cert = start(new Intent(context(), WanShanActivity.class)
                .putExtra("leixing", "证书添加").putExtra("referee_id", "2"));
        scrolledRow(cert, 0).performClick();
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

    private View scrolledRow(WanShanActivity form, int position) {
        return scrolledRow((RecyclerView) form.findViewById(R.id.rv_wanshan), position);
    }

    /** Taps a text row of the form and sends the text from its input bar. */
    private void typeInRow(WanShanActivity form, int position, String text) {
        scrolledRow(form, position).performClick();
        enter(text);
    }

    /** Turns the year wheel of the date pop-up to the year and confirms. */
    private void pickDate(int year) {
        PopupWindow dates = shadowOf((Application) context()).getLatestPopupWindow();
        find(dates.getContentView(), android.widget.NumberPicker.class).setValue(year);
        clickText(dates.getContentView(), "确定");
    }

    /** Taps the photo of a file row and answers the picker with the file. */
    private void pickPicture(Activity activity, View fileRow, File file) {
        fileRow.findViewById(R.id.iv_tianjia).performClick();
        returnPictures(activity, shadowOf(activity).getNextStartedActivityForResult().intent, file);
    }

    private Map<String, Object> person(int id) {
        return item("persons", "id", (double) id);
    }
}
