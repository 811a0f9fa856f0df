/*
 * Robolectric tests drive the fitness-path tab of the service home screen and the screens it
 * opens: the station list and its district filter, the map route, station equipment,
 * broken-equipment reports and recorded repairs. Each test logs in, optionally sets a location
 * fix, then waits for a given count of requests to one ApiServer endpoint before it reads views,
 * toasts or started intents. The report and repair flows both go through DakaActivity. A report
 * adds a record to the server's "repairs" collection, and a repair changes the first stored
 * record. Two helpers build the station page intent and fire a map marker click by reflection.
 */
package com.selrivia.ledong.tiyu;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.selrivia.ledong.tiyu.activity.fuwu.DakaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.FuWuShoYeActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ShiYongActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.WeiXiuActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ZhanDianXiangQingActivity;
import com.selrivia.ledong.tiyu.fragment.fuwu.JianShenFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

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
 * Jobs on fitness-path stations, their equipment and route, reporting broken equipment and recording a repair.
 */
@Config(qualifiers = "w400dp-h1500dp")
public class FitnessPathJobsTest extends AppTestBase {

    // stations of one district, the route to a station's marker, its equipment and how to use one
    @Test
    public void stationsRouteAndEquipment() {
        // The location fix is set before the activity starts. routeNeedsLocation leaves it out to
        // reach the no-location branch.
        loggedIn();
        locationAt(40.8100, 114.8800);
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View paths = tab(home, 3, JianShenFragment.class);
        // The first apparatuslist reply, before any district filter, yields four stations.
        waitForRequest("/api/v1/intserv/apparatuslist", 1);
        assertEquals(4, rows(paths, R.id.recyclerview).size());

        // Opening the district picker requests regional-list. Choosing a district sends
        // apparatuslist a second time, so the wait below counts 2 requests, not 1.
        paths.findViewById(R.id.ll_xiangmu).performClick();
        waitForRequest("/api/v1/intserv/regional-list", 1);
        choose("桥东区");
        waitForRequest("/api/v1/intserv/apparatuslist", 2);
        List<View> stations = rows(paths, R.id.recyclerview);
        assertEquals(1, stations.size());
        assertEquals("站点地点：桥东区东兴街15号", text(stations.get(0), R.id.tv_xiangmu));

        // After filtering, marker 0 belongs to the one remaining station. The route goes out as a
        // geo: URI with 0,0 coordinates and the address as query. The data string is
        // percent-encoded, so it is decoded before it is compared.
        tapMarker(paths, 0);
        Intent route = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("geo:0,0?q=桥东区东兴街15号", android.net.Uri.decode(route.getDataString()));

        // A row click opens the station page, which loads its equipment through apparatusLists.
        stations.get(0).performClick();
        ZhanDianXiangQingActivity station = next(home);
        waitForRequest("/api/v1/intserv/apparatusLists", 1);
        View root = station.getWindow().getDecorView();
        assertEquals("东兴街健身路径", text(root, R.id.tv_qicai));
        // The equipment rows are read only after switching with rb_xinxi2.
        click(station, R.id.rb_xinxi2);
        List<View> equipment = rows(root, R.id.rv_yhj);
        assertEquals(3, equipment.size());
        assertEquals("太空漫步机", text(equipment.get(0), R.id.tv_title));
        assertEquals("器材状况：完好", text(equipment.get(0), R.id.tv_time));

        // The usage page title is the equipment name followed by a fixed suffix.
        equipment.get(0).findViewById(R.id.tv_shiyong).performClick();
        ShiYongActivity use = next(station);
        assertEquals("太空漫步机使用方法及说明", text(use.getWindow().getDecorView(), R.id.title));
        assertEquals("双手握住扶手，双脚站在踏板上前后摆动，每次5-10分钟。", text(use.getWindow().getDecorView(), R.id.tv_sming));
    }

