package com.telletra.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telletra.app.util.ConstantUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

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
        ConstantUtils.HOST = "http://127.0.0.1:" + server.port() + "/app/";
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

    /** Clicks a view; the app ignores a second click within 500 ms (AppUtil.isDoubleClick). */
    protected static void click(View view) {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
