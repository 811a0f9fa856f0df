package com.selrivia.ledong.tiyu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.donkingliang.refresh.RefreshLayout;
import com.luck.picture.lib.config.PictureConfig;
import com.selrivia.ledong.tiyu.activity.fuwu.FuWuShoYeActivity;
import com.selrivia.ledong.tiyu.activity.wode.DingDamActivity;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up for the job tests: the stand-in API server (started once, before the app's Config
 * reads its address), fresh data for each test, small helpers to wait for replies, and the helpers
 * several job tests share (screens, lists, dialogs, pickers).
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
        return loggedInAs(PHONE);
    }

    /** The same, as the user with this phone number. */
    protected String loggedInAs(String phone) {
        String token = ApiServer.login(phone);
        SharedPreferencesHelper.put(context(), "xieyi", "同意");
        SharedPreferencesHelper.put(context(), "token", token);
        SharedPreferencesHelper.put(context(), "shojihao", phone);
        return token;
    }

    /** Grants the location permissions and gives the GPS a last fix at this place. */
    protected void locationAt(double lat, double lng) {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Grants the storage permission the pickers ask for. */
    protected void grantStorage() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    /** A click as a user makes it: only on a button that is enabled and clickable. */
    protected void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("button not active", view.isEnabled() && view.isClickable());
        view.performClick();
        idle();
    }

    /** Clicks the view showing this text, or the first clickable view around it. */
    protected void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The first shown text view with exactly this text, or null. */
    protected View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type in the tree, or null. */
    protected <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The number wheels in the tree, in order. */
    protected List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Lays the window's views out again at its own size. */
    protected void layout(View root) {
        idle();
        root.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** Lays the view out 1080 px wide and at most 1920 tall, as on a phone. */
    protected void layoutOnPhone(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        idle();
    }

    /** Lays the list out tall enough for every row and returns the row at the position. */
    protected View row(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(20000, MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at this position, scrolled into view and laid out. */
    protected View scrolledRow(RecyclerView list, int position) {
        idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
        }
        View root = list.getRootView();
        root.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All rows of the list with this id, laid out (each must be shown). */
    protected List<View> rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        layout(root.getRootView());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " not shown", holder);
            out.add(holder.itemView);
        }
        return out;
    }

    /** Drags the list up past its end and lets go, as a user loads the next page. */
    protected void pullUp(RefreshLayout layout) {
        layout.getChildAt(0).scrollBy(0, 100000);
        int y = layout.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, y - 600, 0));
        idle();
    }

    /** Drags the page down past its header and lets go, as a user refreshes; the refresh waits a second. */
    protected void pullDown(RefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, 10 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 610, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** My orders of this status as the mine page opens them, once their list has arrived. */
    protected DingDamActivity orders(String title, String status) {
        Intent intent = new Intent(context(), DingDamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ind", title);
        bundle.putString("status", status);
        intent.putExtras(bundle);
        int before = ApiServer.requests("/api/v1/personal/orderInfo");
        DingDamActivity orders = start(intent);
        waitForRequest("/api/v1/personal/orderInfo", before + 2);
        return orders;
    }

    /** Shows the given tab of the services home and returns its fragment's view. */
    protected View tab(FuWuShoYeActivity home, int index, Class<? extends Fragment> cls) {
        ((ViewPager) home.findViewById(R.id.vp_yhj)).setCurrentItem(index);
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** Types into the open input dialog and sends it. */
    protected void enter(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, EditText.class).setText(text);
        clickText(root, "发送");
    }

    /** Picks the option with this text in the latest option dialog and confirms. */
    protected void choose(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv_dingdan);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View row = scrolledRow(options, i);
            if (option.equals(text(row, R.id.tv_shaixuan))) {
                row.performClick();
            }
        }
        scrolledRow(options, 0);
        dialog.findViewById(R.id.tv_queren).performClick();
        idle();
    }

    /** Picks the option with this text in the latest option list (选择 rows). */
    protected void pickOption(String option) {
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_jibie);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View row = scrolledRow(options, i);
            if (option.equals(text(row, R.id.tv_title))) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Picks the place at this index in the latest place list; returns its name. */
    protected String pickPlace(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View place = scrolledRow((RecyclerView) dialog.findViewById(R.id.rv_shaixuan), index);
        String name = text(place, R.id.tv_title);
        place.performClick();
        idle();
        return name;
    }

    /** A small PNG file of this name in the cache folder, as a picker hands it over. */
    protected File picture(String name) throws IOException {
        return picture(context().getCacheDir(), name);
    }

    /** A small PNG file of this name in the given folder. */
    protected File picture(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        out.close();
        return file;
    }

    /** Taps the add tile of the photo grid and answers the picker with these files. */
    protected void pickPictures(Activity activity, File... files) {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        layout(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        add.itemView.findViewById(R.id.iv_picture).performClick();
        returnPictures(activity, shadowOf(activity).getNextStartedActivityForResult().intent, files);
    }

    /** Answers the picture picker the activity just opened with a small PNG. */
    protected void pickPicture(Activity activity) throws IOException {
        File file = picture("photo.png");
        ShadowActivity.IntentForResult picker = lastForResult(activity);
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        returnPictures(activity, picker.intent, file);
    }

    /** Hands these files back to the activity as the picture picker's result. */
    protected void returnPictures(Activity activity, Intent picker, File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, paths));
        idle();
    }

    /** The screen the activity asked for last (the newest comes first); the older ones are dropped. */
    protected ShadowActivity.IntentForResult lastForResult(Activity activity) {
        ShadowActivity.IntentForResult last = shadowOf(activity).getNextStartedActivityForResult();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drop
        }
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop
        }
        return last;
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    protected void returnResult(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The newest item of a server collection. */
    protected Map<String, Object> last(String collection) {
        List<Map<String, Object>> items = ApiServer.items(collection);
        return items.get(items.size() - 1);
    }

    /** The first item of a server collection whose field has this value. */
    protected Map<String, Object> item(String collection, String field, Object value) {
        for (Map<String, Object> item : ApiServer.items(collection)) {
            if (value.equals(item.get(field))) {
                return item;
            }
        }
        throw new AssertionError("no " + collection + " with " + field + "=" + value);
    }

    /** The server's user with this phone number or e-mail, or null. */
    protected Map<String, Object> user(String account) {
        for (Map<String, Object> u : ApiServer.items("users")) {
            if (account.equals(u.get("phone")) || account.equals(u.get("email"))) {
                return u;
            }
        }
        return null;
    }
}
