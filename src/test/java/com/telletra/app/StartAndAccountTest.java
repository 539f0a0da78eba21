/*
 * Drives the app's start, login, registration, password reset, logout, forced logout, hidden host
 * switch and bottom tabs under Robolectric, building real activities and acting on their views
 * through helpers inherited from AppTestBase. Requests go to a test server reached through the
 * inherited server field, whose lastSmsCode lets a test read the SMS code the app asked for. After
 * each flow, saved account data is checked through SpUtils and SharePreUtils. Started activities
 * are only recorded by Robolectric shadows, not launched, so a test that needs the next screen
 * builds it from the returned intent. The main looper is idled wherever posted or delayed work
 * must run before an assertion.
 */
package com.telletra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.othershe.nicedialog.BaseNiceDialog;
import com.telletra.app.util.ConstantUtils;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.view.assessment.FillMessageActivity;
import com.telletra.app.view.login.ForgetPasswordActivity;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.login.RegistActivity;
import com.telletra.app.view.main.AnswerQuestionFragment;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.main.MineFragment;
import com.telletra.app.view.main.StudyFragment;
import com.telletra.app.view.mine.TestURLActivity;
import com.telletra.app.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs J1–J9: start, account and the main shell. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest extends AppTestBase {

    @Test
    public void splashOpensLoginWithoutTokenAndMainWithOne() {
        // setup() takes the activity through create, start and resume; no token has been saved
        // yet, so the splash must route to login.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the paused main looper clock forward by two seconds, so navigation the splash
        // posts with a delay up to that long runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertTrue(splash.isFinishing());

        // A one-letter token the server never issued is enough to send the splash to MainActivity,
        // so the splash only checks that a token is present.
        SharePreUtils.putPreString(RuntimeEnvironment.getApplication(), "token", "t");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(MainActivity.class.getName()));

        // Back during the splash leaves the app: nothing opens afterwards.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing, stopping and destroying after back follows the lifecycle of leaving, so any
        // callback still queued would fire during the next idle and be caught by the null check.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void loginWithSeedAccountOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, STUDENT_PHONE);
        type(login, R.id.et_login_psd, STUDENT_PASSWORD);
        click(login.findViewById(R.id.bt_login));
        // waitForStarted returns once the login reply has arrived and MainActivity was requested;
        // the stored values checked below must be written by then.
        waitForStarted(login, MainActivity.class);
        assertFalse(SpUtils.getToken().isEmpty());
        assertEquals(STUDENT_PHONE, SpUtils.getPhone());
        // The phone is also kept under default_phone in the SharePreUtils store, separate from the
        // SpUtils account data.
        assertEquals(STUDENT_PHONE, SharePreUtils.getsPreString(login, "default_phone", ""));
        assertFalse(SpUtils.getNickName().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginMistakesShowTheirMessages() {
        // Each step corrects one field, so each toast is the first failing check in the order
        // empty phone, phone format, empty password, password pattern.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "");
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, "12345678901");
        click(login.findViewById(R.id.bt_login));
        assertEquals("手机号码格式有误", ShadowToast.getTextOfLatestToast());
        // There is no click here: typing a twelfth digit raises the length toast by itself, so
        // this check runs while typing.
        type(login, R.id.et_login_phone, STUDENT_PHONE + "0");
        assertEquals("手机号必须是11位", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, STUDENT_PHONE);
        click(login.findViewById(R.id.bt_login));
        assertEquals("登录密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_psd, "ab 12");
        click(login.findViewById(R.id.bt_login));
        assertEquals("登录密码由6-16字母、数字组成", ShadowToast.getTextOfLatestToast());
        // Seventeen characters, again refused while typing, without a click.
        type(login, R.id.et_login_psd, "abcdefgh123456789");
        assertEquals("密码长度不能超过16位", ShadowToast.getTextOfLatestToast());

        // The server refuses a wrong password with its own message; the user stays on login.
        type(login, R.id.et_login_phone, STUDENT_PHONE);
        // Retyping the phone restores a valid value after the twelve-digit entry, so only the
        // password is wrong.
        type(login, R.id.et_login_psd, "wrong123");
        click(login.findViewById(R.id.bt_login));
        waitForToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // No queued activity and no stored token show that the refused reply left the saved
        // account unchanged.
        assertTrue(SpUtils.getToken().isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; the toast is read right after the
        // click, so the check runs before any request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(login.findViewById(R.id.bt_login));
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerStepOneSendsCodeAndOpensFillMessage() {
        // newPhone gives a number with no account, as the forgot-password mistakes test also
        // relies on.
        String phone = newPhone();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        Intent next = registStepOne(regist, phone);
        assertEquals(phone, next.getStringExtra("phone"));
        // The intent must carry the exact code the server issued, read back through lastSmsCode.
        assertEquals(server.lastSmsCode(phone), next.getStringExtra("verifyCode"));
        // After sending, the get-code button label switches to a countdown.
        assertTrue(((TextView) regist.findViewById(R.id.tv_btn_describe)).getText().toString().startsWith("请等候("));
    }

    @Test
    public void registerStepOneMistakesShowTheirMessages() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Seven digits: the code button refuses the number for its length.
        type(regist, R.id.et_phone, "1390000");
        click(regist.findViewById(R.id.rl_get_verify_code));
        assertEquals("请输入11位的手机号码", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_phone, "");
        click(regist.findViewById(R.id.rl_submit));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_phone, "12345678901");
        click(regist.findViewById(R.id.rl_submit));
        assertEquals("手机号码格式有误", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_phone, newPhone());
        click(regist.findViewById(R.id.rl_submit));
        // A valid new phone with no code typed; the final check shows that none of these failures
        // opened FillMessageActivity.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    @Test
    public void registerStepTwoCreatesTheAccountAndOpensMain() {
        String phone = newPhone();
        // Step one runs against the test server, so the verify code in the intent is one the
        // server issued.
        Intent fill = registStepOne(Robolectric.buildActivity(RegistActivity.class).setup().get(), phone);
        FillMessageActivity activity = Robolectric.buildActivity(FillMessageActivity.class, fill).setup().get();
        type(activity, R.id.et_password, "pass123");
        type(activity, R.id.et_password_confirm, "pass123");
        // Chinese characters, a digit and an underscore, all inside the nickname pattern enforced
        // in the mistakes test below.
        type(activity, R.id.et_nickname, "小明_2");
        type(activity, R.id.et_name, "王小明");

        // Each pick waits for its list to load; cities depend on the chosen province and schools
        // on the city, so the order of picks matters.
        pick(activity, R.id.rl_select_province, R.id.recyclerview, "浙江省");
        pick(activity, R.id.rl_select_city, R.id.recyclerview_city, "杭州市");
        pick(activity, R.id.rl_school_name, R.id.recyclerview_school, "杭州第一中学");
        assertEquals("杭州第一中学", text(activity, R.id.tv_school_value));

        click(activity.findViewById(R.id.rl_next));
        waitForStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertFalse(SpUtils.getToken().isEmpty());
        assertEquals(phone, SpUtils.getPhone());
        assertEquals("小明_2", SpUtils.getNickName());
        // The profile in the reply is the one the server stored.
        assertEquals("浙江省", SpUtils.getSpProvinceName());
        assertEquals("杭州市", SpUtils.getSpCityName());
        assertEquals("杭州第一中学", SpUtils.getSpSchoolName());
        assertEquals("王小明", SpUtils.getSpUserName());

        // The new account logs in with its password.
        SpUtils.clearSpData(activity);
        login(phone, "pass123");
    }

    @Test
    public void registerStepTwoMistakesShowTheirMessages() {
        // The intent is built directly, so step one and its SMS request are skipped.
        Intent fill = new Intent(RuntimeEnvironment.getApplication(), FillMessageActivity.class);
        fill.putExtra("phone", newPhone());
        fill.putExtra("verifyCode", "000000");
        FillMessageActivity activity = Robolectric.buildActivity(FillMessageActivity.class, fill).setup().get();
        click(activity.findViewById(R.id.rl_next));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "pass123");
        type(activity, R.id.et_password_confirm, "pass124");
        click(activity.findViewById(R.id.rl_next));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password_confirm, "pass123");
        // One character is below the nickname's minimum length.
        type(activity, R.id.et_nickname, "明");
        click(activity.findViewById(R.id.rl_next));
        assertEquals("昵称为2~12位数的汉字或字母", ShadowToast.getTextOfLatestToast());
        // The length is fine, but the exclamation mark is outside the allowed characters.
        type(activity, R.id.et_nickname, "小明!");
        click(activity.findViewById(R.id.rl_next));
        assertEquals("昵称只能包含中英文、数字、下划线", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_nickname, "小明");
        click(activity.findViewById(R.id.rl_next));
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        // The city list refuses to open while no province is chosen.
        click(activity.findViewById(R.id.rl_select_city));
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());

        // A province without cities, then a city without schools: each dialog tells its own case.
        pick(activity, R.id.rl_select_province, R.id.recyclerview, "西藏自治区");
        click(activity.findViewById(R.id.rl_select_city));
        // showsDialog idles the looper on each poll, so the dialog fragment can attach and create
        // its view before the check.
        waitFor("no-city dialog", () -> showsDialog(activity));
        assertEquals("该省份下暂无学校", text(dialogView(activity), R.id.tv_tip_content));
        click(dialogView(activity).findViewById(R.id.rl_confirm));
        pick(activity, R.id.rl_select_province, R.id.recyclerview, "浙江省");
        click(activity.findViewById(R.id.rl_next));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // A city whose school list is empty on the test server, as the dialog below confirms.
        pick(activity, R.id.rl_select_city, R.id.recyclerview_city, "舟山市");
        click(activity.findViewById(R.id.rl_next));
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.rl_school_name));
        waitFor("no-school dialog", () -> showsDialog(activity));
        assertEquals("该城市下暂无学校", text(dialogView(activity), R.id.tv_tip_content));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        // registerStudent takes a password and a nickname and returns the phone of the new
        // account.
        String phone = registerStudent("old123", "旧密码");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_password));
        Intent next = waitForStarted(login, ForgetPasswordActivity.class);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        type(forget, R.id.et_phone, phone);
        click(forget.findViewById(R.id.rl_get_verify_code));
        // The code is only known once the server has recorded it, so the test polls before reading
        // it.
        waitFor("SMS code", () -> server.lastSmsCode(phone) != null);
        type(forget, R.id.et_verify_code, server.lastSmsCode(phone));
        type(forget, R.id.et_password, "new456");
        type(forget, R.id.et_password_confirm, "new456");
        click(forget.findViewById(R.id.rl_submit));
        waitFor("confirm dialog", () -> showsDialog(forget));
        assertEquals("密码设置成功，请登录", text(dialogView(forget), R.id.tv_tip_content));
        // Confirming the success dialog also finishes the reset screen, as the next assertion
        // shows.
        dialogView(forget).findViewById(R.id.rl_confirm).performClick();
        assertTrue(forget.isFinishing());

        // A fresh login screen shows the old password is now refused and the new one accepted.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.et_login_phone, phone);
        type(again, R.id.et_login_psd, "old123");
        click(again.findViewById(R.id.bt_login));
        waitForToast("密码错误");
        login(phone, "new456");
    }

    @Test
    public void forgotPasswordMistakesShowTheirMessages() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // With the phone field empty, the code button gives the eleven-digit message, not an
        // empty-phone one.
        click(forget.findViewById(R.id.rl_get_verify_code));
        assertEquals("请输入11位的手机号码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone, newPhone());
        click(forget.findViewById(R.id.rl_submit));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_verify_code, "123456");
        // Two characters fail the same 6 to 16 letters-and-digits rule used at login.
        type(forget, R.id.et_password, "12");
        click(forget.findViewById(R.id.rl_submit));
        assertEquals("登录密码由6-16字母、数字组成", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_password, "new456");
        click(forget.findViewById(R.id.rl_submit));
        assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_password_confirm, "new457");
        click(forget.findViewById(R.id.rl_submit));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // The server refuses a phone that has no account.
        type(forget, R.id.et_password_confirm, "new456");
        click(forget.findViewById(R.id.rl_submit));
        waitForToast("该手机号未注册");
        // A refusal shows only a toast; the success dialog never appears.
        assertFalse(showsDialog(forget));
    }

    @Test
    public void logOutFromMineTabClearsTheAccountAndOpensLogin() {
        MainActivity main = loggedInMain();
        // Index 2 is the tab whose fragment is MineFragment, as the tab test below confirms.
        showTab(main, 2);
        View exit = main.findViewById(R.id.rl_exit);
        assertEquals(View.VISIBLE, exit.getVisibility());

        // Cancel only closes the popup.
        click(exit);
        PopupWindow popup = latestPopup();
        assertEquals("确认退出当前账号？", text(popup.getContentView(), R.id.tv_tip_content));
        // rl_left is the cancel button of this popup and rl_right the confirm button.
        popup.getContentView().findViewById(R.id.rl_left).performClick();
        assertFalse(popup.isShowing());
        assertFalse(SpUtils.getToken().isEmpty());

        click(exit);
        popup = latestPopup();
        popup.getContentView().findViewById(R.id.rl_right).performClick();
        // Confirming posts work to the main looper; idling runs it before the toast and the
        // cleared data are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户已退出", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtils.getToken().isEmpty());
        assertTrue(SpUtils.getPhone().isEmpty());
        waitForStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void signInOnAnotherDeviceForcesLogout() {
        // Logging in first means a token exists, so its clearing can be observed later.
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Drops intents queued during setup, so the checks below see only those started by the
        // disconnect reports.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A lost connection for another reason is no forced logout.
        EMClient.getInstance().reportDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE + 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The other-device code makes the app start MainActivity again with the conflict extra,
        // instead of logging out at once.
        EMClient.getInstance().reportDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        Intent conflict = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), conflict.getComponent().getClassName());
        assertTrue(conflict.getBooleanExtra("conflict", false));

        // newIntent delivers the conflict intent to the running activity; the token is cleared and
        // a dialog shown, but login opens only after confirm.
        controller.newIntent(conflict);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtils.getToken().isEmpty());
        View dialog = dialogView(main);
        assertNotNull(dialog);
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.findViewById(R.id.rl_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户已退出", ShadowToast.getTextOfLatestToast());
        waitForStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void hiddenTestUrlScreenChangesTheSavedHost() throws InterruptedException {
        // The static hosts are saved so the finally block can restore them; this test changes
        // them, and they stay changed for later tests in the same JVM.
        String host = ConstantUtils.HOST;
        String secondRoot = ConstantUtils.SECOND_ROOT;
        String testHost = ConstantUtils.TEST_HOST;
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            View logo = login.findViewById(R.id.iv_icon);
            // Eleven taps 600 ms apart open nothing; eleven taps 150 ms apart (a person's pace) do.
            tapEleven(logo, 600);
            assertNull(shadowOf(login).peekNextStartedActivity());
            // A real sleep, because the taps are timed by real sleeps; the wait also keeps the
            // slow taps from counting with the fast burst.
            Thread.sleep(600);
            tapEleven(logo, 150);
            assertEquals("10次点击", ShadowToast.getTextOfLatestToast());
            Intent next = waitForStarted(login, TestURLActivity.class);
            assertTrue(next.getBooleanExtra("isFromLogin", false));
            assertTrue(login.isFinishing());

            TestURLActivity testUrl = Robolectric.buildActivity(TestURLActivity.class, next).setup().get();
            // The address field starts filled with the current SECOND_ROOT.
            assertEquals(ConstantUtils.SECOND_ROOT, text(testUrl, R.id.et_test_address));
            // A single space counts as empty, so the address is trimmed before the check.
            type(testUrl, R.id.et_test_address, " ");
            click(testUrl.findViewById(R.id.rl_submit));
            assertEquals("测试IP地址不能为空", ShadowToast.getTextOfLatestToast());

            // A new test address (the switch is on test) becomes the host at once.
            String address = "http://localhost:" + server.port() + "/";
            type(testUrl, R.id.et_test_address, address);
            click(testUrl.findViewById(R.id.rl_submit));
            assertEquals(address + "app/", ConstantUtils.HOST);
            assertEquals(address, SharePreUtils.getsPreString(testUrl, "test_address_url", ""));
            assertEquals(address + "app/", SpUtils.getSpCutUrl());
            waitForStarted(testUrl, LoginActivity.class);
            assertTrue(testUrl.isFinishing());
            // Logging in again gives the following switch a token to clear.
            login(STUDENT_PHONE, STUDENT_PASSWORD);

            // Switching to the official host logs out as well.
            testUrl = Robolectric.buildActivity(TestURLActivity.class).setup().get();
            // Clicking the switch flips from the test host to the official host.
            click(testUrl.findViewById(R.id.switchview_set_url));
            assertEquals(ConstantUtils.OFFICAL_HOST, ConstantUtils.HOST);
            assertEquals(ConstantUtils.OFFICAL_HOST, SpUtils.getSpCutUrl());
            assertTrue(SpUtils.getToken().isEmpty());
            waitForStarted(testUrl, LoginActivity.class);

            // The next start reads both choices back.
            ConstantUtils.HOST = host;
            ConstantUtils.SECOND_ROOT = secondRoot;
            RuntimeEnvironment.getApplication().onCreate();
            assertEquals(ConstantUtils.OFFICAL_HOST, ConstantUtils.HOST);
            assertEquals(address, ConstantUtils.SECOND_ROOT);
            assertEquals(address + "app/", ConstantUtils.TEST_HOST);
        } finally {
            // Runs even when an assertion fails, so the other tests see the original hosts.
            ConstantUtils.HOST = host;
            ConstantUtils.SECOND_ROOT = secondRoot;
            ConstantUtils.TEST_HOST = testHost;
        }
    }

    /**
     * The first tap has no wait, so eleven taps span ten gaps: 10 × 150 ms = 1.5 s for the fast
     * burst and 10 × 600 ms = 6 s for the slow one.
     */
    private static void tapEleven(View view, long gapMs) throws InterruptedException {
        for (int i = 0; i < 11; i++) {
            Thread.sleep(i == 0 ? 0 : gapMs);
            view.performClick();
        }
    }

    @Test
    public void mainShellSwitchesTabsAndExitsOnSecondBack() {
        MainActivity main = loggedInMain();
        assertEquals("学习", tabLabel(main));
        assertTrue(shownFragment(main) instanceof StudyFragment);
        showTab(main, 1);
        assertEquals("答疑", tabLabel(main));
        assertTrue(shownFragment(main) instanceof AnswerQuestionFragment);
        showTab(main, 2);
        assertEquals("我的", tabLabel(main));
        assertTrue(shownFragment(main) instanceof MineFragment);
        // Going back to tab 0 checks that the study fragment is shown again, not just shown the
        // first time.
        showTab(main, 0);
        assertTrue(shownFragment(main) instanceof StudyFragment);

        // Both presses follow at once; the first only warns, and the second finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- helpers ----

    /** Gets an SMS code on RegistActivity, types it and goes on; returns the FillMessage intent. */
    private static Intent registStepOne(RegistActivity regist, String phone) {
        type(regist, R.id.et_phone, phone);
        click(regist.findViewById(R.id.rl_get_verify_code));
        // The test waits for both the server's record and the countdown label, so sending has
        // finished before the code is typed and submitted.
        waitFor("SMS code", () -> server.lastSmsCode(phone) != null);
        waitFor("countdown", () -> text(regist, R.id.tv_btn_describe).startsWith("请等候("));
        type(regist, R.id.et_verify_code, server.lastSmsCode(phone));
        click(regist.findViewById(R.id.rl_submit));
        return waitForStarted(regist, FillMessageActivity.class);
    }

    /** Logs the seed student in through LoginActivity and opens MainActivity as it does. */
    private static MainActivity loggedInMain() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        // The activity is built only after login, so MainActivity starts with the stored token.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a drop-down of FillMessageActivity and picks the row with the text. */
    private static void pick(FillMessageActivity activity, int openId, int listId, String row) {
        // The list is looked up before the click because it already exists in the activity's
        // views; the wait then polls its adapter until rows arrive.
        RecyclerView list = activity.findViewById(listId);
        click(activity.findViewById(openId));
        waitFor(row, () -> list.getAdapter().getItemCount() > 0);
        // clickRow finds the row that shows the given text and clicks its rl_item view.
        clickRow(list, row, R.id.rl_item);
    }

    /** Waits out the main looper and tells whether the activity shows a dialog (NiceDialog). */
    private static boolean showsDialog(FragmentActivity activity) {
        // Idling first lets a pending fragment transaction attach the dialog; a NiceDialog counts
        // only once its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseNiceDialog && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }

    private static PopupWindow latestPopup() {
        // Takes the most recent popup from the application shadow and fails at once if it is not
        // showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Selects the bottom tab, as a tap on its indicator does. */
    private static void showTab(MainActivity main, int index) {
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(index);
        // Idling commits the fragment swap triggered by the tab change before the shown fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The label on the indicator of the selected bottom tab. */
    private static String tabLabel(MainActivity main) {
        TabHost host = main.findViewById(R.id.tabhost);
        // Two shadow levels: the TabHost shadow gives the current TabSpec, and its shadow gives
        // the indicator view, whose label sits in R.id.textview.
        return text(shadowOf(shadowOf(host).getCurrentTabSpec()).getIndicatorAsView(), R.id.textview);
    }

    private static Fragment shownFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment in the realtabcontent container counts; fragments elsewhere,
            // such as dialogs, are skipped.
            if (fragment.isVisible() && fragment.getId() == R.id.realtabcontent) {
                return fragment;
            }
        }
        // Returns null when no tab fragment is visible, which makes the instanceof checks fail.
        return null;
    }
}
