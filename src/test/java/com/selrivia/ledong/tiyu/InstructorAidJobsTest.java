/*
 * Robolectric tests that drive the service home's instructor list (tab 1) and first-aid list (tab
 * 4) through their filters, profiles, rankings, site screens and clock-in forms against the
 * in-process ApiServer. Each test starts the home, opens a tab, and waits on per-path request
 * counts that add up within the test. It then checks both the text on screen and the records the
 * server stored, read back with last. Clock-in tests set a location fix first and open the form
 * from the user's own profile.
 */
package com.selrivia.ledong.tiyu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.selrivia.ledong.tiyu.activity.fuwu.DakaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.FuWuShoYeActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJIuZhanDianActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJiuPaiHangActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJiuYuanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJiuZhanDianXiangQingActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.PeiXunDaKaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ReDuActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ZhanDianActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ZhiDaoYuanActivity;
import com.selrivia.ledong.tiyu.fragment.fuwu.JiJiuYuanFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.ZhiDaoYuanFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Instructor and first-aid jobs: instructors, their map of sites, volunteer and training clock-ins, first-aiders.
 */
@Config(qualifiers = "w400dp-h1500dp")
public class InstructorAidJobsTest extends AppTestBase {

    // filter the instructors by level, open one, then the heat ranking
    @Test
    public void findInstructorProfileAndRanking() {
        loggedIn();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        // Tab index 1 holds the instructor list; its first intserv-info request fills three rows
        // before any filter is applied.
        View list = tab(home, 1, ZhiDaoYuanFragment.class);
        waitForRequest("/api/v1/intserv/intserv-info", 1);
        assertEquals(3, rows(list, R.id.rv_fuwu).size());

        // The level button first asks screen-list for its options; choosing one sends a second
        // intserv-info request, so the waits go 1 then 2 and the rows drop from three to one.
        list.findViewById(R.id.ll_jibie).performClick();
        waitForRequest("/api/v1/intserv/screen-list", 1);
        choose("一级");
        waitForRequest("/api/v1/intserv/intserv-info", 2);
        List<View> found = rows(list, R.id.rv_fuwu);
        assertEquals(1, found.size());
        assertEquals("真实姓名：马秀英", text(found.get(0), R.id.tv_name));

        found.get(0).performClick();
        // Screens started from the fragment are recorded on its host activity, so next is given
        // home rather than the list view.
        ZhiDaoYuanActivity profile = next(home);
        waitForRequest("/api/v1/intserv/guidance-clock-List", 1);
        assertEquals("马秀英", text(profile.getWindow().getDecorView(), R.id.tv_name));
        // rb_youxiang switches the profile's rv_fuwu to the entries that guidance-clock-List
        // loaded; only the first row's title is checked.
        click(profile, R.id.rb_youxiang);
        assertEquals("人民公园广场", text(rows(profile.getWindow().getDecorView(), R.id.rv_fuwu).get(0), R.id.tv_title));

        list.findViewById(R.id.ll_paihang).performClick();
        ReDuActivity ranking = next(home);
        waitForRequest("/api/v1/intserv/guidance-heat-rank", 1);
        View root = ranking.getWindow().getDecorView();
        // tv_title shows a place in the ranking, while the rows are expected in the order the
        // heat-rank reply lists them.
        assertEquals("第2名", text(root, R.id.tv_title));
        List<View> ranked = rows(root, R.id.rv_fuwu);
        assertEquals("姓名：马秀英", text(ranked.get(0), R.id.tv_name));
        assertEquals("姓名：张伟", text(ranked.get(1), R.id.tv_name));
        assertEquals("姓名：陈志强", text(ranked.get(2), R.id.tv_name));
    }

    // the instructors' sites on the map, narrowed to one project
    @Test
    public void siteMapByProject() {
        loggedIn();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View list = tab(home, 1, ZhiDaoYuanFragment.class);
        list.findViewById(R.id.ll_zhandian).performClick();
        ZhanDianActivity map = next(home);
        waitForRequest("/api/v1/intserv/guidance-site-list", 1);
        View root = map.getWindow().getDecorView();
        assertEquals(3, rows(root, R.id.recyclerview).size());

        // ll_redu opens a project chooser fed by item-list; picking a project sends
        // guidance-site-list again, so the site rows drop from three to one.
        click(map, R.id.ll_redu);
        waitForRequest("/api/v1/intserv/item-list", 1);
        choose("广场舞");
        waitForRequest("/api/v1/intserv/guidance-site-list", 2);
        List<View> sites = rows(root, R.id.recyclerview);
        assertEquals(1, sites.size());
        assertEquals("指导项目：广场舞", text(sites.get(0), R.id.tv_xiangmu));
    }

