/*
 * Drives the student screens for classroom practice, competition papers, reports, the answer card,
 * analysis, the honour roll and image zoom under Robolectric, against the test server and its seed
 * data. Each test builds the activity it needs, waits for data to arrive, acts through clicks and
 * then checks the intent of the next screen instead of launching it. That intent is then handed to
 * Robolectric.buildActivity to follow the flow one screen further. Three static fields hold a
 * practised student, a paper student and whether paper 1 was handed in. The helpers
 * loginPractised, loginPaperStudent and loginAssessed create that state on first use and only log
 * in afterwards, so the tests do not depend on running in any order.
 */
package com.telletra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.util.StickerSpan;
import com.telletra.app.view.assessment.AfterCourseDaTiResultActivity;
import com.telletra.app.view.assessment.AssessmentKnowActivity;
import com.telletra.app.view.assessment.DaTiBaoGaoActivity;
import com.telletra.app.view.assessment.DaTiCardActivity;
import com.telletra.app.view.assessment.HonorRollActivity;
import com.telletra.app.view.assessment.ImagePagerActivity;
import com.telletra.app.view.assessment.TiKuActivity;
import com.telletra.app.view.mine.EditSchoolActivity;
import com.telletra.app.view.study.ClassroomTestActivity;
import com.telletra.app.view.study.CompetitionTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs J22–J32: in-class and after-class tests, competition papers, reports and the honour roll. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest extends AppTestBase {

    /**
     * One password serves every student registered here and the seed student with an incomplete
     * profile, so each login call can reuse it.
     */
    private static final String PASSWORD = "abc123";
    /** Seed student whose profile has no school or name (seed.json). */
    private static final String INCOMPLETE_PHONE = "13900000005";

    /** A student with course 1 who handed in classroom 101's practice (B / C / A,C). */
    private static String practisedPhone;
    /** A student without a course; each paper test hands in a paper of its own with it. */
    private static String paperPhone;
    /** Whether paperPhone has handed in paper 1 (A / B / A,C / D, 60 points). */
    private static boolean paperOneHandedIn;

    // ---- J22 in-class tests list ----

    @Test
    public void inClassTestsListEndedPracticeAndOpensIt() {
        // A fresh student has no course yet, so the first list must come back empty before the
        // course is added.
        registerStudent(PASSWORD, "随堂同学");
        ClassroomTestActivity empty = Robolectric.buildActivity(ClassroomTestActivity.class).setup().get();
        BaseQuickAdapter<?, ?> emptyRows = (BaseQuickAdapter<?, ?>) ((RecyclerView) empty.findViewById(R.id.recyclerview)).getAdapter();
        // The empty view is set only after the server replies, so its presence is what marks the
        // empty load as done.
        waitFor("empty view", () -> emptyRows.getEmptyView() != null);
        assertEquals("暂无数据", text(emptyRows.getEmptyView(), R.id.tv_empty));

        addCourse("MATH2024");
        ClassroomTestActivity tests = Robolectric.buildActivity(ClassroomTestActivity.class).setup().get();
        assertEquals("随堂测试", text(tests, R.id.tv_toolbar_center));
        RecyclerView list = tests.findViewById(R.id.recyclerview);
        // After the course is added the list holds two lectures. The second row's tap must carry
        // classroom 102 and the after-course flag, because TiKuActivity uses both to pick the
        // practice.
        waitFor("rows", () -> list.getAdapter().getItemCount() == 2);
        clickRow(list, "第2讲 函数的单调性", R.id.rl_my_course_item);
        Intent take = waitForStarted(tests, TiKuActivity.class);
        assertEquals(102, take.getIntExtra("classroomId", 0));
        assertTrue(take.getBooleanExtra("isFromAfterCourse", false));
    }

    // ---- J23 after-class practice ----

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void afterClassPracticeIsAnsweredAndSubmitted() {
        String phone = registerStudent(PASSWORD, "练习同学");
        addCourse("MATH2024");
        // The whole practice walk lives in practiseClassroom101 so that loginPractised can repeat
        // it when this test has not run first.
        Intent result = practiseClassroom101();
        assertEquals(101, result.getIntExtra("classroomId", 0));
        // The phone is stored only after the hand-in succeeded, so a failed run leaves
        // loginPractised to build its own practised student.
        practisedPhone = phone;
    }

    /**
     * Takes classroom 101's practice in TiKuActivity as ClassroomTestAdapter opens it, trying the
     * unfinished submit and the back dialog on the way, and returns the result screen's intent.
     */
    private static Intent practiseClassroom101() {
        // The extras match the ones the in-class list sends, so the screen opens in after-course
        // mode for classroom 101.
        Intent intent = new Intent().putExtra("classroomId", 101).putExtra("isFromAfterCourse", true);
        TiKuActivity tiku = Robolectric.buildActivity(TiKuActivity.class,
                intent.setClassName("com.telletra.app", TiKuActivity.class.getName())).setup().get();
        assertEquals("课后练习", text(tiku, R.id.tv_toolbar_center_2));
        // The practice has four questions: page 0 answered B, pages 1 and 2 skipped, and page 3 is
        // a subjective page with the submit button.
        View page = waitForPage(tiku, 0, 4);
        assertTrue(text(page, R.id.tv_yuedu_cl).contains("A∩B"));
        // Laid out on the screen, the question text is drawn, not clipped away by its ScrollView.
        assertTrue(page.findViewById(R.id.tv_yuedu_cl).getGlobalVisibleRect(new Rect()));
        choose(page, "B");
        next(tiku, page);
        next(tiku, waitForPage(tiku, 1, 4));
        next(tiku, waitForPage(tiku, 2, 4));
        page = waitForPage(tiku, 3, 4);
        assertEquals("提交", text(page, R.id.tv_right_sb));
        // With pages 1 and 2 still unanswered, submitting must be refused with a toast and leave
        // the screen open.
        page.findViewById(R.id.rl_right_sb).performClick();
        assertEquals("请答完所有题后再提交", ShadowToast.getTextOfLatestToast());

        // Pressing back opens a confirm dialog. Its left button cancels, so the activity must
        // still be alive afterwards.
        tiku.onBackPressed();
        assertNotNull(dialogView(tiku).findViewById(R.id.rl_right));
        dialogView(tiku).findViewById(R.id.rl_left).performClick();
        assertFalse(tiku.isFinishing());

        // Going left from the last page returns to page 2. There A and C are both picked, which
        // makes it a multiple choice, and then page 1 gets C, giving the answers B / C / A,C.
        page.findViewById(R.id.rl_left_sb).performClick();
        choose(waitForPage(tiku, 2, 4), "A");
        choose(waitForPage(tiku, 2, 4), "C");
        previous(tiku, waitForPage(tiku, 2, 4));
        choose(waitForPage(tiku, 1, 4), "C");
        next(tiku, waitForPage(tiku, 1, 4));
        next(tiku, waitForPage(tiku, 2, 4));
        // With every question answered, the last page's submit opens a confirm dialog whose right
        // button hands in and starts the result screen.
        waitForPage(tiku, 3, 4).findViewById(R.id.rl_right_sb).performClick();
        dialogView(tiku).findViewById(R.id.rl_right).performClick();
        return waitForStarted(tiku, AfterCourseDaTiResultActivity.class);
    }

    // ---- J24 after-class result ----

    @Test
    public void afterClassResultShowsRateAndOpensAnalysis() {
        // The first lecture was practised, so its row opens the result screen directly rather than
        // the question screen.
        loginPractised();
        ClassroomTestActivity tests = Robolectric.buildActivity(ClassroomTestActivity.class).setup().get();
        RecyclerView list = tests.findViewById(R.id.recyclerview);
        waitFor("rows", () -> list.getAdapter().getItemCount() == 2);
        clickRow(list, "第1讲 集合与函数概念", R.id.rl_my_course_item);
        Intent intent = waitForStarted(tests, AfterCourseDaTiResultActivity.class);

        AfterCourseDaTiResultActivity result = Robolectric.buildActivity(AfterCourseDaTiResultActivity.class, intent).setup().get();
        assertEquals("答题报告", text(result, R.id.tv_toolbar_center));
        // The rate string comes from the server's marking of B / C / A,C, so it is awaited rather
        // than read at once.
        waitFor("rate", () -> "67%".equals(text(result, R.id.tv_true_rate)));
        RecyclerView marks = result.findViewById(R.id.recyclerview);
        assertEquals(4, marks.getAdapter().getItemCount());
        // Tapping circle "2" must open the analysis at pageNum 1, the zero-based index of question
        // 2, and close the result screen.
        clickRow(marks, "2", R.id.rl_circle_select_item);
        Intent analysis = waitForStarted(result, TiKuActivity.class);
        assertTrue(analysis.getBooleanExtra("isFromAnalysis", false));
        assertTrue(analysis.getBooleanExtra("isFromAfterCourse", false));
        assertEquals(101, analysis.getIntExtra("classroomId", 0));
        assertEquals(1, analysis.getIntExtra("pageNum", 0));
        assertTrue(result.isFinishing());

        // Classroom 102 has not been practised: the server's refusal is shown.
        AfterCourseDaTiResultActivity none = Robolectric.buildActivity(AfterCourseDaTiResultActivity.class,
                new Intent().setClassName("com.telletra.app", AfterCourseDaTiResultActivity.class.getName())
                        .putExtra("classroomId", 102)).setup().get();
        // An unpractised classroom makes the server refuse, so the marks list stays without
        // children.
        waitForToast("您还未完成该课堂练习");
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerview)).getChildCount());
    }

    // ---- J25 competition tests ----

    @Test
    public void competitionTestsListPapersBySubjectAndOpenTheNotice() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        CompetitionTestActivity competition = Robolectric.buildActivity(CompetitionTestActivity.class).setup().get();
        assertEquals("竞赛测试", text(competition, R.id.tv_toolbar_center));
        ViewPager pager = competition.findViewById(R.id.pager_detail);
        // Page 0 lists all four papers and page 2 lists the two physics ones. Each page's list is
        // reached through the activity's paperList field.
        RecyclerView all = pagerList(pager, 0);
        waitFor("all papers", () -> all.getAdapter().getItemCount() == 4);

        pager.setCurrentItem(2);
        RecyclerView physics = pagerList(pager, 2);
        waitFor("physics papers", () -> physics.getAdapter().getItemCount() == 2);
        // Rows ignore a tap within 500 ms of the previous one, so the guarded click waits first.
        clickRowAfterGuard(physics, "高一物理竞赛模拟（一）", R.id.rl_all_item);
        Intent notice = waitForStarted(competition, AssessmentKnowActivity.class);
        assertEquals(2, notice.getIntExtra("paperId", 0));
        assertEquals("高一物理竞赛模拟（一）", notice.getStringExtra("shitiTitle"));
    }

    /**
     * Two gates stand before a paper. A student without a course is sent away by a dialog, and a
     * student with an incomplete profile is sent to EditSchoolActivity.
     */
    @Test
    public void competitionTestsAskForACourseAndAFullProfile() {
        // The paper student never adds a course, so opening the competition screen shows the
        // course dialog at once.
        loginPaperStudent();
        CompetitionTestActivity noCourse = Robolectric.buildActivity(CompetitionTestActivity.class).setup().get();
        waitFor("course dialog", () -> hasDialog(noCourse));
        assertEquals("请在添加课程后参加竞赛测试", text(dialogView(noCourse), R.id.tv_tip_content));
        dialogView(noCourse).findViewById(R.id.rl_confirm).performClick();
        // Confirming the dialog finishes the activity only once the posted work has run, hence the
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noCourse.isFinishing());

        // The seed student has a course but lacks school and name, so it passes the first gate and
        // stops at the second.
        login(INCOMPLETE_PHONE, PASSWORD);
        CompetitionTestActivity incomplete = Robolectric.buildActivity(CompetitionTestActivity.class).setup().get();
        RecyclerView all = pagerList(incomplete.findViewById(R.id.pager_detail), 0);
        waitFor("papers", () -> all.getAdapter().getItemCount() > 0);
        clickRowAfterGuard(all, "数学思维挑战赛", R.id.rl_all_item);
        assertEquals("请先到个人中心补全信息", text(dialogView(incomplete), R.id.tv_tip_content));
        dialogView(incomplete).findViewById(R.id.rl_confirm).performClick();
        waitForStarted(incomplete, EditSchoolActivity.class);
    }

    // ---- J26 test notice ----

    @Test
    public void testNoticeShowsDescriptionAndStartsThePaper() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        AssessmentKnowActivity know = startNotice(3, "数学思维挑战赛");
        assertEquals("测评须知", text(know, R.id.tv_toolbar_center));
        WebView web = know.findViewById(R.id.webview);
        // The description reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // loaded data is checked for the paper's text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本卷共3题，限时20分钟。"));
        assertEquals(View.VISIBLE, know.findViewById(R.id.rl_begin_dati).getVisibility());
        click(know.findViewById(R.id.rl_begin_dati));
        Intent paper = waitForStarted(know, TiKuActivity.class);
        assertEquals("数学思维挑战赛", paper.getStringExtra("shitiTitle"));
        assertTrue(know.isFinishing());
        // The notice keeps the loaded paper in the static responseBean. Paper 3 has three
        // questions.
        assertEquals(3, AssessmentKnowActivity.responseBean.getPaper().size());

        // A paper the server does not have: its message is shown and nothing can start.
        AssessmentKnowActivity missing = Robolectric.buildActivity(AssessmentKnowActivity.class,
                new Intent().setClassName("com.telletra.app", AssessmentKnowActivity.class.getName())
                        .putExtra("paperId", 99).putExtra("shitiTitle", "无")).setup().get();
        // Paper 99 is unknown to the server. The refusal toast appears and the start button is
        // hidden, so no paper can be opened.
        waitForToast("试卷不存在");
        assertEquals(View.GONE, missing.findViewById(R.id.rl_begin_dati).getVisibility());
    }

    // ---- J27 timed assessment ----

    @Test
    public void timedAssessmentCountsDownAndSubmitsAtTimeOut() {
        // The paper student has not sat paper 3 before, so the paper starts fresh with its full
        // 20-minute clock.
        loginPaperStudent();
        TiKuActivity tiku = startPaper(3, "数学思维挑战赛");
        assertEquals("数学思维挑战赛", text(tiku, R.id.tv_toolbar_center));
        View page = waitForPage(tiku, 0, 3);
        assertEquals("00:20:00", text(tiku, R.id.tv_clock));
        choose(page, "B");
        // Idling 60.5 s moves the clock from 00:20:00 to 00:19:00. The regex also accepts 00:19:01
        // to allow a one-tick difference in where the countdown ticks fall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60500));
        assertTrue(text(tiku, R.id.tv_clock).matches("00:19:0[01]"));
        next(tiku, page);
        next(tiku, waitForPage(tiku, 1, 3));
        waitForPage(tiku, 2, 3).findViewById(R.id.rl_right_cl).performClick();
        // Only page 0 has a choice, so the last page's right button refuses to submit.
        assertEquals("请答完所有题后再提交", ShadowToast.getTextOfLatestToast());

        // Another 1200 s runs the clock well past its 20-minute limit, and the paper is handed in
        // without any click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1200));
        Intent report = waitForStarted(tiku, DaTiBaoGaoActivity.class);
        assertEquals(3, report.getIntExtra("paperId", 0));
        DaTiBaoGaoActivity baoGao = Robolectric.buildActivity(DaTiBaoGaoActivity.class, report).setup().get();
        waitFor("score", () -> "30".equals(text(baoGao, R.id.tv_score_value)));
        // The report charges the whole limit, 00:20:00, as time used, and the server scores the
        // partial answers 30.
        assertEquals("用时00:20:00", text(baoGao, R.id.tv_use_time));
    }

    /**
     * Paper 4 has a single subjective question, so it has no previous page and can be handed in
     * without a choice.
     */
    @Test
    public void singleSubjectivePaperGoesNowhereOnPreviousAndSubmits() {
        loginPaperStudent();
        TiKuActivity tiku = startPaper(4, "物理思维小测");
        View page = waitForPage(tiku, 0, 1);
        assertTrue(text(page, R.id.tv_timu_title_sb).contains("惯性"));
        page.findViewById(R.id.rl_left_sb).performClick();
        // Pressing left on page 0 must leave the pager at item 0 instead of wrapping or leaving
        // the screen.
        assertEquals(0, ((ViewPager) tiku.findViewById(R.id.vp_tiku)).getCurrentItem());
        page.findViewById(R.id.rl_right_sb).performClick();
        dialogView(tiku).findViewById(R.id.rl_right).performClick();
        assertEquals(4, waitForStarted(tiku, DaTiBaoGaoActivity.class).getIntExtra("paperId", 0));
    }

    // ---- J28 answer card ----

    @Test
    public void answerCardJumpsToAQuestionAndSubmitsThePaper() {
        loginPaperStudent();
        TiKuActivity tiku = startPaper(2, "高一物理竞赛模拟（一）");
        choose(waitForPage(tiku, 0, 4), "A");

        // Only question 1 is answered, so the card must refuse to submit before the jump is tried.
        DaTiCardActivity card = openCard(tiku);
        assertEquals("答题卡", text(card, R.id.tv_toolbar_center));
        RecyclerView numbers = card.findViewById(R.id.recyclerview);
        assertEquals(4, numbers.getAdapter().getItemCount());
        card.findViewById(R.id.rl_submit).performClick();
        assertEquals("请答完所有题后再提交", ShadowToast.getTextOfLatestToast());
        clickRow(numbers, "3", R.id.rl_circle_select_item);
        assertTrue(card.isFinishing());
        // Robolectric does not pass a result between activities built on their own. The card's
        // result code and intent are therefore fed back to the paper screen, which then shows
        // question 3.
        shadowOf(tiku).receiveResult(shadowOf(tiku).getNextStartedActivityForResult().intent,
                shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        View page = waitForPage(tiku, 2, 4);
        assertTrue(text(page, R.id.tv_yuedu_cl).contains("下列说法正确的是"));
        choose(page, "A");
        choose(page, "C");
        // Question 3 is answered A and C. Stepping back to question 2 to answer B and forward
        // again fills the gap left by the jump.
        previous(tiku, page);
        choose(waitForPage(tiku, 1, 4), "B");
        next(tiku, waitForPage(tiku, 1, 4));
        next(tiku, waitForPage(tiku, 2, 4));
        choose(waitForPage(tiku, 3, 4), "C");

        card = openCard(tiku);
        card.findViewById(R.id.rl_submit).performClick();
        // Submitting from the card goes through its own confirm dialog. It starts the report and
        // also finishes the paper screen behind it.
        dialogView(card).findViewById(R.id.rl_right).performClick();
        Intent report = waitForStarted(card, DaTiBaoGaoActivity.class);
        assertEquals(2, report.getIntExtra("paperId", 0));
        assertTrue(tiku.isFinishing());
    }

    // ---- J29 assessment report ----

    @Test
    public void reportShowsScoreAndRanksAndLeadsOn() {
        // loginAssessed guarantees paper 1 was handed in with the answers A / B / A,C / D, so its
        // row opens the report instead of the notice.
        loginAssessed();
        CompetitionTestActivity competition = Robolectric.buildActivity(CompetitionTestActivity.class).setup().get();
        RecyclerView all = pagerList(competition.findViewById(R.id.pager_detail), 0);
        waitFor("papers", () -> all.getAdapter().getItemCount() > 0);
        clickRowAfterGuard(all, "高一数学竞赛模拟（一）", R.id.rl_all_item);
        Intent intent = waitForStarted(competition, DaTiBaoGaoActivity.class);
        assertEquals(1, intent.getIntExtra("paperId", 0));

        DaTiBaoGaoActivity report = Robolectric.buildActivity(DaTiBaoGaoActivity.class, intent).setup().get();
        assertEquals("高一数学竞赛模拟（一）", text(report, R.id.tv_toolbar_center));
        waitFor("score", () -> "60".equals(text(report, R.id.tv_score_value)));
        // The rank lines are checked only by their opening words, since the position numbers
        // depend on who else sat the paper.
        assertTrue(text(report, R.id.tv_province_sort).startsWith("在浙江省所参加测试的"));
        assertTrue(text(report, R.id.tv_all_sort).startsWith("在全国所参加测试的"));
        click(report.findViewById(R.id.rl_check_analysis));
        Intent analysis = waitForStarted(report, TiKuActivity.class);
        assertTrue(analysis.getBooleanExtra("isFromAnalysis", false));
        assertEquals(1, analysis.getIntExtra("paperId", 0));
        click(report.findViewById(R.id.rl_honor_roll));
        assertEquals(1, waitForStarted(report, HonorRollActivity.class).getIntExtra("paperId", 0));

        // A paper this student has not taken: the server's refusal is shown.
        Robolectric.buildActivity(DaTiBaoGaoActivity.class, new Intent()
                .setClassName("com.telletra.app", DaTiBaoGaoActivity.class.getName()).putExtra("paperId", 2)).setup();
        // Paper 2 was never handed in by this student, so the report screen shows the server's
        // refusal toast.
        waitForToast("您还未参加该测试");
    }

    // ---- J30 analysis review ----

    @Test
    public void analysisShowsAnswersOfPaperAndPractice() {
        loginAssessed();
        TiKuActivity paper = Robolectric.buildActivity(TiKuActivity.class, new Intent()
                .setClassName("com.telletra.app", TiKuActivity.class.getName())
                .putExtra("isFromAnalysis", true).putExtra("paperId", 1).putExtra("shitiTitle", "高一数学竞赛模拟（一）")).setup().get();
        assertEquals("查看解析", text(paper, R.id.tv_toolbar_center_2));
        View page = waitForPage(paper, 0, 5);
        // Page 0 was answered A, which is right, so it shows the correct-answer line and the
        // analysis block is visible.
        assertEquals("恭喜你答对了！正确答案是：A", text(page, R.id.tv_result_dati_cl));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_jiexi_cl).getVisibility());
        next(paper, page);
        next(paper, waitForPage(paper, 1, 5));
        next(paper, waitForPage(paper, 2, 5));
        // Page 3 was answered D, so it shows the wrong-answer line with C as the right answer.
        assertEquals("答错了，正确答案是：C", text(waitForPage(paper, 3, 5), R.id.tv_result_dati_cl));

        loginPractised();
        TiKuActivity practice = Robolectric.buildActivity(TiKuActivity.class, new Intent()
                .setClassName("com.telletra.app", TiKuActivity.class.getName())
                .putExtra("isFromAnalysis", true).putExtra("isFromAfterCourse", true)
                .putExtra("classroomId", 101).putExtra("pageNum", 1)).setup().get();
        // pageNum 1 opens the practice analysis on question 2, which was answered C and is marked
        // wrong against A.
        assertEquals("答错了，正确答案是：A", text(waitForPage(practice, 1, 4), R.id.tv_result_dati_cl));

        // Classroom 103 has no questions: the empty view.
        TiKuActivity none = Robolectric.buildActivity(TiKuActivity.class, new Intent()
                .setClassName("com.telletra.app", TiKuActivity.class.getName())
                .putExtra("isFromAnalysis", true).putExtra("isFromAfterCourse", true).putExtra("classroomId", 103)).setup().get();
        // The empty view appears only after the server replies, so its visibility is awaited.
        waitFor("empty view", () -> none.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(none, R.id.tv_empty));
    }

    // ---- J31 honour roll ----

    @Test
    public void honourRollListsTheAssessedStudent() {
        loginAssessed();
        HonorRollActivity roll = Robolectric.buildActivity(HonorRollActivity.class, new Intent()
                .setClassName("com.telletra.app", HonorRollActivity.class.getName()).putExtra("paperId", 1)).setup().get();
        assertEquals("光荣榜", text(roll, R.id.tv_toolbar_center));
        RecyclerView list = roll.findViewById(R.id.recyclerview);
        waitFor("rows", () -> list.getAdapter().getItemCount() > 0);
        // The list has no child rows until it is measured and laid out, so the rows are created
        // before the scan.
        layOut(list);
        boolean found = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is checked and the result is combined with |=, so the student passes if any
            // visible row shows score 60 with the seeded school.
            found |= "60".equals(text(row, R.id.tv_score)) && "杭州第一中学".equals(text(row, R.id.tv_school));
        }
        assertTrue(found);
    }

    // ---- J32 zoom an image ----

    @Test
    public void imageInQuestionOpensZoomedAndClosesOnTap() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        TiKuActivity tiku = startPaper(1, "高一数学竞赛模拟（一）");
        // The image sits in question 4 (page index 3), so the test steps forward three times from
        // page 0.
        next(tiku, waitForPage(tiku, 0, 5));
        next(tiku, waitForPage(tiku, 1, 5));
        next(tiku, waitForPage(tiku, 2, 5));
        TextView material = waitForPage(tiku, 3, 5).findViewById(R.id.tv_yuedu_cl);
        tapImage(material);
        Intent intent = waitForStarted(tiku, ImagePagerActivity.class);
        String url = intent.getStringExtra("url");
        // The intent's url must be the server's absolute image address built with the running
        // server's port.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/img/figure-5004.png", url);

        ImagePagerActivity zoom = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        android.widget.ImageView image = zoom.findViewById(R.id.image);
        // The tap is meaningful only after the image is decoded and the loading indicator is gone.
        waitFor("image", () -> image.getDrawable() != null && zoom.findViewById(R.id.loading).getVisibility() == View.GONE);
        layOut(image);
        // A tap anywhere on the laid-out image must close the zoom screen.
        touch(image, 10, 10);
        assertTrue(zoom.isFinishing());
    }

    // ---- helpers ----

    /** Opens the notice of the paper as AssessmentAdapter does and waits until its page has loaded. */
    private static AssessmentKnowActivity startNotice(int paperId, String title) {
        // The extras match the ones the paper list sends when it opens a notice.
        AssessmentKnowActivity know = Robolectric.buildActivity(AssessmentKnowActivity.class, new Intent()
                .setClassName("com.telletra.app", AssessmentKnowActivity.class.getName())
                .putExtra("paperId", paperId).putExtra("shitiTitle", title)).setup().get();
        WebView web = know.findViewById(R.id.webview);
        // The description is loaded only after the server replies, so the test waits for a
        // recorded loadDataWithBaseURL call.
        waitFor("paper description", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Robolectric's WebView does not render, so the page's end is reported to the app's client.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        return know;
    }

    /**
     * Any test that needs a practised student can run first. On first use this creates one, adds
     * the course and practises classroom 101, which leaves it logged in; later calls only log in
     * again.
     */
    private static void loginPractised() {
        if (practisedPhone == null) {
            practisedPhone = registerStudent(PASSWORD, "练习同学");
            addCourse("MATH2024");
            practiseClassroom101();
        } else {
            login(practisedPhone, PASSWORD);
        }
    }

    /**
     * The paper student is registered on first use and has no course. Later calls log the same
     * phone in again, so its hand-ins persist between tests.
     */
    private static void loginPaperStudent() {
        if (paperPhone == null) {
            paperPhone = registerStudent(PASSWORD, "测评同学");
        } else {
            login(paperPhone, PASSWORD);
        }
    }

    /** Logs the paper student in, having handed in paper 1 once through TiKuActivity's last "提交". */
    private static void loginAssessed() {
        // The hand-in runs at most once per stored paper student, because the flag is set only
        // after the report screen is started.
        loginPaperStudent();
        if (!paperOneHandedIn) {
            TiKuActivity tiku = startPaper(1, "高一数学竞赛模拟（一）");
            choose(waitForPage(tiku, 0, 5), "A");
            next(tiku, waitForPage(tiku, 0, 5));
            choose(waitForPage(tiku, 1, 5), "B");
            next(tiku, waitForPage(tiku, 1, 5));
            choose(waitForPage(tiku, 2, 5), "A");
            choose(waitForPage(tiku, 2, 5), "C");
            next(tiku, waitForPage(tiku, 2, 5));
            choose(waitForPage(tiku, 3, 5), "D");
            next(tiku, waitForPage(tiku, 3, 5));
            // Page 4 is passed without a choice. On the last page the right button acts as submit,
            // and the confirm dialog's right button hands the paper in.
            next(tiku, waitForPage(tiku, 4, 5));
            dialogView(tiku).findViewById(R.id.rl_right).performClick();
            waitForStarted(tiku, DaTiBaoGaoActivity.class);
            paperOneHandedIn = true;
        }
    }

    /** Starts the paper from its notice's "开始答题" and returns the paper screen. */
    private static TiKuActivity startPaper(int paperId, String title) {
        // The paper screen is built from the intent the notice started, so its extras are exactly
        // those the app sends.
        AssessmentKnowActivity know = startNotice(paperId, title);
        click(know.findViewById(R.id.rl_begin_dati));
        return Robolectric.buildActivity(TiKuActivity.class, waitForStarted(know, TiKuActivity.class)).setup().get();
    }

    /**
     * The card is started for a result. Its intent is peeked without being consumed, so
     * receiveResult in the card test can still take it.
     */
    private static DaTiCardActivity openCard(TiKuActivity tiku) {
        click(tiku.findViewById(R.id.ll_dati_card));
        Intent intent = shadowOf(tiku).peekNextStartedActivityForResult().intent;
        assertEquals(DaTiCardActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DaTiCardActivity.class, intent).setup().get();
    }

    /** The question root shown on the pager's page index, once the pager shows that page. */
    private static View waitForPage(TiKuActivity tiku, int index, int total) {
        // The label expected on the page is built from index and total. For example index 2 of 4
        // gives "3/4", which is matched against the question-number label.
        ViewPager pager = tiku.findViewById(R.id.vp_tiku);
        String number = (index + 1) + "/" + total;
        final View[] found = new View[1];
        waitFor("question " + number, () -> {
            // A page can be attached before the pager settles on it, so the current item must
            // equal index first.
            if (pager.getCurrentItem() != index) {
                return false;
            }
            // The ViewPager keeps neighbouring pages attached in no fixed child order, so every
            // child is scanned for the page whose label matches.
            for (int i = 0; i < pager.getChildCount(); i++) {
                ViewGroup frame = pager.getChildAt(i).findViewById(R.id.frame_layout);
                if (frame != null && frame.getChildCount() > 0) {
                    View root = frame.getChildAt(0);
                    TextView num = root.findViewById(R.id.tv_question_num_cl);
                    // Choice pages and subjective pages name their number label differently, so
                    // the second id is tried when the first is absent.
                    if (num == null) {
                        num = root.findViewById(R.id.tv_question_num_sb);
                    }
                    if (num != null && number.equals(num.getText().toString()) && root.getVisibility() == View.VISIBLE) {
                        found[0] = root;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * A choice is the row of the page's option list whose text equals the option letter, tapped on
     * its content view.
     */
    private static void choose(View page, String option) {
        clickRow(page.findViewById(R.id.recyclerview_cl), option, R.id.ll_choose_content);
    }

    /**
     * Choice pages and subjective pages use different right-button ids, so the choice id is tried
     * first. Idling lets the pager finish its page change before the next waitForPage.
     */
    private static void next(TiKuActivity tiku, View page) {
        View right = page.findViewById(R.id.rl_right_cl);
        (right != null ? right : page.findViewById(R.id.rl_right_sb)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Mirrors next with the left buttons, so it works on both kinds of question page.
     */
    private static void previous(TiKuActivity tiku, View page) {
        View left = page.findViewById(R.id.rl_left_cl);
        (left != null ? left : page.findViewById(R.id.rl_left_sb)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the competition pager's page (AllPaper, MathPaper, PhysicsPaper). */
    private static RecyclerView pagerList(ViewPager pager, int position) {
        // Idling first lets the activity create its pages so that paperList is filled.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's context is the activity that owns paperList. Each entry's rootView holds
        // that page's list.
        java.util.List<?> papers = field(pager.getContext(), "paperList");
        View root = (View) field(papers.get(position), "rootView");
        return root.findViewById(R.id.recyclerview);
    }

    /**
     * Reads a field by name through reflection, starting at the owner's class and walking up its
     * superclasses.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Class<?> type = owner.getClass();
            while (true) {
                try {
                    java.lang.reflect.Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return (T) field.get(owner);
                } catch (NoSuchFieldException e) {
                    // When the field is not declared at this level the search moves one class up.
                    // Past the top of the chain the last NoSuchFieldException is rethrown.
                    type = type.getSuperclass();
                    if (type == null) {
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError, so the test fails with its cause
            // instead of having to declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** clickRow for rows whose handler drops a tap within 500 ms of the last (AppUtil.isDoubleClick). */
    private static void clickRowAfterGuard(RecyclerView list, String text, int clickId) {
        try {
            // 520 ms clears the 500 ms window with 20 ms to spare, so the click is not dropped as
            // a double tap.
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        clickRow(list, text, clickId);
    }

    /**
     * A dialog counts as shown only when a DialogFragment exists and has created its view. A
     * fragment that was added but not yet drawn does not count.
     */
    private static boolean hasDialog(FragmentActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }

    /** Taps the first image of the HTML text the way a finger would, through its movement method. */
    private static void tapImage(TextView view) {
        // The text has no Layout until it is laid out, and the tap coordinates depend on it.
        layOut(view);
        Spanned text = (Spanned) view.getText();
        StickerSpan[] spans = text.getSpans(0, text.length(), StickerSpan.class);
        assertTrue(spans.length > 0);
        // The first image span's start offset locates where the image is drawn.
        int offset = text.getSpanStart(spans[0]);
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        // Layout coordinates start inside the padding, so the padding is added. For example a line
        // spanning 0 to 40 with top padding 8 gives y = 28, the middle of the image's line.
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop();
        touch(view, x, y);
    }

    /**
     * Lays a view out at a fixed 1080 px width and up to 1920 px height. The height is kept at
     * least 1, so a view that measures zero still gets a non-empty box to hold children and take
     * touches.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }
}
