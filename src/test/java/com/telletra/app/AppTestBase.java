package com.telletra.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ConstantUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in in-process on a free port, points the app at it, and helps the job
 * tests wait for the app's network replies (they arrive on the main looper).
 */
public abstract class AppTestBase {

    protected static BackendServer server;

    /** The seed student of stubs/backend/seed.json. */
    protected static final String STUDENT_PHONE = "13900000000";
    protected static final String STUDENT_PASSWORD = "abc123";

    @Before
    public void pointAppAtBackend() throws Exception {
        if (server == null) {
            server = new BackendServer();
            server.start(0);
        }
        ConstantUtils.SECOND_ROOT = "http://127.0.0.1:" + server.port() + "/";
        ConstantUtils.HOST = "http://127.0.0.1:" + server.port() + "/app/";
    }

    /** GETs the url and returns the body, failing unless the answer is HTTP 200. */
    protected static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * FileProvider keeps the roots it read per authority in a static cache, but each test has new
     * data and storage folders, so the cache is emptied before each test.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs what the main looper still holds when a test ends: ButterKnife re-enables clicks for the
     * whole JVM by a task posted after each click, and a test that ends before it runs would leave
     * every later click ignored.
     */
    @After
    public void runPendingMainTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits for a toast with exactly this text. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Answers the activity's last permission request as a person who refuses every permission in it. */
    protected static void refuseLastPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
    }

    /** Waits until the activity starts an activity of the given class, and returns that intent. */
    protected static Intent waitForStarted(Activity activity, Class<?> target) {
        final Intent[] found = new Intent[1];
        waitFor("start of " + target.getSimpleName(), () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(target.getName())) {
                found[0] = shadowOf(activity).getNextStartedActivity();
                return true;
            }
            if (next != null) {
                shadowOf(activity).getNextStartedActivity();
            }
            return false;
        });
        return found[0];
    }

    /**
     * Clicks a view as a user does after a pause: the app's double-click guard
     * (AppUtil.lastClickTime) is set back instead of waiting 500 ms.
     */
    protected static void click(View view) {
        try {
            Field last = AppUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view at (x, y) in its own coordinates as a finger does: down, then up 50 ms later. */
    protected static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static final java.util.concurrent.atomic.AtomicLong NEXT_PHONE =
            new java.util.concurrent.atomic.AtomicLong(16000000000L + System.currentTimeMillis() % 1000000000L);

    /** A phone number that no account in this JVM's backend has used yet. */
    protected static String newPhone() {
        return String.valueOf(NEXT_PHONE.getAndIncrement());
    }

    /**
     * Lays the list out and clicks the view with clickId in the first row that shows the text
     * (the app's lists are RecyclerViews, which make their rows only when laid out).
     */
    protected static void clickRow(androidx.recyclerview.widget.RecyclerView list, String text, int clickId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (text.equals(((TextView) view).getText().toString())) {
                    row.findViewById(clickId).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /**
     * Registers a new student through RegistActivity and FillMessageActivity (浙江省, 杭州市,
     * 杭州第一中学) with the SMS code the backend made; the app then holds its login in the prefs
     * as after a registration. Returns the phone.
     */
    protected static String registerStudent(String password, String nickName) {
        String phone = newPhone();
        com.telletra.app.view.login.RegistActivity regist = org.robolectric.Robolectric
                .buildActivity(com.telletra.app.view.login.RegistActivity.class).setup().get();
        type(regist, R.id.et_phone, phone);
        click(regist.findViewById(R.id.rl_get_verify_code));
        waitFor("SMS code for " + phone, () -> server.lastSmsCode(phone) != null);
        type(regist, R.id.et_verify_code, server.lastSmsCode(phone));
        click(regist.findViewById(R.id.rl_submit));
        Intent fillIntent = waitForStarted(regist, com.telletra.app.view.assessment.FillMessageActivity.class);

        com.telletra.app.view.assessment.FillMessageActivity fill = org.robolectric.Robolectric
                .buildActivity(com.telletra.app.view.assessment.FillMessageActivity.class, fillIntent).setup().get();
        type(fill, R.id.et_password, password);
        type(fill, R.id.et_password_confirm, password);
        type(fill, R.id.et_nickname, nickName);
        type(fill, R.id.et_name, "测试学生");
        androidx.recyclerview.widget.RecyclerView provinces = fill.findViewById(R.id.recyclerview);
        click(fill.findViewById(R.id.rl_select_province));
        waitFor("provinces", () -> provinces.getAdapter().getItemCount() > 0);
        clickRow(provinces, "浙江省", R.id.rl_item);
        click(fill.findViewById(R.id.rl_select_city));
        clickRow(fill.findViewById(R.id.recyclerview_city), "杭州市", R.id.rl_item);
        androidx.recyclerview.widget.RecyclerView schools = fill.findViewById(R.id.recyclerview_school);
        click(fill.findViewById(R.id.rl_school_name));
        waitFor("schools", () -> schools.getAdapter().getItemCount() > 0);
        clickRow(schools, "杭州第一中学", R.id.rl_item);
        click(fill.findViewById(R.id.rl_next));
        waitForStarted(fill, com.telletra.app.view.main.MainActivity.class);
        return phone;
    }

    /** Signs in through LoginActivity and waits for MainActivity; the prefs hold the login. */
    protected static void login(String phone, String password) {
        com.telletra.app.view.login.LoginActivity login = org.robolectric.Robolectric
                .buildActivity(com.telletra.app.view.login.LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_psd, password);
        click(login.findViewById(R.id.bt_login));
        waitForStarted(login, com.telletra.app.view.main.MainActivity.class);
    }

    /** The content view of the dialog (NiceDialog) the activity showed last. */
    protected static View dialogView(androidx.fragment.app.FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof androidx.fragment.app.DialogFragment && fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /**
     * Adds the courses of the activation code to the logged-in user through MyCourseActivity's
     * "添加课程" dialogs, and waits until the course list has told the app that the user has a course.
     */
    protected static void addCourse(String code) {
        com.telletra.app.view.study.MyCourseActivity courses = org.robolectric.Robolectric
                .buildActivity(com.telletra.app.view.study.MyCourseActivity.class).setup().get();
        click(courses.findViewById(R.id.tv_toolbar_right));
        View enter = dialogView(courses);
        ((TextView) enter.findViewById(R.id.et_code)).setText(code);
        click(enter.findViewById(R.id.rl_right));
        waitFor("courses of " + code, () -> dialogView(courses).findViewById(R.id.recyclerview) != null);
        click(dialogView(courses).findViewById(R.id.rl_right));
        waitForToast("课程添加成功");
        waitFor("ishaveclass", () -> com.telletra.app.util.SpUtils.getIshaveclass() == 1);
    }
}
