package com.selrivia.ledong.tiyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up for the job tests: the stand-in API server (started once, before the app's Config
 * reads its address), fresh data for each test, and small helpers to wait for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final ApiServer server = ApiServer.start();
    protected static final String PHONE = "13800138000";

    @Before
    public void resetServer() {
        ApiServer.reset();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts as a user who accepted the agreement and logged in before. */
    protected String loggedIn() {
        String token = ApiServer.login(PHONE);
        SharedPreferencesHelper.put(context(), "xieyi", "同意");
        SharedPreferencesHelper.put(context(), "token", token);
        SharedPreferencesHelper.put(context(), "shojihao", PHONE);
        return token;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(context(), cls));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) classOf(intent), intent).setup();
        idle();
        return (T) controller.get();
    }

    private Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that the given activity asked to start last. */
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started");
        }
        return start(intent);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come from background threads). */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the server has answered the given path n times in all, then lets the reply land. */
    protected void waitForRequest(String path, int n) {
        waitFor(() -> ApiServer.requests(path) >= n);
        settle();
    }

    /** Lets in-flight replies reach the screens. */
    protected void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (MyToast shows it in its own layout). */
    protected String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView(), android.R.id.message);
    }
}
