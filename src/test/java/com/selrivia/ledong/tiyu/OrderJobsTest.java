package com.selrivia.ledong.tiyu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selrivia.ledong.tiyu.activity.SimpleCaptureActivity;
import com.selrivia.ledong.tiyu.activity.WebViewActivity;
import com.selrivia.ledong.tiyu.activity.appointment.HeXiaoActivity;
import com.selrivia.ledong.tiyu.activity.dingdan.FuKuanXIangQingActivity;
import com.selrivia.ledong.tiyu.activity.wode.DingDamActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.TiJiaoActivity;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: my orders by status, an order's detail, scanning a code to verify an order. */
public class OrderJobsTest extends AppTestBase {

    // the unpaid orders of the user; paying asks the server for a WeChat payment, which can't
    // be opened here, so the order stays unpaid.
    @Test
    public void myOrdersByStatusAndPay() {
        loggedIn();
        DingDamActivity orders = orders("待付款", "0");
        RecyclerView rows = orders.findViewById(R.id.rv_dingdan);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("羽毛球场地 1小时", text(row, R.id.tv_product_name));
        assertEquals("待付款", text(row, R.id.tv_status));

        row.findViewById(R.id.tv_zhifu).performClick();
        waitForRequest("/api/v1/user/pay", 1);
        assertEquals("无法打开微信支付，订单未支付", toast());
        assertEquals("1", SharedPreferencesHelper.get(context(), "order_id", ""));
        assertEquals(0, status(1));

        row.performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(FuKuanXIangQingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("0", detail.getStringExtra("is_action_code"));
    }

    // cancelling asks first; "取消" keeps the order, confirming moves it to status 4 in the
    // server's data and the emptied list shows its placeholder.
    @Test
    public void cancelMovesOrderToStatus4() {
        loggedIn();
        DingDamActivity orders = orders("待付款", "0");
        RecyclerView rows = orders.findViewById(R.id.rv_dingdan);
        rows.getChildAt(0).findViewById(R.id.tv_quxiao).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_cancel).performClick();
        settle();
        assertFalse(confirm.isShowing());
        assertEquals(0, ApiServer.requests("/api/v1/order/order-update"));

        rows.getChildAt(0).findViewById(R.id.tv_quxiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        waitForRequest("/api/v1/order/order-update", 1);
        assertEquals("订单已取消", toast());
        assertEquals(4, status(1));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ll_kong).getVisibility());
        assertEquals("暂无数据", text(orders.getWindow().getDecorView(), R.id.tv_tishi));
    }

    // a paid order shows its entry QR code; a refund request leaves it as the server says
    // (refunding), and the order opened again shows that.
    @Test
    public void orderDetailQrCodeAndRefund() {
        loggedIn();
        FuKuanXIangQingActivity detail = detail("2", "1");
        View root = detail.getWindow().getDecorView();
        assertEquals("已付款", text(root, R.id.tv_status));
        assertEquals("游泳单次票", text(root, R.id.tv_product_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_erwerima).getVisibility());
        ImageView qr = detail.findViewById(R.id.iv_erweima);
        waitFor(() -> qr.getDrawable() != null);

        click(detail, R.id.tv_anniu);
        waitForRequest("/api/personal/refundOrder", 1);
        assertEquals("申请成功", toast());
        assertTrue(detail.isFinishing());
        assertEquals(3, status(2));

        FuKuanXIangQingActivity again = detail("2", "1");
        assertEquals("退款中", text(again.getWindow().getDecorView(), R.id.tv_status));
    }

    // an unpaid order counts down what is left of its 15 minutes and the screen closes at 0;
    // an old unpaid order and an order the server no longer has close the screen at once.
    @Test
    public void unpaidCountdownClosesScreen() {
        loggedIn();
        FuKuanXIangQingActivity old = detail("1", "0");
        assertEquals("订单已失效", toast());
        assertTrue(old.isFinishing());

        TiJiaoActivity booking = start(new Intent(context(), TiJiaoActivity.class).putExtra("room_id", "3"));
        click(booking, R.id.tv_tijiao);
        waitForRequest("/api/v1/live/hotel-room-submit", 1);
        FuKuanXIangQingActivity detail = detail(String.valueOf(((Double) last("orders").get("id")).intValue()), "0");
        assertEquals("待付款", text(detail.getWindow().getDecorView(), R.id.tv_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_count_down).getVisibility());
        assertFalse(detail.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        assertEquals("订单已失效", toast());
        assertTrue(detail.isFinishing());

        FuKuanXIangQingActivity gone = detail("99", "0");
        assertEquals("订单已失效", toast());
        assertTrue(gone.isFinishing());
    }

    // scanning an event order opens the list of its entrants; the ticked one is verified.
    @Test
    public void scanVerifiesEventOrderByEntrants() {
        loggedIn();
        HeXiaoActivity verify = scan("SS202405210006");
        waitForRequest("/api/v1/personal/competi-order", 1);
        assertEquals("女子组 3人制篮球", text(verify.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView entrants = verify.findViewById(R.id.rcv);
        assertEquals(2, entrants.getAdapter().getItemCount());
        layoutOnPhone(entrants);
        assertEquals("李娜", text(entrants.getChildAt(1), R.id.tv_rel_name));
        entrants.getChildAt(1).findViewById(R.id.rl_item).performClick();
        click(verify, R.id.btn);
        waitForRequest("/api/v1/personal/orderQRCode", 1);
        WebViewActivity done = next(verify);
        assertEquals("核销成功", text(done.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(2, status(6));
        assertEquals("1", order(6).get("competi_order_id"));
    }

    // an event order needs a ticked entrant; another order type is verified at once, and only
    // once; an unknown code is reported.
    @Test
    public void verificationRules() {
        loggedIn();
        HeXiaoActivity verify = scan("SS202405210006");
        waitForRequest("/api/v1/personal/competi-order", 1);
        click(verify, R.id.btn);
        assertEquals("请选择要核销的人员", toast());
        assertEquals(0, ApiServer.requests("/api/v1/personal/orderQRCode"));

        WebViewActivity other = scan("SP202405180002");
        waitForRequest("/api/v1/personal/orderQRCode", 1);
        assertEquals("核销成功", text(other.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(2, status(2));
        assertEquals("", order(2).get("competi_order_id"));

        WebViewActivity twice = scan("SP202405180002");
        waitForRequest("/api/v1/personal/orderQRCode", 2);
        assertEquals("订单未支付或已核销", text(twice.getWindow().getDecorView(), R.id.tv_title));

        WebViewActivity unknown = scan("XX000");
        assertEquals("订单不存在", text(unknown.getWindow().getDecorView(), R.id.tv_title));
    }

    private FuKuanXIangQingActivity detail(String id, String isActionCode) {
        Intent intent = new Intent(context(), FuKuanXIangQingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("is_action_code", isActionCode);
        int before = ApiServer.requests("/api/v1/personal/orderView");
        FuKuanXIangQingActivity detail = start(intent);
        waitForRequest("/api/v1/personal/orderView", before + ("1".equals(isActionCode) ? 2 : 1));
        return detail;
    }

    /** Types the code into the scanner as Home's scan button opens it, and opens what it leads to. */
    private <T extends android.app.Activity> T scan(String code) {
        SimpleCaptureActivity scanner = start(SimpleCaptureActivity.class);
        type(scanner, R.id.et_saoma, code);
        int before = ApiServer.requests("/api/v1/personal/order-type");
        click(scanner, R.id.tv_queding);
        waitForRequest("/api/v1/personal/order-type", before + 1);
        assertTrue(scanner.isFinishing());
        return next(scanner);
    }

    private int status(int id) {
        return (int) Double.parseDouble(String.valueOf(order(id).get("status")));
    }

    private Map<String, Object> order(int id) {
        return item("orders", "id", (double) id);
    }
}
