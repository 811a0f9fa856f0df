package com.selrivia.ledong.tiyu;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.selrivia.ledong.tiyu.activity.zhuwan.FangJianXiangQingActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.JianShaoActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.LianBiaoActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.SoSuoActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.TiJiaoActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.XiangQingActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.YuDingActivity;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.frame.DoubleHeadedDragonBar;
import com.selrivia.ledong.tiyu.frame.flow.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotels: home with dates and filters, list by type, a hotel, a room and its booking. */
public class HotelJobsTest extends AppTestBase {

    // the hotel home lists hotels, the first tap on the dates opens the picker, the picked dates
    // and the hotel type go on to the list; the price and room-type filters open their sheets.
    @Test
    public void hotelHomeWithDatesAndFilters() {
        loggedIn();
        YuDingActivity home = start(YuDingActivity.class);
        waitForRequest("/api/v1/live/home-page", 1);
        waitForRequest("/api/v1/live/hotel-type", 1);
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.rv_yuding)).getAdapter().getItemCount());
        assertEquals("崇礼云顶大酒店", text(home.getWindow().getDecorView(), R.id.tv_text2));

        click(home, R.id.ll_shijian);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        NumberPicker day = wheels(picker.getWindow().getDecorView()).get(2);
        day.setValue(day.getMaxValue());
        clickText(picker.getWindow().getDecorView(), "确定");
        clickText(picker.getWindow().getDecorView(), "确定");
        Calendar in = Calendar.getInstance();
        in.set(Calendar.DAY_OF_MONTH, in.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar out = (Calendar) in.clone();
        out.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        assertEquals(format.format(in.getTime()), text(home.getWindow().getDecorView(), R.id.tv_time1));
        assertEquals(format.format(out.getTime()), text(home.getWindow().getDecorView(), R.id.tv_time2));

        click(home, R.id.tv_jiageshaixuan);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bar1));
        click(home, R.id.tv_fangxingshaixuan);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_shaixuan);
        assertEquals(4, types.getAdapter().getItemCount());

        click(home, R.id.iv_sosuo);
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(LianBiaoActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("hotel_type_id"));
        assertEquals(format.format(in.getTime()), list.getStringExtra("startTime"));
        assertEquals(format.format(out.getTime()), list.getStringExtra("endTime"));
    }

    // a searched keyword is kept and shown again when the search screen is opened anew; an
    // empty search keeps nothing; a tapped history tag fills the search box.
    @Test
    public void keywordHistorySurvivesRestart() {
        loggedIn();
        ActivityController<SoSuoActivity> first = Robolectric.buildActivity(SoSuoActivity.class).setup();
        SoSuoActivity search = first.get();
        click(search, R.id.iv_search);
        type(search, R.id.edit_query, "崇礼");
        click(search, R.id.iv_search);
        TagFlowLayout history = search.findViewById(R.id.fl_search_records);
        waitFor(() -> history.getChildCount() == 1);
        first.pause().stop().destroy();

        SoSuoActivity again = Robolectric.buildActivity(SoSuoActivity.class).setup().get();
        TagFlowLayout shown = again.findViewById(R.id.fl_search_records);
        waitFor(() -> shown.getChildCount() == 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history_content).getVisibility());
        shown.getChildAt(0).performClick();
        assertEquals("崇礼", text(again.getWindow().getDecorView(), R.id.edit_query));
    }

    // the list opened from the hotel home shows the hotels of the home's type; a brand, a room
    // type or a price range picked in the filter sheet narrows it.
    @Test
    public void hotelListByTypeWithFilters() {
        loggedIn();
        LianBiaoActivity list = hotelList();
        View page = page(list, 0);
        RecyclerView rows = page.findViewById(R.id.rv_chang);
        assertEquals(3, rows.getAdapter().getItemCount());

        filter(page, 2000, R.id.rv_shaixuan3, 5);  // 品牌：全季
        assertEquals(1, rows.getAdapter().getItemCount());
        layoutOnPhone(rows);
        assertEquals("全季酒店（张家口火车站店）", text(rows.getChildAt(0), R.id.tv_hotel_name));
        filter(page, 2000, R.id.rv_shaixuan3, 0, R.id.rv_shaixuan4, 5);  // 房型：双床房
        assertEquals(1, rows.getAdapter().getItemCount());
        layoutOnPhone(rows);
        assertEquals("张家口万豪酒店", text(rows.getChildAt(0), R.id.tv_hotel_name));
        filter(page, 300, R.id.rv_shaixuan4, 0);  // 价格：0–300
        assertEquals(1, rows.getAdapter().getItemCount());
        layoutOnPhone(rows);
        assertEquals("全季酒店（张家口火车站店）", text(rows.getChildAt(0), R.id.tv_hotel_name));

        // the price tab holds the range bar, the type tab only its list
        page.findViewById(R.id.ll_jiage).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_jindutiao).getVisibility());
        sheet.findViewById(R.id.ll_leixing).performClick();
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_jindutiao).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rv_shaixuan2).getVisibility());
        sheet.dismiss();

        rows.getChildAt(0).performClick();
        Intent hotel = shadowOf(list).getNextStartedActivity();
        assertEquals(XiangQingActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("3", hotel.getStringExtra("hotel_id"));
    }

    // a hotel's detail with the list's dates and its rooms, then its introduction.
    @Test
    public void hotelDetailRoomsAndIntroduction() {
        loggedIn();
        XiangQingActivity hotel = hotelFromList(1);
        waitForRequest("/api/v1/live/hotel-room-list", 1);
        waitForRequest("/api/v1/live/hotel-view", 1);
        View root = hotel.getWindow().getDecorView();
        assertEquals("崇礼云顶大酒店", text(root, R.id.tv_title));
        assertTrue(text(root, R.id.tv_riqi).startsWith("06-01入住——06-02"));
        assertEquals("2016年开业｜2021年装修", text(root, R.id.tv_context));
        RecyclerView rooms = hotel.findViewById(R.id.rv_xiangqing);
        assertEquals(2, rooms.getAdapter().getItemCount());

        click(hotel, R.id.rl_jianshao);
        JianShaoActivity intro = next(hotel);
        waitForRequest("/api/v1/live/hotel-view", 2);
        View introRoot = intro.getWindow().getDecorView();
        assertTrue(text(introRoot, R.id.tv_hotel_name).startsWith("崇礼云顶大酒店·"));
        assertEquals("河北省张家口市崇礼区太子城云顶大道", text(introRoot, R.id.tv_detail_adress));
    }

    // a room picked on the hotel's detail, then booking it for the list's dates: the server
    // keeps an unpaid order for the room, which can be paid from the unpaid orders.
    @Test
    public void roomDetailAndBooking() {
        loggedIn();
        XiangQingActivity hotel = hotelFromList(1);
        waitForRequest("/api/v1/live/hotel-room-list", 1);
        RecyclerView rooms = hotel.findViewById(R.id.rv_xiangqing);
        layoutOnPhone(rooms);
        rooms.getChildAt(0).performClick();
        FangJianXiangQingActivity room = next(hotel);
        waitForRequest("/api/v1/live/hotel-room-view", 1);
        View root = room.getWindow().getDecorView();
        assertEquals("雪景大床房", text(root, R.id.tv_room_name));
        assertEquals("880", text(root, R.id.tv_actucal_price));
        assertEquals("45㎡", text(root, R.id.tv_house_area));

        click(room, R.id.tv_yuyue);
        TiJiaoActivity submit = next(room);
        assertEquals("06-01", text(submit.getWindow().getDecorView(), R.id.tv_ruzhu));
        assertEquals("06-02", text(submit.getWindow().getDecorView(), R.id.tv_lidian));
        int orders = ApiServer.items("orders").size();
        click(submit, R.id.tv_tijiao);
        waitForRequest("/api/v1/live/hotel-room-submit", 1);
        assertEquals("预订成功", toast());
        assertTrue(submit.isFinishing());
        List<Map<String, Object>> all = ApiServer.items("orders");
        assertEquals(orders + 1, all.size());
        Map<String, Object> order = all.get(all.size() - 1);
        assertEquals("雪景大床房", order.get("product_name"));
        assertEquals("3", order.get("room_id"));
        assertEquals(0.0, order.get("status"));

        row((RecyclerView) orders("待付款", "0").findViewById(R.id.rv_dingdan), 1).findViewById(R.id.tv_zhifu).performClick();
        waitForRequest("/api/v1/user/pay", 1);
        assertEquals("住玩套票", SharedPreferencesHelper.get(context(), "chang", ""));
        assertEquals(String.valueOf(((Double) order.get("id")).intValue()), SharedPreferencesHelper.get(context(), "order_id", ""));
        assertEquals(0.0, last("orders").get("status"));
    }

    // a server error on booking reaches onFailed: a toast, the screen stays, no order.
    @Test
    public void bookingServerError() {
        loggedIn();
        Intent intent = new Intent(context(), TiJiaoActivity.class);
        intent.putExtra("room_id", "3");
        intent.putExtra("startTime", "06-01");
        intent.putExtra("endTime", "06-02");
        TiJiaoActivity submit = start(intent);
        int orders = ApiServer.items("orders").size();
        ApiServer.failNext("/api/v1/live/hotel-room-submit");
        click(submit, R.id.tv_tijiao);
        waitForRequest("/api/v1/live/hotel-room-submit", 1);
        assertEquals("网络异常，请稍后再试", toast());
        assertTrue(!submit.isFinishing());
        assertEquals(orders, ApiServer.items("orders").size());
    }

    /** The list of type 1 for 06-01 to 06-02, as the hotel home opens it. */
    private LianBiaoActivity hotelList() {
        Intent intent = new Intent(context(), LianBiaoActivity.class);
        intent.putExtra("hotel_type_id", "1");
        intent.putExtra("startTime", "06-01");
        intent.putExtra("endTime", "06-02");
        LianBiaoActivity list = start(intent);
        waitForRequest("/api/v1/live/hotel-list", 2);
        return list;
    }

    /** The detail of the hotel at this row of that list, as a tap on the row opens it. */
    private XiangQingActivity hotelFromList(int row) {
        LianBiaoActivity list = hotelList();
        RecyclerView rows = page(list, 0).findViewById(R.id.rv_chang);
        layoutOnPhone(rows);
        rows.getChildAt(row).performClick();
        return next(list);
    }

    /**
     * Opens the filter sheet, taps the options given as (grid, position) pairs, sets the price
     * range to 0–max and submits. The sheet's options (95) are asked for once and then kept.
     */
    private void filter(View page, int max, int... options) {
        page.findViewById(R.id.ll_pingpai).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < options.length; i += 2) {
            RecyclerView grid = sheet.findViewById(options[i]);
            layoutOnPhone(grid);
            grid.findViewHolderForAdapterPosition(options[i + 1]).itemView.findViewById(R.id.tv_shaixuan).performClick();
            layoutOnPhone(grid);
        }
        ((DoubleHeadedDragonBar) sheet.findViewById(R.id.bar1)).setMaxValue(max);
        int before = ApiServer.requests("/api/v1/live/hotel-list");
        sheet.findViewById(R.id.btnSubmit).performClick();
        waitForRequest("/api/v1/live/hotel-list", before + 1);
    }

    private View page(LianBiaoActivity list, int index) {
        ViewPager pager = list.findViewById(R.id.id_stickynavlayout_viewpager);
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return fragment.getView();
    }
}