    // a volunteer-service clock-in from my instructor profile
    @Test
    public void volunteerClockIn() throws IOException {
        loggedIn();
        // The fix is set before the profile opens, unlike the first-fix rule test, which clears
        // the GPS last known location afterwards.
        locationAt(40.8244, 114.8875);
        ZhiDaoYuanActivity mine = myInstructorProfile();
        click(mine, R.id.tv_xindaka);
        DakaActivity daka = next(mine);
        type(daka, R.id.ed_shiyou, "公园晨练指导");
        click(daka, R.id.rl_xianjgmu);
        waitForRequest("/api/v1/intserv/screen-list", 1);
        choose("太极拳");
        click(daka, R.id.rl_weizhi);
        // pickPlace returns the text of the picked entry, and the stored record must carry that
        // text as its address.
        String place = pickPlace(1);
        pickPictures(daka, picture("a.png"));
        click(daka, R.id.tv_gongbu);
        waitForRequest("/api/v1/intserv/guidance-clock-in", 1);

        // last reads the newest record in the server's guidance_clocks store; numbers come back as
        // doubles, hence 7.0 for the logged-in person's id.
        Map<String, Object> clock = last("guidance_clocks");
        assertEquals("公园晨练指导", clock.get("describe"));
        assertEquals("太极拳", clock.get("xiangmu"));
        assertEquals(place, clock.get("address"));
        assertEquals(7.0, clock.get("person_id"));
        // the chosen place's position, converted from Baidu's to the national coordinates
        assertEquals(40.8184, Double.parseDouble((String) clock.get("lat")), 0.001);
        // The picture field holds an upload path, so only the file-name ending is compared.
        assertTrue(((String) clock.get("picture")).endsWith("a.png"));
        assertTrue(daka.isFinishing());
    }

    // Rule: a report sent before the first fix waits for it
    @Test
    public void clockInWaitsForTheFirstFix() {
        loggedIn();
        ZhiDaoYuanActivity mine = myInstructorProfile();
        locationAt(40.8244, 114.8875);
        // Setting the GPS last known location to null after locationAt leaves the form with no
        // fix, so the publish tap only toasts, and even after settle no clock-in request has been
        // made.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        click(mine, R.id.tv_xindaka);
        DakaActivity daka = next(mine);
        type(daka, R.id.ed_shiyou, "公园晨练指导");
        click(daka, R.id.tv_gongbu);
        assertEquals("正在初始化定位", toast());
        settle();
        assertEquals(0, ApiServer.requests("/api/v1/intserv/guidance-clock-in"));
    }

