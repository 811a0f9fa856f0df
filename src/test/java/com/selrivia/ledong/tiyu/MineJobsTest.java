/*
 * Drives the Mine tab and the screens it opens, then checks the screen, the toasts and the users
 * held by the local ApiServer. Those screens are profile editing, e-mail and phone binding,
 * real-name verification, coupons, feedback, settings and help texts. openMine starts the tab
 * host, switches to Mine and waits for the two base-info calls. pickPicture answers an image
 * request with a local file, which is how the avatar and ID-card uploads are fed. couponList finds
 * a coupon page by its "post" argument and waits for its rows. The counts given to waitForRequest
 * grow within one test, so a later screen in the same test waits for a higher number.
 */
package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrivia.ledong.tiyu.activity.TestActivity;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.BIanJIActivity;
import com.selrivia.ledong.tiyu.activity.wode.BangDingActivity;
import com.selrivia.ledong.tiyu.activity.wode.FanKuiActivity;
import com.selrivia.ledong.tiyu.activity.wode.GuanYuActivity;
import com.selrivia.ledong.tiyu.activity.wode.GuanZhuActivity;
import com.selrivia.ledong.tiyu.activity.wode.SheZhiActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiXqActivity;
import com.selrivia.ledong.tiyu.activity.wode.YongHuXIeYiActivity;
import com.selrivia.ledong.tiyu.activity.wode.YouHuiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs on the Mine page, profile, binding, real-name verification, coupons, feedback,
 * settings and texts.
 */
public class MineJobsTest extends AppTestBase {
    // seeded user who is not yet verified
    private static final String NEW_PHONE = "13600136000";

