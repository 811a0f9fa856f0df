/*
 * Robolectric tests that drive the services home screen through its coach tab (index 0) and
 * referee tab (index 2) against the local ApiServer. They check list contents, the intents that
 * are started, toasts, and the records a clock-in stores on the server. Each step waits for a
 * numbered request before asserting, so assertions run only after the matching reply has been
 * applied. The second argument to waitForRequest rises through each test, so it works as a running
 * count of calls to that endpoint within the test, not a count per screen. The records field is
 * set only by pendingAssignment, and records(int) and the pager switch in
 * refereeOfficiatingClockIn read it, so both depend on that call coming first.
 */
package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.selrivia.ledong.tiyu.activity.fuwu.CaiPanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.CaiPanPaiHangActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.DaKaJiLuActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.DaKaLianBiaoActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.DakaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.FuWuShoYeActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiaoLianDaKaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiaoLianYuanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.KeChengXinXiActivity;
import com.selrivia.ledong.tiyu.fragment.fuwu.CaiPanYuanFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.DaKaFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.JiaoLianFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the services area (coaches and referees), from the services home and its tabs;
 * completing a service-role profile and adding certificates are in ProfileJobsTest.
 */
public class CoachRefereeJobsTest extends AppTestBase {

    /**
     * Prefix of the service endpoints; every waitForRequest call joins it to an endpoint name such
     * as referee-info or match-clock.
     */
    private static final String API = "/api/v1/intserv/";

    /**
     * The 我的执裁 screen opened by pendingAssignment. It stays null in tests that never call that
     * helper, so records(int) would fail there.
     */
    private DaKaJiLuActivity records;

