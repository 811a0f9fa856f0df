/*
 * Drives the competition and activity screens under Robolectric against the test ApiServer. The
 * tests list and search events, read an event and pick a project, like event videos, fill and
 * check the sign-up and team-member forms, and confirm and pay an order. Each test logs in, starts
 * a screen from a helper-built intent, acts on it, waits for request totals, and checks views,
 * toasts, recorded intents and stored server items. Screens opened for a result are started by
 * hand from the recorded intent, and their result is handed back with returnResult. confirmAndPay
 * builds its order by posting the sign-up form directly with OkHttp.
 */
package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selrivia.ledong.tiyu.activity.movement.YouHuiQuanActivity;
import com.selrivia.ledong.tiyu.activity.saishi.BaoMingActivity;
import com.selrivia.ledong.tiyu.activity.saishi.CanSaiActivity;
import com.selrivia.ledong.tiyu.activity.saishi.JianShaoActivity;
import com.selrivia.ledong.tiyu.activity.saishi.ShiPinLieBiaoActivity;
import com.selrivia.ledong.tiyu.activity.saishi.XiangMuActivity;
import com.selrivia.ledong.tiyu.activity.saishi.XinZengActivity;
import com.selrivia.ledong.tiyu.adapter.FragmentPagerAdapter;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs on competitions and activities, an event's projects and videos, registering for a project
 * with its team, and paying the registration.
 */
public class EventJobsTest extends AppTestBase {

    /**
     * Paths used in several tests: the event list and the sign-up order.
     */
    private static final String MATCHES = "/api/v1/competition/match-info";
    private static final String SIGN_UP = "/api/v1/competition/order-sign-up";

