/*
 * Runs the scenic screens against ApiServer. The first test searches and filters both the product
 * tab and the spot tab of the scenic home screen. The second follows a spot to its ticket, order
 * and payment. Lists and search use the static helpers of VenueJobsTest, and each filter sheet is
 * read from the latest dialog. Payment cannot complete here, so the order stays at status 0 and is
 * paid again from the pending orders list.
 */
package com.selrivia.ledong.tiyu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrivia.ledong.tiyu.activity.jingqupiaowu.JinQuZhuYeActivity;
import com.selrivia.ledong.tiyu.activity.movement.ChangGuanXiangQIngActivity;
import com.selrivia.ledong.tiyu.activity.movement.DingDanActivity;
import com.selrivia.ledong.tiyu.activity.movement.XiangQingActivity;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import server.ApiServer;

import static com.selrivia.ledong.tiyu.VenueJobsTest.list;
import static com.selrivia.ledong.tiyu.VenueJobsTest.search;
import static org.junit.Assert.assertEquals;

/** Scenic products and spots, and buying a ticket. */
public class ScenicJobsTest extends AppTestBase {

    /**
     * Search and filter combine. Three keyword matches narrow to one once a sport is chosen on the
     * sheet.
     */
    @Test
    public void browseSearchAndFilterScenicProductsAndSpots() {
        loggedIn();
        JinQuZhuYeActivity home = start(JinQuZhuYeActivity.class);
        waitForRequest("/api/v1/sport/scenic-product-list", 1);
        // Page 0 of the tab pager holds products in rv_yundong. Spots are on page 1, in rv_chang.
        RecyclerView products = list(home, R.id.rv_yundong, 0);
        assertEquals(4, products.getAdapter().getItemCount());
        assertEquals("大境门景区门票", text(products.getChildAt(0), R.id.tv_biaoti));

        search(home, "门票");
        waitForRequest("/api/v1/sport/scenic-product-list", 2);
        assertEquals(3, products.getAdapter().getItemCount());

        // 运动项目：滑雪（搜索词留着）
        click(home, R.id.iv_pingdao);
        waitForRequest("/api/v1/hcom/sportInfo", 1);
        // The filter sheet is the latest dialog. Its confirm button applies the chosen item and
        // triggers the next list request.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(sheet, "滑雪");
        sheet.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/scenic-product-list", 3);
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("冰雪博物馆门票", text(products.getChildAt(0), R.id.tv_biaoti));

        clickText(home.findViewById(R.id.tablayout), "全部景区");
        waitForRequest("/api/v1/sport/scenic-list", 1);
        RecyclerView spots = list(home, R.id.rv_chang, 1);
        assertEquals(4, spots.getAdapter().getItemCount());
        click(home, R.id.iv_pingdao);
        // On the spots tab the sheet lists spots from scenic-all instead of sports, under a
        // spot-filter label.
        waitForRequest("/api/v1/sport/scenic-all", 1);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("景区筛选:", text(sheet, R.id.tv_leixing));
        clickText(sheet, "鸡鸣驿古城");
        sheet.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/sport/scenic-list", 2);
        assertEquals(1, spots.getAdapter().getItemCount());
        assertEquals("怀来县鸡鸣驿乡", text(spots.getChildAt(0), R.id.tv_chang));
    }

    @Test
    public void buyATicketForAScenicSpot() {
        loggedIn();
        JinQuZhuYeActivity home = start(JinQuZhuYeActivity.class);
        clickText(home.findViewById(R.id.tablayout), "全部景区");
        waitForRequest("/api/v1/sport/scenic-list", 1);
        // The first spot row opens the same venue screen the sport venues use.
        list(home, R.id.rv_chang, 1).getChildAt(0).performClick();

        ChangGuanXiangQIngActivity spot = next(home);
        waitForRequest("/api/v1/sport/venue-info", 1);
        assertEquals("大境门景区", text(spot.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView tickets = spot.findViewById(R.id.rv_chang);
        assertEquals(1, tickets.getAdapter().getItemCount());
        tickets.getChildAt(0).performClick();

        XiangQingActivity ticket = next(spot);
        waitForRequest("/api/v1/sport/product-calendar", 1);
        waitForRequest("/api/v1/sport/product-info", 1);
        // The ticket page shows 50, while the order stored later carries a payment of 40.
        assertEquals("¥ 50", text(ticket.getWindow().getDecorView(), R.id.tv_qian));
        click(ticket, R.id.iv_xiadan);

        DingDanActivity order = next(ticket);
        waitForRequest("/api/v1/order/puser-list", 1);
        waitForRequest("/api/v1/sport/coupon-list", 1);
        assertEquals("大境门景区门票", text(order.getWindow().getDecorView(), R.id.tv_name));
        click(order, R.id.iv_zhifu);
        waitForRequest("/api/v1/user/pay", 1);

        List<Map<String, Object>> orders = ApiServer.items("orders");
        Map<String, Object> placed = orders.get(orders.size() - 1);
        assertEquals("大境门景区门票", placed.get("product_name"));
        assertEquals("大境门景区", placed.get("sport_venues_name"));
        // Numbers in stored orders read back as doubles, hence 1.0 for product_type and 0.0 for
        // status.
        assertEquals(1.0, placed.get("product_type"));
        assertEquals("40", placed.get("payment"));
        assertEquals(0.0, placed.get("status"));
        assertEquals("无法打开微信支付，订单未支付", toast());

        // 在待付款订单里再付一次
        row((RecyclerView) orders("待付款", "0").findViewById(R.id.rv_dingdan), 1).findViewById(R.id.tv_zhifu).performClick();
        // Paying again from the pending list makes a second pay request for the same order. It
        // saves the order id and the scenic category under order_id and chang, and the status
        // still stays 0.
        waitForRequest("/api/v1/user/pay", 2);
        assertEquals("景区票务", SharedPreferencesHelper.get(context(), "chang", ""));
        // order_id is saved as the integer form of the stored double id.
        assertEquals(String.valueOf(((Double) placed.get("id")).intValue()), SharedPreferencesHelper.get(context(), "order_id", ""));
        assertEquals(0.0, last("orders").get("status"));
    }
}
