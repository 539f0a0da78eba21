/*
 * Drives the daily-question screens end to end under Robolectric against a local HTTP backend.
 * Each test makes a fresh student with raw form-encoded POSTs (SMS code, register, and a course by
 * activation code when one is given), then signs in through the app and starts MainActivity,
 * EverydayTiMuActivity or EveryDayQuestionListActivity. Each question or list screen is started
 * from the intent the previous screen fired, so the extras under test (isAnalysis, itemBean) come
 * from the app's own click handlers. Answers posted outside the app and stored rows read back over
 * HTTP show how the UI and server agree, and every screen opened through start is torn down after
 * each test.
 */
package com.telletra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.util.MD5Util;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.study.EveryDayQuestionListActivity;
import com.telletra.app.view.study.EverydayTiMuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Jobs J19–J21: today's daily questions, their analysis and the past daily questions. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuestionTest extends AppTestBase {

    /**
     * Sent MD5-hashed through MD5Util at registration, while login is given the plain text.
     */
    private static final String PASSWORD = "abc123";

    /**
     * Every controller made by start, kept so destroyScreens can run the rest of each screen's
     * lifecycle after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * phone and token belong to the student made by the latest newStudent call; answerElsewhere
     * and the list query in the first test sign their requests with them.
     */
    private String phone;
    private String token;

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : controllers) {
            // Runs pause, stop and destroy on each screen so none outlives the test it was started
            // in.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so its views exist
        // before the test touches them.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Posts one request to the backend stand-in, the way another device of the student would. */
    private static JsonObject post(String path, JsonObject message) throws Exception {
        // Every endpoint sits under /app/ on localhost at server.port().
        HttpURLConnection connection = (HttpURLConnection)
                new URL("http://127.0.0.1:" + server.port() + "/app/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The whole JSON message travels as one URL-encoded form field named message.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("message=" + URLEncoder.encode(message.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a failing request fails the test instead
        // of yielding a body.
        try (InputStream in = connection.getInputStream()) {
            // The full body must be one JSON object, otherwise getAsJsonObject throws.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Makes a new student on the backend (with the courses of the activation code, if any) and
     * signs in through LoginActivity.
     */
    private void newStudent(String activationCode) throws Exception {
        // Taking a new number on each call lets the last test register a second student after the
        // first.
        phone = newPhone();
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        // Asking for an SMS first gives the server a code for this phone, which lastSmsCode reads
        // back for the registration below.
        post("user/sms", sms);
        JsonObject register = new JsonObject();
        register.addProperty("mobile", phone);
        register.addProperty("password", MD5Util.MD5(PASSWORD));
        register.addProperty("code", server.lastSmsCode(phone));
        // The token from the register reply signs later requests made outside the app.
        token = post("user/register", register).getAsJsonObject("response").get("token").getAsString();
        // With null no course is added, which the course-less refusals in the last test need.
        if (activationCode != null) {
            JsonObject add = new JsonObject();
            add.addProperty("mobile", phone);
            add.addProperty("token", token);
            add.addProperty("activeCode", activationCode);
            // Fails here if the activation code is refused, instead of later on the screens.
            assertEquals("100000", post("course/addCourse", add).get("code").getAsString());
        }
        // Comes last, so the app's stored session is this student's when the screens start.
        login(phone, PASSWORD);
    }

    /** Answers a daily question for the student outside the app. */
    private void answerElsewhere(String questionId, String result) throws Exception {
        JsonObject answer = new JsonObject();
        answer.addProperty("testQuestionsId", questionId);
        answer.addProperty("result", result);
        JsonObject message = new JsonObject();
        message.addProperty("mobile", phone);
        message.addProperty("token", token);
        // The answer is a JSON string nested inside the dayquestion field, not a nested object.
        message.addProperty("dayquestion", answer.toString());
        // The last test relies on this succeeding while a question screen for the same id is
        // already open.
        assertEquals("100000", post("testquestionsday/adddayquestion", message).get("code").getAsString());
    }

    /** Waits until the study home shows a daily question with this text; returns its paper. */
    private static View waitForPaper(MainActivity main, String question) {
        // Only pages currently attached as pager children are searched.
        ViewPager pager = main.findViewById(R.id.pager_detail);
        // One-element array because the lambda can only capture effectively final locals; it hands
        // the matching page back through it.
        final View[] found = new View[1];
        waitFor("daily question " + question, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Matches a substring of the title, such as "log₂8" inside the full question text.
                if (text(pager.getChildAt(i), R.id.tv_title).contains(question)) {
                    found[0] = pager.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // Holds the page the lambda stored when its check passed.
        return found[0];
    }

    /** The list of the page at this position of the past-questions screen, once it has rows. */
    private static RecyclerView waitForList(EveryDayQuestionListActivity screen, int position, int rows) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The list is looked up before waiting, so the page at this position must already be a
        // pager child; the wait covers only its data loading.
        RecyclerView list = pager.getChildAt(position).findViewById(R.id.recyclerview);
        // Exact comparison: waitForList(screen, 0, 4) waits for exactly four rows, not at least
        // four.
        waitFor(rows + " past questions", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        return list;
    }

    @Test
    public void answerTodaysMathQuestionFromStudyHome() throws Exception {
        newStudent("ALL2024");
        MainActivity main = start(MainActivity.class, null);
        View math = waitForPaper(main, "log₂8");
        // Before answering the paper's tip reads 我要回答; after the submit below the same view reads
        // 查看解析.
        assertEquals("我要回答", text(math, R.id.tv_tip));
        click(math.findViewById(R.id.rl_dayly_item));
        Intent open = waitForStarted(main, EverydayTiMuActivity.class);
        // Default true, so the assertion passes only when the extra is present and false.
        assertFalse(open.getBooleanExtra("isAnalysis", true));
        // itemBean carries the tapped paper's QuestionBean; 7001 is the id that answerElsewhere
        // and the list query also use for this question.
        assertEquals("7001", ((QuestionBean) open.getSerializableExtra("itemBean")).getTestQuestionsId());

        EverydayTiMuActivity timu = start(EverydayTiMuActivity.class, open);
        assertEquals("提交", text(timu.getWindow().getDecorView(), R.id.tv_submit));
        click(timu.findViewById(R.id.rl_submit_timu));
        // Submitting with no option chosen is refused with a toast, before any confirm dialog.
        waitForToast("请答完题后再提交");

        // Picks option B by its row text; the next submit opens the confirm dialog whose right
        // button sends the answer.
        clickRow(timu.findViewById(R.id.recyclerview), "B", R.id.ll_choose_content);
        click(timu.findViewById(R.id.rl_submit_timu));
        View confirm = dialogView(timu);
        assertEquals("确定要提交吗？", text(confirm, R.id.tv_tip_content));
        click(confirm.findViewById(R.id.rl_right));
        // The analysis block turning visible marks the server's reply as handled.
        waitFor("result", () -> timu.findViewById(R.id.rl_jiexi).getVisibility() == View.VISIBLE);
        assertEquals("恭喜你答对了！正确答案是：B", text(timu.getWindow().getDecorView(), R.id.tv_result_dati));
        assertTrue(text(timu.getWindow().getDecorView(), R.id.tv_jiexi_content).contains("log₂8=3"));
        // The bottom submit bar is hidden once answered, so the question cannot be sent twice from
        // this screen.
        assertEquals(View.GONE, timu.findViewById(R.id.ll_bottom).getVisibility());
        // math is the paper view of the still-running MainActivity, so its tip changes without
        // restarting the home screen.
        assertEquals("查看解析", text(math, R.id.tv_tip));

        // Reads the stored answer straight from the backend with the student's token; page 1 of
        // subjectId 2 is expected to start with 7001.
        JsonObject listed = new JsonObject();
        listed.addProperty("mobile", phone);
        listed.addProperty("token", token);
        listed.addProperty("pageNum", 1);
        listed.addProperty("subjectId", 2);
        JsonObject stored = post("testquestionsday/list", listed).getAsJsonObject("response")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("7001", stored.get("testQuestionsId").getAsString());
        // state 1 and result B are what the server recorded for the in-app answer.
        assertEquals(1, stored.get("state").getAsInt());
        assertEquals("B", stored.get("result").getAsString());
    }

    @Test
    public void analysisOfAnsweredPhysicsQuestion() throws Exception {
        newStudent("ALL2024");
        // Answering A before MainActivity starts makes the home screen load 8001 as already
        // answered; the correct answer is B, so the screen later reports a wrong answer.
        answerElsewhere("8001", "A");
        MainActivity main = start(MainActivity.class, null);
        View physics = waitForPaper(main, "力的单位");
        // tv_physic switches the home pager to the physics subject before the found paper is
        // checked.
        click(main.findViewById(R.id.tv_physic));
        assertEquals("查看解析", text(physics, R.id.tv_tip));
        click(physics.findViewById(R.id.rl_dayly_item));
        Intent open = waitForStarted(main, EverydayTiMuActivity.class);
        // Default false, so the assertion needs the extra present and true.
        assertTrue(open.getBooleanExtra("isAnalysis", false));

        EverydayTiMuActivity timu = start(EverydayTiMuActivity.class, open);
        View screen = timu.getWindow().getDecorView();
        assertEquals("查看解析", text(screen, R.id.tv_submit));
        assertEquals(View.GONE, timu.findViewById(R.id.rl_jiexi).getVisibility());
        // In analysis mode the bottom button only reveals the analysis on the screen.
        click(timu.findViewById(R.id.rl_submit_timu));
        assertEquals(View.VISIBLE, timu.findViewById(R.id.rl_jiexi).getVisibility());
        assertEquals("答错了，正确答案是：B", text(screen, R.id.tv_result_dati));
        assertTrue(text(screen, R.id.tv_jiexi_content).contains("牛顿"));
        // The analysis tap starts no further screen.
        assertNull(shadowOf(timu).getNextStartedActivity());
    }

    @Test
    public void pastQuestionsListBothSubjectsAndOpensOne() throws Exception {
        newStudent("ALL2024");
        MainActivity main = start(MainActivity.class, null);
        // tv_check_ago fires the intent for the past-questions screen, which is then started from
        // that intent.
        click(main.findViewById(R.id.tv_check_ago));
        EveryDayQuestionListActivity screen = start(EveryDayQuestionListActivity.class,
                waitForStarted(main, EveryDayQuestionListActivity.class));

        // Page 0 must list exactly four math rows with today's 7001 first; page 1 three physics
        // rows with 8001 first.
        RecyclerView math = waitForList(screen, 0, 4);
        QuestionBean today = (QuestionBean) ((BaseQuickAdapter<?, ?>) math.getAdapter()).getData().get(0);
        assertEquals("7001", today.getTestQuestionsId());
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView physicsList = waitForList(screen, 1, 3);
        assertEquals("8001", ((QuestionBean) ((BaseQuickAdapter<?, ?>) physicsList.getAdapter()).getData().get(0))
                .getTestQuestionsId());

        // The fill-in question opens straight to its analysis.
        clickRow(math, "请写出指数函数的定义。", R.id.rl_question_content);
        Intent open = waitForStarted(screen, EverydayTiMuActivity.class);
        assertEquals("7003", ((QuestionBean) open.getSerializableExtra("itemBean")).getTestQuestionsId());
        EverydayTiMuActivity timu = start(EverydayTiMuActivity.class, open);
        View page = timu.getWindow().getDecorView();
        // The fill-in question shows its tip line.
        assertEquals(View.VISIBLE, timu.findViewById(R.id.tv_timu_tip).getVisibility());
        assertEquals("查看解析", text(page, R.id.tv_submit));
        click(timu.findViewById(R.id.rl_submit_timu));
        assertEquals(View.VISIBLE, timu.findViewById(R.id.rl_jiexi).getVisibility());
        // No right-or-wrong result row for this question; only the analysis appears.
        assertEquals(View.GONE, timu.findViewById(R.id.rl_dati_result).getVisibility());
        assertTrue(text(page, R.id.tv_jiexi_content).contains("指数函数"));
    }

    @Test
    public void dailyQuestionsNeedACourseAndTakeOneAnswer() throws Exception {
        // Without a course the study home and the past list refuse with the same dialog.
        newStudent(null);
        MainActivity main = start(MainActivity.class, null);
        // A student without a course taps today's paper on the study home.
        click(waitForPaper(main, "log₂8").findViewById(R.id.rl_dayly_item));
        assertEquals("请在添加课程后使用每日一题", text(dialogView(main), R.id.tv_tip_content));
        // Refused with the dialog before any navigation.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Started with a null intent: the list screen shows the same dialog on its own.
        EveryDayQuestionListActivity list = start(EveryDayQuestionListActivity.class, null);
        View dialog = dialogView(list);
        assertEquals("请在添加课程后使用每日一题", text(dialog, R.id.tv_tip_content));
        click(dialog.findViewById(R.id.rl_confirm));
        // Confirming that dialog finishes the list screen.
        assertTrue(list.isFinishing());

        // A question answered meanwhile elsewhere is refused with the server's message.
        newStudent("MATH2024");
        // The second student replaces phone and token, so answerElsewhere below answers for this
        // student.
        main = start(MainActivity.class, null);
        click(waitForPaper(main, "log₂8").findViewById(R.id.rl_dayly_item));
        // The question screen is opened before the answer is posted elsewhere, so it still offers
        // submission.
        EverydayTiMuActivity timu = start(EverydayTiMuActivity.class, waitForStarted(main, EverydayTiMuActivity.class));
        // C is recorded on the server first; the in-app B submit then gets the server's refusal
        // toast.
        answerElsewhere("7001", "C");
        clickRow(timu.findViewById(R.id.recyclerview), "B", R.id.ll_choose_content);
        click(timu.findViewById(R.id.rl_submit_timu));
        click(dialogView(timu).findViewById(R.id.rl_right));
        waitForToast("您已回答过该题");
        // The refused submit leaves the analysis hidden.
        assertEquals(View.GONE, timu.findViewById(R.id.rl_jiexi).getVisibility());
    }
}
