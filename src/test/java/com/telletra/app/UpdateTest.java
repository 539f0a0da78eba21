/*
 * Robolectric tests cover the main screen's update flow. On start it compares the installed
 * versionCode with the server's and shows a popup for a forced update, an optional update or none.
 * When the offer is confirmed, a progress popup shows and UpdateService is requested. The test
 * runs that service itself from the started intent, then checks the installer intent, the
 * downloaded package against the stub backend's file, the progress text and the completion
 * notification. rl_check_update on tab 2 repeats the offer from the stored server_version_code and
 * download_url preferences. Each test sets the installed version, the free storage blocks and the
 * storage permission through shadows before MainActivity starts.
 */
package com.telletra.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telletra.app.custom.FragmentTabHost;
import com.telletra.app.service.UpdateService;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs J10–J11: the app update check, the update popup and the package download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTestBase {

    /** The latest version in stubs/backend/seed.json and its package file. */
    private static final String SERVER_NAME = "1.7.3";
    /**
     * assertInstallerFor reads this file back to compare the downloaded package byte for byte.
     */
    private static final String SERVER_FILE = "stubs/backend/files/apk/app-1.7.3.apk";

    /**
     * Every MainActivity that startMain builds is recorded here and destroyed in the After method.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Application app;

    @Before
    public void grantStorage() {
        // The application is fetched again for each test, since Robolectric gives each test its
        // own.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marks external storage as mounted, so the download finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity startMain() {
        // Each call builds a new MainActivity, so each start runs the update check again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    private void setInstalledVersion(int versionCode) {
        // Changes the versionCode that the package manager reports for this app. With the server
        // at 11, the values 8, 10 and 11 give a forced update, an optional update and no update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    /** Gives external storage this many free 4 KB blocks (the download checks the space first). */
    private static void setFreeBlocks(int blocks) {
        // Total, free and available blocks are all set to the count. With 4096-byte blocks, 100000
        // gives 409600000 bytes and 0 gives nothing.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
        // The data directory is registered with the same counts as the external storage root.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
    }

    private PopupWindow latestPopup() {
        // The shadow keeps only the most recent popup, so callers compare by identity to spot a
        // new one.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Waits for a popup other than previous to show. */
    private PopupWindow waitForPopup(PopupWindow previous) {
        // Requiring a popup other than previous lets a second startMain wait for its own popup
        // while the earlier one is still the latest.
        waitFor("update popup", () -> latestPopup() != null && latestPopup() != previous && latestPopup().isShowing());
        return latestPopup();
    }

    private PopupWindow waitForPopup() {
        return waitForPopup(null);
    }

    /** Runs the service the screen started, the way Android would, and returns its intent. */
    private Intent runStartedUpdateService() {
        // Takes the next queued service start, so each call uses up one request. It fails when
        // that request is not for UpdateService.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // create, then startCommand with flags 0 and start id 1, runs the service on this thread
        // the way the system would after a start.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        return service;
    }

    private Intent waitForInstaller() {
        final Intent[] found = new Intent[1];
        // The lambda stores into an array because the locals it captures must be effectively
        // final. Each poll takes the next started activity off the queue.
        waitFor("installer", () -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Checks the installer intent and the downloaded package, and returns that package. */
    private File assertInstallerFor(Intent installer, String appName) throws Exception {
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content", installer.getData().getScheme());
        assertEquals("com.telletra.app.fileprovider", installer.getData().getAuthority());
        // Expected package: the MyTempTelleTra folder under external storage, named app name + V +
        // 1.7.3 + .apk.
        File downloaded = new File(new File(Environment.getExternalStorageDirectory(), "MyTempTelleTra"),
                appName + "V" + SERVER_NAME + ".apk");
        assertArrayEquals(Files.readAllBytes(Paths.get(SERVER_FILE)), Files.readAllBytes(downloaded.toPath()));
        return downloaded;
    }

    @Test
    public void startupCheckOffersUpdateThatDownloadsAndInstalls() throws Exception {
        setFreeBlocks(100000);
        MainActivity main = startMain();
        View popup = waitForPopup().getContentView();
        assertEquals("1. 答疑论坛支持多图提问\n2. 修复已知问题",
                ((TextView) popup.findViewById(R.id.tv_buy_success)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_soft_update).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.rl_hard_update).getVisibility());
        // The check stores the server's versionCode, 11, in preferences. The tab 2 check later
        // reads it.
        assertEquals(11, SharePreUtils.getsPreint(app, "server_version_code", 0));

        // Confirming shows the progress popup and queues the service start.
        click(popup.findViewById(R.id.rl_confirm));
        PopupWindow progress = latestPopup();
        assertTrue(progress.isShowing());
        Intent service = runStartedUpdateService();
        String appName = main.getString(R.string.app_name);
        assertEquals(appName, service.getStringExtra("appname"));
        assertEquals(SERVER_NAME, service.getStringExtra("versionName"));
        // The package URL points at the stub server on the port it has for this run.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/apk/app-1.7.3.apk", service.getStringExtra("appurl"));
        assertTrue(service.getBooleanExtra("isFromHome", false));

        File downloaded = assertInstallerFor(waitForInstaller(), appName);
        TextView percent = progress.getContentView().findViewById(R.id.tv_percent);
        // The progress text is passed as the message, so a failure shows how far the download got.
        assertTrue(percent.getText().toString(), percent.getText().toString().endsWith("(100.0%)"));
        assertFalse(progress.isShowing());
        List<Notification> notifications = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is expected, the completion one.
        assertEquals(1, notifications.size());
        assertEquals(appName + "V" + SERVER_NAME + "下载完成", notifications.get(0).tickerText.toString());

        // Once that version is installed, the next start's check finds no newer one and removes the package.
        setInstalledVersion(11);
        startMain();
        waitFor("downloaded package removed", () -> !downloaded.exists());
    }

    @Test
    public void serverVersionDecidesForcedOptionalOrNoUpdate() throws Exception {
        // Below the server's forceBelow (9) only the hard-update button shows.
        setInstalledVersion(8);
        startMain();
        // Kept so that the next wait can tell the soft popup apart from this one.
        PopupWindow hard = waitForPopup();
        View popup = hard.getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.ll_soft_update).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.rl_hard_update).getVisibility());

        // Cancel on a soft update closes the popup.
        setInstalledVersion(10);
        startMain();
        PopupWindow soft = waitForPopup(hard);
        click(soft.getContentView().findViewById(R.id.rl_cancel));
        assertFalse(soft.isShowing());

        // With no newer version there is no popup.
        setInstalledVersion(11);
        // Resetting the stored version to 0 makes the wait below prove that this start's check ran
        // and stored 11 again.
        SharePreUtils.putPreint(app, "server_version_code", 0);
        startMain();
        waitFor("stored server version", () -> SharePreUtils.getsPreint(app, "server_version_code", 0) == 11);
        // No new popup appeared, so the latest is still the soft popup that was cancelled above.
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void downloadWithoutFreeSpaceShowsTheFailure() {
        // With no free blocks, the space check makes the download fail.
        setFreeBlocks(0);
        startMain();
        click(waitForPopup().getContentView().findViewById(R.id.rl_confirm));
        // The tip view is taken from the progress popup before the service runs, then watched for
        // the failure text.
        TextView tip = latestPopup().getContentView().findViewById(R.id.tv_tip);
        runStartedUpdateService();
        waitFor("failure tip", () -> "内存不足，下载失败！".equals(tip.getText().toString()));
        // A failed download starts no installer.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mineCheckOffersStoredVersionAndDownloads() throws Exception {
        setFreeBlocks(100000);
        MainActivity main = startMain();
        PopupWindow home = waitForPopup();
        // The startup offer is cancelled first, so the popup the tab opens is the only new one.
        click(home.getContentView().findViewById(R.id.rl_cancel));

        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        // Idles so that tab 2's view is attached before rl_check_update is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.rl_check_update));
        PopupWindow mine = latestPopup();
        // A different popup object proves the tab opened its own offer rather than reshowing the
        // startup one.
        assertNotSame(home, mine);
        assertTrue(mine.isShowing());
        click(mine.getContentView().findViewById(R.id.rl_confirm));
        PopupWindow progress = latestPopup();
        Intent service = runStartedUpdateService();
        // Only the startup path sets isFromHome.
        assertFalse(service.hasExtra("isFromHome"));
        assertEquals(SERVER_NAME, service.getStringExtra("versionName"));

        assertInstallerFor(waitForInstaller(), main.getString(R.string.app_name));
        TextView percent = progress.getContentView().findViewById(R.id.tv_percent);
        assertTrue(percent.getText().toString(), percent.getText().toString().endsWith("(100.0%)"));
        assertFalse(progress.isShowing());
    }

    @Test
    public void mineCheckRefusesWhenUpToDateOrAddressMissing() {
        setInstalledVersion(11);
        MainActivity main = startMain();
        // Waiting for the stored 11 makes sure the tab check compares against the server's version
        // rather than the default 0.
        waitFor("stored server version", () -> SharePreUtils.getsPreint(app, "server_version_code", 0) == 11);
        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.rl_check_update));
        waitForToast("当前已是最新版本");

        setInstalledVersion(10);
        // With a newer version stored but an empty download_url, the check toasts an address error
        // and starts no service.
        SharePreUtils.putPreString(app, "download_url", "");
        click(main.findViewById(R.id.rl_check_update));
        waitForToast("更新应用地址出错");
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void refusingStorageForAnUpdateUndimsTheScreen() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = startMain();
        PopupWindow offer = waitForPopup();
        click(offer.getContentView().findViewById(R.id.rl_confirm));
        // The refusal clears the dimming overlay. MainActivity.iv_all_2 is a static view field, so
        // it is read through the class after the refusal.
        refuseStorage(home);
        assertEquals(View.GONE, MainActivity.iv_all_2.getVisibility());

        // A second screen goes through the same refusal on the tab 2 path. waitForPopup(offer)
        // skips the first screen's popup.
        MainActivity main = startMain();
        click(waitForPopup(offer).getContentView().findViewById(R.id.rl_cancel));
        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.rl_check_update));
        click(latestPopup().getContentView().findViewById(R.id.rl_confirm));
        refuseStorage(main);
        assertEquals(View.GONE, MainActivity.iv_all_2.getVisibility());
        // Neither refusal queued a start of UpdateService.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Answers the storage request as a person who refuses it, and lets the fade finish. */
    private static void refuseStorage(MainActivity main) {
        // Refuses the pending request and waits for the refusal toast. It then moves the looper
        // clock forward one second so the fade completes.
        refuseLastPermissionRequest(main);
        waitForToast("开启权限后才能使用");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
