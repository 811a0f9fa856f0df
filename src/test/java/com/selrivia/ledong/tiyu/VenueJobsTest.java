/*
 * Exercises the sport venue screens against ApiServer. The tests cover product and venue lists
 * with search, paging and filter sheets, a venue's days, a product's calendar, ordering with
 * coupons and payment, and the ticket holders. A screen that must receive a result is built with
 * launch, which keeps its ActivityController. giveResult can then pause that screen, deliver the
 * finished screen's result and resume it. The static list and search helpers are shared with
 * ScenicJobsTest. Expected dates are computed from the current day in the MM-dd and MM forms the
 * screens show.
 */
package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.activity.movement.ChangGuanXiangQIngActivity;
import com.selrivia.ledong.tiyu.activity.movement.DingDanActivity;
import com.selrivia.ledong.tiyu.activity.movement.QuPiaoRenLianBiaoActivity;
import com.selrivia.ledong.tiyu.activity.movement.TianJiaActivity;
import com.selrivia.ledong.tiyu.activity.movement.XiangQingActivity;
import com.selrivia.ledong.tiyu.activity.movement.YouHuiQuanActivity;
import com.selrivia.ledong.tiyu.activity.movement.ZhuYeActivity;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sport products and venues, a venue, a product and its date, the order, the ticket holders. */
public class VenueJobsTest extends AppTestBase {

