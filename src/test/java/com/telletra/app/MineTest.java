/*
 * Exercises the Mine tab of MainActivity and the screens it opens (password change, collections,
 * avatar, nickname, school, feedback and About) against the local backend. openMineTab builds
 * MainActivity and selects the 我的 tab, and openFromMine clicks a row and builds the next screen
 * from the intent MainActivity fired. Tests check both the screens and what the server kept, often
 * by logging in again and reading SpUtils. Some requests go outside the UI through a Retrofit
 * HttpApi built on the app's own OkHttpClient, and EventBus events are posted or counted to check
 * updates between screens.
 */
package com.telletra.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.bean.response.MyCollectionBean;
import com.telletra.app.bean.response.QuizBean;
import com.telletra.app.bean.response.SetCollectBean;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.ConstantUtils;
import com.telletra.app.util.Event;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.view.answer_question.AnswerDetailActivity;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.mine.AboutUsActivity;
import com.telletra.app.view.mine.EditDataActivity;
import com.telletra.app.view.mine.EditNickNameActivity;
import com.telletra.app.view.mine.EditSchoolActivity;
import com.telletra.app.view.mine.FeedBackActivity;
import com.telletra.app.view.mine.ModifyPasswordActivity;
import com.telletra.app.view.mine.MyCollectionActivity;
import com.telletra.app.view.mine.ProtectActivity;
import com.telletra.app.view.mine.SelefProtectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Jobs J47–J54: the Mine tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestBase {

    /**
     * The latest MainActivity from openMineTab; openFromMine watches it for started intents, so
     * openMineTab must run first, and a second openMineTab call replaces it.
     */
    private MainActivity main;

    /** Starts MainActivity, taps the 我的 tab and returns the Mine tab's view. */
    private View openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's TabHost keeps the tabs itself and makes no tab views to tap; selecting
        // the tab runs the same tab-change listener a tap does.
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("我的");
        // Idling the main looper lets queued work, such as the transaction for the selected tab's
        // fragment, run before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by the same tag string as its tab.
        return main.getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    /** Clicks a row of the Mine tab and returns the screen it starts, built from that intent. */
    private <T extends Activity> T openFromMine(View mine, int row, Class<T> screen) {
        click(mine.findViewById(row));
        // The row click must start exactly this screen type; building from the returned intent
        // keeps its extras.
        return Robolectric.buildActivity(screen, waitForStarted(main, screen)).setup().get();
    }

    /**
     * Plain cast, so a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // ---- J47 ----

    @Test
    public void mineTabShowsStoredLogin() {
        // Logging in before the tab is built lets it read the stored nickname.
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        View mine = openMineTab();
        assertEquals("小明同学", text(mine.findViewById(R.id.tv_nickname)));
        // rl_exit is shown with a login; the next test expects it gone without one.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_exit).getVisibility());
    }

    @Test
    public void withoutTokenRowsNeedingLoginOpenLogin() {
        // No login here, so the tab shows 注册/登录.
        View mine = openMineTab();
        assertEquals("注册/登录", text(mine.findViewById(R.id.tv_nickname)));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_exit).getVisibility());

        // Each of these four rows opens LoginActivity without a token; getNextStartedActivity
        // takes the intent off the queue, so each turn sees only its own click.
        for (int row : new int[]{R.id.tv_nickname, R.id.rl_modify_password, R.id.rl_edit_data, R.id.rl_feedback}) {
            click(mine.findViewById(row));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // My collections needs no login: its own screen starts.
        click(mine.findViewById(R.id.rl_my_collect));
        waitForStarted(main, MyCollectionActivity.class);
    }

    // ---- J48 ----

    @Test
    public void changedPasswordLogsInAndOldOneNoLonger() {
        // A freshly registered account, so changing its password leaves STUDENT_PHONE's login as
        // it was.
        String phone = registerStudent("old123", "改密学生");
        ModifyPasswordActivity modify = openFromMine(openMineTab(), R.id.rl_modify_password, ModifyPasswordActivity.class);
        assertEquals("密码修改", text(modify.findViewById(R.id.tv_toolbar_center)));
        type(modify, R.id.et_password, "old123");
        type(modify, R.id.et_password_new, "new456");
        type(modify, R.id.et_password_new_confirm, "new456");
        click(modify.findViewById(R.id.rl_submit));
        // Requires a dialog that is showing and has rl_confirm, so an earlier dialog without that
        // button is not taken for the success dialog.
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm));
        // Confirming leads to LoginActivity, finishes the password screen and leaves the stored
        // token as the empty string.
        waitForStarted(modify, LoginActivity.class);
        assertTrue(modify.isFinishing());
        assertEquals("", SpUtils.getToken());

        // The new password signs in; a second LoginActivity then tries the old one, which the
        // server refuses.
        login(phone, "new456");
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.et_login_phone, phone);
        type(old, R.id.et_login_psd, "old123");
        click(old.findViewById(R.id.bt_login));
        waitForToast("密码错误");
    }

    @Test
    public void changePasswordRefusesBadInputAndShowsServerRefusal() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // The checks run in order: empty old password, then format ("abc" is too short), then
        // matching new passwords, and only then the server, which rejects wrong1.
        click(modify.findViewById(R.id.rl_submit));
        waitForToast("原密码不能为空");
        type(modify, R.id.et_password, "abc");
        click(modify.findViewById(R.id.rl_submit));
        waitForToast("密码由6-16字母、数字组成");
        // wrong1 passes the local format rule but is not the account's password.
        type(modify, R.id.et_password, "wrong1");
        type(modify, R.id.et_password_new, "new456");
        type(modify, R.id.et_password_new_confirm, "new457");
        click(modify.findViewById(R.id.rl_submit));
        waitForToast("两次输入新密码不一致");
        type(modify, R.id.et_password_new_confirm, "new456");
        click(modify.findViewById(R.id.rl_submit));
        waitForToast("原密码错误");
    }

    // ---- J49 ----

    /** Posts a forum question and collects it, with the requests the app's presenters send. */
    private static int askAndCollect(String content) {
        // Built like the app's client (ConstantUtils.HOST, the app component's OkHttpClient, Gson
        // and RxJava2), so these requests match what the presenters send.
        HttpApi api = new Retrofit.Builder().baseUrl(ConstantUtils.HOST)
                .client(BaseApplication.getAppComponent().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HttpApi.class);
        Map<String, String> ask = new HashMap<>();
        // The request JSON comes from the same RequestUtils builder the app uses; content is the
        // only argument that varies.
        ask.put("message", RequestUtils.submitAfterCourseQuestionRequest(2, content, 2, 0, "数学", 0));
        // blockingFirst waits on the test thread, so the problem id is known before collecting.
        QuizBean asked = api.submitQuestionNoPicture(ask).blockingFirst();
        int problemId = asked.getResponse().getProblemId();
        Map<String, String> collect = new HashMap<>();
        // Collects the new problem by its id.
        collect.put("message", RequestUtils.setCollectRequestJsonResult(1, 0, problemId));
        SetCollectBean collected = api.setCollect(collect).blockingFirst();
        assertEquals("100000", collected.getCode());
        return problemId;
    }

    @Test
    public void myCollectionsListCollectedQuestionAndDropCancelledOne() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        // The nanoTime suffix keeps the text unique, so clickRow finds this row and not one
        // collected earlier.
        String question = "函数的单调性怎么判断？" + System.nanoTime();
        int problemId = askAndCollect(question);
        MyCollectionActivity collections = openFromMine(openMineTab(), R.id.rl_my_collect, MyCollectionActivity.class);
        RecyclerView list = collections.findViewById(R.id.recyclerview);
        BaseQuickAdapter<MyCollectionBean.ResponseBean, ?> adapter =
                (BaseQuickAdapter<MyCollectionBean.ResponseBean, ?>) list.getAdapter();
        // Waits until the loaded rows include the new problemId.
        waitFor("collected question", () -> holds(adapter, problemId));
        clickRow(list, question, R.id.rl_all_item);
        Intent detail = waitForStarted(collections, AnswerDetailActivity.class);
        assertEquals(problemId, detail.getIntExtra("problemId", 0));
        // Default true, so the assertion needs an explicit false.
        assertFalse(detail.getBooleanExtra("isFromAfterCourse", true));

        // Counted before the event, to check that exactly one row goes.
        int rows = adapter.getData().size();
        // Posts CancelCollect from outside the screen; idling the looper lets the list's
        // subscriber drop the row before the checks.
        EventBus.getDefault().post(new Event.CancelCollect(problemId));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holds(adapter, problemId));
        assertEquals(rows - 1, adapter.getData().size());
    }

    /**
     * Linear scan of the adapter's rows; an empty list gives false.
     */
    private static boolean holds(BaseQuickAdapter<MyCollectionBean.ResponseBean, ?> adapter, int problemId) {
        for (MyCollectionBean.ResponseBean row : adapter.getData()) {
            if (row.getProblemId() == problemId) {
                return true;
            }
        }
        return false;
    }

    // ---- J50 ----

    private static final int AVATAR_COLOUR = 0xFF12AB34;

    @Test
    public void editDataUploadsAvatarThatMineTabShows() throws Exception {
        // The registered account's school is the 杭州第一中学 checked below.
        registerStudent("abc123", "头像学生");
        View mine = openMineTab();
        EditDataActivity edit = openFromMine(mine, R.id.rl_edit_data, EditDataActivity.class);
        assertEquals("头像学生", text(edit.findViewById(R.id.tv_nickname)));
        assertEquals("杭州第一中学", text(edit.findViewById(R.id.tv_school)));

        click(edit.findViewById(R.id.rl_head_img));
        // Instead of running the picker, the test writes a PNG and hands its path back as the
        // picker's result.
        Intent picker = waitForStarted(edit, MultiImageSelectorActivity.class);
        File picture = new File(edit.getCacheDir(), "picked.png");
        // Every pixel of the 37×23 bitmap holds AVATAR_COLOUR, so a sampled pixel such as (5, 5)
        // keeps that colour whatever scaling the image loader applies.
        Bitmap bitmap = Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(AVATAR_COLOUR);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the uploaded bytes decode to the exact colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // receiveResult delivers RESULT_OK with the path list to the screen as the result of the
        // picker intent.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        waitForToast("修改成功");

        // After the upload the screen keeps the file URL under avatar in shared preferences.
        String avatar = SharePreUtils.getsPreString(edit, "avatar", "");
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:" + server.port() + "/files/"));
        // Byte-for-byte compare of the picked file and what the server serves at that URL.
        assertArrayEquals(readAll(picture), fetch(avatar));
        // The tab that was already open must update, and a newly built tab must load the avatar
        // too.
        waitForAvatar("Mine tab after the upload", mine.findViewById(R.id.circular_image_head_img));
        waitForAvatar("Mine tab opened again", openMineTab().findViewById(R.id.circular_image_head_img));
    }

    /**
     * Waits until the image view shows the picked picture's colour. The looper clock runs on, so
     * the view is laid out and the image loader learns its size.
     */
    private static void waitForAvatar(String what, ImageView head) {
        waitFor(what, () -> {
            // Each check moves the main looper clock on 20 ms, so layout and the image loader's
            // posted work get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Drawable drawable = head.getDrawable();
            // getPixel(5, 5) needs a bitmap at least 6×6 pixels.
            return drawable instanceof BitmapDrawable
                    && ((BitmapDrawable) drawable).getBitmap().getPixel(5, 5) == AVATAR_COLOUR;
        });
    }

    private static byte[] readAll(File file) throws Exception {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    // ---- J51 ----

    @Test
    public void nicknameChangedFromEditDataReachesMineTabAndServer() {
        String phone = registerStudent("abc123", "旧昵称");
        View mine = openMineTab();
        EditDataActivity edit = openFromMine(mine, R.id.rl_edit_data, EditDataActivity.class);
        click(edit.findViewById(R.id.rl_nickname));
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class,
                waitForStarted(edit, EditNickNameActivity.class)).setup().get();
        // The counter shows the current nickname's three characters against a limit of twelve.
        assertEquals("旧昵称", text(nick.findViewById(R.id.et_nickname)));
        assertEquals("3/12", text(nick.findViewById(R.id.tv_num)));

        // 新昵称_2 is five characters, and the underscore is allowed.
        type(nick, R.id.et_nickname, "新昵称_2");
        // The toolbar's right icon saves.
        click(nick.findViewById(R.id.iv_toolbar_right));
        waitForToast("修改成功");
        assertTrue(nick.isFinishing());
        assertEquals("新昵称_2", SpUtils.getNickName());
        // The edit screen and the Mine tab update without being reopened.
        assertEquals("新昵称_2", text(edit.findViewById(R.id.tv_nickname)));
        assertEquals("新昵称_2", text(mine.findViewById(R.id.tv_nickname)));

        // Logging in again loads the nickname from the server into SpUtils.
        login(phone, "abc123");
        assertEquals("新昵称_2", SpUtils.getNickName());
    }

    @Test
    public void nicknameRefusesEmptyShortAndSymbols() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
        // A single space counts as empty; 明 is one character, below two; 小明! has an allowed length
        // but the ! is rejected.
        type(nick, R.id.et_nickname, " ");
        click(nick.findViewById(R.id.iv_toolbar_right));
        waitForToast("昵称不能为空");
        type(nick, R.id.et_nickname, "明");
        click(nick.findViewById(R.id.iv_toolbar_right));
        waitForToast("请输入2~12位数的汉字或字母");
        type(nick, R.id.et_nickname, "小明!");
        click(nick.findViewById(R.id.iv_toolbar_right));
        waitForToast("昵称只能包含中英文、数字、下划线");
        // None of the refusals closes the screen.
        assertFalse(nick.isFinishing());
    }

    // ---- J52 ----

    /** Counts the RefreshIsHaveOws events posted while it is registered. */
    public static class OwsListener {
        /**
         * With EventBus's default thread mode the handler runs on the posting thread, here the
         * test's, so no synchronisation is needed.
         */
        int refreshes;

        @Subscribe
        public void onRefresh(Event.RefreshIsHaveOws event) {
            refreshes++;
        }
    }

    @Test
    public void schoolAndNameChangedFromEditDataReachServer() {
        String phone = registerStudent("abc123", "转学学生");
        EditDataActivity edit = openFromMine(openMineTab(), R.id.rl_edit_data, EditDataActivity.class);
        click(edit.findViewById(R.id.rl_school_name));
        EditSchoolActivity school = Robolectric.buildActivity(EditSchoolActivity.class,
                waitForStarted(edit, EditSchoolActivity.class)).setup().get();
        assertEquals("学校修改", text(school.findViewById(R.id.tv_toolbar_center)));
        // Waits for the stored school to load; the other fields are then read directly.
        waitFor("stored school", () -> "杭州第一中学".equals(text(school.findViewById(R.id.tv_school_value))));
        assertEquals("浙江省", text(school.findViewById(R.id.tv_province_value)));
        assertEquals("杭州市", text(school.findViewById(R.id.tv_city_value)));
        // et_name holds the stored real name.
        assertEquals("测试学生", text(school.findViewById(R.id.et_name)));

        // Province, then city, then school are each picked from a recycler list opened by its row.
        click(school.findViewById(R.id.rl_select_province));
        clickRow(school.findViewById(R.id.recyclerview), "北京", R.id.rl_item);
        click(school.findViewById(R.id.rl_select_city));
        clickRow(school.findViewById(R.id.recyclerview_city), "海淀区", R.id.rl_item);
        RecyclerView schools = school.findViewById(R.id.recyclerview_school);
        click(school.findViewById(R.id.rl_school_name));
        // Waits for exactly two schools for the chosen city.
        waitFor("schools", () -> schools.getAdapter().getItemCount() == 2);
        clickRow(schools, "海淀外国语学校", R.id.rl_item);
        type(school, R.id.et_name, "李四");
        OwsListener listener = new OwsListener();
        // Registered only around the save so the count covers exactly this submit; finally
        // unregisters it even if the toast wait fails.
        EventBus.getDefault().register(listener);
        try {
            click(school.findViewById(R.id.rl_next));
            waitForToast("修改成功");
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // One RefreshIsHaveOws event per successful save.
        assertEquals(1, listener.refreshes);
        assertTrue(school.isFinishing());
        assertEquals("海淀外国语学校", text(edit.findViewById(R.id.tv_school)));

        // Logging in again loads the saved school, city and name into SpUtils.
        login(phone, "abc123");
        assertEquals("海淀外国语学校", SpUtils.getSpSchoolName());
        assertEquals("海淀区", SpUtils.getSpCityName());
        assertEquals("李四", SpUtils.getSpUserName());
    }

    @Test
    public void schoolFormRefusesMissingNameAndCityAndProvinceWithoutCities() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        EditSchoolActivity school = Robolectric.buildActivity(EditSchoolActivity.class).setup().get();
        // Waits for the stored data to load before the name is cleared.
        waitFor("stored school", () -> "杭州第一中学".equals(text(school.findViewById(R.id.tv_school_value))));
        // An empty name is refused first on save.
        type(school, R.id.et_name, "");
        click(school.findViewById(R.id.rl_next));
        waitForToast("请填写姓名");

        click(school.findViewById(R.id.rl_select_province));
        // This province has no cities, so opening the city picker shows a tip dialog instead.
        clickRow(school.findViewById(R.id.recyclerview), "西藏自治区", R.id.rl_item);
        click(school.findViewById(R.id.rl_select_city));
        waitFor("no-city dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("该省份下暂无学校", text(tip.findViewById(R.id.tv_tip_content)));
        // Clicks the dialog's button directly with performClick.
        tip.findViewById(R.id.rl_confirm).performClick();
        // With no city chosen the save stops at the city check.
        click(school.findViewById(R.id.rl_next));
        waitForToast("请选择城市");
        assertFalse(school.isFinishing());
    }

    // ---- J53 ----

    @Test
    public void feedbackIsSentAndBlankTextRefused() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        FeedBackActivity feedback = openFromMine(openMineTab(), R.id.rl_feedback, FeedBackActivity.class);
        assertEquals("意见反馈", text(feedback.findViewById(R.id.tv_toolbar_center)));
        // Spaces only count as blank text.
        type(feedback, R.id.et_feedback, "   ");
        click(feedback.findViewById(R.id.rl_submit));
        waitForToast("请输入反馈内容");
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_feedback, "希望增加夜间模式");
        click(feedback.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    // ---- J54 ----

    @Test
    public void aboutUsShowsVersionAndOpensAgreementAndPrivacy() throws Exception {
        AboutUsActivity about = openFromMine(openMineTab(), R.id.rl_about_us, AboutUsActivity.class);
        // The version label is V followed by the version.
        assertEquals("V1.7.2", text(about.findViewById(R.id.tv_version)));

        click(about.findViewById(R.id.rl_user_agreement));
        ProtectActivity agreement = Robolectric.buildActivity(ProtectActivity.class,
                waitForStarted(about, ProtectActivity.class)).setup().get();
        assertEquals("用户协议", text(agreement.findViewById(R.id.tv_toolbar_center)));
        // The shadow WebView records the last URL loaded; the page is then fetched from the server
        // to check that it has its title.
        String agreementUrl = shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl();
        // The agreement page sits under ConstantUtils.SECOND_ROOT, like the privacy page below.
        assertEquals(ConstantUtils.SECOND_ROOT + "views/zbUserAgreementApp.html", agreementUrl);
        assertTrue(new String(fetch(agreementUrl), StandardCharsets.UTF_8).contains("用户协议"));

        click(about.findViewById(R.id.rl_privacy_policy));
        SelefProtectActivity privacy = Robolectric.buildActivity(SelefProtectActivity.class,
                waitForStarted(about, SelefProtectActivity.class)).setup().get();
        assertEquals("隐私政策", text(privacy.findViewById(R.id.tv_toolbar_center)));
        String privacyUrl = shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(ConstantUtils.SECOND_ROOT + "views/zbAgreementApp.html", privacyUrl);
        assertTrue(new String(fetch(privacyUrl), StandardCharsets.UTF_8).contains("隐私政策"));
    }
}