    // the coach tab lists coaches; the 认证类型 filter and a name search narrow the list; a row
    // opens the profile, whose clock-in tab shows the picked year's records.
    @Test
    public void findCoachAndViewProfile() {
        loggedIn();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        // The first referee-info reply fills the coach list, so the row count of 3 is only valid
        // after this wait.
        waitForRequest(API + "referee-info", 1);
        View tab = tab(home, 0, JiaoLianFragment.class);
        assertEquals(3, rows(tab).getAdapter().getItemCount());
        tab.findViewById(R.id.ll_dengji).performClick();
        // Picking 国职 in the 认证类型 filter sends a second referee-info call, and its reply cuts the
        // list from 3 rows to 2.
        choose("国职");
        waitForRequest(API + "referee-info", 2);
        assertEquals(2, rows(tab).getAdapter().getItemCount());

        ((TextView) tab.findViewById(R.id.et_shojihao)).setText("王磊");
        // Typing alone sends nothing here; the search button sends the third call, and the reply
        // leaves only the row for 王磊.
        tab.findViewById(R.id.tv_sosuo).performClick();
        waitForRequest(API + "referee-info", 3);
        assertEquals(1, rows(tab).getAdapter().getItemCount());
        assertEquals("真实姓名：王磊", text(scrolledRow(rows(tab), 0), R.id.tv_name));

        scrolledRow(rows(tab), 0).performClick();
        JiaoLianYuanActivity profile = next(home);
        // This count is cumulative for the test, so earlier referee-details calls made by the home
        // screen are included in the 4.
        waitForRequest(API + "referee-details", 4);
        assertEquals("王磊", text(profile.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("滑雪", text(profile.getWindow().getDecorView(), R.id.tv_xiangmu));
        assertEquals("国家级", text(profile.getWindow().getDecorView(), R.id.tv_dengji));

        click(profile, R.id.rb_youxiang);
        // Changing the year in the clock-in tab fetches the details again (the 5th call). The name
        // must still show and the list must hold only the 2021-06-15 record.
        click(profile, R.id.ll_time);
        choose("2021");
        waitForRequest(API + "referee-details", 5);
        assertEquals("王磊", text(profile.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView clocks = profile.findViewById(R.id.rv_fuwu);
        assertEquals(1, clocks.getAdapter().getItemCount());
        assertEquals("2021-06-15", text(scrolledRow(clocks, 0), R.id.tv_time));
    }

    // the clock-in ranking of coaches (coach tab) and of referees (referee tab); a row opens
    // that person's profile.
    @Test
    public void clockInRanking() {
        loggedIn();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        // On the coach tab, ll_zhicai opens the clock-in ranking. On the referee tab the ranking
        // sits behind ll_daka, and ll_zhicai opens 我的执裁 instead.
        tab(home, 0, JiaoLianFragment.class).findViewById(R.id.ll_zhicai).performClick();
        CaiPanPaiHangActivity coaches = next(home);
        waitForRequest(API + "match-clock-rank", 1);
        assertEquals("教练排行", text(coaches.getWindow().getDecorView(), R.id.tv_paihang));
        RecyclerView list = coaches.findViewById(R.id.rv_fuwu);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("姓名：王磊", text(scrolledRow(list, 0), R.id.tv_name));
        assertEquals("20", text(scrolledRow(list, 0), R.id.tv_shuzhi));
        // ll_benren is the logged-in user's own entry, shown apart from the list; here that user
        // is 张伟, ranked third.
        assertEquals("姓名：张伟", text(coaches.findViewById(R.id.ll_benren), R.id.tv_name));
        assertEquals("第3名", text(coaches.findViewById(R.id.ll_benren), R.id.tv_title));
        scrolledRow(list, 0).performClick();
        // The first row carries person id 5. Clicking it must start the coach profile with that id
        // as the "id" extra; shadowNext also checks which screen opened.
        assertEquals("5", shadowNext(coaches, JiaoLianYuanActivity.class).getStringExtra("id"));

        tab(home, 2, CaiPanYuanFragment.class).findViewById(R.id.ll_daka).performClick();
        CaiPanPaiHangActivity referees = next(home);
        waitForRequest(API + "match-clock-rank", 2);
        list = referees.findViewById(R.id.rv_fuwu);
        assertEquals("姓名：李娜", text(scrolledRow(list, 0), R.id.tv_name));
        assertEquals("第2名", text(referees.findViewById(R.id.ll_benren), R.id.tv_title));
        scrolledRow(list, 0).performClick();
        // The same ranking screen, opened from the referee tab, sends its rows to the referee
        // profile (CaiPanActivity) rather than the coach profile.
        assertEquals("2", shadowNext(referees, CaiPanActivity.class).getStringExtra("id"));
    }

    // a coach opens the class clock-in from the coach tab, picks the class place and a nearby
    // place, types a description, adds a photo and publishes it.
    @Test
    public void coachClassClockIn() throws IOException {
        loggedIn();
        // The location fix has to exist before the clock-in screen opens, or the place row has
        // nothing to offer (see clockInNeedsPlaceTextAndPhoto).
        locationAt(40.7741, 114.8863);
        grantStorage();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View tab = tab(home, 0, JiaoLianFragment.class);
        // Whether the tab reads 上课打卡 or 课程信息 depends on the referee-details reply. This user gets
        // the clock-in label; the user in coachCoursesOnMap gets 课程信息.
        waitForRequest(API + "referee-details", 2);
        assertEquals("上课打卡", text(tab, R.id.tv_ke));
        tab.findViewById(R.id.ll_xinxi).performClick();
        // The click sends a third details request before JiaoLianDaKaActivity is started.
        waitForRequest(API + "referee-details", 3);
        JiaoLianDaKaActivity clockIn = next(home);
        settle();

        click(clockIn, R.id.rl_xianjgmu);
        // The class place row loads its choices from jlsk-xiangmu, and the chosen name is then
        // shown in tv_xianjgmu.
        waitForRequest(API + "jlsk-xiangmu", 1);
        choose("奥体中心");
        assertEquals("奥体中心", text(clockIn.getWindow().getDecorView(), R.id.tv_xianjgmu));
        type(clockIn, R.id.ed_shiyou, "青少年篮球课第3次");
        click(clockIn, R.id.rl_weizhi);
        // pickPlace returns the text of the nearby place it picked, and the stored adress must
        // equal it.
        String place = pickPlace(1);
        pickPictures(clockIn, picture("class.png"));
        // Publishing becomes enabled only once a description, a place and a photo are all present.
        assertTrue(clockIn.findViewById(R.id.tv_gongbu).isEnabled());

        click(clockIn, R.id.tv_gongbu);
        waitForRequest(API + "match-clock", 1);
        // last("clocks") reads the newest record the server stored, so the checks below test the
        // fields actually posted.
        Map<String, Object> clock = last("clocks");
        assertEquals("青少年篮球课第3次", clock.get("clock_describe"));
        // For a class clock-in, match_id holds the picked place name. The officiating clock-in
        // stores the assignment id there instead.
        assertEquals("奥体中心", clock.get("match_id"));
        assertEquals(place, clock.get("adress"));
        assertEquals("40.7741", clock.get("latitude"));
        // person_id compares as the double 4.0, so it is stored as a number, while latitude is
        // stored as the string of the value given to locationAt.
        assertEquals(4.0, clock.get("person_id"));
        assertTrue(((String) clock.get("live_photos")).endsWith("class.png"));
        assertEquals("打卡成功", toast());
        assertTrue(clockIn.isFinishing());
    }

    // a user without a coach record opens 课程信息 and browses the courses on the map, by
    // project and by name.
    @Test
    public void coachCoursesOnMap() {
        // This account has no coach record, so the same tab entry leads to course browsing instead
        // of a clock-in.
        loggedInAs("13900139000");
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View tab = tab(home, 0, JiaoLianFragment.class);
        waitForRequest(API + "referee-details", 2);
        assertEquals("课程信息", text(tab, R.id.tv_ke));
        tab.findViewById(R.id.ll_xinxi).performClick();
        waitForRequest("/api/v1/user/user-info", 1);
        KeChengXinXiActivity courses = next(home);
        waitForRequest(API + "curriculum-select", 1);
        RecyclerView list = courses.findViewById(R.id.rv_kecheng);
        assertEquals(3, list.getAdapter().getItemCount());
        // Each listed course has one map overlay, so the marker count follows the list: 3, then 1
        // after the filter, then 0.
        assertEquals(3, markers(courses));

        click(courses, R.id.ll_redu);
        // The project filter loads its options from ruling-list. Choosing 滑雪 sends
        // curriculum-select again, and only 成人滑雪入门课 remains.
        waitForRequest(API + "ruling-list", 1);
        choose("滑雪");
        waitForRequest(API + "curriculum-select", 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("成人滑雪入门课", text(scrolledRow(list, 0), R.id.tv_title));
        assertEquals(1, markers(courses));

        // the keyboard stays open while the name is typed
        EditText search = courses.findViewById(R.id.et_shojihao);
        InputMethodManager keyboard = (InputMethodManager) courses.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(search, 0);
        // Each edit of the name field sends curriculum-select on its own, with no search button.
        // The check is that this refresh leaves the soft keyboard open.
        search.append("自由");
        waitForRequest(API + "curriculum-select", 3);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // "自由泳" matches no course, so both the list and the map are emptied and the 暂无数据 toast is
        // shown.
        search.append("泳");
        waitForRequest(API + "curriculum-select", 4);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, markers(courses));
        assertEquals("暂无数据", toast());
    }

    // the referee tab lists referees, in the order picked; a search finds one; the profile
    // shows the record, the certificates, the officiating list and the picked year's trainings.
    @Test
    public void findRefereeAndViewProfile() {
        loggedIn();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View tab = tab(home, 2, CaiPanYuanFragment.class);
        // The referee tab's first load is the second referee-info call of this test.
        waitForRequest(API + "referee-info", 2);
        assertEquals(3, rows(tab).getAdapter().getItemCount());
        tab.findViewById(R.id.ll_paihang).performClick();
        // The sort control loads its options from referee-screen. Choosing 最新认证 refetches the
        // list, and 刘建国 comes first.
        waitForRequest(API + "referee-screen", 1);
        choose("最新认证");
        waitForRequest(API + "referee-info", 3);
        assertEquals("真实姓名：刘建国", text(scrolledRow(rows(tab), 0), R.id.tv_name));
        ((TextView) tab.findViewById(R.id.et_shojihao)).setText("李娜");
        tab.findViewById(R.id.tv_sosuo).performClick();
        waitForRequest(API + "referee-info", 4);
        assertEquals(1, rows(tab).getAdapter().getItemCount());

        scrolledRow(rows(tab), 0).performClick();
        CaiPanActivity profile = next(home);
        // The referee profile is filled from match-info: the record, the certificate list
        // (rv_caipan) and the officiating list (rv_fuwu).
        waitForRequest(API + "match-info", 1);
        View screen = profile.getWindow().getDecorView();
        assertEquals("李娜", text(screen, R.id.tv_name));
        assertEquals("羽毛球", text(screen, R.id.tv_category));
        RecyclerView certs = profile.findViewById(R.id.rv_caipan);
        assertEquals("YM2016-0021", text(scrolledRow(certs, 0), R.id.tv_1));
        RecyclerView officiating = profile.findViewById(R.id.rv_fuwu);
        assertEquals(1, officiating.getAdapter().getItemCount());
        assertEquals("主裁判", text(scrolledRow(officiating, 0), R.id.tv_title));

        click(profile, R.id.rb_youxiang);
        RecyclerView trainings = profile.findViewById(R.id.rv_peixun);
        // The training tab already has one row before a year is chosen. Picking 2021 sends
        // train-punch-list again and shows that year's 2021-04-11 training.
        assertEquals(1, trainings.getAdapter().getItemCount());
        click(profile, R.id.ll_time);
        choose("2021");
        waitForRequest(API + "train-punch-list", 2);
        assertEquals(1, trainings.getAdapter().getItemCount());
        assertEquals("2021-04-11 09:00:00", text(scrolledRow(trainings, 0), R.id.tv_time));
    }

    // a referee opens a pending assignment from 我的执裁 and clocks in there with a place, a
    // description and a photo; the assignment then shows under 已打卡.
    @Test
    public void refereeOfficiatingClockIn() throws IOException {
        loggedIn();
        locationAt(40.8244, 114.8875);
        grantStorage();
        DaKaLianBiaoActivity match = pendingAssignment();
        // The clock-in is started by the tv_daka button inside the row, not by clicking the row
        // itself.
        scrolledRow(match.findViewById(R.id.rv_daka), 0).findViewById(R.id.tv_daka).performClick();
        DakaActivity clockIn = next(match);
        settle();
        assertEquals("执裁打卡", text(clockIn.getWindow().getDecorView(), R.id.tv_title));

        type(clockIn, R.id.ed_shiyou, "第二轮执裁，场地正常");
        click(clockIn, R.id.rl_weizhi);
        String place = pickPlace(1);
        pickPictures(clockIn, picture("match.png"));
        click(clockIn, R.id.tv_gongbu);
        waitForRequest(API + "match-clock", 1);

        Map<String, Object> clock = last("clocks");
        // Here match_id is the assignment id "2", not a place name.
        assertEquals("2", clock.get("match_id"));
        assertEquals("第二轮执裁，场地正常", clock.get("clock_describe"));
        assertEquals(place, clock.get("adress"));
        // The longitude passed to locationAt is stored under the logitude key.
        assertEquals("114.8875", clock.get("logitude"));
        assertTrue(((String) clock.get("live_photos")).endsWith("match.png"));
        // After clocking in, the assignment stored second on the server moves to match_status "2".
        assertEquals("2", ApiServer.items("assignments").get(1).get("match_status"));
        assertEquals("打卡成功！", toast());

        ((ViewPager) records.findViewById(R.id.vp_yhj)).setCurrentItem(1);
        waitForRequest(API + "match-info", 5);
        RecyclerView done = records(1).findViewById(R.id.rv_yhj);
        // The assignment just clocked in now appears as the second of three rows in the 已打卡 tab.
        assertEquals(3, done.getAdapter().getItemCount());
        assertEquals("2024张家口市全民健身篮球联赛 第二轮", text(scrolledRow(done, 1), R.id.tv_title));
    }

    // Clock-in rules: the class clock-in publishes only with a description, a place and a photo;
    // without a location fix there is no place and the place row says it is still locating.
    @Test
    public void clockInNeedsPlaceTextAndPhoto() throws IOException {
        loggedIn();
        // The screen is started directly with a reffer_id extra, without going through the home
        // screen, and no location fix has been set yet.
        Intent intent = new Intent(context(), JiaoLianDaKaActivity.class).putExtra("reffer_id", "4");
        JiaoLianDaKaActivity clockIn = start(intent);
        type(clockIn, R.id.ed_shiyou, "上课");
        pickPictures(clockIn, picture("p.png"));
        // A description and a photo are not enough; with no place, publishing stays disabled.
        assertFalse(clockIn.findViewById(R.id.tv_gongbu).isEnabled());
        click(clockIn, R.id.rl_weizhi);
        // Without a fix, tapping the place row only shows the 正在初始化定位 toast.
        assertEquals("正在初始化定位", toast());

        locationAt(40.7741, 114.8863);
        grantStorage();
        click(clockIn, R.id.rl_weizhi);
        // Once a fix exists, tapping the place row again and letting pending work finish supplies
        // the place.
        settle();
        type(clockIn, R.id.ed_shiyou, "上课打卡");
        assertTrue(clockIn.findViewById(R.id.tv_gongbu).isEnabled());
        // Clearing the description disables publishing again, so the button follows every edit.
        type(clockIn, R.id.ed_shiyou, "");
        assertFalse(clockIn.findViewById(R.id.tv_gongbu).isEnabled());
        type(clockIn, R.id.ed_shiyou, "上课打卡");
        // Deleting the only photo through its iv_del button also disables publishing.
        scrolledRow(clockIn.findViewById(R.id.recycler), 0).findViewById(R.id.iv_del).performClick();
        assertFalse(clockIn.findViewById(R.id.tv_gongbu).isEnabled());
        // None of the attempts above may reach the server.
        assertEquals(0, ApiServer.requests(API + "match-clock"));
    }

    // With GPS off, the officiating clock-in asks to open the location settings instead.
    @Test
    public void clockInWithLocationOffPromptsForSettings() {
        loggedIn();
        locationAt(40.8244, 114.8875);
        grantStorage();
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off while a fix is still configured, so only the provider being disabled
        // causes the prompt.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        DaKaLianBiaoActivity match = pendingAssignment();
        scrolledRow(match.findViewById(R.id.rv_daka), 0).findViewById(R.id.tv_daka).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The dialog replaces the clock-in screen; no activity is started until the user answers
        // it.
        assertNull(shadowOf(match).getNextStartedActivity());
        // tv_share is the dialog's confirm button, and it opens the system location-source
        // settings.
        prompt.findViewById(R.id.tv_share).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(match).getNextStartedActivity().getAction());
    }

    // ---------------------------------------------------------------- helpers

    /** The tab (0 待打卡, 1 已打卡) of 我的执裁. */
    private View records(int post) {
        // Tabs are matched by the "post" argument of each DaKaFragment, not by their position in
        // the fragment manager. A tab the pager has not created yet ends in the AssertionError.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof DaKaFragment && f.getArguments().getInt("post") == post) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + post);
    }

    /** Referee tab ▸ 我的执裁 ▸ the first pending assignment. */
    private DaKaLianBiaoActivity pendingAssignment() {
        // Starts a fresh home screen, so the match-info counts below (3 and 4) include any calls
        // made while that screen loads.
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        tab(home, 2, CaiPanYuanFragment.class).findViewById(R.id.ll_zhicai).performClick();
        // Stores the 我的执裁 screen in the records field, where records(int) and later pager checks
        // read it.
        records = next(home);
        waitForRequest(API + "match-info", 3);
        RecyclerView list = records(0).findViewById(R.id.rv_yhj);
        assertEquals("2024张家口市全民健身篮球联赛 第二轮", text(scrolledRow(list, 0), R.id.tv_title));
        scrolledRow(list, 0).performClick();
        DaKaLianBiaoActivity match = next(records);
        // The assignment screen sends its own match-info call, the fourth, before its clock-in row
        // can be used.
        waitForRequest(API + "match-info", 4);
        return match;
    }

    /**
     * Counts the overlays on the course map, which coachCoursesOnMap compares with the number of
     * listed courses.
     */
    private int markers(KeChengXinXiActivity courses) {
        BaiduMap map = ((MapView) courses.findViewById(R.id.bmapView)).getMap();
        try {
            // BaiduMap exposes no overlay count, so its private overlays list is read by
            // reflection.
            Field overlays = BaiduMap.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            return ((List<?>) overlays.get(map)).size();
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown as an AssertionError, so the test fails rather than
            // declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The coach list and the referee list both use the rv_fuwu id.
     */
    private RecyclerView rows(View root) {
        return root.findViewById(R.id.rv_fuwu);
    }

    /** The intent the activity started last, checked to open the given screen. */
    private Intent shadowNext(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be checked only once. If nothing was started, the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
