package com.selrivia.ledong.tiyu;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrivia.ledong.tiyu.activity.TestActivity;
import com.selrivia.ledong.tiyu.activity.appointment.CheActivity;
import com.selrivia.ledong.tiyu.activity.appointment.FangYiActivity;
import com.selrivia.ledong.tiyu.activity.appointment.RenActivity;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.gongzuorenyuan.GongZuoActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pass and lodging jobs: the personal pass and its booking, the daily health record, the
 * vaccination record, the vehicle pass, the epidemic-prevention page, and a worker's lodging and team.
 */
public class PassJobsTest extends AppTestBase {
    // 刘洋: real-named, not a worker, one company order and an approved earlier visit
    private static final String VISITOR = "13500135000";
    // 李娜: a worker without company orders or a vaccination record
    private static final String LINA = "13900139000";
    // 王磊: a worker of the second group, 赛事服务组
    private static final String WANGLEI = "13700137000";

    /** Home ▸ 人员预约; refreshing shows my approved pass QR; an order and entry/exit dates book again. */
    @Test
    public void personalPassAndBooking() {
        loggedInAs(VISITOR);
        TestActivity home = start(TestActivity.class);
        click(home, R.id.ll_renyuyue);
        waitForRequest("/api/v1/user/user-info", 1);
        RenActivity pass = next(home);
        waitForRequest("/api/v1/worker/getPinfo", 1);
        View qr = page(pass, R.id.vp_yuyue, 0);
        assertEquals("刘*", text(qr, R.id.tv_real_name));
        assertFalse(qr.findViewById(R.id.ll_erwerima).isShown());
        assertFalse(qr.findViewById(R.id.tv_yuyue).isShown());

        pullDown(qr.findViewById(R.id.refresh_layout));
        waitForRequest("/api/v1/appointment/user-appointment-status", 1);
        assertTrue(qr.findViewById(R.id.ll_erwerima).isShown());
        assertEquals("再 次 预 约", text(qr, R.id.tv_yuyue));

        qr.findViewById(R.id.tv_yuyue).performClick();
        idle();
        assertFalse(qr.findViewById(R.id.ll_erwerima).isShown());
        qr.findViewById(R.id.tv_huoqu).performClick();
        waitForRequest("/api/v1/appointment/user-order", 1);
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_dingdan), "羽毛球公开赛场地保障");
        assertEquals("JG20240701003", text(qr, R.id.tv_order_no));
        assertEquals("一 键 预 约", text(qr, R.id.tv_yuyue));
        assertTrue(qr.findViewById(R.id.tv_yuyue).isShown());

        confirmEntryAndExit(qr);
        Calendar day = Calendar.getInstance();
        String entry = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        String shownEntry = new SimpleDateFormat("MM月dd日").format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        String out = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        String shownOut = new SimpleDateFormat("MM月dd日").format(day.getTime());
        assertEquals(shownEntry + "-" + shownOut, text(qr, R.id.tv_xuanzeshijian));

        qr.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/appointment/user-order-appointment", 1);
        assertEquals("预约成功", toast());
        Map<String, Object> booking = ApiServer.items("appointments").get(0);
        assertEquals("3", booking.get("order_id"));
        assertEquals(entry, booking.get("entry_time"));
        assertEquals(out, booking.get("out_time"));
        assertEquals(5.0, booking.get("user_id"));
    }

    /** Rules: no orders leaves nothing to book; with an order, booking without entry/exit dates is refused. */
    @Test
    public void bookingNeedsAnOrderAndDates() {
        loggedInAs(LINA);
        RenActivity pass = start(RenActivity.class);
        waitForRequest("/api/v1/worker/getPinfo", 1);
        View qr = page(pass, R.id.vp_yuyue, 0);
        qr.findViewById(R.id.tv_huoqu).performClick();
        waitForRequest("/api/v1/appointment/user-order", 1);
        assertEquals("未查询到接管单位订单信息", toast());
        assertFalse(qr.findViewById(R.id.tv_yuyue).isShown());

        loggedInAs(VISITOR);
        pass = start(RenActivity.class);
        waitForRequest("/api/v1/worker/getPinfo", 2);
        qr = page(pass, R.id.vp_yuyue, 0);
        assertFalse(qr.findViewById(R.id.tv_yuyue).isShown());
        qr.findViewById(R.id.tv_huoqu).performClick();
        waitForRequest("/api/v1/appointment/user-order", 2);
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_dingdan), "羽毛球公开赛场地保障");
        qr.findViewById(R.id.tv_yuyue).performClick();
        settle();
        assertEquals("请选择进出时间", toast());
        // the entry time alone is not enough either
        qr.findViewById(R.id.tv_xuanzeshijian).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ShadowToast.reset();
        qr.findViewById(R.id.tv_yuyue).performClick();
        settle();
        assertEquals("请选择进出时间", toast());
        assertEquals(0, ApiServer.requests("/api/v1/appointment/user-order-appointment"));
    }

    /**
     * the 防疫检验 tab records the morning temperature, and later the same day the afternoon one;
     * the untouched test result goes as 阴性. The app reads the hour through the default time zone.
     */
    @Test
    public void dailyHealthRecord() {
        TimeZone zone = TimeZone.getDefault();
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        try {
            // 09:00 and then 16:00 of one day, each as many hours from UTC as needed
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 9 - utc)));
            loggedIn();
            RenActivity pass = start(RenActivity.class);
            waitForRequest("/api/v1/worker/healthy", 1);
            View form = page(pass, R.id.vp_yuyue, 1);
            assertEquals("张*", text(form, R.id.tv_xinxi1));
            assertFalse(form.findViewById(R.id.rl_xiawu).isShown());
            fillTemperatures(form, "36.3");
            form.findViewById(R.id.tv_baocun).performClick();
            waitForRequest("/api/v1/worker/addHealthy", 1);
            assertEquals("保存成功", toast());
            waitForRequest("/api/v1/worker/healthy", 2);
            assertEquals("审核中", text(form, R.id.tv_xinxi3));
            assertEquals("阴性", text(form, R.id.tv_hesuan));
            assertFalse(form.findViewById(R.id.tv_baocun).isShown());
            Map<String, Object> record = ApiServer.items("health").get(0);
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()), record.get("hdate"));
            assertEquals("36.3", record.get("amc"));
            assertFalse(record.containsKey("pmc"));
            assertEquals("0", record.get("hsjcbg"));
            assertEquals(1.0, record.get("user_id"));

            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 16 - utc)));
            pass = start(RenActivity.class);
            waitForRequest("/api/v1/worker/healthy", 3);
            form = page(pass, R.id.vp_yuyue, 1);
            assertEquals("36.3", text(form, R.id.tv_tiwen1));
            assertFalse(form.findViewById(R.id.rl_shangwu).isClickable());
            assertTrue(form.findViewById(R.id.rl_xiawu).isClickable());
            form.findViewById(R.id.rl_xiawu).performClick();
            idle();
            enter("37.1");
            assertTrue(form.findViewById(R.id.tv_baocun).isShown());
            form.findViewById(R.id.tv_baocun).performClick();
            waitForRequest("/api/v1/worker/addHealthy", 2);
            waitForRequest("/api/v1/worker/healthy", 4);
            assertEquals("37.1", text(form, R.id.tv_tiwen2));
            record = ApiServer.items("health").get(0);
            assertEquals(1, ApiServer.items("health").size());
            assertEquals("36.3", record.get("amc"));
            assertEquals("37.1", record.get("pmc"));
            assertEquals("0", record.get("hsjcbg"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Rules: saving waits for the temperatures of the day so far; an empty entry clears one; 阳性 goes as "1". */
    @Test
    public void healthFormNeedsTemperatures() {
        loggedIn();
        RenActivity pass = start(RenActivity.class);
        waitForRequest("/api/v1/worker/healthy", 1);
        View form = page(pass, R.id.vp_yuyue, 1);
        View save = form.findViewById(R.id.tv_baocun);
        assertFalse(save.isClickable());
        fillTemperatures(form, "36.8");
        assertTrue(save.isClickable());
        form.findViewById(R.id.rl_shangwu).performClick();
        idle();
        enter("");
        assertEquals("请输入…", text(form, R.id.tv_tiwen1));
        assertFalse(save.isClickable());
        fillTemperatures(form, "36.8");
        form.findViewById(R.id.rb_nv).performClick();
        save.performClick();
        waitForRequest("/api/v1/worker/addHealthy", 1);
        assertEquals("1", ApiServer.items("health").get(0).get("hsjcbg"));
    }

    /** with nothing recorded the 疫苗接种 tab offers the form; the doses chosen are saved and shown next time. */
    @Test
    public void vaccinationRecord() {
        loggedInAs(LINA);
        RenActivity pass = start(RenActivity.class);
        waitForRequest("/api/v1/worker/vaccination", 1);
        View form = page(pass, R.id.vp_yuyue, 2);
        assertTrue(form.findViewById(R.id.ll_2).isShown());
        assertFalse(form.findViewById(R.id.ll_1).isShown());
        form.findViewById(R.id.rb_3).performClick();
        form.findViewById(R.id.tv_baocun).performClick();
        waitForRequest("/api/v1/worker/vaccination", 2);
        assertEquals("保存成功", toast());
        assertEquals("2", mine("vaccinations", 2.0).get("status"));

        pass = start(RenActivity.class);
        waitForRequest("/api/v1/worker/vaccination", 3);
        form = page(pass, R.id.vp_yuyue, 2);
        assertTrue(form.findViewById(R.id.ll_1).isShown());
        assertEquals("已接种二针", text(form, R.id.tv_hesuan));
        assertEquals("审核中", text(form, R.id.tv_xinxi3));
    }

    /** Rules: opening the tab records nothing; saving the form as it opens records 未接种. */
    @Test
    public void vaccinationDefaultIsNone() {
        loggedInAs(LINA);
        RenActivity pass = start(RenActivity.class);
        waitForRequest("/api/v1/worker/vaccination", 1);
        assertEquals(1, ApiServer.items("vaccinations").size());
        page(pass, R.id.vp_yuyue, 2).findViewById(R.id.tv_baocun).performClick();
        waitForRequest("/api/v1/worker/vaccination", 2);
        assertEquals("0", mine("vaccinations", 2.0).get("status"));
    }

    /** Home ▸ 车辆预约 shows my vehicle pass; 获取 fetches the car booking; the picked entry and exit dates show. */
    @Test
    public void vehiclePass() {
        loggedIn();
        TestActivity home = start(TestActivity.class);
        click(home, R.id.ll_cheyuyue);
        waitForRequest("/api/v1/user/user-info", 1);
        CheActivity car = next(home);
        waitForRequest("/api/v1/worker/getCinfo", 1);
        View qr = page(car, R.id.vp_yuyue, 0);
        assertTrue(qr.findViewById(R.id.ll_erwerima).isShown());
        RecyclerView rows = qr.findViewById(R.id.rv_lianbiao);
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("冀G·A8866", text(rows.getChildAt(2), R.id.tv_context));
        assertEquals("已审核", text(rows.getChildAt(9), R.id.tv_context));

        qr.findViewById(R.id.tv_huoqu).performClick();
        waitForRequest("/api/v1/appointment/car-appointment-status", 1);
        assertEquals("预约成功", toast());
        assertEquals("冀G·A8866", text(qr, R.id.tv_card_cph));
        assertEquals("体育馆A区", text(qr, R.id.tv_quyu));

        confirmEntryAndExit(qr);
        Calendar day = Calendar.getInstance();
        String entry = new SimpleDateFormat("MM月dd日").format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(entry + "-" + new SimpleDateFormat("MM月dd日").format(day.getTime()), text(qr, R.id.tv_xuanzeshijian));
    }

    /** Home ▸ 防疫通行 opens the page; 获取 lifts the blur; the links open identity change and the FAQ. */
    @Test
    public void epidemicPassPage() {
        loggedIn();
        TestActivity home = start(TestActivity.class);
        click(home, R.id.ll_fangyi);
        waitForRequest("/api/v1/user/user-info", 1);
        FangYiActivity page = next(home);
        assertTrue(page.findViewById(R.id.blurLayout).isShown());
        click(page, R.id.tv_huoqu);
        assertFalse(page.findViewById(R.id.blurLayout).isShown());
        click(page, R.id.tv_biangeng);
        assertEquals(ShiMingActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(page, R.id.tv_wenti);
        assertEquals(WenTiActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home ▸ 工作人员 shows my lodging; 查看组员住宿 shows my group's team; back returns to my lodging first. */
    @Test
    public void workerLodgingAndTeam() {
        loggedInAs(WANGLEI);
        TestActivity home = start(TestActivity.class);
        click(home, R.id.ll_gongzuorenyuan);
        waitForRequest("/api/v1/worker/workUsers", 1);
        GongZuoActivity work = next(home);
        waitForRequest("/api/v1/worker/teamMember", 1);
        waitForRequest("/api/v1/worker/stay", 1);
        View lodging = page(work, R.id.vp_gzry, 0);
        RecyclerView mine = lodging.findViewById(R.id.rv_zhusulianbiao);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("崇礼云顶大酒店", text(mine, R.id.tv_jiudain));
        assertEquals("房间号：0805", text(mine, R.id.tv_fangjian));

        lodging.findViewById(R.id.tv_cha).performClick();
        waitForRequest("/api/v1/worker/teamMember", 2);
        RecyclerView team = lodging.findViewById(R.id.rv_zhusu);
        assertTrue(team.isShown());
        assertFalse(lodging.findViewById(R.id.tv_cha).isShown());
        assertEquals(1, team.getAdapter().getItemCount());
        assertEquals("入住人：王磊", text(team.getChildAt(0), R.id.tv_work_name));

        click(work, R.id.ll_fanhui);
        assertFalse(work.isFinishing());
        assertTrue(lodging.findViewById(R.id.ll_zhusu).isShown());
        assertTrue(lodging.findViewById(R.id.tv_cha).isShown());
        click(work, R.id.ll_fanhui);
        assertTrue(work.isFinishing());
    }

    /** Rules: a user who is not a worker is told so and stays on Home. */
    @Test
    public void nonWorkerIsTurnedAway() {
        loggedInAs(VISITOR);
        TestActivity home = start(TestActivity.class);
        click(home, R.id.ll_gongzuorenyuan);
        waitForRequest("/api/v1/worker/workUsers", 1);
        assertEquals("您不是工作人员", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The view of a pager page (the pass screens keep their fragments in the activity's manager). */
    private View page(FragmentActivity activity, int pagerId, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    private Map<String, Object> mine(String collection, double userId) {
        return item(collection, "user_id", userId);
    }

    /** Enters the morning temperature, and the afternoon one too when the form asks for it (after noon). */
    /** Opens a pass's entry/exit picker and confirms both of its defaults: in today, out tomorrow. */
    private void confirmEntryAndExit(View qr) {
        qr.findViewById(R.id.tv_xuanzeshijian).performClick();
        idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(picker, "确定");
        clickText(picker, "确定");
    }

    private void fillTemperatures(View form, String value) {
        form.findViewById(R.id.rl_shangwu).performClick();
        idle();
        enter(value);
        if (form.findViewById(R.id.rl_xiawu).isShown()) {
            form.findViewById(R.id.rl_xiawu).performClick();
            idle();
            enter(value);
        }
    }
}