    @Test
    public void minePageAndFollowLists() {
        loggedIn();
        TestActivity home = openMine();
        assertEquals("张伟", text(home.getWindow().getDecorView(), R.id.tv_mingzi));
        // Follows and fans open the same activity class. Each click is paired with next(home), so
        // each title is read from the screen that click started.
        click(home, R.id.ll_guanzhu);
        GuanZhuActivity follows = next(home);
        assertEquals("我的关注", text(follows.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(5, ((RecyclerView) follows.findViewById(R.id.rv_guanzhu)).getAdapter().getItemCount());
        click(home, R.id.ll_fensi);
        GuanZhuActivity fans = next(home);
        assertEquals("我的粉丝", text(fans.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void editProfileWithNewAvatar() throws IOException {
        loggedIn();
        TestActivity home = openMine();
        click(home, R.id.ll_bianji);
        // The edit screen is started for a result. Keeping the intent lets the test start that
        // screen itself and later hand the result back to home.
        ShadowActivity.IntentForResult toEdit = shadowOf(home).getNextStartedActivityForResult();
        BIanJIActivity edit = start(toEdit.intent);
        // Three base-info calls are expected: two from openMine and a third from the edit screen
        // loading the current profile.
        waitForRequest("/api/v1/user/base-info", 3);
        assertEquals("张伟", text(edit.getWindow().getDecorView(), R.id.et_name));
        type(edit, R.id.et_name, "张伟伟");
        type(edit, R.id.ed_shiyou, "周末一起滑雪");
        pickPicture(edit, R.id.iv_toxiang, "avatar.png");
        click(edit, R.id.tv_baocun);
        waitForRequest("/api/v1/user/change-info", 1);
        assertEquals("保存成功", toast());
        // Result code 20 is the value handed back to the Mine tab below to trigger its reload.
        assertEquals(20, shadowOf(edit).getResultCode());
        Map<String, Object> me = user(PHONE);
        assertEquals("张伟伟", me.get("name"));
        assertEquals("周末一起滑雪", me.get("sign"));
        assertTrue(String.valueOf(me.get("head")).endsWith("avatar.png"));

        // Handing home result code 20 makes the Mine tab ask for base-info a fourth time and show
        // the saved name.
        shadowOf(home).receiveResult(toEdit.intent, 20, new Intent());
        waitForRequest("/api/v1/user/base-info", 4);
        assertEquals("张伟伟", text(home.getWindow().getDecorView(), R.id.tv_mingzi));
    }

    @Test
    public void bindEmail() {
        loggedInAs(NEW_PHONE);
        // The "ind" extra set to "邮箱" asks the binding screen for e-mail binding.
        BangDingActivity bind = start(new Intent(context(), BangDingActivity.class).putExtra("ind", "邮箱"));
        type(bind, R.id.et_text1, "zhaomin@example.net");
        click(bind, R.id.tv_huoqu);
        waitForRequest("/api/v1/user/get-code", 1);
        // The code entered is the one the server last issued for this address, so the bind is
        // accepted.
        type(bind, R.id.et_text2, ApiServer.lastCode("zhaomin@example.net"));
        tap(bind, R.id.ic_huoquyanzhengma);
        waitForRequest("/api/v1/user/bind-email", 1);
        assertEquals("绑定成功", toast());
        assertTrue(bind.isFinishing());
        assertEquals("zhaomin@example.net", user(NEW_PHONE).get("email"));
    }

    @Test
    public void bindingRules() {
        // an unverified user is sent to verification instead of binding
        loggedInAs(NEW_PHONE);
        BIanJIActivity edit = start(BIanJIActivity.class);
        waitForRequest("/api/v1/user/base-info", 1);
        click(edit, R.id.tv_youxiang);
        // getNextStartedActivity consumes each started intent, so the second check sees only what
        // the ID row launched.
        assertEquals(ShiMingActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        click(edit, R.id.tv_sfz);
        assertEquals(ShiMingActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        // a verified user with a bound e-mail is told so
        loggedIn();
        edit = start(BIanJIActivity.class);
        // The counts of 2 include the calls made by the first edit screen earlier in this test.
        waitForRequest("/api/v1/user/user-info", 2);
        waitForRequest("/api/v1/user/base-info", 2);
        click(edit, R.id.tv_youxiang);
        assertEquals("邮箱已绑定", toast());

        // the phone row of the verification screen opens phone binding; a wrong code is refused
        ShiMingActivity verify = start(ShiMingActivity.class);
        click(verify, R.id.ll_shojihao);
        BangDingActivity bind = next(verify);
        assertEquals("手机号绑定", text(bind.getWindow().getDecorView(), R.id.tv_title));
        type(bind, R.id.et_text1, "13512345678");
        // No code was requested for this number, so "000000" is refused and the stored phone stays
        // PHONE.
        type(bind, R.id.et_text2, "000000");
        tap(bind, R.id.ic_huoquyanzhengma);
        waitForRequest("/api/v1/user/bind-phone", 1);
        assertEquals("验证码错误", toast());
        assertEquals(PHONE, user(PHONE).get("phone"));
    }

    @Test
    public void verifyRealNameWithIdCardPhoto() throws IOException {
        loggedInAs(NEW_PHONE);
        TestActivity home = openMine();
        click(home, R.id.rl_shiming);
        ShiMingActivity verify = next(home);
        waitForRequest("/api/v1/user/user-info", 1);
        // Choosing the photo alone starts the realname upload with no further tap, and the screen
        // then reloads user-info a second time.
        pickPicture(verify, R.id.iv_shenfenzheng, "idcard.jpg");
        waitForRequest("/api/v1/user/realname", 1);
        waitForRequest("/api/v1/user/user-info", 2);
        assertEquals("认证成功", toast());
        View root = verify.getWindow().getDecorView();
        // Name, ID number and sex are filled from the reloaded user-info, and the confirm button
        // becomes enabled.
        assertEquals("赵敏", text(root, R.id.ed_real_name));
        assertEquals("130702199003154218", text(root, R.id.ed_card_number));
        assertEquals("男", text(root, R.id.ed_sex));
        assertTrue(verify.findViewById(R.id.tv_queding).isEnabled());
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) user(NEW_PHONE).get("info");
        assertTrue(String.valueOf(info.get("url")).endsWith("idcard.jpg"));
    }

    @Test
    public void failedIdCardUploadIsReported() throws IOException {
        loggedInAs(NEW_PHONE);
        ShiMingActivity verify = start(ShiMingActivity.class);
        waitForRequest("/api/v1/user/user-info", 1);
        // The failure is set only after user-info has loaded, so only the upload fails.
        ApiServer.failNext("/api/v1/user/realname");
        pickPicture(verify, R.id.iv_shenfenzheng, "idcard.jpg");
        waitForRequest("/api/v1/user/realname", 1);
        assertEquals("上传失败，请重新上传", toast());
        // A failed upload leaves no info on the user.
        assertEquals(null, user(NEW_PHONE).get("info"));
    }

    @Test
    public void couponsInThreeTabs() {
        loggedIn();
        TestActivity home = openMine();
        click(home, R.id.rl_kajuan);
        YouHuiActivity coupons = next(home);
        // Opening the coupons screen loads only the unused list at first.
        waitForRequest("/api/v1/coupons/noUsedCoupons", 1);
        RecyclerView unused = couponList(coupons, 0);
        assertEquals(2, unused.getAdapter().getItemCount());
        assertEquals("场馆通用券", text(unused.getChildAt(0), R.id.tv_name));
        // Selecting the expired tab is what calls expiredCoupons.
        clickText(coupons.findViewById(R.id.tb_yhj), "已过期");
        settle();
        waitForRequest("/api/v1/coupons/expiredCoupons", 1);
        RecyclerView expired = couponList(coupons, 2);
        assertEquals(1, expired.getAdapter().getItemCount());
        assertEquals("国庆特惠券", text(expired.getChildAt(0), R.id.tv_name));
        assertEquals("已过期", text(expired.getChildAt(0), R.id.tv_qixie));
        // The used page is read without selecting its tab; couponList waits until its rows are
        // present.
        RecyclerView used = couponList(coupons, 1);
        assertEquals("新人礼券", text(used.getChildAt(0), R.id.tv_name));
        assertEquals("已使用", text(used.getChildAt(0), R.id.tv_qixie));
    }

    @Test
    public void feedback() {
        loggedIn();
        TestActivity home = openMine();
        click(home, R.id.rl_yijie);
        FanKuiActivity feedback = next(home);
        click(feedback, R.id.rl_yijie);
        // The second option of the type dialog fills the type field with the text checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_fankui2).performClick();
        idle();
        assertEquals("功能异常,功能故障或不可用", text(feedback.getWindow().getDecorView(), R.id.tv_yij));
        type(feedback, R.id.ed_shiyou, "预订场馆时页面一直在加载");
        // The counter shows the typed length against a limit of 300; the sentence above has 12
        // characters.
        assertEquals("12/300", text(feedback.getWindow().getDecorView(), R.id.tv_zi));
        click(feedback, R.id.tv_tijiao);
        // No request is waited for: the toast and the finishing state are checked right after the
        // tap.
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsAboutLegalTextsAndFaq() {
        loggedIn();
        TestActivity home = openMine();
        click(home, R.id.rl_shezhi);
        SheZhiActivity settings = next(home);
        // Each row's screen is taken off the started list with next(settings), so the later next
        // calls get the agreement and about screens.
        for (int row : new int[]{R.id.rl_zhanghaoanquan, R.id.rl_yingsi, R.id.rl_tongzhi, R.id.rl_yuye}) {
            click(settings, row);
            next(settings);
        }
        click(settings, R.id.rl_yonghuxieyi);
        YongHuXIeYiActivity terms = next(settings);
        waitForRequest("/api/v1/user/agreement", 1);
        assertEquals("用户协议", text(terms.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(text(terms.getWindow().getDecorView(), R.id.tv_context).startsWith("用户协议\n欢迎使用本平台"));
        click(settings, R.id.rl_guanyu);
        GuanYuActivity about = next(settings);
        // The about screen also calls agreement, which brings the count to 2.
        waitForRequest("/api/v1/user/agreement", 2);
        assertTrue(text(about.getWindow().getDecorView(), R.id.tv_jianshao).contains("客服电话"));

        // The FAQ list is started directly, and its first row opens the password-change answer.
        WenTiActivity faq = start(WenTiActivity.class);
        click(faq, R.id.rl_fankui1);
        WenTiXqActivity answer = next(faq);
        assertEquals("如何进行密码修改", text(answer.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(text(answer.getWindow().getDecorView(), R.id.tv_context).startsWith("打开APP登录页面"));
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the tab host and opens the Mine tab. */
    private TestActivity openMine() {
        TestActivity home = start(TestActivity.class);
        // the home tab asks for base-info once, then the Mine tab once
        waitForRequest("/api/v1/user/base-info", 1);
        clickText(home.findViewById(R.id.navigationBar), "我的");
        // settle lets the tab switch finish before the wait for the Mine tab's base-info call.
        settle();
        waitForRequest("/api/v1/user/base-info", 2);
        return home;
    }

    /** Taps the photo, lets the picker stand-in ask the device, and answers with a new small file. */
    private void pickPicture(Activity activity, int id, String name) throws IOException {
        // Storage permission is granted before the tap so that the tap goes on to open the image
        // picker.
        grantStorage();
        activity.findViewById(id).performClick();
        idle();
        // The picker is taken from the intents started for a result, and it must ask for
        // ACTION_GET_CONTENT.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = picture(name);
        // The file's Uri comes back with RESULT_OK as if it had been chosen; idle then lets the
        // activity handle it and start any upload.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /**
     * Pages are matched by the "post" argument of their fragment: 0 is unused, 1 is used and 2 is
     * expired, as the tests above use them.
     */
    private RecyclerView couponList(YouHuiActivity activity, int post) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("post") == post) {
                // Waits for the fragment's view to exist before looking up its list.
                waitFor(() -> f.getView() != null);
                RecyclerView list = f.getView().findViewById(R.id.rv_yhj);
                // Both the item count and the laid-out children are awaited, because callers read
                // rows with getChildAt.
                waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
                return list;
            }
        }
        // When no fragment has that post number, the test fails here instead of getting null.
        throw new AssertionError("no page " + post);
    }
}
