/*
 * Robolectric tests drive the study tab, My courses, course detail, video player and PDF reader
 * screens against the stub backend, and check what each screen shows and which activity it starts.
 * Every screen is opened through open, which records its controller so that closeScreens can take
 * all of them down in reverse order after the test. Students come from registerStudent or
 * studentWith. Tests that need both seed courses go through sharedStudent, which registers once
 * while sharedPhone is unset and only logs in after that. The helpers at the bottom find and drive
 * dialogs, lists and taps, and several of them idle the main looper so that posted work finishes
 * before the asserts run.
 */
package com.telletra.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.telletra.app.adapter.PrepareCourseAdapter;
import com.telletra.app.bean.response.ClassRoomBean;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ConstantUtils;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.main.StudyFragment;
import com.telletra.app.view.study.BeforePrepareActivity;
import com.telletra.app.view.study.CourseDetailActivity;
import com.telletra.app.view.study.MyCourseActivity;
import com.telletra.app.view.study.PrepareCourseCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs J12–J18: the study tab, my courses, course detail, video and class materials. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest extends AppTestBase {

    /**
     * Every student these tests register gets this password, and sharedStudent logs back in with
     * it.
     */
    private static final String PASSWORD = "abc123";

    /** A student holding both seed courses (activation code ALL2024); made by the first test that needs it. */
    private static String sharedPhone;

    /**
     * Holds each activity controller that open built during one test. JUnit makes a new instance
     * for each test, so this list starts empty every time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The ShadowMediaPlayer create listener fills this list, so its size counts the players the
     * screens made in this test. The video tests read it by index to reach the first and second
     * player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Storage permission is granted before each test because the PDF downloads need it.
     * classMaterialsFollowStateAndPermission denies it again for its last step only.
     */
    @Before
    public void grantStorageAndWatchPlayers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The listener is registered before any screen opens, so no player created during the test
        // is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void closeScreens() {
        // Screens register with EventBus, which outlives a test; closing them unregisters them.
        Collections.reverse(opened);
        // The list was reversed first, so the newest screen is paused, stopped and destroyed
        // first. For example, a detail screen goes before the My courses screen that started it.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    // J12: the home card, badges and daily questions come from main/index.
    @Test
    public void studyHomeShowsTodaysClassBadgesAndDailyQuestions() {
        // A new student holding only the course of code MATH2024.
        studentWith("MATH2024");
        MainActivity main = open(MainActivity.class, null);
        StudyFragment study = studyTab(main);
        View home = study.getView();
        // scrollView turns visible only once the home data has arrived. The failure test below
        // expects it to stay GONE.
        waitFor("home data", () -> home.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);

        View card = home.findViewById(R.id.ll_course_data);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_no_course_data).getVisibility());
        assertEquals("第3讲 指数函数", text(card, R.id.tv_title));
        assertEquals("王明", text(card, R.id.tv_teacher_name));
        assertEquals("数学", text(card, R.id.tv_subject));
        assertEquals("00:00 - 23:59", text(card, R.id.tv_time));
        // The date is compared with today's date in MM月dd日 format, so the expected value follows
        // the day the test runs.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日")), text(home, R.id.tv_date));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_zhibo_zhong_state).getVisibility());
        assertEquals("1个直播", text(home, R.id.tv_answer_nums));
        // Previews not yet downloaded: classes 103 and 104; ended classes with an unanswered test: 101 and 102.
        assertEquals("2", text(home, R.id.tv_hot_point_2));
        // Both badges read 2, matching the classroom lists in the comment above. Badge 4's row is
        // hidden entirely rather than showing 0.
        assertEquals("2", text(home, R.id.tv_hot_point_3));
        assertEquals(View.GONE, home.findViewById(R.id.rl_hot_point_4).getVisibility());
        // showsText matches a substring, so these calls find the question text inside longer
        // rendered strings.
        assertTrue(showsText(home, "log₂8"));
        assertTrue(showsText(home, "在国际单位制中，力的单位是"));

        // click comes from the base class. The started intent is read back here, and the detail
        // activity is not opened.
        click(card.findViewById(R.id.rl_my_course_item));
        Intent detail = waitForStarted(main, CourseDetailActivity.class);
        // classRoomBean is the serializable extra that CourseDetailActivity reads. 103 is the
        // class the home card shows.
        assertEquals(103, ((ClassRoomBean) detail.getSerializableExtra("classRoomBean")).getClassroomId());
    }

    // J12 failure path: no answer from the server.
    @Test
    public void studyHomeWithoutServerShowsFailureToast() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        // Port 1 on the loopback address should refuse every request, so the home has to report
        // the failure.
        ConstantUtils.HOST = "http://127.0.0.1:1/app/";
        MainActivity main = open(MainActivity.class, null);
        studyTab(main);
        // The toast is waited for rather than checked at once, because the failed request ends
        // after the tab has been created.
        waitFor("toast 获取数据失败", () -> ShadowToast.showedToast("获取数据失败"));
        // The content is still GONE because no data ever arrived.
        assertEquals(View.GONE, studyTab(main).getView().findViewById(R.id.scrollView).getVisibility());
    }

    // J13: a student without courses adds one from the study home's tip dialog.
    @Test
    public void addCourseByActivationCodeFromStudyHome() {
        // A newly registered student has no course, so the home shows rl_no_course_data together
        // with the tip dialog.
        registerStudent(PASSWORD, "新同学");
        MainActivity main = open(MainActivity.class, null);
        View home = studyTab(main).getView();
        waitFor("home data", () -> home.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_no_course_data).getVisibility());

        // dialogWith returns null when no showing dialog holds the id, so a missing tip would end
        // in a NullPointerException on the next line.
        View tip = dialogWith(main, R.id.rl_right);
        tap(tip.findViewById(R.id.rl_right));
        // Pressing the tip's right button leads to the add dialog that holds et_code.
        View add = dialogWith(main, R.id.et_code);
        ((EditText) add.findViewById(R.id.et_code)).setText("MATH2024");
        tap(add.findViewById(R.id.rl_right));
        // The title dialog appears only after the code lookup answers, so it is waited for. Its
        // list has one row for each course the code unlocks, one in this case.
        waitFor("course titles", () -> dialogWith(main, R.id.recyclerview) != null);
        View confirm = dialogWith(main, R.id.recyclerview);
        assertEquals(Collections.singletonList("高一数学同步提高班"), rowTexts(confirm.findViewById(R.id.recyclerview)));
        tap(confirm.findViewById(R.id.rl_right));

        // After confirming, the app toasts and starts My courses. The home is then waited on for
        // both the visible card and its title, which proves it reloaded with the new course.
        waitForToast("课程添加成功");
        waitForStarted(main, MyCourseActivity.class);
        waitFor("home with the new course", () -> home.findViewById(R.id.ll_course_data).getVisibility() == View.VISIBLE
                && "第3讲 指数函数".equals(text(home.findViewById(R.id.ll_course_data), R.id.tv_title)));
    }

    // J13/J14 rules in My courses: empty list, empty and unknown codes, a code added twice.
    @Test
    public void myCoursesAddDialogChecksCodes() {
        registerStudent(PASSWORD, "新同学");
        MyCourseActivity courses = open(MyCourseActivity.class, null);
        // no_data_str is the empty-list text. listShowing finds the RecyclerView that shows it, so
        // an empty list is detected through that text inside the list.
        String empty = RuntimeEnvironment.getApplication().getString(R.string.no_data_str);
        waitFor("empty view", () -> listShowing(courses.getWindow().getDecorView(), empty) != null);

        // tv_toolbar_right opens the add dialog.
        tap(courses.findViewById(R.id.tv_toolbar_right));
        View add = dialogWith(courses, R.id.et_code);
        TextView error = add.findViewById(R.id.tv_tip_error);
        // An empty code is rejected locally. The error text and its visibility are checked right
        // after the tap, with no wait.
        tap(add.findViewById(R.id.rl_right));
        assertEquals("请输入激活码", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());

        ((EditText) add.findViewById(R.id.et_code)).setText("NOSUCHCODE");
        tap(add.findViewById(R.id.rl_right));
        // The unknown-code message depends on the server lookup, so it is waited for. The same
        // tv_tip_error view shows it.
        waitFor("unknown code message", () -> "该激活码没有对应的课程".equals(error.getText().toString()));

        // addCourseInDialog reuses the dialog still showing et_code, so the flow continues from
        // the failed attempt.
        addCourseInDialog(courses, "PHYS2024");
        waitForToast("课程添加成功");
        waitFor("refreshed list", () -> listShowing(courses.getWindow().getDecorView(), "第3讲 相互作用") != null);

        // Adding the same code a second time must end in the duplicate toast instead of a second
        // course.
        addCourseInDialog(courses, "PHYS2024");
        waitForToast("您已添加过该课程");
    }

    // J14: current (live and upcoming) and ended classes, each opening the course detail.
    @Test
    public void myCoursesListsCurrentAndEndedClasses() {
        // This test needs both courses, so it uses the shared student.
        sharedStudent();
        MyCourseActivity courses = open(MyCourseActivity.class, null);
        View root = courses.getWindow().getDecorView();
        waitFor("current classes", () -> listShowing(root, "第4讲 对数函数") != null);
        assertEquals(List.of("第3讲 指数函数", "第3讲 相互作用", "第4讲 对数函数"),
                rowTexts(listShowing(root, "第4讲 对数函数")));
        // The live-now card above the list.
        View live = liveCardAbove(listShowing(root, "第4讲 对数函数"));
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals("第3讲 指数函数", text(live, R.id.tv_title));
        tap(live);
        Intent liveDetail = waitForStarted(courses, CourseDetailActivity.class);
        // The live card and the home card lead to the same classroom, 103.
        assertEquals(103, ((ClassRoomBean) liveDetail.getSerializableExtra("classRoomBean")).getClassroomId());

        ((androidx.viewpager.widget.ViewPager) courses.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor("ended classes", () -> listShowing(root, "第1讲 集合与函数概念") != null);
        RecyclerView ended = listShowing(root, "第1讲 集合与函数概念");
        assertEquals(List.of("第2讲 匀变速直线运动", "第2讲 函数的单调性", "第1讲 运动的描述", "第1讲 集合与函数概念"),
                rowTexts(ended));
        // clickRow clicks the rl_my_course_item of the row with this title. The detail it starts
        // is for classroom 201.
        clickRow(ended, "第1讲 运动的描述", R.id.rl_my_course_item);
        Intent endedDetail = waitForStarted(courses, CourseDetailActivity.class);
        assertEquals(201, ((ClassRoomBean) endedDetail.getSerializableExtra("classRoomBean")).getClassroomId());
    }

    // J15: the detail shows teacher, date and state, and the video rows by state and subject.
    @Test
    public void courseDetailShowsClassByState() {
        sharedStudent();
        // detailIntent goes through My courses, so the detail receives the same bean a real row
        // tap would give it.
        CourseDetailActivity ended = open(CourseDetailActivity.class, detailIntent("第1讲 集合与函数概念", true));
        assertEquals("第1讲 集合与函数概念", text(ended, R.id.tv_toolbar_center));
        assertEquals("王明", text(ended, R.id.tv_nickname));
        // The expected date is today minus 14 days plus the fixed time slot, so the ended class's
        // date moves with the day of the run.
        assertEquals(LocalDate.now().minusDays(14) + "  19:00~20:30", text(ended, R.id.tv_date));
        assertEquals("已结束", text(ended, R.id.tv_state));
        // An ended class shows rl_preview, rl_huikan and rl_lubo. A pending class hides all three.
        assertEquals(View.VISIBLE, ended.findViewById(R.id.rl_preview).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.rl_huikan).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.rl_lubo).getVisibility());

        CourseDetailActivity pending = open(CourseDetailActivity.class, detailIntent("第3讲 相互作用", false));
        assertEquals("李华", text(pending, R.id.tv_nickname));
        assertEquals("待直播", text(pending, R.id.tv_state));
        assertEquals(View.GONE, pending.findViewById(R.id.rl_preview).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.rl_huikan).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.rl_lubo).getVisibility());

        // An intent with no classRoomBean extra ends in the no-content toast.
        open(CourseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class));
        waitForToast("暂无课程内容");
    }

    // J16: replay and recorded video play through the player; play/pause, speed and close act on it.
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void courseVideoPlaysPausesAndCloses() {
        sharedStudent();
        Intent intent = detailIntent("第1讲 集合与函数概念", true);
        ClassRoomBean bean = (ClassRoomBean) intent.getSerializableExtra("classRoomBean");
        // Registering 60000 ms of media for the bean's video URL gives the shadow player
        // information for that source. The 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.getVideoUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        CourseDetailActivity detail = open(CourseDetailActivity.class, intent);
        // The controller that open has just added is kept for configurationChange below.
        ActivityController<?> controller = opened.get(opened.size() - 1);
        SurfaceView surface = detail.findViewById(R.id.SurfaceView);

        // Tapping rl_huikan shows the surface and the top controls. No player is recorded yet,
        // because none exists until the surface is created.
        tap(detail.findViewById(R.id.rl_huikan));
        assertEquals(View.VISIBLE, surface.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_top_play).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_top_no_play).getVisibility());
        // Calling the surface callbacks is what makes the screen create its player, so exactly one
        // is recorded. Its data source is the bean's video URL.
        surfaceCreated(surface);
        assertEquals(1, players.size());
        MediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(bean.getVideoUrl()), shadowOf(player).getDataSource());
        // Playback starts only after the shadow player prepares, so it is waited for.
        waitFor("playback", player::isPlaying);

        // iv_pause toggles. The first tap pauses and the second resumes the same player.
        tap(detail.findViewById(R.id.iv_pause));
        assertFalse(player.isPlaying());
        tap(detail.findViewById(R.id.iv_pause));
        assertTrue(player.isPlaying());
        // One tap on rl_speed moves the speed label to 1.2倍.
        tap(detail.findViewById(R.id.rl_speed));
        assertEquals("1.2倍", text(detail, R.id.tv_speed));

        // tv_close releases the player, which leaves its shadow in END. It also hides the surface
        // and shows rl_top_no_play again.
        tap(detail.findViewById(R.id.tv_close));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(View.GONE, surface.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_top_no_play).getVisibility());

        // rl_lubo also shows the course instructions. Its player, the second one recorded, plays
        // the broadcast URL rather than the video URL.
        tap(detail.findViewById(R.id.rl_lubo));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_course_instruction).getVisibility());
        assertEquals("本讲介绍集合的表示方法与函数的基本概念。", text(detail, R.id.tv_instruction_content));
        // The surface has to be created again for the new player to be made.
        surfaceCreated(surface);
        assertEquals(2, players.size());
        assertEquals(DataSource.toDataSource(bean.getBroadcastUrl()), shadowOf(players.get(1)).getDataSource());

        // 全屏, then the landscape configuration the rotation delivers: the player spans the landscape width.
        tap(detail.findViewById(R.id.fullscreen));
        // A w360dp-h640dp screen at xhdpi (2 px per dp) turned landscape is 640 dp × 2 = 1280 px
        // wide, the width asserted below.
        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange hands the new qualifiers to the activity the same way a rotation
        // would.
        controller.configurationChange();
        idle();
        int[] at = new int[2];
        surface.getLocationInWindow(at);
        assertEquals(1280, detail.findViewById(R.id.ll_all_video).getWidth());
        assertEquals(1280, surface.getWidth());
        // An x of 0 in the window means the video starts at the left edge.
        assertEquals(0, at[0]);
    }

    // J16 missing videos: the screen explains instead of playing.
    @Test
    public void courseVideoWithoutUrlShowsTips() {
        sharedStudent();
        // This class has no preview and no recorded video, so each tap opens a tip instead of a
        // player.
        CourseDetailActivity detail = open(CourseDetailActivity.class, detailIntent("第2讲 函数的单调性", true));
        tap(detail.findViewById(R.id.rl_preview));
        assertEquals("不要着急哦，视频正在努力上传中！", closeTip(detail));
        tap(detail.findViewById(R.id.rl_lubo));
        assertEquals("暂无视频资源", closeTip(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.SurfaceView).getVisibility());
        // Neither tap created a player.
        assertTrue(players.isEmpty());
    }

    // J17: the pre-class PDF of today's class downloads, opens, and is recorded (prepare/setdownload).
    @Test
    public void preClassPdfDownloadsOpensAndIsRecorded() throws Exception {
        // A new student with only the maths course, so the home card is classroom 103 and badge 2
        // reads 2.
        studentWith("MATH2024");
        MainActivity main = open(MainActivity.class, null);
        View home = studyTab(main).getView();
        // Waiting for the badge text, not only the visibility, makes sure the counts are bound
        // before the click.
        waitFor("home data", () -> "2".equals(text(home, R.id.tv_hot_point_2)));
        click(home.findViewById(R.id.rl_my_course_item));
        // The detail is opened from the intent that the home card started, so it keeps the same
        // bean.
        CourseDetailActivity detail = open(CourseDetailActivity.class, waitForStarted(main, CourseDetailActivity.class));
        ClassRoomBean bean = (ClassRoomBean) detail.getIntent().getSerializableExtra("classRoomBean");

        tap(detail.findViewById(R.id.rl_before_prepare));
        Intent pdf = waitForStarted(detail, BeforePrepareActivity.class);
        // Expected download path: PDF_PATH, then the first 32 characters of AppUtil.getSign of the
        // PDF URL, then .pdf. It must equal the pdfPath extra.
        String path = ConstantUtils.PDF_PATH + AppUtil.getSign(bean.getPdfurl()).substring(0, 32) + ".pdf";
        assertEquals(path, pdf.getStringExtra("pdfPath"));
        assertFalse(pdf.getBooleanExtra("isAfterPrepare", false));
        // A byte-for-byte comparison with the stub backend's file proves the whole file was
        // written.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/pdf/classroom-103-preview.pdf")),
                Files.readAllBytes(Paths.get(path)));
        // The home badge counts down at once; a new home load shows what the backend recorded.
        assertEquals("1", text(home, R.id.tv_hot_point_2));
        // A second MainActivity loads fresh data. Its badge reading 1 shows that the backend
        // recorded the download.
        View reloaded = studyTab(open(MainActivity.class, null)).getView();
        waitFor("reloaded home", () -> reloaded.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("1", text(reloaded, R.id.tv_hot_point_2));

        BeforePrepareActivity reader = open(BeforePrepareActivity.class, pdf);
        assertEquals("课前预习+课中讲义", text(reader, R.id.tv_toolbar_center));
        // A hidden progress view and no failure toast show that the PDF opened.
        assertEquals(View.GONE, reader.findViewById(R.id.progress_dialog).getVisibility());
        assertFalse(ShadowToast.showedToast("文件打开失败"));

        // A file that is not a PDF cannot be opened.
        File notPdf = new File(path + ".txt");
        Files.write(notPdf.toPath(), "not a document".getBytes("UTF-8"));
        open(BeforePrepareActivity.class, new Intent().putExtra("pdfPath", notPdf.getPath()));
        // The toast can be read at once because open idles the looper after setup.
        assertEquals("文件打开失败", ShadowToast.getTextOfLatestToast());
    }

    // J17 rules: after-class material only after the class, missing file, permission refused.
    @Test
    public void classMaterialsFollowStateAndPermission() {
        sharedStudent();
        CourseDetailActivity ended = open(CourseDetailActivity.class, detailIntent("第1讲 集合与函数概念", true));
        // An ended class gets the after-class file. Its path ends in _after_prepare.pdf, and
        // isAfterPrepare is true, which sets the reader's other title.
        tap(ended.findViewById(R.id.rl_after_prepare));
        Intent pdf = waitForStarted(ended, BeforePrepareActivity.class);
        assertTrue(pdf.getStringExtra("pdfPath").endsWith("_after_prepare.pdf"));
        assertTrue(new File(pdf.getStringExtra("pdfPath")).length() > 0);
        assertTrue(pdf.getBooleanExtra("isAfterPrepare", false));
        assertEquals("课后材料+录播讲义", text(open(BeforePrepareActivity.class, pdf), R.id.tv_toolbar_center));

        // For a live class the after-class material is refused with a tip.
        CourseDetailActivity live = open(CourseDetailActivity.class, detailIntent("第3讲 指数函数", false));
        tap(live.findViewById(R.id.rl_after_prepare));
        assertEquals("请在直播结束后查看练习材料！", closeTip(live));

        // This class has no pre-class file, so a tip appears instead of a download.
        CourseDetailActivity noFile = open(CourseDetailActivity.class, detailIntent("第2讲 匀变速直线运动", true));
        tap(noFile.findViewById(R.id.rl_before_prepare));
        assertEquals("暂无预习文件", closeTip(noFile));

        // A material the server no longer has ends the download with a message.
        Intent gone = detailIntent("第1讲 集合与函数概念", true);
        ClassRoomBean goneBean = (ClassRoomBean) gone.getSerializableExtra("classRoomBean");
        // The bean's PDF URL is pointed at a file the server does not have. The bean is then put
        // back into the intent before the detail opens.
        goneBean.setPdfurl(ConstantUtils.SECOND_ROOT + "files/removed.pdf");
        tap(open(CourseDetailActivity.class, gone.putExtra("classRoomBean", goneBean)).findViewById(R.id.rl_before_prepare));
        waitForToast("下载失败");

        // Permissions are denied only now, so the earlier downloads were unaffected. The live
        // detail that is already open then asks for them and is refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(live.findViewById(R.id.rl_before_prepare));
        // refuseLastPermissionRequest answers the pending request as refused.
        refuseLastPermissionRequest(live);
        waitForToast("开启权限后才能使用");
    }

    // J18: the preview center lists upcoming classes with a PDF and opens one, closing itself.
    @Test
    public void previewCenterListsAndOpensPdf() throws Exception {
        sharedStudent();
        MainActivity main = open(MainActivity.class, null);
        View home = studyTab(main).getView();
        waitFor("home data", () -> home.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.rl_prepare_center));
        PrepareCourseCenterActivity center = open(PrepareCourseCenterActivity.class,
                waitForStarted(main, PrepareCourseCenterActivity.class));
        View root = center.getWindow().getDecorView();
        // The list loads after the center opens, so it is found by waiting for one of its titles.
        waitFor("preview list", () -> listShowing(root, "第4讲 对数函数") != null);
        RecyclerView list = listShowing(root, "第4讲 对数函数");
        assertEquals(List.of("第3讲 指数函数", "第3讲 相互作用", "第4讲 对数函数"), rowTexts(list));

        // A PDF the server no longer has ends the download with a message.
        ((PrepareCourseAdapter) list.getAdapter()).getData().get(0).setPdfurl(ConstantUtils.SECOND_ROOT + "files/removed.pdf");
        clickRow(list, "第3讲 指数函数", R.id.rl_my_course_item);
        waitForToast("下载失败");

        // The next row downloads classroom 203's preview and opens the reader.
        clickRow(list, "第3讲 相互作用", R.id.rl_my_course_item);
        Intent pdf = waitForStarted(center, BeforePrepareActivity.class);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/pdf/classroom-203-preview.pdf")),
                Files.readAllBytes(Paths.get(pdf.getStringExtra("pdfPath"))));
        // After starting the reader, the center finishes itself.
        assertTrue(center.isFinishing());
    }

    // ---- helpers ----

    /** Registers a new student and adds the course(s) of the code through My courses. */
    private void studentWith(String code) {
        // Every call registers a new student. Waiting for the success toast makes sure the add has
        // finished before returning.
        registerStudent(PASSWORD, "学习同学");
        MyCourseActivity courses = open(MyCourseActivity.class, null);
        addCourseInDialog(courses, code);
        waitForToast("课程添加成功");
    }

    /** Signs in as the student with both courses, registering them on first use. */
    private void sharedStudent() {
        // The first caller in a run registers with ALL2024 and stores the phone. Later callers
        // only log in with the shared password.
        if (sharedPhone == null) {
            studentWith("ALL2024");
            // The phone of the just-registered student is read back from SpUtils.
            sharedPhone = com.telletra.app.util.SpUtils.getPhone();
        } else {
            login(sharedPhone, PASSWORD);
        }
    }

    /** Types the code in My courses' add dialog and confirms the courses it finds. */
    private void addCourseInDialog(MyCourseActivity courses, String code) {
        // The dialog is opened only when et_code is not already showing, so a retry after an error
        // reuses it.
        if (dialogWith(courses, R.id.et_code) == null) {
            tap(courses.findViewById(R.id.tv_toolbar_right));
        }
        View add = dialogWith(courses, R.id.et_code);
        ((EditText) add.findViewById(R.id.et_code)).setText(code);
        tap(add.findViewById(R.id.rl_right));
        // The confirm dialog with the course list appears only after the lookup answers. Its right
        // button confirms the add.
        waitFor("course titles", () -> dialogWith(courses, R.id.recyclerview) != null);
        tap(dialogWith(courses, R.id.recyclerview).findViewById(R.id.rl_right));
    }

    /** The CourseDetailActivity intent a row of My courses starts (current or ended page). */
    private Intent detailIntent(String title, boolean endedPage) {
        // Each call opens a new My courses screen, which stays in opened until teardown.
        MyCourseActivity courses = open(MyCourseActivity.class, null);
        if (endedPage) {
            ((androidx.viewpager.widget.ViewPager) courses.findViewById(R.id.view_pager)).setCurrentItem(1);
        }
        View root = courses.getWindow().getDecorView();
        // The wait ends once some list shows the exact title, on whichever page loaded it.
        waitFor("row " + title, () -> listShowing(root, title) != null);
        clickRow(listShowing(root, title), title, R.id.rl_my_course_item);
        return waitForStarted(courses, CourseDetailActivity.class);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent lets buildActivity use its default intent for the type.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        // The controller is recorded before setup, so closeScreens destroys it along with the
        // rest.
        opened.add(controller);
        // setup takes the activity through create, start and resume. idle then runs the work those
        // steps posted.
        controller.setup();
        idle();
        return controller.get();
    }

    private static StudyFragment studyTab(MainActivity main) {
        // Returns the first StudyFragment attached to the main screen. If none is attached, the
        // method throws AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudyFragment) {
                return (StudyFragment) fragment;
            }
        }
        throw new AssertionError("no study tab");
    }

    /** The content of the showing NiceDialog that holds the view id, or null. */
    private static View dialogWith(FragmentActivity activity, int id) {
        // Idling first commits and shows any dialog that was just requested before the search
        // starts.
        idle();
        View found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // found is overwritten on each match, so when several showing dialogs hold the id, the
            // last one in the manager's list wins. Dialogs that are hidden, dismissed or have no
            // view are skipped.
            if (fragment instanceof BaseNiceDialog && ((BaseNiceDialog) fragment).getDialog() != null
                    && ((BaseNiceDialog) fragment).getDialog().isShowing() && fragment.getView() != null
                    && fragment.getView().findViewById(id) != null) {
                found = fragment.getView();
            }
        }
        return found;
    }

    /** Reads the showing tip dialog (confirm_to_login) and closes it with its button. */
    private static String closeTip(FragmentActivity activity) {
        // Asserts that a tip is showing, reads its content, then taps rl_confirm, and tap idles
        // after the click.
        View tip = dialogWith(activity, R.id.tv_tip_content);
        assertNotNull("no tip dialog", tip);
        String text = text(tip, R.id.tv_tip_content);
        tap(tip.findViewById(R.id.rl_confirm));
        return text;
    }

    /** The RecyclerView under root that shows a row with exactly this text, after laying it out. */
    private static RecyclerView listShowing(View root, String text) {
        // Depth-first search: a RecyclerView is checked for the text and not searched any deeper,
        // while other view groups recurse over their children in order.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            // The list is measured and laid out at 1080 × 5000 px, so rows are bound even when the
            // screen never gave it a size. A row below 5000 px would not be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches case-insensitive substrings, so the equals check below
            // keeps only an exact title. For example, searching for 第3讲 alone would not accept the
            // row 第3讲 指数函数.
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (text.equals(((TextView) view).getText().toString())) {
                    return list;
                }
            }
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView list = listShowing(((ViewGroup) root).getChildAt(i), text);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The tv_title of each row, top to bottom. */
    private static List<String> rowTexts(RecyclerView list) {
        // Uses the same forced layout as listShowing. Only children laid out within the 5000 px
        // height are read, and each of them must contain tv_title.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.tv_title));
        }
        return titles;
    }

    /** The live-now card of the page that holds the list (the rl_my_course_item outside its rows). */
    private static View liveCardAbove(RecyclerView list) {
        // Climbs from the list's parent toward the root. At each level, findViewById returns the
        // first rl_my_course_item beneath it.
        for (View page = (View) list.getParent(); page != null; page = (View) page.getParent()) {
            View card = page.findViewById(R.id.rl_my_course_item);
            View inside = card;
            // Walks up the card's ancestors. inside ends as the list when the card is one of its
            // rows, and as null when the card lies outside it.
            while (inside != null && inside != list) {
                inside = inside.getParent() instanceof View ? (View) inside.getParent() : null;
            }
            if (card != null && inside == null) {
                return card;
            }
        }
        // Reached when no level, up to the root, holds a card outside the list.
        throw new AssertionError("no live card");
    }

    private static boolean showsText(View root, String part) {
        ArrayList<View> found = new ArrayList<>();
        // Case-insensitive substring match over the whole tree under root.
        root.findViewsWithText(found, part, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Stands in for Android creating the video surface once the SurfaceView is shown. */
    private static void surfaceCreated(SurfaceView surface) {
        // The callbacks receive the fake holder that the shadow keeps for this view.
        SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Iterates over a copy, so callbacks that register or remove others while running do not
        // change the list being walked.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Runs the work the callbacks posted before the caller asserts.
        idle();
    }

    /** Clicks a view that has no double-click guard; ButterKnife takes the next click only after the main looper ran. */
    private static void tap(View view) {
        // performClick runs the listener at once. idle then drains the main looper before the next
        // tap.
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks on the main looper that are due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