    // both tabs list their events, the search goes to the tab shown, a row opens the event
    @Test
    public void browseCompetitionsAndActivities() {
        loggedIn();
        CanSaiActivity screen = start(CanSaiActivity.class);
        // Each tab is a fragment in the sticky-nav pager, and both lists are read before loading,
        // so they are the same instances checked later.
        RecyclerView competitions = page(screen, 0);
        RecyclerView activities = page(screen, 1);
        // Both tabs load on start, three events each in this data.
        waitFor(() -> competitions.getAdapter().getItemCount() == 3 && activities.getAdapter().getItemCount() == 3);
        assertEquals("2024张家口市全民健身篮球联赛", text(row(competitions, 0), R.id.tv_biaoti));

        // A search applies only to the tab being shown; the activities list keeps all three rows.
        type(screen, R.id.et_shojihao, "羽毛球");
        click(screen, R.id.tv_sosuo);
        waitFor(() -> competitions.getAdapter().getItemCount() == 1);
        assertEquals("张家口市羽毛球锦标赛", text(row(competitions, 0), R.id.tv_biaoti));
        assertEquals(3, activities.getAdapter().getItemCount());

        // This switches to the activities tab, so the next search filters that list.
        click(screen, R.id.rb_2);
        type(screen, R.id.et_shojihao, "徒步");
        click(screen, R.id.tv_sosuo);
        waitFor(() -> activities.getAdapter().getItemCount() == 1);
        assertEquals("大境门徒步健身活动", text(row(activities, 0), R.id.tv_biaoti));

        row(activities, 0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // A row opens the introduction with the event id and its status text as string extras;
        // this activity carries the finished status.
        assertEquals(JianShaoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("competi_id"));
        assertEquals("结束", opened.getStringExtra("zhuang"));
    }

    // the introduction and its projects; a full project refuses, an open one opens the form,
    // and a password project asks for its password first
    @Test
    public void readEventAndChooseProject() {
        loggedIn();
        // The event intent always marks the event as started.
        JianShaoActivity event = start(eventIntent("1"));
        waitForRequest("/api/v1/competition/introduce", 1);
        assertEquals("张家口市体育馆", text(event.getWindow().getDecorView(), R.id.tv_changguan));
        RecyclerView projects = event.findViewById(R.id.rv_saishi);
        assertEquals(2, projects.getAdapter().getItemCount());

        // A full project only shows a toast and starts nothing.
        row(projects, 1).performClick();
        idle();
        assertEquals("该项目人数已报满", toast());
        assertNull(shadowOf(event).getNextStartedActivity());

        row(projects, 0).performClick();
        Intent form = shadowOf(event).getNextStartedActivity();
        assertEquals(XiangMuActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("com_project_id"));
        // An open project passes an empty password to the form.
        assertEquals("", form.getStringExtra("password"));

        JianShaoActivity locked = start(eventIntent("2"));
        waitForRequest("/api/v1/competition/introduce", 2);
        // Every project of event 2 is protected, so the tap opens the password dialog instead of
        // the form.
        row(locked.findViewById(R.id.rv_saishi), 0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_shojihao)).setText("123456");
        dialog.findViewById(R.id.tv_share).performClick();
        // The password is checked on the server, and a wrong one keeps the dialog open and starts
        // nothing.
        waitForRequest("/api/v1/competition/passwordCheck", 1);
        assertEquals("密码错误", toast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(locked).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.et_shojihao)).setText("888888");
        dialog.findViewById(R.id.tv_share).performClick();
        waitForRequest("/api/v1/competition/passwordCheck", 2);
        // An accepted password closes the dialog, and the form receives that same password as an
        // extra.
        assertFalse(dialog.isShowing());
        form = shadowOf(locked).getNextStartedActivity();
        assertEquals("3", form.getStringExtra("com_project_id"));
        assertEquals("888888", form.getStringExtra("password"));
    }

    // the event's videos, and likes that count, each on its own row
    @Test
    public void watchVideosAndLike() throws InterruptedException {
        loggedIn();
        JianShaoActivity event = start(eventIntent("1"));
        waitForRequest("/api/v1/competition/introduce", 1);
        // next() returns the video list screen started from the introduction.
        click(event, R.id.ll_shipin);
        ShiPinLieBiaoActivity videos = next(event);
        waitForRequest("/api/live/list", 1);
        RecyclerView list = videos.findViewById(R.id.recylerview);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("篮球联赛揭幕战精彩集锦", text(first, R.id.tv_title));
        assertEquals("128", text(first, R.id.tv_shu));
        // icon() compares the resource the drawable was created from, which shows whether the row
        // is in its liked or unliked state.
        assertEquals(R.mipmap.dianzan_false1, icon(first, R.id.iv_dianzan));

        first.findViewById(R.id.completed).performClick();
        waitForRequest("/api/live/good", 1);
        // One like raises this row's count by one (128 to 129), and the server marks the video as
        // liked by the user.
        assertEquals("129", text(first, R.id.tv_shu));
        assertEquals(R.mipmap.ic_dianzan_true1, icon(first, R.id.iv_dianzan));
        Map<String, Object> video = ApiServer.items("videos").get(0);
        assertEquals(129.0, video.get("good_num"));
        assertEquals(1.0, video.get("is_good"));

        // two likes sent (more than the 500 ms guard apart) before either reply: each reply
        // marks its own row
        View second = row(list, 1);
        View third = row(list, 2);
        Thread.sleep(600);
        second.findViewById(R.id.completed).performClick();
        Thread.sleep(600);
        third.findViewById(R.id.completed).performClick();
        // The total of 3 is one like on the first row plus one on each of the next two rows.
        waitForRequest("/api/live/good", 3);
        assertEquals("87", text(second, R.id.tv_shu));
        assertEquals(R.mipmap.ic_dianzan_true1, icon(second, R.id.iv_dianzan));
        // Each reply updated its own row: the second and third rows show their own new counts.
        assertEquals("46", text(third, R.id.tv_shu));
    }

    // filling the sign-up form of a pair project (fields, picked photo, region, current place),
    // picking the partner and sending it; a server error leaves the form to be sent again
    @Test
    @SuppressWarnings("unchecked")
    public void registerForProject() throws IOException {
        loggedIn();
        // The fake location is what field 5 later shows as "latitude,longitude".
        locationAt(40.8244, 114.8875);
        // Storage permission is granted so the photo picker can run without a prompt.
        grantStorage();
        XiangMuActivity form = start(formIntent("5"));
        waitForRequest("/api/v1/competition/project-details", 1);
        assertEquals("混合双打", text(form.getWindow().getDecorView(), R.id.tv_title));

        fillApplicant(form, "李明");
        RecyclerView fields = form.findViewById(R.id.rv_xiangmu);
        // This pair project has six extra fields: two text inputs, an option, a photo, a region
        // and the current place.
        assertEquals(6, fields.getAdapter().getItemCount());
        row(fields, 0).findViewById(R.id.rl_shuru).performClick();
        enter("李华");
        row(fields, 1).findViewById(R.id.rl_shuru).performClick();
        enter("13911112222");
        row(fields, 2).performClick();
        idle();
        // Field 2 is filled from a list of options rather than typed.
        pickOption("L");
        row(fields, 3).findViewById(R.id.iv_tianjia).performClick();
        idle();
        pickPicture(form);
        // A picked photo is uploaded at once, before the form is sent.
        waitForRequest("/api/v1/competition/upload-photo", 1);
        row(fields, 4).performClick();
        waitForRequest("/api/data/address", 1);
        // The region field loads the address data, and confirming the picker writes the chosen
        // path back into the row.
        clickText(form.getWindow().getDecorView(), "确定");
        row(fields, 5).performClick();
        idle();
        assertEquals("李华", text(row(fields, 0), R.id.ed_name));
        assertEquals("L", text(row(fields, 2), R.id.ed_name));
        assertEquals("桥东区，东兴街道，东兴村", text(row(fields, 4), R.id.ed_name));
        assertEquals("40.8244,114.8875", text(row(fields, 5), R.id.ed_name));
        // The team dialog loads the user's saved members, and the one confirmed becomes the
        // partner shown below the form.
        click(form, R.id.rl_tianjia);
        waitForRequest("/api/teamMember/option", 1);
        Dialog team = ShadowDialog.getLatestDialog();
        row(team.findViewById(R.id.rv_duiyuan), 0).performClick();
        team.findViewById(R.id.tv_queding).performClick();
        idle();
        assertEquals("张伟", text(row(form.findViewById(R.id.rv_tianjia), 0), R.id.tv_name));

        ApiServer.failNext(SIGN_UP);
        click(form, R.id.tv_tijiaobaoming);
        waitForRequest(SIGN_UP, 1);
        assertEquals("网络异常，请稍后再试", toast());
        // After a failed send the submit button stays clickable, so the same form can be sent
        // again.
        assertTrue(form.findViewById(R.id.tv_tijiaobaoming).isClickable());
        // The queue of started intents is cleared, so the intent read after the second send comes
        // from that send.
        clearStarted(form);

        click(form, R.id.tv_tijiaobaoming);
        waitForRequest(SIGN_UP, 2);
        List<Map<String, Object>> orders = ApiServer.items("orders");
        // The newest order is the last stored one.
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("李明", order.get("rel_name"));
        assertEquals("130702199001011234", order.get("card_number"));
        assertEquals("13912345678", order.get("phone"));
        assertEquals("混合双打", order.get("competi_project_name"));
        List<Map<String, Object>> players = (List<Map<String, Object>>) order.get("competiOrderInfo");
        // The order carries the applicant at index 0 and the picked partner at index 1, each with
        // their own details.
        assertEquals(2, players.size());
        assertEquals("张伟", players.get(1).get("rel_name"));
        assertEquals("130702199003154218", players.get(1).get("card_number"));
        Intent confirm = shadowOf(form).getNextStartedActivity();
        assertEquals(BaoMingActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirmation screen receives the stored order id as an integer string.
        assertEquals(String.valueOf(((Double) order.get("id")).intValue()), confirm.getStringExtra("order_id"));
    }

    // Rules: name, gender, ID number (18) and phone (11) in that order, then every project field
    @Test
    public void registrationFormIsChecked() {
        loggedIn();
        XiangMuActivity form = start(formIntent("4"));
        waitForRequest("/api/v1/competition/project-details", 1);

        // A one-character name is refused, and each later check runs only once the earlier fields
        // pass.
        type(form, R.id.ed_name, "李");
        click(form, R.id.tv_tijiaobaoming);
        assertEquals("请输入正确姓名", toast());
        type(form, R.id.ed_name, "李明");
        click(form, R.id.tv_tijiaobaoming);
        assertEquals("请选择性别", toast());
        click(form, R.id.rl_xingbie);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_nv).performClick();
        idle();
        // A 17-digit ID number fails the 18-digit rule, and a 10-digit phone fails the 11-digit
        // rule.
        type(form, R.id.ed_shenfenzhenghao, "13070219900101123");
        click(form, R.id.tv_tijiaobaoming);
        assertEquals("请输入正确的身份证", toast());
        type(form, R.id.ed_shenfenzhenghao, "130702199001011234");
        type(form, R.id.ed_shojihao, "1391234567");
        click(form, R.id.tv_tijiaobaoming);
        assertEquals("请输入正确的手机号", toast());
        type(form, R.id.ed_shojihao, "13912345678");
        click(form, R.id.tv_tijiaobaoming);
        // With all applicant fields valid, the first project field (the emergency contact) is
        // checked next.
        assertEquals("请输入正确的紧急联系人", toast());
        // No check that fails ever reaches the server.
        assertEquals(0, ApiServer.requests(SIGN_UP));
    }

    // Rule: a team project needs its minimum of people, and no more can be picked than its maximum
    @Test
    public void teamSizeIsChecked() {
        loggedIn();
        XiangMuActivity form = start(formIntent("5"));
        waitForRequest("/api/v1/competition/project-details", 1);
        fillApplicant(form, "李明");
        click(form, R.id.tv_tijiaobaoming);
        // Project 5 needs a team of 2, so sending without a partner is refused with the team-size
        // toast.
        assertEquals("本项目团队单次需2人方可报名", toast());

        click(form, R.id.rl_tianjia);
        waitForRequest("/api/teamMember/option", 1);
        RecyclerView members = ShadowDialog.getLatestDialog().findViewById(R.id.rv_duiyuan);
        assertEquals(3, members.getAdapter().getItemCount());
        row(members, 0).performClick();
        // The applicant plus one member already fill the maximum of 2, so picking a second member
        // is refused with a toast.
        row(members, 1).performClick();
        idle();
        assertEquals("报名人数已满", toast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        idle();
        RecyclerView team = form.findViewById(R.id.rv_tianjia);
        // Only the first pick is kept in the form's team list.
        assertEquals(1, team.getAdapter().getItemCount());
        assertEquals("张伟", text(row(team, 0), R.id.tv_name));

        click(form, R.id.tv_tijiaobaoming);
        // With the team complete, the check moves on to the project fields.
        assertEquals("请输入正确的紧急联系人", toast());

        XiangMuActivity big = start(formIntent("1"));
        waitForRequest("/api/v1/competition/project-details", 2);
        fillApplicant(big, "李明");
        click(big, R.id.tv_tijiaobaoming);
        // Project 1 asks for 5 to 8 people, and neither refusal sends a sign-up.
        assertEquals("本项目团队单次需5到8人方可报名", toast());
        assertEquals(0, ApiServer.requests(SIGN_UP));
    }

    // deleting a member, adding one (with the SMS code and a photo) and editing it
    @Test
    public void manageTeamMembers() throws IOException {
        loggedIn();
        grantStorage();
        XiangMuActivity form = start(formIntent("1"));
        waitForRequest("/api/v1/competition/project-details", 1);
        click(form, R.id.rl_tianjia);
        waitForRequest("/api/teamMember/option", 1);
        Dialog team = ShadowDialog.getLatestDialog();
        RecyclerView members = team.findViewById(R.id.rv_duiyuan);
        assertEquals("赵刚", text(row(members, 1), R.id.tv_xingming));
        // Deleting asks for confirmation in a second dialog, and only that confirmation sends the
        // delete request.
        row(members, 1).findViewById(R.id.tv_shanchu).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        waitForRequest("/api/teamMember/del", 1);
        assertEquals("删除成功", toast());
        assertEquals(2, members.getAdapter().getItemCount());

        // The queue is cleared so lastForResult returns the add-member request started next.
        clearStarted(form);
        team.findViewById(R.id.tv_xinzeng).performClick();
        idle();
        ShadowActivity.IntentForResult request = lastForResult(form);
        XinZengActivity add = start(request.intent);
        click(add, R.id.ed_name);
        enter("周强");
        click(add, R.id.rb_nv);
        click(add, R.id.ed_shenfenzheng);
        enter("130702199505051234");
        click(add, R.id.ed_shojihao);
        enter("13955556666");
        click(add, R.id.tv_yanzhengma);
        waitForRequest("/api/teamMember/sendSms", 1);
        click(add, R.id.ed_yanzhengma);
        // The code is the one the test server recorded for this phone number.
        enter(ApiServer.lastCode("13955556666"));
        row(add.findViewById(R.id.rv_xiangmu), 0).findViewById(R.id.iv_tianjia).performClick();
        idle();
        pickPicture(add);
        waitForRequest("/api/v1/competition/upload-photo", 1);
        click(add, R.id.tv_baocun);
        waitForRequest("/api/teamMember/add", 1);
        assertTrue(add.isFinishing());
        // Handing back the result makes the form reload the member options, and the new member
        // shows first.
        returnResult(form, request, add);
        waitForRequest("/api/teamMember/option", 2);
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("周强", text(row(members, 0), R.id.tv_xingming));
        Map<String, Object> added = member("周强");
        assertEquals("13955556666", added.get("phone"));
        // The female option is stored as sex "1", and the uploaded photo is stored as a URL.
        assertEquals("1", added.get("sex"));
        assertTrue(((String) added.get("image")).startsWith("http"));

        row(members, 0).findViewById(R.id.tv_bianji).performClick();
        // Editing first fetches the member's details, and the edit screen opens already filled
        // with them.
        waitForRequest("/api/teamMember/details", 1);
        request = lastForResult(form);
        XinZengActivity edit = start(request.intent);
        assertEquals("周强", text(edit.getWindow().getDecorView(), R.id.ed_name));
        click(edit, R.id.ed_name);
        enter("周强强");
        row(edit.findViewById(R.id.rv_xiangmu), 0).findViewById(R.id.iv_tianjia).performClick();
        idle();
        pickPicture(edit);
        waitForRequest("/api/v1/competition/upload-photo", 2);
        click(edit, R.id.tv_yanzhengma);
        // Saving an edit also needs a fresh SMS code for the member's phone.
        waitForRequest("/api/teamMember/sendSms", 2);
        click(edit, R.id.ed_yanzhengma);
        enter(ApiServer.lastCode("13955556666"));
        click(edit, R.id.tv_baocun);
        waitForRequest("/api/teamMember/edit", 1);
        // Returning the edit result updates the row in the open dialog.
        returnResult(form, request, edit);
        assertEquals("周强强", text(row(members, 0), R.id.tv_xingming));

        List<String> names = new ArrayList<>();
        for (Map<String, Object> m : ApiServer.items("team_members")) {
            names.add((String) m.get("name"));
        }
        // Three members in total: one deleted and one added, with the added one renamed rather
        // than duplicated.
        assertEquals(3, names.size());
        assertTrue(names.contains("周强强"));
        assertFalse(names.contains("赵刚"));
    }

    // Rules: the member form's name, ID and phone checks, the phone needed for a code, every
    // field filled, and a wrong SMS code refused by the server
    @Test
    public void memberFormIsChecked() throws IOException {
        loggedIn();
        grantStorage();
        XiangMuActivity form = start(formIntent("1"));
        waitForRequest("/api/v1/competition/project-details", 1);
        click(form, R.id.rl_tianjia);
        waitForRequest("/api/teamMember/option", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xinzeng).performClick();
        idle();
        XinZengActivity add = start(lastForResult(form).intent);

        // The member form checks name, then ID number, then photo; the code button checks the
        // phone first.
        click(add, R.id.ed_name);
        enter("周");
        click(add, R.id.tv_baocun);
        assertEquals("请输入正确姓名", toast());
        click(add, R.id.ed_name);
        enter("周强");
        click(add, R.id.tv_baocun);
        assertEquals("请输入正确的身份证", toast());
        click(add, R.id.ed_shenfenzheng);
        enter("130702199505051234");
        click(add, R.id.tv_yanzhengma);
        assertEquals("请输入正确的手机号", toast());
        // Without a valid phone, no SMS request is sent.
        assertEquals(0, ApiServer.requests("/api/teamMember/sendSms"));
        click(add, R.id.ed_shojihao);
        enter("13955556666");
        click(add, R.id.tv_baocun);
        // Once every text field is valid, the missing photo is the next refusal, and still nothing
        // is sent.
        assertEquals("请输入正确的照片", toast());
        assertEquals(0, ApiServer.requests("/api/teamMember/add"));

        row(add.findViewById(R.id.rv_xiangmu), 0).findViewById(R.id.iv_tianjia).performClick();
        idle();
        pickPicture(add);
        waitForRequest("/api/v1/competition/upload-photo", 1);
        click(add, R.id.tv_yanzhengma);
        waitForRequest("/api/teamMember/sendSms", 1);
        click(add, R.id.ed_yanzhengma);
        // A wrong code is only refused by the server; the screen stays open and no member is
        // stored.
        enter("0000");
        click(add, R.id.tv_baocun);
        waitForRequest("/api/teamMember/add", 1);
        assertEquals("验证码错误", toast());
        assertFalse(add.isFinishing());
        assertEquals(3, ApiServer.items("team_members").size());
    }

    // the order with the first coupon applied, the only coupon the fee reaches picked, the
    // agreement ticked and payment asked for; with no WeChat the order stays unpaid
    @Test
    public void confirmAndPay() throws IOException {
        // loggedIn returns the access token, which the direct sign-up reuses.
        String token = loggedIn();
        String orderId = signUp(token);
        Intent intent = new Intent(context(), BaoMingActivity.class).putExtra("order_id", orderId);
        BaoMingActivity confirm = start(intent);
        waitForRequest("/api/v1/competition/confirm-registra", 1);
        // The confirmation screen loads the order and the coupon list, which lets the first coupon
        // be applied at once.
        waitForRequest("/api/v1/sport/coupon-list", 1);
        View root = confirm.getWindow().getDecorView();
        assertEquals("男子单打", text(root, R.id.tv_name));
        assertEquals("李明", text(root, R.id.tv_baomingren));
        assertEquals("¥ 90", text(root, R.id.tv_jiage1));

        click(confirm, R.id.tv_zhifu);
        // Paying is blocked until the agreement box is ticked, and no order is sent before that.
        assertEquals("请先阅读并勾选安全协议", toast());
        assertEquals(0, ApiServer.requests("/api/v1/competition/submit-order"));

        clearStarted(confirm);
        // The coupon screen is started for a result and driven by hand, as in the member flows.
        click(confirm, R.id.rl_yhj);
        ShadowActivity.IntentForResult request = lastForResult(confirm);
        YouHuiQuanActivity coupons = start(request.intent);
        waitForRequest("/api/v1/sport/coupon-list", 2);
        RecyclerView rows = coupons.findViewById(R.id.rv_yhj);
        // Only one coupon is listed, the only one this fee reaches.
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.tv_shiyong).performClick();
        returnResult(confirm, request, coupons);
        // Picking the coupon that was already applied leaves the price at 90.
        assertEquals("¥ 90", text(root, R.id.tv_jiage1));

        click(confirm, R.id.cb_tongyi);
        click(confirm, R.id.tv_zhifu);
        waitForRequest("/api/v1/competition/competi-pay", 1);
        // Without WeChat the payment request is still sent, but the order stays unpaid.
        assertEquals("无法打开微信支付，订单未支付", toast());
        Map<String, Object> order = order(orderId);
        assertEquals("1", order.get("coupon_id"));
        assertEquals(0.0, order.get("status"));
        // The order number and the payment source are saved in shared preferences, and no order
        // update is sent.
        assertEquals(order.get("order_number"), SharedPreferencesHelper.get(context(), "order_id", ""));
        assertEquals("赛事活动", SharedPreferencesHelper.get(context(), "chang", ""));
        assertEquals(0, ApiServer.requests("/api/v1/competition/order-update"));
    }

    // ---------------------------------------------------------------- helpers

    private Intent eventIntent(String competiId) {
        // Every event opened from here carries the started status.
        return new Intent(context(), JianShaoActivity.class).putExtra("competi_id", competiId).putExtra("zhuang", "开始");
    }

    private Intent formIntent(String projectId) {
        // Forms opened from here carry an empty project password.
        return new Intent(context(), XiangMuActivity.class).putExtra("com_project_id", projectId).putExtra("password", "");
    }

    private RecyclerView page(CanSaiActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.id_stickynavlayout_viewpager);
        // The list is read from the fragment the adapter holds at that index, so the fragment must
        // already have its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_saishi);
    }

    /** The applicant's own fields, typed through their input dialogs, and the gender picked. */
    private void fillApplicant(XiangMuActivity form, String name) {
        // Each applicant field is set through its input dialog, and the gender through its own
        // dialog, as a user would fill them.
        click(form, R.id.ed_name);
        enter(name);
        click(form, R.id.rl_xingbie);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_nan).performClick();
        idle();
        click(form, R.id.ed_shenfenzhenghao);
        enter("130702199001011234");
        click(form, R.id.ed_shojihao);
        enter("13912345678");
    }

    private int icon(View root, int id) {
        // Returns the resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Forgets the screens started so far, so that the next one asked for is the newest. */
    private void clearStarted(Activity activity) {
        // Both recorded queues are drained, plain starts and for-result starts, because the
        // following steps read one or the other.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop
        }
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drop
        }
    }

    private Map<String, Object> member(String name) {
        return item("team_members", "name", name);
    }

    private Map<String, Object> order(String id) {
        // Stored ids are doubles, so the string id is parsed to Double before matching.
        return item("orders", "id", Double.valueOf(id));
    }

    /** A registration for the singles project, sent straight to the server (as the sign-up form sends it). */
    private String signUp(String token) throws IOException {
        // Sends the singles project with one applicant in the form's field layout, where
        // sign_relation[0] is the applicant and sex "2" is the male option.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("com_project_id", "4")
                .addFormDataPart("sign_relation[0][rel_name]", "李明")
                .addFormDataPart("sign_relation[0][sex]", "2")
                .addFormDataPart("sign_relation[0][card_number]", "130702199001011234")
                .addFormDataPart("sign_relation[0][phone]", "13912345678")
                .addFormDataPart("password", "")
                .build();
        // The base URL comes from the tiyu.api system property and must end with a slash.
        Request request = new Request.Builder().url(System.getProperty("tiyu.api") + "api/v1/competition/order-sign-up")
                .header("access-token", token).post(body).build();
        // try-with-resources closes the response; the body is closed without being read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            response.body().close();
        }
        // The new order's id is taken from the last stored order and returned as an integer
        // string.
        return String.valueOf(((Double) last("orders").get("id")).intValue());
    }
}
