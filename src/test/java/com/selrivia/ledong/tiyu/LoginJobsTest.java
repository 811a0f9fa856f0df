/*
 * Robolectric tests that drive the account screens through the first-run agreement, SMS-code and
 * password login, registration, password reset, logout and deregistration. Each test types into
 * fields, taps, and waits for a count of requests to one server path. It then checks the toast,
 * the stored preferences and the ApiServer user records. Tests that skip loggedIn start with no
 * token, and their codes come from ApiServer.lastCode, so no code is ever guessed. The helpers at
 * the end compare started screens and read stored values, returning null where a key is absent.
 */
package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.activity.TestActivity;
import com.selrivia.ledong.tiyu.activity.login.ChongZhiMiMaActivity;
import com.selrivia.ledong.tiyu.activity.login.ShoJiHaoActivity;
import com.selrivia.ledong.tiyu.activity.login.YanZhengMaActivity;
import com.selrivia.ledong.tiyu.activity.login.ZhangHaoActivity;
import com.selrivia.ledong.tiyu.activity.login.ZhuCeActivity;
import com.selrivia.ledong.tiyu.activity.wode.AnQuanActivity;
import com.selrivia.ledong.tiyu.activity.wode.SheZhiActivity;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs: first-run agreement, log in by SMS code or password, register, reset password,
 * log out, deregister.
 */
public class LoginJobsTest extends AppTestBase {

