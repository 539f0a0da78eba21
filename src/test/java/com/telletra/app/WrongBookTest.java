/*
 * Drives the wrong-question screens under Robolectric for a student whose wrong answers come from
 * the app's own practice and paper screens. signInWithWrongAnswers does this work once per test
 * class and keeps the phone in the static wrongPhone, so later tests only log in again. The counts
 * every test checks (6 in the book, 3 per group) depend on that single run. Lists are found by
 * laying out the window and walking the view tree with first and collect, and rows are matched by
 * their text through rowShowing. These lookups run inside waitFor because the data arrives after
 * setup.
 */
package com.telletra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.TabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.adapter.ClassificationAdapter;
import com.telletra.app.adapter.NewestWrongAdapter;
import com.telletra.app.adapter.WrongListAdapter;
import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.view.assessment.AfterCourseDaTiResultActivity;
import com.telletra.app.view.assessment.AssessmentKnowActivity;
import com.telletra.app.view.assessment.DaTiBaoGaoActivity;
import com.telletra.app.view.assessment.DaTiCardActivity;
import com.telletra.app.view.assessment.TiKuActivity;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.mine.WrongQuestionActivity;
import com.telletra.app.view.wrong_question.ClassificationDetailListActivity;
import com.telletra.app.view.wrong_question.WrongClassificationActivity;
import com.telletra.app.view.wrong_question.WrongListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Jobs J55–J58: the wrong-question book, fed by wrong answers given through the app. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest extends AppTestBase {

    private static final String PASSWORD = "abc123";
    /**
     * The display names of classroom 101 and paper 3. They are used both to find rows by text and
     * to check toolbar titles and intent extras.
     */
    private static final String CLASSROOM = "第1讲 集合与函数概念";
    private static final String PAPER = "数学思维挑战赛";

    /** The student made by signInWithWrongAnswers, once for the class. */
    private static String wrongPhone;

    /**
     * Signs in as a new student who added MATH2024 and answered D to every choice question of the
     * after-class practice of classroom 101 (3 wrong) and of paper 3 (3 wrong), all 数学.
     */
    private static void signInWithWrongAnswers() {
        // Later calls log the same student in again instead of registering a new one, so the
        // answers are submitted only once per class and the counts stay at 3 + 3.
        if (wrongPhone != null) {
            login(wrongPhone, PASSWORD);
            return;
        }
        // wrongPhone is set only after both submissions succeed, so if any step fails, the next
        // test starts over with a new student.
        String phone = registerStudent(PASSWORD, "错题同学");
        addCourse("MATH2024");

        // The practice goes through TiKuActivity directly. answerAllWithD waits for
        // AfterCourseDaTiResultActivity here, but for DaTiBaoGaoActivity after the paper.
        Intent practice = new Intent(RuntimeEnvironment.getApplication(), TiKuActivity.class)
                .putExtra("classroomId", 101).putExtra("isFromAfterCourse", true);
        answerAllWithD(Robolectric.buildActivity(TiKuActivity.class, practice).setup().get(),
                AfterCourseDaTiResultActivity.class);

        // responseBean is static, so a value left by an earlier test would satisfy the waitFor
        // below at once. Clearing it first makes the wait hold until paper 3 has loaded.
        AssessmentKnowActivity.responseBean = null;
        Intent paper = new Intent(RuntimeEnvironment.getApplication(), AssessmentKnowActivity.class)
                .putExtra("paperId", 3).putExtra("shitiTitle", PAPER);
        AssessmentKnowActivity know = Robolectric.buildActivity(AssessmentKnowActivity.class, paper).setup().get();
        waitFor("paper 3", () -> AssessmentKnowActivity.responseBean != null);
        click(know.findViewById(R.id.rl_begin_dati));
        // The intent the intro screen starts carries the paper on to TiKuActivity, which is built
        // from it unchanged.
        Intent tiku = waitForStarted(know, TiKuActivity.class);
        answerAllWithD(Robolectric.buildActivity(TiKuActivity.class, tiku).setup().get(), DaTiBaoGaoActivity.class);
        wrongPhone = phone;
    }

    /** Picks option D on every choice question, then submits through the answer card. */
    private static void answerAllWithD(TiKuActivity tiku, Class<?> resultScreen) {
        ViewPager pager = tiku.findViewById(R.id.vp_tiku);
        // The pager gets its adapter only once the questions have loaded; only then does the
        // static TiKuActivity.responseBean hold the paper read on the next line.
        waitFor("questions", () -> pager.getAdapter() != null);
        List<AssessmentKnowBean.ResponseBean.PaperBean> questions = TiKuActivity.responseBean.getPaper();
        for (int i = 0; i < questions.size(); i++) {
            // Type 2 questions are left unanswered. Only the other questions get option D.
            if (questions.get(i).getType() == 2) {
                continue;
            }
            // The page is switched without smooth scrolling, and the main looper is idled so that
            // the page's views exist before the search.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            List<?> options = questions.get(i).getOptionlist();
            // Several pages can hold a recyclerview_cl at once, so the one for question i is
            // picked by identity: its adapter's data must be the very optionlist object of that
            // question (==, not equals).
            RecyclerView list = (RecyclerView) first(tiku, R.id.recyclerview_cl,
                    view -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData() == options);
            clickRow(list, "D", R.id.ll_choose_content);
        }
        // Submitting goes through the answer card. The card is built from the intent that
        // TiKuActivity started, then its confirm dialog is accepted with rl_right.
        click(tiku.findViewById(R.id.ll_dati_card));
        DaTiCardActivity card = Robolectric.buildActivity(DaTiCardActivity.class,
                waitForStarted(tiku, DaTiCardActivity.class)).setup().get();
        click(card.findViewById(R.id.rl_submit));
        dialogView(card).findViewById(R.id.rl_right).performClick();
        // Reaching the result screen shows that the submission went through.
        waitForStarted(card, resultScreen);
    }

    /** Lays the screen out (pages of a ViewPager are added then) and finds the first matching view. */
    private static View first(Activity activity, int id, Predicate<View> test) {
        // The decor view is measured at exactly 1080 by 1920 and laid out on every call, so views
        // added during layout can be found. Returns null when no view matches, and callers cast
        // the result directly.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // collect adds a view before its children, depth first, so "first" means first in that
        // order.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View view : found) {
            if (test.test(view)) {
                return view;
            }
        }
        return null;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The list of the screen whose adapter is of the class and holds a row with the text. */
    private static RecyclerView listShowing(Activity activity, Class<?> adapterClass, String text) {
        // A one-element array, because the lambda can only capture effectively final locals. It
        // carries the last lookup out of waitFor.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor("list showing " + text, () -> {
            // The lookup is repeated on every poll because the adapter may be attached or filled
            // later. Both conditions are needed because one screen holds several R.id.recyclerview
            // lists, such as the newest and classification tabs.
            list[0] = (RecyclerView) first(activity, R.id.recyclerview,
                    view -> adapterClass.isInstance(((RecyclerView) view).getAdapter())
                            && rowShowing((RecyclerView) view, text) != null);
            return list[0] != null;
        });
        return list[0];
    }

    /** The laid-out row of the list that shows the text (as a whole or within a longer text), or null. */
    private static View rowShowing(RecyclerView list, String text) {
        // The list is measured 5000 px tall so that RecyclerView lays out many rows at once. Only
        // laid-out rows are children, so a row below that height is not found. For example, the
        // six newest rows are all children, which lets getChildAt(5) work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Rows are checked in child order, and the first row with any TextView whose text contains
        // the given text wins. For example, "数学" matches a longer subject title.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            for (View view : texts) {
                if (((TextView) view).getText().toString().contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<View> found) {
        if (view instanceof TextView) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * The tests pass 2 for 数学 and 4 for 物理.
     */
    private static WrongClassificationActivity openSubject(int subjectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongClassificationActivity.class)
                .putExtra("subjectId", subjectId);
        return Robolectric.buildActivity(WrongClassificationActivity.class, intent).setup().get();
    }

    @Test
    public void mineWrongBookListsSubjectsWithCounts() {
        signInWithWrongAnswers();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.rl_my_wrong_notebook));
        WrongListActivity book = Robolectric.buildActivity(WrongListActivity.class,
                waitForStarted(main, WrongListActivity.class)).setup().get();

        RecyclerView subjects = listShowing(book, WrongListAdapter.class, "数学");
        // All six wrong answers are 数学, so the book lists one subject only.
        assertEquals(1, subjects.getAdapter().getItemCount());
        // 6 is the 3 practice answers plus the 3 paper answers.
        assertEquals("6 >", text(rowShowing(subjects, "数学"), R.id.tv_nums));
        clickRow(subjects, "数学", R.id.rl_item);
        Intent next = waitForStarted(book, WrongClassificationActivity.class);
        assertEquals(2, next.getIntExtra("subjectId", 0));
    }

    @Test
    public void newestTabListsNewestFirstAndOpensTheQuestion() {
        signInWithWrongAnswers();
        WrongClassificationActivity screen = openSubject(2);

        RecyclerView newest = listShowing(screen, NewestWrongAdapter.class, "2的10次方等于");
        // Newest first: the first row must be a question from the paper, which was answered last,
        // and row 5 one from the practice, which was answered first.
        assertEquals(6, newest.getAdapter().getItemCount());
        assertTrue(text(newest.getChildAt(0), R.id.tv_title).contains("2的10次方等于"));
        assertTrue(text(newest.getChildAt(5), R.id.tv_title).contains("设集合A={1,2,3}"));

        // The click is made on rl_question_content inside the matching row.
        rowShowing(newest, "2的10次方等于").findViewById(R.id.rl_question_content).performClick();
        Intent review = waitForStarted(screen, WrongQuestionActivity.class);
        assertEquals("最新错题", review.getStringExtra("shitiTitle"));
        assertEquals(1, review.getIntExtra("type", 0));
        assertEquals(5103, review.getIntExtra("testQuestionsId", 0));
        assertEquals(1, review.getIntExtra("groupId", 0));
        // The review screen receives the question through the static
        // NewestWrongAdapter.mQuestionData, which holds only the clicked question.
        assertEquals(1, NewestWrongAdapter.mQuestionData.size());
        assertEquals("5103", NewestWrongAdapter.mQuestionData.get(0).getTestQuestionsId());

        // The list holds only the subject's wrong questions: none in 物理.
        WrongClassificationActivity physics = openSubject(4);
        RecyclerView none = (RecyclerView) first(physics, R.id.recyclerview,
                view -> ((RecyclerView) view).getAdapter() instanceof NewestWrongAdapter);
        // The empty view is set once the reply has arrived, so waiting for it shows that the 物理
        // list really came back empty.
        waitFor("empty 物理 list", () -> ((BaseQuickAdapter<?, ?>) none.getAdapter()).getEmptyView() != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) none.getAdapter()).getData().size());
    }

    @Test
    public void categoryTabsGroupByPracticeAndPaperAndOpenTheirLists() {
        signInWithWrongAnswers();
        WrongClassificationActivity screen = openSubject(2);
        // Switches the subject screen from its newest tab to its classification tab.
        screen.findViewById(R.id.rl_classification).performClick();

        RecyclerView practices = listShowing(screen, ClassificationAdapter.class, CLASSROOM);
        assertEquals(1, practices.getAdapter().getItemCount());
        assertEquals("3", text(rowShowing(practices, CLASSROOM), R.id.tv_num));

        // Two views share R.id.view_pager. findViewById returns the outer one, and the predicate
        // picks the other one, whose page 1 lists the papers.
        ViewPager tabs = (ViewPager) first(screen, R.id.view_pager, view -> view != screen.findViewById(R.id.view_pager));
        tabs.setCurrentItem(1);
        RecyclerView papers = listShowing(screen, ClassificationAdapter.class, PAPER);
        assertEquals("3", text(rowShowing(papers, PAPER), R.id.tv_num));
        clickRow(papers, PAPER, R.id.rl_item);
        Intent detailIntent = waitForStarted(screen, ClassificationDetailListActivity.class);
        // mType 2 marks a paper group; subjectId and paperId identify 数学 and paper 3.
        assertEquals(2, detailIntent.getIntExtra("mType", 0));
        assertEquals(2, detailIntent.getIntExtra("subjectId", 0));
        assertEquals(3, detailIntent.getIntExtra("paperId", 0));

        ClassificationDetailListActivity detail = Robolectric.buildActivity(ClassificationDetailListActivity.class,
                detailIntent).setup().get();
        assertEquals(PAPER, text(detail.getWindow().getDecorView(), R.id.tv_toolbar_center));
        RecyclerView questions = listShowing(detail, NewestWrongAdapter.class, "一个正方体有几条棱");
        assertEquals(3, questions.getAdapter().getItemCount());
        rowShowing(questions, "一个正方体有几条棱").findViewById(R.id.rl_question_content).performClick();
        Intent review = waitForStarted(detail, WrongQuestionActivity.class);
        assertEquals(PAPER, review.getStringExtra("shitiTitle"));
        // As in the newest tab, the clicked question alone is handed over through mQuestionData.
        assertEquals("5102", NewestWrongAdapter.mQuestionData.get(0).getTestQuestionsId());
    }

    /**
     * A fixed screen size and density give the review page a real window, which the visible-rect
     * check below measures against.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void reviewShowsTheAnalysisOnlyWhenAsked() {
        signInWithWrongAnswers();
        // The intent is built as a practice-group click would build it: mType 1 with classroom 101
        // and paperId 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassificationDetailListActivity.class)
                .putExtra("mType", 1).putExtra("title", CLASSROOM).putExtra("subjectId", 2)
                .putExtra("classroomId", 101).putExtra("paperId", 0);
        ClassificationDetailListActivity detail = Robolectric.buildActivity(ClassificationDetailListActivity.class,
                intent).setup().get();
        RecyclerView questions = listShowing(detail, NewestWrongAdapter.class, "下列各组对象能构成集合的是");
        assertEquals(3, questions.getAdapter().getItemCount());
        rowShowing(questions, "下列各组对象能构成集合的是").findViewById(R.id.rl_question_content).performClick();
        WrongQuestionActivity review = Robolectric.buildActivity(WrongQuestionActivity.class,
                waitForStarted(detail, WrongQuestionActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The predicate accepts any view, so this finds the check-analysis button. getRootView
        // then gives the root that holds the rest of the review page.
        View page = first(review, R.id.rl_check_analysis_cl, view -> true).getRootView();
        assertEquals(CLASSROOM, text(review.getWindow().getDecorView(), R.id.tv_toolbar_center));
        assertTrue(text(page, R.id.tv_yuedu_cl).contains("下列各组对象能构成集合的是"));
        // Laid out on the screen, the question text is drawn, not clipped away by its ScrollView.
        assertTrue(page.findViewById(R.id.tv_yuedu_cl).getGlobalVisibleRect(new Rect()));
        assertEquals("1/1", text(page, R.id.tv_question_num_cl));
        // The analysis stays hidden until it is asked for.
        assertEquals(View.GONE, page.findViewById(R.id.rl_jiexi_cl).getVisibility());

        page.findViewById(R.id.rl_check_analysis_cl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the analysis shows rl_jiexi_cl and hides the bottom bar.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_jiexi_cl).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_bottom_cl).getVisibility());
        assertEquals("答错了，正确答案是：A,C", text(page, R.id.tv_result_dati_cl));
        assertTrue(text(page, R.id.tv_jiexi_content_cl).contains("集合的元素必须确定"));
        // D, the chosen option, shows circle_yes. A, which is part of the key A,C, shows
        // circle_nor, so the icon marks the student's choice and not the right answer.
        View chosen = rowShowing(page.findViewById(R.id.recyclerview_cl), "D");
        assertEquals(R.drawable.circle_yes, shadowOf(((ImageView) chosen.findViewById(R.id.iv_first_single))
                .getDrawable()).getCreatedFromResId());
        View other = rowShowing(page.findViewById(R.id.recyclerview_cl), "A");
        assertEquals(R.drawable.circle_nor, shadowOf(((ImageView) other.findViewById(R.id.iv_first_single))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wrongBookNeedsLoginAndShowsEmptyRefusalAndNoData() {
        // Without a token the Mine entry opens the login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.rl_my_wrong_notebook));
        // The login screen is expected in place of the wrong book.
        waitForStarted(main, LoginActivity.class);

        // A student with no wrong answers sees the empty view in the book and in a subject.
        registerStudent(PASSWORD, "无错同学");
        // The book is opened directly, with no intent extras.
        WrongListActivity book = Robolectric.buildActivity(WrongListActivity.class).setup().get();
        RecyclerView subjects = book.findViewById(R.id.recyclerview);
        waitFor("empty book", () -> ((BaseQuickAdapter<?, ?>) subjects.getAdapter()).getEmptyView() != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) subjects.getAdapter()).getData().size());
        // The empty view must hold tv_empty, the text shown to the student.
        assertNotNull(((BaseQuickAdapter<?, ?>) subjects.getAdapter()).getEmptyView().findViewById(R.id.tv_empty));
        WrongClassificationActivity subject = openSubject(2);
        RecyclerView newest = (RecyclerView) first(subject, R.id.recyclerview,
                view -> ((RecyclerView) view).getAdapter() instanceof NewestWrongAdapter);
        waitFor("empty newest list", () -> ((BaseQuickAdapter<?, ?>) newest.getAdapter()).getEmptyView() != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) newest.getAdapter()).getData().size());

        // A refused request shows the server's message.
        SharePreUtils.putPreString(RuntimeEnvironment.getApplication(), "token", "expired");
        // Earlier toasts are cleared so that waitForToast sees only the new one.
        ShadowToast.reset();
        Robolectric.buildActivity(WrongListActivity.class).setup();
        waitForToast("登录已失效，请重新登录");

        // The review screen opened with no question shows 暂无数据.
        NewestWrongAdapter.mQuestionData = null;
        WrongQuestionActivity review = Robolectric.buildActivity(WrongQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WrongQuestionActivity.class)
                        .putExtra("shitiTitle", "最新错题")).setup().get();
        assertEquals(View.GONE, review.findViewById(R.id.vp_tiku).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.rl_empty).getVisibility());
        assertEquals("暂无数据", text(review.getWindow().getDecorView(), R.id.tv_empty));
    }
}