    // Rule: with GPS off the clock-in does not open; the prompt leads to the location settings
    @Test
    public void clockInAsksToTurnOnLocation() {
        loggedIn();
        ZhiDaoYuanActivity mine = myInstructorProfile();
        locationAt(40.8244, 114.8875);
        // With the GPS provider disabled, the tap starts nothing and shows a prompt; the prompt's
        // tv_share button fires the location source settings action.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(mine, R.id.tv_xindaka);
        assertNull(shadowOf(mine).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_share).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(mine).getNextStartedActivity().getAction());
    }

    // training check-in with project, date, text, place and a photo
    @Test
    public void trainingCheckIn() throws IOException {
        loggedIn();
        locationAt(40.8244, 114.8875);
        ZhiDaoYuanActivity mine = myInstructorProfile();
        click(mine, R.id.tv_canjia);
        PeiXunDaKaActivity punch = next(mine);
        click(punch, R.id.rl_xianjgmu);
        waitForRequest("/api/v1/intserv/screen-list", 1);
        choose("健身气功");
        click(punch, R.id.rl_time);
        // The date picker is a PopupWindow, not a Dialog, so it is read through the application
        // shadow; confirming keeps its default date, which must reach the record as train_time.
        PopupWindow dates = shadowOf((android.app.Application) context()).getLatestPopupWindow();
        clickText(dates.getContentView(), "确定");
        type(punch, R.id.ed_shiyou, "参加指导员培训");
        click(punch, R.id.rl_weizhi);
        String place = pickPlace(1);
        pickPictures(punch, picture("t.png"));
        click(punch, R.id.tv_gongbu);
        waitForRequest("/api/v1/intserv/train-punch-add", 1);

        Map<String, Object> training = last("trainings");
        assertEquals("参加指导员培训", training.get("train_dec"));
        assertEquals("健身气功", training.get("xiangmu"));
        assertEquals(place, training.get("train_position"));
        // train_role comes back as the string "0" while train_id is a number, so the two are
        // compared as different types.
        assertEquals("0", training.get("train_role"));
        assertEquals(7.0, training.get("train_id"));
        assertEquals(text(punch.getWindow().getDecorView(), R.id.tv_time), training.get("train_time"));
        assertTrue(((String) training.get("pic")).endsWith("t.png"));
    }

    // a check-in at the fix sends the same coordinates as one at the fix's own entry picked
    @Test
    public void trainingCheckInAtTheFixMatchesThePickedFix() throws IOException {
        loggedIn();
        locationAt(40.8244, 114.8875);
        ZhiDaoYuanActivity mine = myInstructorProfile();
        // Two submissions from the same profile: the first picks entry 0 from the place list, and
        // the second picks no place at all. Both records' latitude and logitude must match.
        // Request counts grow by one per pass, hence the waits on i + 1.
        Map<?, ?>[] sent = new Map<?, ?>[2];
        for (int i = 0; i < 2; i++) {
            click(mine, R.id.tv_canjia);
            PeiXunDaKaActivity punch = next(mine);
            click(punch, R.id.rl_xianjgmu);
            waitForRequest("/api/v1/intserv/screen-list", i + 1);
            choose("健身气功");
            click(punch, R.id.rl_time);
            clickText(shadowOf((android.app.Application) context()).getLatestPopupWindow().getContentView(), "确定");
            type(punch, R.id.ed_shiyou, "参加指导员培训");
            if (i == 0) {
                click(punch, R.id.rl_weizhi);
                pickPlace(0);
            }
            pickPictures(punch, picture("t.png"));
            click(punch, R.id.tv_gongbu);
            waitForRequest("/api/v1/intserv/train-punch-add", i + 1);
            sent[i] = last("trainings");
        }
        assertEquals(sent[0].get("latitude"), sent[1].get("latitude"));
        assertEquals(sent[0].get("logitude"), sent[1].get("logitude"));
    }

    // an instructor's service clock-ins, page by page
    @Test
    public void serviceClockInsKeepEarlierPages() {
        loggedIn();
        ZhiDaoYuanActivity profile = start(new Intent(context(), ZhiDaoYuanActivity.class).putExtra("id", "9"));
        waitForRequest("/api/v1/intserv/guidance-clock-List", 1);
        click(profile, R.id.rb_youxiang);
        RecyclerView clocks = profile.findViewById(R.id.rv_fuwu);
        // The first page fills ten rows; pulling up asks for the next page, and eleven rows show
        // that its one row was added after the first ten rather than replacing them.
        assertEquals(10, clocks.getAdapter().getItemCount());
        pullUp(profile.findViewById(R.id.refresh_layout));
        waitForRequest("/api/v1/intserv/guidance-clock-List", 2);
        assertEquals(11, clocks.getAdapter().getItemCount());
    }

    // first-aiders filtered by level, a profile, the ranking and the first-aid stations
    @Test
    public void firstAidersRankingAndStations() {
        loggedIn();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        // Tab index 4 holds the first-aider list, which uses the /api/aid endpoints instead of
        // intserv.
        View list = tab(home, 4, JiJiuYuanFragment.class);
        waitForRequest("/api/aid/list", 1);
        assertEquals(3, rows(list, R.id.rv_fuwu).size());

        list.findViewById(R.id.ll_xiangmu).performClick();
        // The level chooser is fed by aidLevelOption; picking a level sends aid/list again (count
        // 2), and the ranking screen's own list request later makes it 3.
        waitForRequest("/api/aid/aidLevelOption", 1);
        choose("高级急救员");
        waitForRequest("/api/aid/list", 2);
        List<View> found = rows(list, R.id.rv_fuwu);
        assertEquals(1, found.size());
        found.get(0).performClick();
        JiJiuYuanActivity profile = next(home);
        waitForRequest("/api/aid/voluntaryClockList", 1);
        assertEquals("赵丽华", text(profile.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("1800", text(profile.getWindow().getDecorView(), R.id.tv_redu));

        list.findViewById(R.id.ll_paihang).performClick();
        JiJiuPaiHangActivity ranking = next(home);
        waitForRequest("/api/aid/list", 3);
        List<View> ranked = rows(ranking.getWindow().getDecorView(), R.id.rv_fuwu);
        assertEquals("姓名：赵丽华", text(ranked.get(0), R.id.tv_name));
        assertEquals("姓名：孙浩", text(ranked.get(1), R.id.tv_name));
        assertEquals("姓名：张伟", text(ranked.get(2), R.id.tv_name));

        list.findViewById(R.id.ll_zhandian).performClick();
        JiJIuZhanDianActivity stations = next(home);
        waitForRequest("/api/aid/siteList", 1);
        // The second station row is opened, and its detail text is checked without waiting for any
        // further request.
        List<View> sites = rows(stations.getWindow().getDecorView(), R.id.rv_zhandian);
        assertEquals(3, sites.size());
        sites.get(1).performClick();
        JiJiuZhanDianXiangQingActivity station = next(stations);
        assertEquals("崇礼云顶滑雪场医疗站", text(station.getWindow().getDecorView(), R.id.tv_zhandian));
        assertEquals("孙浩", text(station.getWindow().getDecorView(), R.id.tv_xingming));
    }

    // Error path: a server error on the stations list shows the network message and no rows
    @Test
    public void firstAidStationsServerError() {
        loggedIn();
        // failNext fails only the next siteList call, so it is armed before anything opens; the
        // stations screen's first request is the one that errors.
        ApiServer.failNext("/api/aid/siteList");
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View list = tab(home, 4, JiJiuYuanFragment.class);
        list.findViewById(R.id.ll_zhandian).performClick();
        JiJIuZhanDianActivity stations = next(home);
        waitForRequest("/api/aid/siteList", 1);
        assertEquals("网络异常，请稍后再试", toast());
        assertEquals(0, rows(stations.getWindow().getDecorView(), R.id.rv_zhandian).size());
    }

    // a first-aid volunteer clock-in uploads the photo, then sends its address with the text and place
    @Test
    public void firstAidClockIn() throws IOException {
        loggedIn();
        locationAt(40.7830, 114.9020);
        JiJiuYuanActivity mine = myFirstAidProfile();
        click(mine, R.id.tv_xindaka);
        DakaActivity daka = next(mine);
        type(daka, R.id.ed_shiyou, "滑雪场医疗保障");
        click(daka, R.id.rl_weizhi);
        pickPlace(1);
        pickPictures(daka, picture("aid.png"));
        click(daka, R.id.tv_gongbu);
        waitForRequest("/api/aid/voluntaryClock", 1);

        Map<String, Object> clock = last("aid_clocks");
        assertEquals("滑雪场医疗保障", clock.get("clock_describe"));
        // The expected address is the fix's latitude and longitude joined by a comma, with
        // trailing zeros dropped from 40.7830 and 114.9020; lng and lat hold the same values as
        // strings.
        assertEquals("40.783,114.902", clock.get("address"));
        assertEquals("114.902", clock.get("lng"));
        assertEquals("40.783", clock.get("lat"));
        assertEquals(10.0, clock.get("person_id"));
        assertTrue(((String) clock.get("live_photos")).endsWith("aid.png"));
        // Exactly one upload-photo request precedes the clock-in.
        assertEquals(1, ApiServer.requests("/api/v1/competition/upload-photo"));
    }

    // Rule: without a photo the first-aid clock-in sends nothing
    @Test
    public void firstAidClockInNeedsPhoto() {
        loggedIn();
        locationAt(40.7830, 114.9020);
        JiJiuYuanActivity mine = myFirstAidProfile();
        click(mine, R.id.tv_xindaka);
        DakaActivity daka = next(mine);
        type(daka, R.id.ed_shiyou, "滑雪场医疗保障");
        click(daka, R.id.tv_gongbu);
        settle();
        assertEquals(0, ApiServer.requests("/api/v1/competition/upload-photo"));
        assertEquals(0, ApiServer.requests("/api/aid/voluntaryClock"));
        // aid_clocks keeps the single record it already had, because neither upload-photo nor
        // voluntaryClock was called and the form stays open.
        assertEquals(1, ApiServer.items("aid_clocks").size());
        assertFalse(daka.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private JiJiuYuanActivity myFirstAidProfile() {
        // Reaches the user's own first-aid profile through tab 4's ll_xinxi: the tap first fetches
        // user-info, then the profile loads aid details, and both waits pass before the caller
        // gets the screen.
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View list = tab(home, 4, JiJiuYuanFragment.class);
        list.findViewById(R.id.ll_xinxi).performClick();
        waitForRequest("/api/v1/user/user-info", 1);
        JiJiuYuanActivity mine = next(home);
        waitForRequest("/api/aid/details", 1);
        return mine;
    }

    /**
     * The same route on tab 1, ending with intserv-details; callers use the returned profile's
     * tv_xindaka and tv_canjia buttons to open the clock-in forms.
     */
    private ZhiDaoYuanActivity myInstructorProfile() {
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View list = tab(home, 1, ZhiDaoYuanFragment.class);
        list.findViewById(R.id.ll_xinxi).performClick();
        waitForRequest("/api/v1/user/user-info", 1);
        ZhiDaoYuanActivity mine = next(home);
        waitForRequest("/api/v1/intserv/intserv-details", 1);
        return mine;
    }
}