    @Test
    public void browseAndSearchProductsThenOpenAVenue() {
        loggedIn();
        ZhuYeActivity home = start(ZhuYeActivity.class);
        // Two product-list requests are made at start, and pages 0 and 1 both show products: five
        // and four.
        waitForRequest("/api/v1/sport/product-list", 2);
        RecyclerView products = list(home, R.id.rv_yundong, 0);
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals("篮球场地 单场2小时", text(products.getChildAt(0), R.id.tv_biaoti));
        // The price text wraps the amount in a currency sign and the yuan unit.
        assertEquals("¥ 80元", text(products.getChildAt(0), R.id.tv_min_cost));
        assertEquals(4, list(home, R.id.rv_yundong, 1).getAdapter().getItemCount());

        // A keyword search sends a third list request and replaces page 0's list with the single
        // match.
        search(home, "羽毛球");
        waitForRequest("/api/v1/sport/product-list", 3);
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("羽毛球场地 1小时", text(products.getChildAt(0), R.id.tv_biaoti));

        clickText(home.findViewById(R.id.tablayout), "全部场馆");
        waitForRequest("/api/v1/sport/venue-list", 1);
        // The venues tab is page 2 of the pager. The same search box then filters the venues.
        RecyclerView venues = list(home, R.id.rv_chang, 2);
        assertEquals(5, venues.getAdapter().getItemCount());
        assertEquals("桥东区胜利北路28号", text(venues.getChildAt(0), R.id.tv_chang));
        search(home, "游泳");
        waitForRequest("/api/v1/sport/venue-list", 2);
        assertEquals(1, venues.getAdapter().getItemCount());

        // A venue row starts the venue screen with its name and id as extras, the same pair
        // venueIntent builds.
        venues.getChildAt(0).performClick();
        Intent venue = shadowOf(home).getNextStartedActivity();
        assertEquals(ChangGuanXiangQIngActivity.class.getName(), venue.getComponent().getClassName());
        assertEquals("奥体中心游泳馆", venue.getStringExtra("name"));
        assertEquals("3", venue.getStringExtra("id"));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() {
        loggedIn();
        ZhuYeActivity home = start(ZhuYeActivity.class);
        waitForRequest("/api/v1/sport/product-list", 2);
        RecyclerView products = list(home, R.id.rv_yundong, 0);
        assertEquals(5, products.getAdapter().getItemCount());

        // Pulling up at the end loads the next page, which adds one product and switches the
        // footer to the no-more-data text.
        pullUp(products);
        waitForRequest("/api/v1/sport/product-list", 3);
        assertEquals(6, products.getAdapter().getItemCount());
        assertEquals("乒乓球台 半小时", text(products.getChildAt(5), R.id.tv_biaoti));
        // The footer lives in the refresh layout, two parents above the list.
        assertEquals("没有更多数据了", footer((ViewGroup) products.getParent().getParent()).getText().toString());

        // Once the last page has loaded, pulling up again makes no request, so the count stays at
        // three and the rows at six.
        pullUp(products);
        settle();
        assertEquals(3, ApiServer.requests("/api/v1/sport/product-list"));
        assertEquals(6, products.getAdapter().getItemCount());
    }

    @Test
    public void filtersChangeWhatTheListsAskFor() {
        loggedIn();
        ZhuYeActivity home = start(ZhuYeActivity.class);
        waitForRequest("/api/v1/sport/product-list", 2);
        RecyclerView products = list(home, R.id.rv_yundong, 0);

        // 价格从高到低
        click(home, R.id.iv_pingdao);
        waitForRequest("/api/v1/hcom/sportInfo", 1);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each confirm on the sheet sends one product-list request, so the expected count rises by
        // one with every filter change.
        sheet.findViewById(R.id.rb1_2).performClick();
        sheet.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/product-list", 3);
        assertEquals("滑雪半天票", text(products.getChildAt(0), R.id.tv_biaoti));
        assertEquals("篮球场地 单场2小时", text(products.getChildAt(1), R.id.tv_biaoti));

        // 运动项目：篮球
        click(home, R.id.iv_pingdao);
        waitForRequest("/api/v1/hcom/sportInfo", 2);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A sport is picked by tapping its text on the sheet, narrowing the list to that sport's
        // single product.
        clickText(sheet, "篮球");
        sheet.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/product-list", 4);
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("篮球场地 单场2小时", text(products.getChildAt(0), R.id.tv_biaoti));

        // 销量从高到低
        click(home, R.id.iv_pingdao);
        waitForRequest("/api/v1/hcom/sportInfo", 3);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sorting by sales puts the badminton product ahead of the swimming ticket.
        sheet.findViewById(R.id.rb2_1).performClick();
        sheet.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/product-list", 5);
        assertEquals("羽毛球场地 1小时", text(products.getChildAt(0), R.id.tv_biaoti));
        assertEquals("游泳单次票", text(products.getChildAt(1), R.id.tv_biaoti));

        // 无优惠
        click(home, R.id.iv_pingdao);
        waitForRequest("/api/v1/hcom/sportInfo", 4);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.rb3_2).performClick();
        sheet.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/product-list", 6);
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("乒乓球台 半小时", text(products.getChildAt(0), R.id.tv_biaoti));

        // 场馆：只看所选的一个
        clickText(home.findViewById(R.id.tablayout), "全部场馆");
        waitForRequest("/api/v1/sport/venue-list", 1);
        click(home, R.id.iv_pingdao);
        // On the venues tab the sheet loads venue-all and shows a venue label.
        waitForRequest("/api/v1/sport/venue-all", 1);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("全部场馆:", text(sheet, R.id.tv_leixing));
        clickText(sheet, "宣化区网球中心");
        sheet.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/venue-list", 2);
        RecyclerView venues = list(home, R.id.rv_chang, 2);
        assertEquals(1, venues.getAdapter().getItemCount());
        assertEquals("宣化区网球中心", text(venues.getChildAt(0), R.id.tv_biaoti));

        // 场馆：再筛选时不带上次的选择——场馆列表没来时不选场馆，价格从高到低之后什么都不选
        ApiServer.failNext("/api/v1/sport/venue-all");
        click(home, R.id.iv_pingdao);
        waitForRequest("/api/v1/sport/venue-all", 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/venue-list", 3);
        assertEquals(5, venues.getAdapter().getItemCount());
        click(home, R.id.iv_pingdao);
        waitForRequest("/api/v1/sport/venue-all", 3);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sorting by price alone puts the ski resort first. The plain confirm that follows gives
        // back the first venue of the default order.
        sheet.findViewById(R.id.rb1_2).performClick();
        sheet.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/venue-list", 4);
        assertEquals("崇礼云顶滑雪场", text(venues.getChildAt(0), R.id.tv_biaoti));
        click(home, R.id.iv_pingdao);
        waitForRequest("/api/v1/sport/venue-all", 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/venue-list", 5);
        assertEquals("张家口市体育馆", text(venues.getChildAt(0), R.id.tv_biaoti));
    }

    @Test
    public void venueDetailShowsItsProductsDayByDay() {
        loggedIn();
        ChangGuanXiangQIngActivity venue = start(venueIntent(ChangGuanXiangQIngActivity.class, "张家口市体育馆", "1"));
        waitForRequest("/api/v1/sport/venue-info", 1);
        assertEquals("张家口市体育馆", text(venue.getWindow().getDecorView(), R.id.tv_title));
        // The first day button shows today as MM-dd on its first line, matching today(0).
        assertEquals(today(0), text(venue.getWindow().getDecorView(), R.id.rb_day1).split("\n")[0]);
        WebView intro = venue.findViewById(R.id.we_view);
        // The venue's introduction is loaded into the WebView as data with a base URL, and the
        // check reads the last such load.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("市体育馆建筑面积2.1万平方米"));
        RecyclerView products = venue.findViewById(R.id.rv_chang);
        assertEquals(4, products.getAdapter().getItemCount());

        // Picking the second day makes a second venue-info request. The list is looked up again
        // afterwards rather than reusing the earlier reference.
        click(venue, R.id.rb_day2);
        waitForRequest("/api/v1/sport/venue-info", 2);
        assertEquals(4, ((RecyclerView) venue.findViewById(R.id.rv_chang)).getAdapter().getItemCount());

        ((RecyclerView) venue.findViewById(R.id.rv_chang)).getChildAt(1).performClick();
        // The product row passes its name, its price as qian, and its id: the extras productIntent
        // builds.
        Intent product = shadowOf(venue).getNextStartedActivity();
        assertEquals(XiangQingActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("羽毛球场地 1小时", product.getStringExtra("name"));
        assertEquals("40", product.getStringExtra("qian"));
        assertEquals("2", product.getStringExtra("id"));
    }

    @Test
    public void productDetailTakesTheDatePickedForTheOrder() {
        loggedIn();
        XiangQingActivity product = start(productIntent("篮球场地 单场2小时", "80", "1"));
        waitForRequest("/api/v1/sport/product-info", 1);
        waitForRequest("/api/v1/sport/product-calendar", 1);
        View root = product.getWindow().getDecorView();
        assertEquals("篮球场地 单场2小时，含基础设施使用，当日有效。", text(root, R.id.tv_explan));
        assertEquals("使用日前一天可免费退订，当日不可退。", text(root, R.id.tv_refund));
        assertEquals("¥ 80", text(root, R.id.tv_qian));

        // 从日历里选下个月 5 号
        click(product, R.id.tv_dengduo);
        // The date dialog shows number wheels. The first goes through setValueInternal with notify
        // set, since setValue does not call the change listener. Moving it to 1 gives next month,
        // and the second wheel's value 4 gives the 05 in the expected date.
        List<NumberPicker> wheels = wheels(root);
        ReflectionHelpers.callInstanceMethod(wheels.get(0), "setValueInternal",
                ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        wheels.get(1).setValue(4);
        clickText(root, "确定");
        String picked = nextMonth() + "-05";  // 补零，同日期按钮
        assertEquals(picked, text(root, R.id.rb_day1).split("\n")[0]);

        click(product, R.id.tv_yudingxuzhi);
        // The booking-notes link passes its heading as leixing.
        assertEquals("条件退/预定须知", shadowOf(product).getNextStartedActivity().getStringExtra("leixing"));
        click(product, R.id.iv_xiadan);
        Intent order = shadowOf(product).getNextStartedActivity();
        assertEquals(DingDanActivity.class.getName(), order.getComponent().getClassName());
        // The date now on the first day button is the one the order receives as riqi.
        assertEquals(picked, order.getStringExtra("riqi"));
        assertEquals("80", order.getStringExtra("qian"));
        assertEquals("1", order.getStringExtra("id"));
        // coupon_number is an int extra, read with 0 as default so that a missing extra fails the
        // check.
        assertEquals(1, order.getIntExtra("coupon_number", 0));
    }

    @Test
    public void orderingWithoutADateAsksForOne() {
        loggedIn();
        // With the calendar request failing there is no day to order, so ordering shows the date
        // prompt and starts nothing.
        ApiServer.failNext("/api/v1/sport/product-calendar");
        XiangQingActivity product = start(productIntent("篮球场地 单场2小时", "80", "1"));
        waitForRequest("/api/v1/sport/product-calendar", 1);
        click(product, R.id.iv_xiadan);
        assertEquals("请选择日期", toast());
        assertNull(shadowOf(product).getNextStartedActivity());
    }

    @Test
    public void orderWithAChosenCouponGoesToPaymentAndStaysUnpaid() {
        loggedIn();
        XiangQingActivity product = start(productIntent("篮球场地 单场2小时", "80", "1"));
        waitForRequest("/api/v1/sport/product-calendar", 1);
        waitForRequest("/api/v1/sport/product-info", 1);
        click(product, R.id.iv_xiadan);
        // The order screen is launched through a controller, so it can later pause and take the
        // coupon screen's result.
        ActivityController<DingDanActivity> order = launch(shadowOf(product).getNextStartedActivity());
        waitForRequest("/api/v1/order/puser-list", 1);
        waitForRequest("/api/v1/sport/coupon-list", 1);
        View root = order.get().getWindow().getDecorView();
        assertEquals("张伟", text(root, R.id.tv_tianjia));
        // The payable amount is already 70 on load, 80 less 10. It stays 70 after the same 10
        // coupon is picked on the coupon screen.
        assertEquals("¥ 70", text(root, R.id.tv_zfje));

        // 满 300 元的券 80 元够不上，只有 10 元的券可选
        click(order.get(), R.id.rl_yhj);
        Intent pick = shadowOf(order.get()).getNextStartedActivity();
        // The coupon screen is started from the order's request Intent, and it makes the second
        // coupon-list request.
        YouHuiQuanActivity coupons = start(pick);
        waitForRequest("/api/v1/sport/coupon-list", 2);
        RecyclerView rows = coupons.findViewById(R.id.rv_yhj);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.tv_shiyong).performClick();
        giveResult(order, pick, coupons);
        assertEquals("10元优惠券", text(root, R.id.tv_leixing));
        assertEquals("¥ 70", text(root, R.id.tv_zfje));

        // Paying stores the order through user/pay with status 0 and saves its id and category.
        // Since payment cannot open here, order-update is not called and the screen stays open.
        click(order.get(), R.id.iv_zhifu);
        waitForRequest("/api/v1/user/pay", 1);
        Map<String, Object> placed = last("orders");
        assertEquals("1", placed.get("product_id"));
        assertEquals("70", placed.get("payment"));
        assertEquals("1", placed.get("coupon_id"));
        assertEquals("张伟", placed.get("ticket_collector"));
        assertEquals(0.0, placed.get("status"));
        // The saved order_id is the stored double id written as an integer.
        assertEquals(String.valueOf(((Double) placed.get("id")).intValue()), SharedPreferencesHelper.get(context(), "order_id", ""));
        assertEquals("运动场馆", SharedPreferencesHelper.get(context(), "chang", ""));
        assertEquals("无法打开微信支付，订单未支付", toast());
        assertEquals(0, ApiServer.requests("/api/v1/order/order-update"));
        assertFalse(order.get().isFinishing());
    }

    @Test
    public void aFreeOrderIsPaidAtOnce() {
        loggedIn();
        // 10 元的产品用上 10 元券后为 0 元
        DingDanActivity order = start(orderIntent("乒乓球台 半小时", "10", "14"));
        waitForRequest("/api/v1/order/puser-list", 1);
        waitForRequest("/api/v1/sport/coupon-list", 1);
        assertEquals("¥ 0", text(order.getWindow().getDecorView(), R.id.tv_zfje));

        // A zero amount skips the pay request. The order is marked paid through order-update with
        // status "1" as a string, and the screen closes.
        click(order, R.id.iv_zhifu);
        waitForRequest("/api/v1/order/order-update", 1);
        assertEquals("1", last("orders").get("status"));
        assertEquals("0", last("orders").get("payment"));
        assertEquals("支付成功", toast());
        assertTrue(order.isFinishing());
        assertEquals(0, ApiServer.requests("/api/v1/user/pay"));
    }

    @Test
    public void ticketHoldersAreAddedEditedDeletedAndPicked() {
        loggedIn();
        ActivityController<DingDanActivity> order = launch(orderIntent("篮球场地 单场2小时", "80", "1"));
        waitForRequest("/api/v1/order/puser-list", 1);
        click(order.get(), R.id.tv_genghuan);
        Intent pick = shadowOf(order.get()).getNextStartedActivity();
        // The holder list is launched with a controller, so pause and resume can reload it after
        // adds and edits.
        ActivityController<QuPiaoRenLianBiaoActivity> holders = launch(pick);
        waitForRequest("/api/v1/order/puser-list", 2);
        RecyclerView rows = holders.get().findViewById(R.id.rv_qupiaoren);
        assertEquals(2, rows.getAdapter().getItemCount());

        // 添加取票人
        tap(holders.get(), R.id.tv_xinzeng);
        // next returns the holder form just started from the list.
        TianJiaActivity add = next(holders.get());
        type(add, R.id.ed_name, "刘洋");
        // An 18-character ID number ending in X passes the form's check, as does an 11-digit phone
        // number starting with 13.
        type(add, R.id.ed_zhengjianhao, "13070219950818002X");
        type(add, R.id.rd_shojihao, "13512345678");
        click(add, R.id.tv_baocun);
        waitForRequest("/api/v1/order/puser-add", 1);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // Pausing and resuming the holder list makes it request puser-list again. The added holder
        // then shows as the third row.
        holders.pause().resume();
        waitForRequest("/api/v1/order/puser-list", 3);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("刘洋", text(rows.getChildAt(2), R.id.tv_name));

        // 修改手机号
        rows.getChildAt(2).findViewById(R.id.tv_bianji).performClick();
        // Editing opens the same form filled with the holder's saved ID number. Only the phone
        // number is changed here.
        TianJiaActivity edit = next(holders.get());
        assertEquals("13070219950818002X", text(edit.getWindow().getDecorView(), R.id.ed_zhengjianhao));
        type(edit, R.id.rd_shojihao, "13587654321");
        click(edit, R.id.tv_baocun);
        waitForRequest("/api/puser/puserUpd", 1);
        assertEquals("修改成功", toast());
        holders.pause().resume();
        waitForRequest("/api/v1/order/puser-list", 4);
        assertEquals("13587654321", text(rows.getChildAt(2), R.id.tv_shojihao));

        // 删除陈静
        rows.getChildAt(1).findViewById(R.id.tv_shanchu).performClick();
        // Confirming the delete dialog removes the holder and makes the list request puser-list
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        waitForRequest("/api/v1/order/puser-list", 5);
        assertEquals("删除成功", toast());
        assertEquals(2, rows.getAdapter().getItemCount());
        // ApiServer holds two holders after the delete, matching the two rows left.
        assertEquals(2, ApiServer.items("pusers").size());

        // 选刘洋，回到下单页
        rows.getChildAt(1).performClick();
        // Tapping a row finishes the list with that holder as its result. giveResult hands it to
        // the order screen, which then shows the holder's name, ID and phone and enables paying.
        giveResult(order, pick, holders.get());
        View root = order.get().getWindow().getDecorView();
        assertEquals("刘洋", text(root, R.id.tv_tianjia));
        assertEquals("13070219950818002X", text(root, R.id.tv_sfz));
        assertEquals("13587654321", text(root, R.id.tv_dhh));
        assertTrue(order.get().findViewById(R.id.iv_zhifu).isEnabled());
    }

    @Test
    public void aTicketHolderNeedsAValidIdNumberAndPhone() {
        loggedIn();
        TianJiaActivity add = start(TianJiaActivity.class);
        type(add, R.id.ed_name, "刘洋");
        type(add, R.id.ed_zhengjianhao, "1307021995");
        type(add, R.id.rd_shojihao, "13512345678");
        click(add, R.id.tv_baocun);
        // An ID number that is too short is refused without any toast.
        assertNull(toast());

        type(add, R.id.ed_zhengjianhao, "13070219950818002X");
        // With a valid ID number, a phone number starting with 12 gets the phone prompt. Next, an
        // ID number ending in letters gets the ID prompt.
        type(add, R.id.rd_shojihao, "12512345678");
        click(add, R.id.tv_baocun);
        assertEquals("请输入正确的手机号", toast());

        type(add, R.id.ed_zhengjianhao, "1307021995081800AB");
        type(add, R.id.rd_shojihao, "13512345678");
        click(add, R.id.tv_baocun);
        assertEquals("请输入正确的身份证号", toast());

        settle();
        // None of the three attempts reached puser-add, and the form stays open.
        assertEquals(0, ApiServer.requests("/api/v1/order/puser-add"));
        assertFalse(add.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static Intent venueIntent(Class<?> cls, String name, String id) {
        // The application comes straight from RuntimeEnvironment, so this static helper needs no
        // test instance.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        return intent;
    }

    /** As a product row starts the product page. */
    private Intent productIntent(String name, String qian, String id) {
        // Builds on venueIntent's name and id and adds the price under qian.
        Intent intent = venueIntent(XiangQingActivity.class, name, id);
        intent.putExtra("qian", qian);
        return intent;
    }

    /** As the product page starts the order page, for the first of the three days. */
    private Intent orderIntent(String name, String qian, String id) {
        Intent intent = productIntent(name, qian, id);
        // setClass points the product Intent at the order screen while keeping its extras. riqi is
        // today's MM-dd, as shown on the first day button.
        intent.setClass(context(), DingDanActivity.class);
        intent.putExtra("riqi", today(0));
        intent.putExtra("coupon_number", 1);
        return intent;
    }

    /**
     * Builds and sets up the activity named by the Intent's component, keeping the controller for
     * later pause, resume and results. The class is resolved by name, and a ClassNotFoundException
     * becomes an AssertionError so the test fails without declaring it.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The finished screen's result reaches the screen that started it, which then comes back. */
    private void giveResult(ActivityController<? extends Activity> to, Intent request, Activity from) {
        // The result is read only after the source screen has finished. The target is paused
        // before delivery and resumed after it, the lifecycle order in which an activity receives
        // a result.
        assertTrue(from.isFinishing());
        to.pause();
        shadowOf(to.get()).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        to.resume();
        settle();
    }

    /** The list of the given page of a tabbed list screen. */
    static RecyclerView list(Activity activity, int id, int page) {
        // Looks the list up in the view of the fragment that the adapter's getItem returns for the
        // page index. On the sport home screen, pages 0 and 1 hold products and page 2 holds
        // venues.
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.vp_pingdao);
        android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return fragment.getView().findViewById(id);
    }

    /** Types a keyword in the search box and presses the keyboard's search key. */
    static void search(Activity activity, String keyword) {
        EditText box = activity.findViewById(R.id.et_shojihao);
        // Setting the text alone does not search. The search editor action triggers it, and idling
        // the main looper runs the work that follows.
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end, then drags it up past the footer and lets go. */
    private static void pullUp(RecyclerView list) {
        ((android.support.v4.widget.NestedScrollView) list.getParent()).fullScroll(View.FOCUS_DOWN);
        // The list sits in a NestedScrollView, whose parent is the refresh layout that receives
        // the drag.
        View refresh = (View) list.getParent().getParent();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The drag starts 20 pixels above the bottom, moves up 30 pixels, then a full height. For
        // a height of 1000 the points are 980, 950 and -20, past the footer.
        float y = refresh.getHeight() - 20;
        float[] path = {y, y - 30, y - refresh.getHeight()};
        // All events share t as their down time. The moves are stamped 10 ms later and the release
        // 20 ms later.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float to : path) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, to, 0));
        }
        // The release is at the last path point. Idling the main looper then lets the load run.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, path[2], 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the refresh layout's first child that is a FooterView, cast to TextView, and fails
     * the test if there is none.
     */
    private TextView footer(ViewGroup refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof com.donkingliang.refresh.FooterView) {
                return (TextView) refresh.getChildAt(i);
            }
        }
        throw new AssertionError("no footer");
    }

    private static String today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        // Month and day, each as two digits, the form the day buttons show on their first line.
        return new SimpleDateFormat("MM-dd").format(c.getTime());
    }

    private static String nextMonth() {
        Calendar c = Calendar.getInstance();
        // Moving to the first of the month and then adding one month gives the next month's number
        // as two digits. From December it gives 01.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        return new SimpleDateFormat("MM").format(c.getTime());
    }
}