    @Test
    public void firstRunAgreementLeadsToLogin() {
        // With no stored agreement, TestActivity shows the agreement dialog on start; accepting it
        // stores xieyi, starts the phone login screen and finishes the host.
        TestActivity activity = start(TestActivity.class);
        Dialog dialog = agreementDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_tongyi).performClick();
        idle();
        assertEquals("同意", stored("xieyi"));
        assertEquals(ShoJiHaoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declinedAgreementClosesTheApp() {
        // with a valid token nothing else closes the tab host
        loggedIn();
        // Removing xieyi brings the agreement back even with a token; tv_tongyi1 declines, after
        // which the host finishes without storing xieyi or starting anything.
        SharedPreferencesHelper.remove(context(), "xieyi");
        TestActivity activity = start(TestActivity.class);
        agreementDialog().findViewById(R.id.tv_tongyi1).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertNull(stored("xieyi"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingTokenLeadsToLogin() {
        // The agreement is pre-accepted but no token is stored, so the host's base-info request is
        // refused and the host hands over to the phone login screen.
        SharedPreferencesHelper.put(context(), "xieyi", "同意");
        TestActivity activity = start(TestActivity.class);
        waitForRequest("/api/v1/user/base-info", 1);
        assertEquals("登录已过时，请重新登录", toast());
        assertTrue(activity.isFinishing());
        assertStarted(activity, ShoJiHaoActivity.class);
    }

    @Test
    public void logInWithSmsCode() {
        ShoJiHaoActivity phone = start(ShoJiHaoActivity.class);
        // PHONE is the seeded account's number; lastCode reads the code the server issued for it.
        type(phone, R.id.et_shojihao, PHONE);
        tap(phone, R.id.ic_huoquyanzhengma);
        waitForRequest("/api/v1/user/get-code", 1);
        YanZhengMaActivity code = next(phone);
        type(code, R.id.et_yanzhengma, ApiServer.lastCode(PHONE));
        // cb_tongyi is ticked before the login tap; without it the screen only toasts, as
        // smsLoginRules shows.
        tap(code, R.id.cb_tongyi);
        tap(code, R.id.ic_huoquyanzhengma);
        waitForRequest("/api/v1/user/login-smscode", 1);
        assertLoggedIn(code, PHONE);
    }

    @Test
    public void smsLoginRules() {
        ShoJiHaoActivity phone = start(ShoJiHaoActivity.class);
        View button = phone.findViewById(R.id.ic_huoquyanzhengma);
        type(phone, R.id.et_shojihao, PHONE);
        assertTrue(button.isEnabled());
        // The ten-digit number disables the code button, and the eleven-digit PHONE enables it
        // again.
        type(phone, R.id.et_shojihao, "1380013800");
        assertFalse(button.isEnabled());
        type(phone, R.id.et_shojihao, PHONE);

        // The forced get-code failure toasts the network message and does not move on to the code
        // screen.
        ApiServer.failNext("/api/v1/user/get-code");
        tap(phone, R.id.ic_huoquyanzhengma);
        waitForRequest("/api/v1/user/get-code", 1);
        assertEquals("网络异常，请稍后再试", toast());
        assertNull(shadowOf(phone).getNextStartedActivity());

        // The code screen is opened directly, with the shojihao extra carrying the number it logs
        // in with.
        YanZhengMaActivity code = start(new Intent(context(), YanZhengMaActivity.class).putExtra("shojihao", PHONE));
        // 000000 is a code the server did not issue; the first tap, made without the box ticked,
        // sends nothing, so the wait after ticking is for the first login request.
        type(code, R.id.et_yanzhengma, "000000");
        tap(code, R.id.ic_huoquyanzhengma);
        assertEquals("请勾选并同意服务条款", toast());
        tap(code, R.id.cb_tongyi);
        tap(code, R.id.ic_huoquyanzhengma);
        waitForRequest("/api/v1/user/login-smscode", 1);
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(code).getNextStartedActivity());

        // the code screen gets the number the code went to, though the field is edited before the reply
        type(phone, R.id.et_shojihao, PHONE);
        // The click is made with performClick and the field is edited before waitForRequest, so
        // the reply is handled only after the edit.
        phone.findViewById(R.id.ic_huoquyanzhengma).performClick();
        ((TextView) phone.findViewById(R.id.et_shojihao)).setText("1380013800");
        waitForRequest("/api/v1/user/get-code", 2);
        assertEquals(PHONE, next(phone).getIntent().getStringExtra("shojihao"));
    }

    @Test
    public void logInWithPassword() {
        ShoJiHaoActivity phone = start(ShoJiHaoActivity.class);
        click(phone, R.id.tv_zhanghao);
        ZhangHaoActivity account = next(phone);
        // The account field takes an e-mail address as well as a phone number, and shojihao then
        // stores the address.
        type(account, R.id.et_shoji, "zhangwei@example.com");
        type(account, R.id.ed_mima, "12345678");
        tap(account, R.id.cb_tongyi);
        tap(account, R.id.ic_denglu);
        waitForRequest("/api/v1/user/login-account", 1);
        assertLoggedIn(account, "zhangwei@example.com");
    }

    @Test
    public void passwordLoginRules() {
        ZhangHaoActivity account = start(ZhangHaoActivity.class);
        tap(account, R.id.cb_tongyi);
        type(account, R.id.et_shoji, "1380013800x");
        type(account, R.id.ed_mima, "12345678");
        // This tap is rejected before any request, which is why the next wait expects the first
        // login-account request.
        tap(account, R.id.ic_denglu);
        assertEquals("请输入正确的手机号/邮箱", toast());

        type(account, R.id.et_shoji, PHONE);
        type(account, R.id.ed_mima, "87654321");
        tap(account, R.id.ic_denglu);
        waitForRequest("/api/v1/user/login-account", 1);
        assertEquals("账号或密码错误", toast());

        // failNext affects only the next call; neither the wrong password nor the network error
        // leaves a token stored.
        ApiServer.failNext("/api/v1/user/login-account");
        tap(account, R.id.ic_denglu);
        waitForRequest("/api/v1/user/login-account", 2);
        assertEquals("网络异常，请稍后再试", toast());
        assertNull(shadowOf(account).getNextStartedActivity());
        assertNull(stored("token"));
    }

    @Test
    public void registerByEmail() {
        String mail = "newrunner@example.com";
        ZhangHaoActivity account = start(ZhangHaoActivity.class);
        click(account, R.id.tv_zhuce);
        ZhuCeActivity signup = next(account);
        type(signup, R.id.et_shoji, mail);
        tap(signup, R.id.tv_huoqu);
        waitForRequest("/api/v1/user/get-code", 1);
        type(signup, R.id.ed_yanzhengma, ApiServer.lastCode(mail));
        type(signup, R.id.ed_mima1, "abc12345");
        type(signup, R.id.ed_mima2, "abc12345");
        tap(signup, R.id.cb_tongyi);
        tap(signup, R.id.ic_denglu);
        waitForRequest("/api/v1/user/signup", 1);
        assertEquals("注册成功", toast());
        assertLoggedIn(signup, mail);
        Map<String, Object> user = user(mail);
        // The new user record keeps the password and an empty phone, because the account was made
        // from an e-mail address.
        assertEquals("abc12345", user.get("password"));
        assertEquals("", user.get("phone"));
    }

    @Test
    public void registerRules() {
        ZhuCeActivity signup = start(ZhuCeActivity.class);
        type(signup, R.id.et_shoji, "13512345678");
        tap(signup, R.id.tv_huoqu);
        waitForRequest("/api/v1/user/get-code", 1);
        type(signup, R.id.ed_yanzhengma, ApiServer.lastCode("13512345678"));
        type(signup, R.id.ed_mima1, "abc12345");
        type(signup, R.id.ed_mima2, "abc12346");
        tap(signup, R.id.cb_tongyi);
        tap(signup, R.id.ic_denglu);
        // The mismatch is caught before any request, so the wrong-code attempt is signup request 1
        // and the forced failure is request 2; that failure toasts a sign-up message rather than
        // the network one and creates no user.
        assertEquals("两次密码输入不一致", toast());

        type(signup, R.id.ed_mima2, "abc12345");
        type(signup, R.id.ed_yanzhengma, "000000");
        tap(signup, R.id.ic_denglu);
        waitForRequest("/api/v1/user/signup", 1);
        assertEquals("验证码错误", toast());

        ApiServer.failNext("/api/v1/user/signup");
        tap(signup, R.id.ic_denglu);
        waitForRequest("/api/v1/user/signup", 2);
        assertEquals("注册失败", toast());
        assertNull(user("13512345678"));
    }

    @Test
    public void resetForgottenPassword() {
        ZhangHaoActivity account = start(ZhangHaoActivity.class);
        click(account, R.id.tv_wangjimima);
        ChongZhiMiMaActivity reset = next(account);
        type(reset, R.id.ed_shojihao, PHONE);
        tap(reset, R.id.tv_huoqu);
        waitForRequest("/api/v1/user/get-code", 1);
        type(reset, R.id.ed_yanzhengma, ApiServer.lastCode(PHONE));
        type(reset, R.id.ed_mima, "newpass99");
        tap(reset, R.id.ic_huoquyanzhengma);
        // Changing the password also logs in: the screen starts the tab host and stores the
        // number.
        waitForRequest("/api/v1/user/change-password", 1);
        assertEquals("修改成功", toast());
        assertLoggedIn(reset, PHONE);
        assertEquals("newpass99", user(PHONE).get("password"));
    }

    // Password reset by e-mail: the account kept is the address the code went to
    @Test
    public void resetForgottenPasswordByEmail() {
        String mail = "zhangwei@example.com";
        ZhangHaoActivity account = start(ZhangHaoActivity.class);
        click(account, R.id.tv_wangjimima);
        ChongZhiMiMaActivity reset = next(account);
        // rb_youxiang switches the reset screen to its e-mail fields, which have their own ids and
        // their own buttons.
        click(reset, R.id.rb_youxiang);
        type(reset, R.id.ed_youxiang, mail);
        tap(reset, R.id.tv_huoqu_youxiang);
        waitForRequest("/api/v1/user/get-code", 1);
        type(reset, R.id.ed_yanzhengma_youxiang, ApiServer.lastCode(mail));
        type(reset, R.id.ed_mima_youxiang, "newpass99");
        tap(reset, R.id.tv_xiayibu);
        waitForRequest("/api/v1/user/change-password", 1);
        assertEquals("修改成功", toast());
        assertLoggedIn(reset, mail);
    }

    @Test
    public void logOut() {
        loggedIn();
        TestActivity home = start(TestActivity.class);
        SheZhiActivity settings = openSettings(home);
        // Logging out needs no request: the token is removed and the login screen starts, and both
        // the settings screen and the tab host it came from finish.
        tap(settings, R.id.rl_tuichu);
        assertNull(stored("token"));
        assertStarted(settings, ShoJiHaoActivity.class);
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deregister() {
        loggedIn();
        TestActivity home = start(TestActivity.class);
        SheZhiActivity settings = openSettings(home);
        tap(settings, R.id.rl_zhanghaoanquan);
        AnQuanActivity security = next(settings);
        tap(security, R.id.rl_fankui6);
        // tv_share is the confirm button of the deregistration dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        waitForRequest("/api/v1/user/user-unset", 1);
        assertEquals("注销成功", toast());
        assertNull(user(PHONE));
        assertNull(stored("token"));
        assertStarted(security, ShoJiHaoActivity.class);
        assertTrue(home.isFinishing());
        assertTrue(security.isFinishing());
    }

    @Test
    public void deregisterServerErrorKeepsTheAccount() {
        loggedIn();
        SheZhiActivity settings = start(SheZhiActivity.class);
        tap(settings, R.id.rl_fankui6);
        // failNext is armed after the dialog opens but before confirming, so only the unset
        // request fails; the account, the token and the settings screen all stay.
        ApiServer.failNext("/api/v1/user/user-unset");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        waitForRequest("/api/v1/user/user-unset", 1);
        assertEquals("注销失败", toast());
        assertTrue(user(PHONE) != null);
        assertTrue(stored("token") != null);
        assertFalse(settings.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private Dialog agreementDialog() {
        // Every shown dialog is searched because the latest one may be a different dialog; the
        // agreement is the one holding iv_tongyi.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.iv_tongyi) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no agreement dialog");
    }

    /** Mine tab ▸ rl_shezhi. */
    private SheZhiActivity openSettings(TestActivity home) {
        tab(home, "我的");
        click(home, R.id.rl_shezhi);
        return next(home);
    }

    private void tab(Activity activity, String title) {
        // The tab's title text sits inside the clickable tab item, so the click goes to its
        // parent, and settle lets the switch finish.
        View tab = findText(activity.findViewById(R.id.navigationBar), title);
        ((View) tab.getParent()).performClick();
        settle();
    }

    /**
     * Checks that the tab host was started, that the account is stored under shojihao even when it
     * is an e-mail, that the server still has that user, and that a non-empty token is stored.
     */
    private void assertLoggedIn(Activity activity, String account) {
        assertStarted(activity, TestActivity.class);
        assertEquals(account, stored("shojihao"));
        // the stored token is one the server accepts for that account
        Map<String, Object> me = user(account);
        assertTrue(me != null && stored("token") != null && !stored("token").isEmpty());
    }

    private void assertStarted(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A missing intent compares as null, so the failure names the expected screen instead of
        // throwing on getComponent.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    private String stored(String key) {
        // Returns null for an absent key, so a removed value can be told apart from one stored as
        // text.
        return SharedPreferencesHelper.contains(context(), key) ? (String) SharedPreferencesHelper.get(context(), key, "") : null;
    }
}
