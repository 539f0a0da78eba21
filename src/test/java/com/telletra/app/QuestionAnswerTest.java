/*
 * Robolectric tests that drive the question-and-answer screens against a backend reached over
 * HTTP: each test signs in as a student or a teacher, creates questions and answers through the
 * real activities, then checks lists, detail pages, dialogs, toasts and the intents the screens
 * start. The private helpers at the end do the shared work: signIn swaps in a saved preferences
 * snapshot per phone number, ask and answer submit through QuizActivity and AnswerActivity and
 * wait for the success toast, and openDetail, currentList, row and dialogView find views after the
 * main looper has been idled and the views laid out. Tests that set ConstantUtils.HOST to
 * deadHost() point the app at a port with no listener so that requests fail.
 */
package com.telletra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.app.custom.FragmentTabHost;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ConstantUtils;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.view.answer_question.AfterCourseQuestionActivity;
import com.telletra.app.view.answer_question.AnswerActivity;
import com.telletra.app.view.answer_question.AnswerDetailActivity;
import com.telletra.app.view.answer_question.MessageCenterActivity;
import com.telletra.app.view.answer_question.MyQuestionActivity;
import com.telletra.app.view.answer_question.QuizActivity;
import com.telletra.app.view.answer_question.ScrollImagePagerActivity;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.mine.MyCollectionActivity;
import com.telletra.app.view.mine.RuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs J33–J46 and J59: the Q&A forum, after-class Q&A, messages and the shared question link. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest extends AppTestBase {

    /**
     * Two teacher accounts share one password; the second lets a test add an answer from a teacher
     * other than the one who asked.
     */
    private static final String TEACHER_PHONE = "13800000001";
    private static final String TEACHER_2_PHONE = "13800000002";
    private static final String TEACHER_PASSWORD = "teacher123";

    /**
     * Used as the context for every intent built here, for the preferences in signIn, for granting
     * permissions and for resolving the deep link.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---- J33 ----

    @Test
    public void forumListsQuestionsByTabAndSubject() {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        // Each question text ends in a nonce so that row(), which matches any row containing the
        // text, finds only the rows this run created on a backend that keeps earlier data.
        String math = "J33 数学问题 " + nonce();
        String physics = "J33 物理问题 " + nonce();
        ask(math, "数学");
        ask(physics, "物理");

        // setup() takes the activity through create, start and resume, so the tab host and its
        // fragments exist before the forum tab is chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View forum = openForumTab(main);
        ViewPager pager = forum.findViewById(R.id.view_pager);
        // The second tab's list is expected to hold both new questions before any subject filter
        // is applied.
        clickTab(forum.findViewById(R.id.slidingTabLayout), 1);
        // currentList returns the list of the page the pager is showing, not just the first page
        // it holds.
        RecyclerView all = currentList(pager, R.id.recyclerview);
        waitFor("all questions", () -> row(all, physics) != null && row(all, math) != null);

        // The subject list sits inside the ll_subject container; its adapter is set only once
        // subjects arrive, hence the wait.
        RecyclerView subjects = forum.findViewById(R.id.ll_subject).findViewById(R.id.recyclerview);
        waitFor("subjects", () -> subjects.getAdapter() != null);
        // The title tap comes before picking a subject row, and rl_confirm_subject applies the
        // pick; the toolbar centre then shows the chosen subject.
        click(forum.findViewById(R.id.rl_title));
        clickRow(subjects, "物理", R.id.tv_subject);
        layOut(subjects);
        click(forum.findViewById(R.id.rl_confirm_subject));
        assertEquals("物理", text(forum, R.id.tv_toolbar_center));
        // The same list reference is checked again: after the filter the physics row must be
        // present and the mathematics row gone.
        waitFor("physics only", () -> row(all, physics) != null && row(all, math) == null);

        // Unsolved: no teacher has answered the physics question yet.
        clickTab(forum.findViewById(R.id.slidingTabLayout), 3);
        RecyclerView unsolved = currentList(pager, R.id.recyclerview);
        waitFor("unsolved", () -> row(unsolved, physics) != null);
    }

    @Test
    public void forumWithoutCourseAsksToAddOne() {
        // A freshly registered student has no course; the nickname uses the first four base-36
        // digits of the nonce.
        registerStudent("abc123", "无课" + nonce().substring(0, 4));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openForumTab(main);
        // Opening the forum without a course shows a tip dialog instead of the question lists.
        View confirm = dialogView(main, R.id.rl_confirm);
        assertEquals("请在添加课程后使用答疑论坛", ((TextView) dialogView(main, R.id.tv_tip_content)).getText().toString());
        click(confirm);
        // Confirming the tip sends the user back to the first tab of the main screen.
        assertEquals(0, ((FragmentTabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
    }

    // ---- J34 ----

    @Test
    public void askQuestionWithPhotoOpensItsDetail() throws Exception {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View forum = openForumTab(main);
        click(forum.findViewById(R.id.rl_float_button_quiz));
        // The forum's float button starts QuizActivity with type 2; the after-class screen uses
        // type 1.
        Intent quizIntent = waitForStarted(main, QuizActivity.class);
        assertEquals(2, quizIntent.getIntExtra("type", 0));

        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, quizIntent).setup().get();
        assertEquals("我要提问", text(quiz, R.id.tv_toolbar_center));
        String content = "J34 带图提问 " + nonce();
        type(quiz, R.id.et_comment, content);
        // The counter shows the typed length over the limit, for example a 20-character text gives
        // a counter starting with "20/1000".
        assertTrue(text(quiz, R.id.tv_num).startsWith(content.length() + "/1000"));
        chooseSubject(quiz, "数学");
        addPictures(quiz, picture());
        // Toasts are cleared right before the submit so that waitForToast cannot be satisfied by a
        // toast from an earlier step.
        ShadowToast.reset();
        click(quiz.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
        Intent detailIntent = waitForStarted(quiz, AnswerDetailActivity.class);
        // After a successful submit the quiz screen both starts the detail and finishes itself.
        assertTrue(quiz.isFinishing());

        AnswerDetailActivity detail = openDetail(detailIntent);
        assertEquals(content, text(detail, R.id.tv_title));
        assertEquals(SpUtils.getNickName(), text(detail, R.id.tv_nickname));
        RecyclerView pictures = detail.findViewById(R.id.recyclerview);
        assertEquals(1, pictures.getAdapter().getItemCount());
        // The backend holds the uploaded picture under the URL the detail shows.
        String url = detailBeanPicture(detail);
        assertTrue(fetch(url).length > 0);
    }

    @Test
    public void askQuestionChecksTextSubjectPhotoCountAndFailure() throws Exception {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        // Validation is checked in order: empty text is reported before a missing subject.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, forumQuizIntent()).setup().get();
        ShadowToast.reset();
        click(quiz.findViewById(R.id.rl_submit));
        waitForToast("请输入提问内容");
        type(quiz, R.id.et_comment, "J34 没选科目 " + nonce());
        click(quiz.findViewById(R.id.rl_submit));
        waitForToast("请选择科目");

        File picture = picture();
        // Six photos fill the grid: its count becomes 7, six photo cells plus the trailing add
        // cell at index 6.
        addPictures(quiz, picture, picture, picture, picture, picture, picture);
        GridView grid = quiz.findViewById(R.id.gridview);
        assertEquals(7, grid.getAdapter().getCount());
        // getView(6) builds the add cell on its own, and tapping it with six photos already
        // present must raise the limit toast.
        View addCell = grid.getAdapter().getView(6, null, grid);
        click(addCell.findViewById(R.id.iv_add_photo));
        waitForToast("最多只能添加6张照片");
        // Deleting one photo leaves five.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete_photo));
        // The count of 6 is five photos plus the add cell.
        assertEquals(6, grid.getAdapter().getCount());

        // No server: the request fails.
        ConstantUtils.HOST = deadHost();
        // The after-class intent carries the subject in its extras, so only the text is needed
        // before submit.
        QuizActivity offline = Robolectric.buildActivity(QuizActivity.class, afterClassQuizIntent(101)).setup().get();
        type(offline, R.id.et_comment, "J34 断网提问");
        ShadowToast.reset();
        click(offline.findViewById(R.id.rl_submit));
        waitForToast("提交失败");
        // After the failure the submit button is clickable again.
        assertTrue(offline.findViewById(R.id.rl_submit).isClickable());
    }

    // ---- J35 ----

    @Test
    public void questionDetailShowsAllOrTeacherAnswersInEitherOrder() {
        signIn(TEACHER_PHONE, TEACHER_PASSWORD);
        String content = "J35 详情 " + nonce();
        // The question is asked by one teacher, answered first by a student and then by a second
        // teacher, so the two answers differ in both author and time.
        int problemId = ask(content, "物理");
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        answer(problemId, "J35 学生的回答");
        signIn(TEACHER_2_PHONE, TEACHER_PASSWORD);
        answer(problemId, "J35 老师的回答");

        AnswerDetailActivity detail = openDetail(problemId);
        assertEquals("答疑详情", text(detail, R.id.tv_toolbar_center));
        assertEquals(content, text(detail, R.id.tv_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_submit).getVisibility());
        ViewPager pager = detail.findViewById(R.id.view_pager);
        RecyclerView all = currentList(pager, R.id.recyclerview_comment);
        waitFor("all answers", () -> all.getAdapter().getItemCount() == 2);
        // In the default order the older student answer comes first, numbered "#1", with no praise
        // yet.
        assertEquals("J35 学生的回答", rowText(all, 0, R.id.tv_title));
        assertEquals("#1", rowText(all, 0, R.id.tv_layer));
        assertEquals("赞（0）", rowText(all, 0, R.id.tv_praise));

        // Tapping the order toggle switches to newest first; the label changes and the teacher's
        // later answer moves to row 0.
        click(detail.findViewById(R.id.ll_all_time_order));
        waitFor("newest first", () -> "时间倒序".equals(text(detail, R.id.tv_all_time_order)));
        assertEquals("J35 老师的回答", rowText(all, 0, R.id.tv_title));

        // The second tab lists only teacher answers and shows its own order control.
        clickTab(detail.findViewById(R.id.slidingTabLayout), 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_only_teacher_order).getVisibility());
        RecyclerView teachers = currentList(pager, R.id.recyclerview_comment);
        // Only the second teacher's answer qualifies, so the list holds exactly one row.
        waitFor("teacher answers", () -> teachers.getAdapter().getItemCount() == 1
                && "J35 老师的回答".equals(rowText(teachers, 0, R.id.tv_title)));
    }

    // ---- J36 ----

    @Test
    public void afterClassQuestionsBelongToTheirClass() {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        String forumQuestion = "J36 论坛问题 " + nonce();
        ask(forumQuestion, "数学");
        // Classroom 102 and subject 2 tie the after-class screen to one class; its lists must not
        // mix in forum questions.
        Intent classIntent = new Intent(app, AfterCourseQuestionActivity.class)
                .putExtra("classroomId", 102).putExtra("subjectId", 2).putExtra("subjectName", "数学");
        AfterCourseQuestionActivity afterClass = Robolectric.buildActivity(AfterCourseQuestionActivity.class, classIntent).setup().get();
        assertEquals("课后答疑", text(afterClass, R.id.tv_toolbar_center));

        click(afterClass.findViewById(R.id.rl_float_button_quiz));
        Intent quizIntent = waitForStarted(afterClass, QuizActivity.class);
        // Type 1 and the classroom id go on to QuizActivity, which hides the subject chooser
        // because the class fixes the subject.
        assertEquals(1, quizIntent.getIntExtra("type", 0));
        assertEquals(102, quizIntent.getIntExtra("classroomId", 0));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, quizIntent).setup().get();
        assertEquals(View.GONE, quiz.findViewById(R.id.ll_subject).getVisibility());
        String content = "J36 课后问题 " + nonce();
        type(quiz, R.id.et_comment, content);
        ShadowToast.reset();
        click(quiz.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
        // The id comes from the detail intent that QuizActivity starts after a successful submit.
        int problemId = waitForStarted(quiz, AnswerDetailActivity.class).getIntExtra("problemId", 0);

        // The open list reloads (Event.RefreshAnswerList) and holds the class's question only.
        RecyclerView all = currentList(afterClass.findViewById(R.id.view_pager), R.id.recyclerview);
        waitFor("after-class question", () -> row(all, content) != null);
        assertNull(row(all, forumQuestion));

        // Opened with isFromAfterCourse false, the detail still shows the source line naming the
        // class's lecture.
        AnswerDetailActivity detail = openDetail(new Intent(app, AnswerDetailActivity.class)
                .putExtra("problemId", problemId).putExtra("isFromAfterCourse", false));
        assertEquals("来源：第2讲 函数的单调性", text(detail, R.id.tv_source));

        // The toolbar's right button opens the user's questions with mType 1; the forum opens the
        // same screen with mType 2.
        click(afterClass.findViewById(R.id.tv_toolbar_right));
        Intent mine = waitForStarted(afterClass, MyQuestionActivity.class);
        assertEquals(1, mine.getIntExtra("mType", 0));
    }

    // ---- J37 ----

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void answerToMyQuestionMakesMessageThatDetailMarksRead() {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        String content = "J37 等回复 " + nonce();
        int problemId = ask(content, "语文");
        signIn(TEACHER_PHONE, TEACHER_PASSWORD);
        // Two answers from the teacher make one message whose text reports two new replies.
        answer(problemId, "J37 第一条回复");
        answer(problemId, "J37 第二条回复");
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);

        // The forum's toolbar shows the red dot for unread messages and opens the message center.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View forum = openForumTab(main);
        waitFor("red dot", () -> forum.findViewById(R.id.iv_hot_point).getVisibility() == View.VISIBLE);
        // "我的问题" takes the touch where it is drawn, and the dot shows whole.
        View mine = forum.findViewById(R.id.tv_toolbar_left);
        // getLocationInWindow gives the view's top-left corner in window pixels; adding half its
        // width and height gives its centre.
        int[] at = new int[2];
        mine.getLocationInWindow(at);
        float x = at[0] + mine.getWidth() / 2f;
        float y = at[1] + mine.getHeight() / 2f;
        // The touch goes to the decor view so the window's own hit testing decides which view gets
        // it; reaching MyQuestionActivity shows nothing drawn above the label takes it.
        touch(main.getWindow().getDecorView(), x, y);
        waitForStarted(main, MyQuestionActivity.class);
        View dot = forum.findViewById(R.id.iv_hot_point);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when nothing of the dot is visible; an equal width
        // means no part of it is cut off sideways.
        assertTrue(dot.getGlobalVisibleRect(shown));
        assertEquals(dot.getWidth(), shown.width());
        click(forum.findViewById(R.id.rl_toolbar_right));
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                waitForStarted(main, MessageCenterActivity.class)).setup().get();
        assertEquals("消息中心", text(center, R.id.tv_toolbar_center));
        RecyclerView messages = center.findViewById(R.id.recyclerview);
        // The row shows its text in full-width characters (AppUtil.toDBC).
        String title = AppUtil.toDBC(content);
        waitFor("message", () -> row(messages, title) != null);
        String message = ((TextView) row(messages, title).findViewById(R.id.tv_name)).getText().toString();
        // The count of 2 matches the two answers given above.
        assertTrue(message, message.contains(AppUtil.toDBC("新增2条回复")));
        click(row(messages, title).findViewById(R.id.rl_item));
        Intent detailIntent = waitForStarted(center, AnswerDetailActivity.class);
        assertEquals(problemId, detailIntent.getIntExtra("problemId", 0));
        // The message center tells the detail it was opened from a message, which is what marks
        // the message read.
        assertTrue(detailIntent.getBooleanExtra("isFromMessageCenter", false));

        openDetail(detailIntent);
        // Opening the detail drops the row from the center that is already open.
        waitFor("message read", () -> row(messages, title) == null);
        MessageCenterActivity again = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView reloaded = again.findViewById(R.id.recyclerview);
        // A new center instance loads from the server; the check waits for its refresh to end so
        // that an empty list means read, not still loading.
        waitFor("reload", () -> !((SwipeRefreshLayout) again.findViewById(R.id.swiperefreshlayout)).isRefreshing());
        assertNull(row(reloaded, title));
    }

    // ---- J38 ----

    @Test
    public void answerAndReplyFromTheDetail() {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        int problemId = ask("J38 求解答 " + nonce(), "数学");
        signIn(TEACHER_PHONE, TEACHER_PASSWORD);
        // As the teacher, who did not ask the question, the detail shows the answer button.
        AnswerDetailActivity teacherView = openDetail(problemId);
        click(teacherView.findViewById(R.id.rl_submit));
        Intent answerIntent = waitForStarted(teacherView, AnswerActivity.class);
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, answerIntent).setup().get();
        assertEquals("我来回答", text(answer, R.id.tv_toolbar_center));
        ShadowToast.reset();
        click(answer.findViewById(R.id.rl_submit));
        // An empty answer is refused before any request is sent.
        waitForToast("请输入答案内容");
        type(answer, R.id.et_comment, "J38 老师解答");
        click(answer.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
        assertTrue(answer.isFinishing());
        RecyclerView teacherList = currentList(teacherView.findViewById(R.id.view_pager), R.id.recyclerview_comment);
        // Submitting finishes the answer screen and the detail the teacher left open shows the new
        // answer.
        waitFor("answer shown", () -> row(teacherList, "J38 老师解答") != null);

        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        AnswerDetailActivity owner = openDetail(problemId);
        // For the asker the detail hides the answer button.
        assertEquals(View.GONE, owner.findViewById(R.id.rl_submit).getVisibility());
        RecyclerView list = currentList(owner.findViewById(R.id.view_pager), R.id.recyclerview_comment);
        waitFor("answers", () -> row(list, "J38 老师解答") != null);
        click(row(list, "J38 老师解答").findViewById(R.id.tv_huifu_and_modify));
        Intent replyIntent = waitForStarted(owner, AnswerActivity.class);
        // Replying to an answer reuses AnswerActivity with isFromHuiFu set, which changes its
        // title to the reply form.
        assertTrue(replyIntent.getBooleanExtra("isFromHuiFu", false));
        AnswerActivity reply = Robolectric.buildActivity(AnswerActivity.class, replyIntent).setup().get();
        assertEquals("回复", text(reply, R.id.tv_toolbar_center));
        type(reply, R.id.et_comment, "J38 追问一下");
        ShadowToast.reset();
        click(reply.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
        waitFor("reply shown", () -> row(list, "J38 追问一下") != null);
        // The reply row carries a tv_at line naming the answer it replies to.
        assertEquals("追问@王明老师发表的：", ((TextView) row(list, "J38 追问一下").findViewById(R.id.tv_at)).getText().toString());
    }

    @Test
    public void withoutTheServerAnswerAndDetailReportFailure() throws Exception {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        // With no server, problemId 1 stands for any question; no request can succeed.
        ConstantUtils.HOST = deadHost();
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class,
                new Intent(app, AnswerActivity.class).putExtra("problemId", 1)).setup().get();
        type(answer, R.id.et_comment, "J38 断网回答");
        ShadowToast.reset();
        click(answer.findViewById(R.id.rl_submit));
        waitForToast("提交失败");
        assertTrue(answer.findViewById(R.id.rl_submit).isClickable());

        ShadowToast.reset();
        AnswerDetailActivity detail = Robolectric.buildActivity(AnswerDetailActivity.class,
                new Intent(app, AnswerDetailActivity.class).putExtra("problemId", 1)).setup().get();
        waitForToast("获取数据失败");
        // When loading fails, the content stays invisible and only the failure toast shows.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.coordinatorLayout).getVisibility());
    }

    // ---- J39 ----

    @Test
    public void editAndDeleteMyAnswer() {
        signIn(TEACHER_PHONE, TEACHER_PASSWORD);
        int teacherQuestion = ask("J39 老师的问题 " + nonce(), "英语");
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        answer(teacherQuestion, "J39 我的回答");

        AnswerDetailActivity detail = openDetail(teacherQuestion);
        RecyclerView answers = currentList(detail.findViewById(R.id.view_pager), R.id.recyclerview_comment);
        waitFor("my answer", () -> row(answers, "J39 我的回答") != null);
        click(row(answers, "J39 我的回答").findViewById(R.id.iv_more_comment));
        // On the user's own answer the more menu hides the report entry and offers modify and
        // delete.
        assertEquals(View.GONE, dialogView(detail, R.id.rl_report).getVisibility());
        click(dialogView(detail, R.id.rl_modify));
        Intent editAnswer = waitForStarted(detail, AnswerActivity.class);
        AnswerActivity answerEditor = Robolectric.buildActivity(AnswerActivity.class, editAnswer).setup().get();
        // The editor opens filled with the current answer text.
        assertEquals("J39 我的回答", text(answerEditor, R.id.et_comment));
        type(answerEditor, R.id.et_comment, "J39 改过的回答");
        ShadowToast.reset();
        click(answerEditor.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
        waitFor("edited answer", () -> row(answers, "J39 改过的回答") != null);
        click(row(answers, "J39 改过的回答").findViewById(R.id.iv_more_comment));
        click(dialogView(detail, R.id.rl_delete));
        // Deleting removes the row from the open detail; a fresh detail then confirms the server
        // no longer returns it.
        waitFor("answer removed", () -> row(answers, "J39 改过的回答") == null);
        AnswerDetailActivity reloaded = openDetail(teacherQuestion);
        RecyclerView reloadedAnswers = currentList(reloaded.findViewById(R.id.view_pager), R.id.recyclerview_comment);
        assertNull(row(reloadedAnswers, "J39 改过的回答"));
    }

    @Test
    public void editAndDeleteMyQuestion() {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        String content = "J39 我的问题 " + nonce();
        int problemId = ask(content, "英语");
        MyQuestionActivity myQuestions = Robolectric.buildActivity(MyQuestionActivity.class,
                new Intent(app, MyQuestionActivity.class).putExtra("mType", 2)).setup().get();
        RecyclerView mine = myQuestions.findViewById(R.id.recyclerview);
        waitFor("my question", () -> row(mine, content) != null);
        // Editing reloads the detail and my open question list; deleting drops the row.
        AnswerDetailActivity own = openDetail(problemId);
        click(own.findViewById(R.id.iv_toolbar_right));
        assertEquals(View.GONE, dialogView(own, R.id.rl_report).getVisibility());
        click(dialogView(own, R.id.rl_modify));
        Intent editQuestion = waitForStarted(own, QuizActivity.class);
        // Modifying reuses QuizActivity with isModify set; it opens with the old text and reloads
        // the stored subject.
        assertTrue(editQuestion.getBooleanExtra("isModify", false));
        QuizActivity quizEditor = Robolectric.buildActivity(QuizActivity.class, editQuestion).setup().get();
        assertEquals(content, text(quizEditor, R.id.et_comment));
        waitFor("subject shown", () -> "英语".equals(text(quizEditor, R.id.tv_choice)));
        type(quizEditor, R.id.et_comment, "");
        ShadowToast.reset();
        click(quizEditor.findViewById(R.id.rl_submit));
        // Clearing the text and submitting is refused just as on a new question.
        waitForToast("请输入提问内容");
        type(quizEditor, R.id.et_comment, content + " 已修改");
        click(quizEditor.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
        // Saving the edit updates the detail's title in place and reloads the own-questions list.
        waitFor("edited question", () -> (content + " 已修改").equals(text(own, R.id.tv_title)));
        waitFor("my list reloaded", () -> row(mine, content + " 已修改") != null);

        click(own.findViewById(R.id.iv_toolbar_right));
        click(dialogView(own, R.id.rl_delete));
        // Deleting the question finishes the detail that was showing it.
        waitFor("detail closed", own::isFinishing);
        // The edited text starts with the original, so row() with the original text would still
        // match the edited row; null therefore means the row is gone altogether.
        waitFor("row removed", () -> row(mine, content) == null);
        AnswerDetailActivity deleted = openDetail(problemId);
        // A deleted question opens to the empty view carrying the deleted-by-asker notice.
        assertEquals("此问题已被提问者删除，快去别处逛逛吧", text(deleted.findViewById(R.id.rl_empty), R.id.tv_empty));

        // The server refuses an answer to the deleted question and the app shows its message.
        AnswerActivity late = Robolectric.buildActivity(AnswerActivity.class,
                new Intent(app, AnswerActivity.class).putExtra("problemId", problemId)).setup().get();
        type(late, R.id.et_comment, "J39 迟到的回答");
        ShadowToast.reset();
        click(late.findViewById(R.id.rl_submit));
        waitForToast("该问题已被删除");
    }

    // ---- J40 ----

    @Test
    public void myQuestionsListOnlyMine() {
        // A teacher's question is created first so that the student's list can be shown not to
        // contain it.
        signIn(TEACHER_PHONE, TEACHER_PASSWORD);
        String theirs = "J40 别人的问题 " + nonce();
        ask(theirs, "数学");
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        String mine = "J40 我的问题 " + nonce();
        int problemId = ask(mine, "数学");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View forum = openForumTab(main);
        click(forum.findViewById(R.id.tv_toolbar_left));
        Intent intent = waitForStarted(main, MyQuestionActivity.class);
        // The forum's left toolbar button opens the own-questions screen with mType 2.
        assertEquals(2, intent.getIntExtra("mType", 0));
        MyQuestionActivity myQuestions = Robolectric.buildActivity(MyQuestionActivity.class, intent).setup().get();
        assertEquals("我的提问", text(myQuestions, R.id.tv_toolbar_center));
        RecyclerView list = myQuestions.findViewById(R.id.recyclerview);
        waitFor("my question", () -> row(list, mine) != null);
        assertNull(row(list, theirs));
        click(row(list, mine).findViewById(R.id.rl_all_item));
        // Tapping the row opens the detail for the same problemId that ask returned.
        assertEquals(problemId, waitForStarted(myQuestions, AnswerDetailActivity.class).getIntExtra("problemId", 0));
    }

    // ---- J41 ----

    @Test
    public void picturesOpenFullScreenAtTheTappedOne() throws Exception {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        File picture = picture();
        // Passing the same file twice uploads two pictures.
        int problemId = ask("J41 两张图 " + nonce(), "物理", picture, picture);
        AnswerDetailActivity detail = openDetail(problemId);
        RecyclerView pictures = detail.findViewById(R.id.recyclerview);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // The picture list is laid out so that its second child exists to be tapped.
        layOut(pictures);
        click(pictures.getChildAt(1).findViewById(R.id.iv_picture));
        Intent gallery = waitForStarted(detail, ScrollImagePagerActivity.class);
        // The gallery gets the tapped picture's index, 1 for the second picture.
        assertEquals(1, gallery.getIntExtra("image_index", 0));
        ScrollImagePagerActivity pager = Robolectric.buildActivity(ScrollImagePagerActivity.class, gallery).setup().get();
        // The title is the index plus one over the count: index 1 of 2 pictures gives "2/2".
        assertEquals("2/2", text(pager, R.id.tv_toolbar_center));
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.hacky_view_pager)).getCurrentItem());

        ShadowToast.reset();
        // Started with no extras, the gallery has no pictures, shows the error toast and leaves
        // its title empty.
        ScrollImagePagerActivity empty = Robolectric.buildActivity(ScrollImagePagerActivity.class,
                new Intent(app, ScrollImagePagerActivity.class)).setup().get();
        waitForToast("获取图片数据出错");
        assertEquals("", text(empty, R.id.tv_toolbar_center));
    }

    // ---- J42 ----

    @Test
    public void forumRulesOpenFromMineAndLoadTheRulePage() throws Exception {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        // Tab index 2 is the mine page that holds the forum-rules entry.
        tabs.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.rl_answer_rule));
        Intent intent = waitForStarted(main, RuleActivity.class);
        RuleActivity rule = Robolectric.buildActivity(RuleActivity.class, intent).setup().get();
        assertEquals("知播课堂答疑版规", text(rule, R.id.tv_toolbar_center));
        // The WebView shadow records the last URL passed to it, which must be the rule URL
        // unchanged.
        String url = shadowOf((WebView) rule.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(ConstantUtils.RULE_URL, url);
        // RULE_URL names the default root; this backend listens on its own port.
        String page = new String(fetch(url.replace(ConstantUtils.TEST_ADDRESS_ROOT, ConstantUtils.SECOND_ROOT)), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("答疑版规"));
    }

    // ---- J43 ----

    @Test
    public void praiseAndUnpraiseAnAnswerKeepTheCollection() {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        String content = "J43 点赞 " + nonce();
        // The student asks and answers their own question, then the teacher answers, giving one
        // own answer and one other's answer.
        int problemId = ask(content, "数学");
        answer(problemId, "J43 我自己的回答");
        signIn(TEACHER_PHONE, TEACHER_PASSWORD);
        answer(problemId, "J43 老师的回答");
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);

        AnswerDetailActivity detail = openDetail(problemId);
        // The question is collected first so the end of the test can check that praising does not
        // affect collections.
        click(detail.findViewById(R.id.ll_collect));
        waitFor("collected", () -> detail.findViewById(R.id.iv_collect).isSelected());
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView collected = collections.findViewById(R.id.recyclerview);
        waitFor("collection", () -> row(collected, content) != null);

        RecyclerView answers = currentList(detail.findViewById(R.id.view_pager), R.id.recyclerview_comment);
        waitFor("answers", () -> row(answers, "J43 老师的回答") != null);
        ShadowToast.reset();
        click(row(answers, "J43 我自己的回答").findViewById(R.id.rl_praise));
        // Praising one's own answer is refused with a toast.
        waitForToast("不能给自己的回答点赞");

        click(row(answers, "J43 老师的回答").findViewById(R.id.rl_praise));
        // A praise raises the count from 0 to 1 and selects the praise icon.
        waitFor("praised", () -> "赞（1）".equals(((TextView) row(answers, "J43 老师的回答").findViewById(R.id.tv_praise)).getText().toString()));
        assertTrue(row(answers, "J43 老师的回答").findViewById(R.id.iv_praise).isSelected());
        AnswerDetailActivity other = openDetail(problemId);
        RecyclerView otherAnswers = currentList(other.findViewById(R.id.view_pager), R.id.recyclerview_comment);
        // A second detail instance loads from the server, so its count of 1 shows the praise was
        // stored and not only drawn.
        assertEquals("赞（1）", ((TextView) row(otherAnswers, "J43 老师的回答").findViewById(R.id.tv_praise)).getText().toString());

        click(row(answers, "J43 老师的回答").findViewById(R.id.rl_praise));
        // Tapping again takes the praise back: the count returns to 0 and the icon is deselected.
        waitFor("unpraised", () -> "赞（0）".equals(((TextView) row(answers, "J43 老师的回答").findViewById(R.id.tv_praise)).getText().toString()));
        assertFalse(row(answers, "J43 老师的回答").findViewById(R.id.iv_praise).isSelected());
        // Taking a praise back leaves the question in the open collection list.
        assertNotNull(row(collected, content));
    }

    // ---- J44 ----

    @Test
    public void collectAndUncollectAQuestion() {
        signIn(TEACHER_PHONE, TEACHER_PASSWORD);
        String content = "J44 收藏 " + nonce();
        int problemId = ask(content, "物理");
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);

        AnswerDetailActivity detail = openDetail(problemId);
        // A question the user has not collected opens with the collect icon unselected.
        assertFalse(detail.findViewById(R.id.iv_collect).isSelected());
        click(detail.findViewById(R.id.ll_collect));
        waitFor("collected", () -> detail.findViewById(R.id.iv_collect).isSelected());
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView collected = collections.findViewById(R.id.recyclerview);
        waitFor("in collections", () -> row(collected, content) != null);

        // The second tap on the same control uncollects.
        click(detail.findViewById(R.id.ll_collect));
        waitFor("uncollected", () -> !detail.findViewById(R.id.iv_collect).isSelected());
        // The open list drops it (Event.CancelCollect) and the server no longer lists it.
        waitFor("row removed", () -> row(collected, content) == null);
        MyCollectionActivity reloaded = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = reloaded.findViewById(R.id.recyclerview);
        // The reloaded list is checked only after its refresh ends, so a missing row reflects the
        // server's answer.
        waitFor("reload", () -> !((SwipeRefreshLayout) reloaded.findViewById(R.id.swiperefreshlayout)).isRefreshing());
        assertNull(row(list, content));
    }

    // ---- J45 ----

    @Test
    public void shareSendsTheQuestionLinkThroughTheShareSheet() throws Exception {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        String content = "J45 分享 " + nonce();
        int problemId = ask(content, "语文");
        AnswerDetailActivity detail = openDetail(problemId);
        click(detail.findViewById(R.id.iv_toolbar_right_2));
        click(dialogView(detail, R.id.rl_wechat));
        // The share entry starts a chooser; the real send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("知播课堂", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(content));
        // The shared text holds the question's content and a share-page link carrying the
        // problemId.
        assertTrue(text, text.contains("/files/share.html?problemId=" + problemId));
        // The link is the last line of the shared text, taken from after the last newline.
        String page = new String(fetch(text.substring(text.lastIndexOf('\n') + 1)), StandardCharsets.UTF_8);
        // The closing quote pins the id: for problemId 12 the page must not pass on a link to
        // question 123.
        assertTrue(page, page.contains(content) && page.contains("telletra://app/question/" + problemId + "\""));
    }

    // ---- J46 ----

    @Test
    public void reportAQuestionAndAnAnswer() {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        int problemId = ask("J46 举报 " + nonce(), "数学");
        answer(problemId, "J46 学生自答");
        signIn(TEACHER_PHONE, TEACHER_PASSWORD);

        AnswerDetailActivity detail = openDetail(problemId);
        click(detail.findViewById(R.id.iv_toolbar_right));
        // For a user who did not ask the question, the menu hides modify and offers report.
        assertEquals(View.GONE, dialogView(detail, R.id.rl_modify).getVisibility());
        click(dialogView(detail, R.id.rl_report));
        TextView tip = (TextView) dialogView(detail, R.id.tv_tip_error);
        click(dialogView(detail, R.id.rl_right));
        // Confirming with an empty reason shows the error tip in the dialog.
        assertEquals(View.VISIBLE, tip.getVisibility());
        ((EditText) dialogView(detail, R.id.et_code)).setText(new String(new char[101]).replace('\0', '长'));
        click(dialogView(detail, R.id.rl_right));
        assertEquals("举报原因不可超过100个字", tip.getText().toString());
        ((EditText) dialogView(detail, R.id.et_code)).setText("内容与学习无关");
        ShadowToast.reset();
        click(dialogView(detail, R.id.rl_right));
        waitForToast("举报成功");

        // The second report targets the student's answer through its own more menu.
        RecyclerView answers = currentList(detail.findViewById(R.id.view_pager), R.id.recyclerview_comment);
        waitFor("answers", () -> row(answers, "J46 学生自答") != null);
        click(row(answers, "J46 学生自答").findViewById(R.id.iv_more_comment));
        click(dialogView(detail, R.id.rl_report));
        ((EditText) dialogView(detail, R.id.et_code)).setText("答非所问");
        ShadowToast.reset();
        click(dialogView(detail, R.id.rl_right));
        waitForToast("举报成功");
    }

    // ---- J59 ----

    @Test
    public void sharedQuestionLinkOpensTheDetail() {
        signIn(STUDENT_PHONE, STUDENT_PASSWORD);
        String content = "J59 链接 " + nonce();
        int problemId = ask(content, "数学");
        // A browsable VIEW intent with the app's scheme, as a browser would send it from the
        // shared page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("telletra://app/question/" + problemId));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // The package manager resolves the link from the manifest's filters, and the result must
        // be the detail screen.
        assertEquals(AnswerDetailActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The class is then set explicitly so Robolectric can build the activity from the same
        // intent and data.
        link.setClassName(app, AnswerDetailActivity.class.getName());
        AnswerDetailActivity detail = openDetail(link);
        assertEquals(content, text(detail, R.id.tv_title));
        click(detail.findViewById(R.id.iv_toolbar_left));
        // Leaving a detail opened from a link starts the main screen and finishes the detail.
        waitForStarted(detail, MainActivity.class);
        assertTrue(detail.isFinishing());
    }

    // ---- helpers ----

    private static final Map<String, Map<String, ?>> SIGNED_IN = new HashMap<>();

    /**
     * Signs in through LoginActivity the first time; later the prefs that login left are put
     * back (the backend keeps every token it issued).
     */
    private void signIn(String phone, String password) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = app.getSharedPreferences(SharePreUtils.SP_NAME, 0);
        Map<String, ?> saved = SIGNED_IN.get(phone);
        if (saved == null) {
            login(phone, password);
                // The snapshot is taken only after login has written its values, so later calls
                // restore a signed-in state without the login screen.
                SIGNED_IN.put(phone, new HashMap<>(prefs.getAll()));
            return;
        }
        // Clearing first keeps keys from the user signed in before from surviving the switch.
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            // Integer and Boolean values keep their types; any other value is written back as its
            // String form.
            if (entry.getValue() instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else {
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // commit() writes synchronously, so the next activity built reads the restored user.
        editor.commit();
    }

    private static String nonce() {
        // Base-36 digits of System.nanoTime(); for example 1000000 becomes "lfls".
        return Long.toString(System.nanoTime(), 36);
    }

    private Intent forumQuizIntent() {
        // The extras the forum's ask button puts (AnswerQuestionFragment.rl_float_button_quiz).
        return new Intent(app, QuizActivity.class).putExtra("type", 2).putExtra("isFromAfterCourse", false);
    }

    /**
     * Builds the extras of an after-class question for the given classroom, with the subject fixed
     * by the extras.
     */
    private Intent afterClassQuizIntent(int classroomId) {
        return new Intent(app, QuizActivity.class).putExtra("type", 1).putExtra("classroomId", classroomId)
                .putExtra("subjectId", 2).putExtra("subjectName", "数学").putExtra("isFromAfterCourse", true);
    }

    /** Asks a forum question as the signed-in user through QuizActivity; returns its id. */
    private int ask(String content, String subject, File... pictures) {
        // The forum intent is used, so the subject must be chosen before submitting.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, forumQuizIntent()).setup().get();
        type(quiz, R.id.et_comment, content);
        chooseSubject(quiz, subject);
        if (pictures.length > 0) {
            addPictures(quiz, pictures);
        }
        ShadowToast.reset();
        click(quiz.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
        // The returned id is the problemId extra of the detail that a successful submit starts; a
        // missing extra gives 0.
        return waitForStarted(quiz, AnswerDetailActivity.class).getIntExtra("problemId", 0);
    }

    /** Answers the question as the signed-in user through AnswerActivity. */
    private void answer(int problemId, String content) {
        // Only problemId is passed, so this is a plain answer and not a reply or an edit.
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class,
                new Intent(app, AnswerActivity.class).putExtra("problemId", problemId)).setup().get();
        type(answer, R.id.et_comment, content);
        ShadowToast.reset();
        click(answer.findViewById(R.id.rl_submit));
        waitForToast("提交成功");
    }

    /** Opens the subject grid and taps the subject. */
    private static void chooseSubject(QuizActivity quiz, String subject) {
        click(quiz.findViewById(R.id.rl_choose));
        // The subject grid gets its adapter only after the subjects load, hence the wait before
        // reading it.
        GridView grid = quiz.findViewById(R.id.gridview_subject);
        waitFor("subjects", () -> grid.getAdapter() != null);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each cell is built fresh from the adapter, so the search does not depend on the grid
            // being laid out.
            View cell = adapter.getView(i, null, grid);
            if (subject.equals(text(cell, R.id.tv_subject))) {
                click(cell.findViewById(R.id.rl_subject));
                // A matched tap must show the subject in the chooser at once; no match fails the
                // test with the subject named.
                assertEquals(subject, text(quiz, R.id.tv_choice));
                return;
            }
        }
        throw new AssertionError("no subject " + subject);
    }

    /**
     * Adds the pictures through the photo grid's gallery path: the add cell, the dialog's gallery
     * button, then the picker's result fed back to the activity; waits until the grid shows them.
     */
    private void addPictures(Activity activity, File... pictures) {
        // Camera and storage permissions are granted up front so that the add path reaches the
        // gallery picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = activity.findViewById(R.id.gridview);
        // The last cell is always the add cell: with no photos the count is 1 and the add cell has
        // index 0.
        int before = grid.getAdapter().getCount();
        View addCell = grid.getAdapter().getView(before - 1, null, grid);
        click(addCell.findViewById(R.id.iv_add_photo));
        click(dialogView((FragmentActivity) activity, R.id.rl_pw_btn_photo));
        // The gallery button must have started an activity for result; the result is delivered to
        // that same request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        ArrayList<String> paths = new ArrayList<>();
        for (File picture : pictures) {
            paths.add(picture.getAbsolutePath());
        }
        // The result lists the file paths under "select_result".
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The grid grows by one cell per picture, for example from 1 to 3 for two pictures.
        waitFor("pictures compressed", () -> grid.getAdapter().getCount() == before + pictures.length);
    }

    /** A copy of a seed picture in the app's cache folder. */
    private File picture() throws Exception {
        // The temporary file lives in the app's cache folder and the seed image is read from a
        // path relative to the working directory.
        File file = File.createTempFile("photo", ".png", app.getCacheDir());
        Files.copy(Paths.get("stubs/backend/files/img/teacher-1.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    private static String deadHost() throws Exception {
        // Port 0 lets the system pick a free port; try-with-resources closes the socket before the
        // URL is returned, so nothing listens on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/app/";
        }
    }

    private AnswerDetailActivity openDetail(int problemId) {
        return openDetail(new Intent(app, AnswerDetailActivity.class).putExtra("problemId", problemId));
    }

    /** Opens the question detail and waits until its first page has loaded. */
    private static AnswerDetailActivity openDetail(Intent intent) {
        // The detail becomes ready either with its content shown or with the empty view, as for a
        // deleted question.
        AnswerDetailActivity detail = Robolectric.buildActivity(AnswerDetailActivity.class, intent).setup().get();
        waitFor("question detail", () -> detail.findViewById(R.id.coordinatorLayout).getVisibility() == View.VISIBLE
                || detail.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // The second wait gives the answer list time to load; the empty view also ends it.
        RecyclerView answers = currentList(detail.findViewById(R.id.view_pager), R.id.recyclerview_comment);
        waitFor("answers loaded", () -> answers.getAdapter().getItemCount() > 0
                || detail.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String detailBeanPicture(AnswerDetailActivity detail) {
        RecyclerView pictures = detail.findViewById(R.id.recyclerview);
        // The first data item of the picture adapter is turned into its string form, which the
        // test then fetches as a URL.
        return ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().get(0).toString();
    }

    /** Switches to the forum tab of the main screen and returns the forum's view. */
    private static View openForumTab(MainActivity main) {
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        // Tab index 1 is the forum; idling the main looper lets the tab's fragment transaction run
        // before the fragment is looked up by tag.
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment forum = main.getSupportFragmentManager().findFragmentByTag("答疑");
        assertNotNull(forum);
        return forum.getView();
    }

    /** Taps the tab's title in a SlidingTabLayout. */
    private static void clickTab(SlidingTabLayout tabs, int index) {
        // The title view may not carry the click listener itself, so the walk climbs parents until
        // one has a listener.
        View view = tabs.getTitleView(index);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The list inside the page the pager shows. */
    private static RecyclerView currentList(ViewPager pager, int listId) {
        // Idling first lets pending adapter and page updates run before the pager is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page counts as current when its left edge equals the current item times the pager
            // width: item 1 in a 1080-pixel pager starts at 1080.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page.findViewById(listId);
            }
        }
        throw new AssertionError("no current page");
    }

    private static void layOut(View view) {
        // A fixed 1080x5000 pixel box with EXACTLY specs lays out the view the same way every
        // time, tall enough for many rows to exist as children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** The list row showing a text that contains the given text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only rows attached as children are searched, so the list is laid out first; a row beyond
        // the 5000-pixel height is not found.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring
            // case.
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return row;
            }
        }
        return null;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        layOut(list);
        // The position indexes laid-out children, so it lines up with adapter positions only while
        // the list is scrolled to its top.
        return text(list.getChildAt(position), id);
    }

    /** A view of the dialog fragment the activity shows last that holds the id. */
    private static View dialogView(FragmentActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View found = null;
        // The fragment list is copied before iterating; only dialog fragments whose dialog is
        // showing and whose view holds the id count.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && fragment.getView() != null
                    && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                View view = fragment.getView().findViewById(id);
                if (view != null) {
                    // Later matches replace earlier ones, so the fragment last in the manager's
                    // list wins when several dialogs show.
                    found = view;
                }
            }
        }
        if (found == null) {
            // The failure names the id by its resource entry name, making the missing view easy to
            // spot.
            throw new AssertionError("no dialog showing " + activity.getResources().getResourceEntryName(id));
        }
        return found;
    }
}
