/*
 * Drives the message tab and the send-message screen through the UI, then checks the results on
 * screen and in the "news" items held by the local ApiServer. Each test logs in first. It then
 * either uses openMessages, which starts the tab host and waits for the newsList call, or starts
 * the send screen directly. page finds a page of the send screen by the "post" argument of its
 * fragment: 0 for chosen workers and 1 for a group.
 */
package com.selrivia.ledong.tiyu;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.activity.TestActivity;
import com.selrivia.ledong.tiyu.activity.shequ.GongBuXiaoXiActivity;
import com.selrivia.ledong.tiyu.activity.shequ.TongZhiActivity;

import org.junit.Test;

import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;

/**
 * Jobs on the message list with its notices, and sending a message to workers.
 */
public class MessageJobsTest extends AppTestBase {

    @Test
    public void openNoticeMarksItRead() {
        loggedIn();
        TestActivity home = openMessages();
        RecyclerView list = home.findViewById(R.id.rv_xiaoxi);
        // Rows are read only after the adapter holds all four notices, because the list fills
        // after newsList answers.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("场馆开放时间调整通知", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).performClick();
        TongZhiActivity notice = next(home);
        // The read flag is stored by the alreadyRead call, so the test waits for that call before
        // checking the server's item.
        waitForRequest("/api/v1/worker/alreadyRead", 1);
        assertEquals("场馆开放时间调整通知", text(notice.getWindow().getDecorView(), R.id.tv_title));
        // The flag is read through Number so it compares as 1 whether it is stored as an integer
        // or a double.
        assertEquals(1, ((Number) ApiServer.items("news").get(0).get("is_read")).intValue());
    }

    @Test
    public void sendToChosenWorkersAndToGroup() {
        loggedInAs("13700137000"); // 王磊, 赛事服务组
        TestActivity home = openMessages();
        click(home, R.id.tv_fabu);
        GongBuXiaoXiActivity send = next(home);
        waitForRequest("/api/v1/worker/workerUserInfo", 1);
        View personal = page(send, 0);
        RecyclerView workers = personal.findViewById(R.id.rv_xiaoxi);
        // Ticking rows 1 and 2 of the three workers gives the comma-joined ids "2,3" that are
        // asserted below.
        waitFor(() -> workers.getChildCount() == 3);
        workers.getChildAt(1).findViewById(R.id.rb_xuan).performClick();
        workers.getChildAt(2).findViewById(R.id.rb_xuan).performClick();
        ((TextView) personal.findViewById(R.id.ed_shiyou)).setText("明早八点体育馆集合");
        personal.findViewById(R.id.tv_yuyue).performClick();
        waitForRequest("/api/v1/worker/sendPersonalInfo", 1);
        assertEquals("发送成功", toast());
        // Index 0 of the stored news is taken to be the message just sent.
        Map<String, Object> sent = ApiServer.items("news").get(0);
        assertEquals("2,3", sent.get("to"));
        assertEquals("明早八点体育馆集合", sent.get("content"));
        assertEquals("", text(personal, R.id.ed_shiyou));

        // Switching to the group tab is what loads the group list, so the test settles and then
        // waits for groupWorker.
        clickText(send.findViewById(R.id.tb_yhj), "群组");
        settle();
        waitForRequest("/api/v1/worker/groupWorker", 1);
        View group = page(send, 1);
        assertEquals("赛事服务组", text(group, R.id.tv_work_name));
        group.findViewById(R.id.rb_xuan).performClick();
        ((TextView) group.findViewById(R.id.ed_shiyou_qunzu)).setText("今天下午检修场馆");
        group.findViewById(R.id.tv_yuyue_qunzu).performClick();
        waitForRequest("/api/v1/worker/sendGroupInfo", 1);
        assertEquals("发送成功", toast());
        sent = ApiServer.items("news").get(0);
        assertEquals("2", sent.get("group_id"));
        assertEquals("今天下午检修场馆", sent.get("content"));
    }

    @Test
    public void groupMessageNeedsTextAndGroup() {
        loggedIn();
        // The worker list call fails, so the personal page has no rows while the group page still
        // loads.
        ApiServer.failNext("/api/v1/worker/workerUserInfo");
        GongBuXiaoXiActivity send = start(GongBuXiaoXiActivity.class);
        waitForRequest("/api/v1/worker/groupWorker", 1);
        // with the worker list not loaded, sending to chosen workers sends nothing
        page(send, 0).findViewById(R.id.tv_yuyue).performClick();
        View group = page(send, 1);
        group.findViewById(R.id.tv_yuyue_qunzu).performClick();
        // An empty text is refused before the group choice is checked; once text is set, the
        // missing group is reported next.
        assertEquals("发送内容不能为空", toast());
        ((TextView) group.findViewById(R.id.ed_shiyou_qunzu)).setText("今天下午检修场馆");
        group.findViewById(R.id.tv_yuyue_qunzu).performClick();
        assertEquals("发送消息指定的群组不能为空", toast());
        settle();
        // Neither refusal reaches the server.
        assertEquals(0, ApiServer.requests("/api/v1/worker/sendGroupInfo"));
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the tab host and opens the Messages tab. */
    private TestActivity openMessages() {
        TestActivity home = start(TestActivity.class);
        clickText(home.findViewById(R.id.navigationBar), "消息");
        settle();
        waitForRequest("/api/v1/worker/newsList", 1);
        return home;
    }

    /**
     * Throws AssertionError instead of returning null when no fragment carries that post number.
     */
    private View page(GongBuXiaoXiActivity activity, int post) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("post") == post) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + post);
    }
}
