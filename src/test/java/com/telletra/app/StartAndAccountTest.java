package com.telletra.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telletra.app.util.SharePreUtils;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs J1–J9: start, account and the main shell. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest extends AppTestBase {

    @Test
    public void splashOpensLoginWithoutTokenAndMainWithOne() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertTrue(splash.isFinishing());

        SharePreUtils.putPreString(RuntimeEnvironment.getApplication(), "token", "t");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(MainActivity.class.getName()));
    }

    @Test
    public void loginWithSeedAccountOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, STUDENT_PHONE);
        type(login, R.id.et_login_psd, STUDENT_PASSWORD);
        click(login.findViewById(R.id.bt_login));
        waitForStarted(login, MainActivity.class);
    }
}