    // Rule: with no location fix a marker tap asks for location and opens no route
    @Test
    public void routeNeedsLocation() {
        loggedIn();
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View paths = tab(home, 3, JianShenFragment.class);
        waitForRequest("/api/v1/intserv/apparatuslist", 1);
        tapMarker(paths, 0);
        assertEquals("请先开启定位", toast());
        // Besides the toast, no activity may have been queued.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // report broken equipment from a station's page
    @Test
    public void reportBrokenEquipment() throws IOException {
        loggedIn();
        locationAt(40.6090, 115.0460);
        // Station id "3" is expected back as region_id in the stored report.
        ZhanDianXiangQingActivity station = station("3");
        click(station, R.id.tv_baosun);
        DakaActivity report = next(station);
        type(report, R.id.ed_shiyou, "太极揉推器把手断裂");
        click(report, R.id.rl_weizhi);
        // pickPlace returns the text of the chosen place, which must reappear as repair_address.
        String place = pickPlace(1);
        pickPictures(report, picture("broken.png"));
        click(report, R.id.tv_gongbu);
        waitForRequest("/api/v1/intserv/guarantee", 1);

        // last returns the newest record, the one this report added.
        Map<String, Object> repair = last("repairs");
        assertEquals("太极揉推器把手断裂", repair.get("repair_describe"));
        assertEquals(place, repair.get("repair_address"));
        assertEquals("3", repair.get("region_id"));
        // locationAt(40.6090, 115.0460) is stored longitude first with trailing zeros dropped:
        // "115.046,40.609".
        assertEquals("115.046,40.609", repair.get("latlon"));
        // The literal is 1.0, not 1, because equals only matches when the stored number is a
        // Double. A new report carries state 1.0, while recordRepair expects 3.0.
        assertEquals(1.0, repair.get("repair_state"));
        // The stored picture path has a prefix, so only its file name is checked.
        assertTrue(((String) repair.get("repair_pic")).endsWith("broken.png"));
        assertEquals("保修提交成功！", toast());
        assertTrue(report.isFinishing());
    }

    // Rule: the report cannot be sent before something is described
    @Test
    public void reportNeedsDescription() {
        loggedIn();
        locationAt(40.6090, 115.0460);
        ZhanDianXiangQingActivity station = station("3");
        click(station, R.id.tv_baosun);
        DakaActivity report = next(station);
        View send = report.findViewById(R.id.tv_gongbu);
        // The send button stays disabled until the description field has text.
        assertFalse(send.isEnabled());
        type(report, R.id.ed_shiyou, "单杠松动");
        assertTrue(send.isEnabled());
    }

    // record the repair of a reported fault
    @Test
    public void recordRepair() throws IOException {
        loggedIn();
        locationAt(40.6090, 115.0460);
        FuWuShoYeActivity home = start(FuWuShoYeActivity.class);
        View paths = tab(home, 3, JianShenFragment.class);
        // ll_xinxi opens the fault list, which loads through addBaoxiuList.
        paths.findViewById(R.id.ll_xinxi).performClick();
        WeiXiuActivity faults = next(home);
        waitForRequest("/api/v1/intserv/addBaoxiuList", 1);
        View root = faults.getWindow().getDecorView();
        List<View> pending = rows(root, R.id.rv_baoxiu);
        assertEquals(1, pending.size());
        assertEquals("待维修", text(pending.get(0), R.id.tv_weixiu));

        // With no row selected, the apply button only toasts and starts nothing.
        click(faults, R.id.tv_shenqing);
        assertEquals("请选择", toast());
        assertNull(shadowOf(faults).getNextStartedActivity());

        pending.get(0).performClick();
        // The tree is laid out again after the selection and before the apply button is clicked.
        layout(root);
        click(faults, R.id.tv_shenqing);
        DakaActivity repair = next(faults);
        type(repair, R.id.ed_shiyou, "更换转盘轴承");
        click(repair, R.id.rl_weizhi);
        String place = pickPlace(1);
        pickPictures(repair, picture("fixed.png"));
        click(repair, R.id.tv_gongbu);
        waitForRequest("/api/v1/intserv/repair", 1);

        // The repair updates the first stored record in place instead of adding one. It fills
        // complete_describe and complete_pic and moves repair_state to 3.0.
        Map<String, Object> fault = ApiServer.items("repairs").get(0);
        assertEquals("更换转盘轴承", fault.get("complete_describe"));
        assertEquals(place, fault.get("repair_address"));
        assertEquals(3.0, fault.get("repair_state"));
        assertTrue(((String) fault.get("complete_pic")).endsWith("fixed.png"));
        assertEquals("维修提交成功！", toast());
    }

    // ---------------------------------------------------------------- helpers

    /** The station page as a row of the fitness-path list opens it. */
    private ZhanDianXiangQingActivity station(String id) {
        // Both r_id and id carry the same station id, and post is "0".
        Intent intent = new Intent(context(), ZhanDianXiangQingActivity.class)
                .putExtra("r_id", id).putExtra("id", id).putExtra("post", "0");
        ZhanDianXiangQingActivity station = start(intent);
        waitForRequest("/api/v1/intserv/apparatusLists", 1);
        return station;
    }

    /** Taps the index-th marker of the fragment's map (the map stand-in draws nothing to touch). */
    private void tapMarker(View paths, int index) {
        // The fields overlays and markerClickListener are read by reflection. The listener that
        // the fragment registered is then called directly with the index-th marker.
        BaiduMap map = ((MapView) paths.findViewById(R.id.bmapView)).getMap();
        try {
            Field overlays = BaiduMap.class.getDeclaredField("overlays");
            Field listener = BaiduMap.class.getDeclaredField("markerClickListener");
            overlays.setAccessible(true);
            listener.setAccessible(true);
            Marker marker = ((List<Marker>) overlays.get(map)).get(index);
            ((BaiduMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(marker);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test as an AssertionError instead of a checked
            // exception.
            throw new AssertionError(e);
        }
        // Running pending work lets the route intent or toast appear before the caller asserts.
        idle();
    }
}
