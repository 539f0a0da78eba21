package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stands in for the app's backend API: one handler per HttpApi path (under /app/), each computing
 * its reply from the request message and the Store. Replies are shaped like the app's response
 * beans: {"code":"100000","isSuccess":"1","errorMessage":...,"response":...}; a refused request
 * gets another code and an errorMessage the app shows.
 */
class Api {

    static final String OK = "100000";
    static final String FAILED = "100001";
    static final String NOT_LOGGED_IN = "100002";

    /** One file part of a multipart request. */
    static class Upload {
        String fileName;
        byte[] data;
    }

    static class Reply {
        String code;
        String isSuccess;
        String errorMessage;
        Object response;
    }

    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Call {
        final JsonObject msg;
        final List<Upload> files;
        /** http://host:port as the client addressed the server, for the file urls in replies. */
        final String base;
        Store.User user;

        Call(JsonObject msg, List<Upload> files, String base) {
            this.msg = msg;
            this.files = files;
            this.base = base;
        }
    }

    private interface Handler {
        Reply handle(Call call);
    }

    private final Store store;
    private final Random random = new Random();
    private final Map<String, Handler> routes = new HashMap<>();
    /** http://host:port of the request being answered (set under the Store lock). */
    private String requestBase;
    /** Paths answered without a logged-in user; every other path needs token + mobile. */
    private final Set<String> open = new HashSet<>(Arrays.asList("area/getAllCityList", "area/getAllSchoolByCityId",
            "user/sms", "user/register", "user/login", "user/resetpassword", "user/version"));

    Api(Store store) {
        this.store = store;
        routes.put("area/getAllCityList", this::cityList);
        routes.put("area/getAllSchoolByCityId", this::schoolList);
        routes.put("user/sms", this::sms);
        routes.put("user/register", this::register);
        routes.put("user/login", this::login);
        routes.put("user/resetpassword", this::resetPassword);
        routes.put("user/version", this::version);
        routes.put("user/updateuser", this::updateUser);
        routes.put("evaluation/autonomycommit", this::updateUser);
        routes.put("owns/updatedata", this::uploadAvatar);
        routes.put("main/index", this::home);
        routes.put("course/list", this::courseList);
        routes.put("course/classroomlist", this::classroomList);
        routes.put("prepare/setdownload", this::setDownload);
        routes.put("course/getCourseByCode", this::courseByCode);
        routes.put("course/addCourse", this::addCourse);
        routes.put("evaluation/evaluationmain", this::assessmentList);
        routes.put("evaluation/gettestitem", this::paperItems);
        routes.put("paper/addpaper", this::submitPaper);
        routes.put("evaluation/evaluationResult", this::paperReport);
        routes.put("evaluation/evaluationhonorroll", this::honorRoll);
        routes.put("afterclass/gettestitem", this::classroomItems);
        routes.put("afterclass/addclassroompaper", this::submitClassroom);
        routes.put("afterclass/result", this::classroomReport);
        routes.put("testquestionsday/list", this::dailyList);
        routes.put("testquestionsday/adddayquestion", this::submitDaily);
        routes.put("subject/list", this::subjectList);
        routes.put("afterclassanswerproblem/list", this::problemList);
        routes.put("afterclassanswerproblem/view", this::problemView);
        routes.put("afterclassanswerproblem/addproblem", this::addProblem);
        routes.put("afterclassanswerproblem/updateproblem", this::updateProblem);
        routes.put("afterclassanswerproblem/answer", this::answer);
        routes.put("afterclassanswerproblem/updateanswer", this::updateAnswer);
        routes.put("praiseuser/add", this::praise);
        routes.put("collectionproblem/setcollection", this::setCollection);
        routes.put("collectionproblem/collectionlist", this::collectionList);
        routes.put("reporting/add", this::report);
        routes.put("suggest/addsuggest", this::feedback);
        routes.put("message/list", this::messageList);
        routes.put("message/update", this::messageRead);
        routes.put("errortest/list", this::wrongSubjects);
        routes.put("errortest/newerrortest", this::wrongList);
        routes.put("errortest/classificationlist", this::wrongGroups);
        routes.put("errortest/view", this::wrongView);
    }

    boolean has(String path) {
        return routes.containsKey(path);
    }

    /**
     * Answers one request; the Store is locked for the whole call.
     */
    Reply call(String path, JsonObject msg, List<Upload> files, String base) {
        Call call = new Call(msg, files, base);
        synchronized (store) {
            requestBase = base;
            try {
                if (!open.contains(path)) {
                    call.user = auth(msg);
                }
                return routes.get(path).handle(call);
            } catch (ApiError e) {
                return fail(e.code, e.getMessage());
            }
        }
    }

    /**
     * The page a shared question link opens: the question's text and the link that opens it in the
     * app (telletra://app/question/<id>); null when there is no such question.
     */
    String sharePage(String problemId) {
        synchronized (store) {
            Store.Problem problem = store.problems.get(num(problemId));
            if (problem == null) {
                return null;
            }
            String link = "telletra://app/question/" + problem.id;
            return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>答疑分享</title></head>\n<body><p>"
                    + problem.content.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    + "</p><p><a href=\"" + link + "\">" + link + "</a></p></body></html>\n";
        }
    }

    String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    // ---- replies and request fields ----

    static Reply ok(Object response) {
        return ok(response, null);
    }

    static Reply ok(Object response, String message) {
        Reply reply = new Reply();
        reply.code = OK;
        reply.isSuccess = "1";
        reply.errorMessage = message;
        reply.response = response;
        return reply;
    }

    static Reply fail(String code, String message) {
        Reply reply = new Reply();
        reply.code = code;
        reply.isSuccess = "0";
        reply.errorMessage = message;
        return reply;
    }

    private static ApiError error(String message) {
        return new ApiError(FAILED, message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * The field as text ("" when absent); numbers come back as their digits.
     */
    private static String str(JsonObject msg, String key) {
        JsonElement element = msg.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * The field as a number, whether sent as a number or as text; 0 when absent or not a number.
     */
    private static int num(JsonObject msg, String key) {
        return num(str(msg, key));
    }

    private static int num(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String textOrNull(String text) {
        return text.trim().isEmpty() || "null".equals(text) ? null : text;
    }

    private static JsonElement parse(String text) {
        try {
            return new JsonParser().parse(text);
        } catch (JsonParseException e) {
            throw error("答题数据格式错误");
        }
    }

    private Store.User auth(JsonObject msg) {
        Integer id = store.tokens.get(str(msg, "token"));
        Store.User user = id != null ? store.users.get(id) : null;
        if (user == null || !user.mobile.equals(str(msg, "mobile"))) {
            throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return user;
    }

    /**
     * Page pageNum (from 1) of the list, seed pageSize rows per page.
     */
    private <T> List<T> page(List<T> all, int pageNum) {
        int size = store.seed.pageSize;
        int from = Math.max(pageNum, 1) * size - size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static String url(Call call, String path) {
        return path == null || path.isEmpty() ? "" : call.base + "/files/" + path;
    }

    private static List<String> urls(Call call, List<String> paths) {
        List<String> list = new ArrayList<>();
        for (String path : paths) {
            list.add(url(call, path));
        }
        return list;
    }

    /**
     * Keeps the uploaded files of the request and returns their paths under /files.
     */
    private List<String> saveUploads(Call call, String prefix) {
        List<String> paths = new ArrayList<>();
        for (Upload upload : call.files) {
            if (upload.data.length == 0) {
                continue;
            }
            String name = upload.fileName != null ? upload.fileName : "";
            String extension = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String path = "upload/" + prefix + "-" + store.nextId("upload") + extension;
            store.uploads.put(path, upload.data);
            paths.add(path);
        }
        return paths;
    }

    // ---- places, account ----

    private Reply cityList(Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.Province province : store.seed.provinces) {
            List<Object> cities = new ArrayList<>();
            for (Store.City city : province.cities) {
                cities.add(map("cityId", city.cityId, "cityName", city.cityName));
            }
            list.add(map("provinceId", province.provinceId, "province", province.province, "cities", cities));
        }
        return ok(list);
    }

    private Reply schoolList(Call call) {
        int cityId = num(call.msg, "cityId");
        List<Object> list = new ArrayList<>();
        for (Store.Province province : store.seed.provinces) {
            for (Store.City city : province.cities) {
                if (city.cityId == cityId) {
                    for (Store.School school : city.schools) {
                        list.add(map("id", school.id, "schoolName", school.schoolName));
                    }
                }
            }
        }
        return ok(list);
    }

    /**
     * Stands in for the SMS gateway: the code is printed on the console instead of being sent.
     */
    private Reply sms(Call call) {
        String phone = str(call.msg, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw error("请输入11位的手机号码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " 验证码: " + code);
        return ok(null, "验证码已发送");
    }

    private void checkCode(String phone, String code) {
        String sent = store.smsCodes.get(phone);
        if (sent == null) {
            throw error("请先获取验证码");
        }
        if (!sent.equals(code.trim())) {
            throw error("验证码错误");
        }
    }

    private Map<String, Object> profile(Call call, Store.User user) {
        return map("userId", user.id, "mobile", user.mobile, "nickName", user.nickName, "name", user.name,
                "userType", user.userType, "imageUrl", url(call, user.picture),
                "ishaveclass", user.courseIds.isEmpty() ? 0 : 1,
                "provinceId", user.provinceId, "provinceName", user.provinceName,
                "cityId", user.cityId, "cityName", user.cityName,
                "schoolId", user.schoolId, "highSchool", user.schoolName);
    }

    private Reply register(Call call) {
        JsonObject msg = call.msg;
        String mobile = str(msg, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw error("手机号码格式有误");
        }
        if (store.userByMobile(mobile) != null) {
            throw error("该手机号已注册");
        }
        if (str(msg, "password").isEmpty()) {
            throw error("密码不能为空");
        }
        checkCode(mobile, str(msg, "code"));
        Store.User user = store.newUser(mobile, str(msg, "password"));
        user.nickName = str(msg, "nickname");
        user.name = str(msg, "name");
        store.setPlace(user, num(msg, "provinceId"), textOrNull(str(msg, "provinceName")),
                num(msg, "cityId"), textOrNull(str(msg, "cityName")),
                num(msg, "schoolId"), textOrNull(str(msg, "schoolName")));
        store.smsCodes.remove(mobile);
        Map<String, Object> response = profile(call, user);
        response.put("token", store.issueToken(user));
        return ok(response, "注册成功");
    }

    private Reply login(Call call) {
        Store.User user = store.userByMobile(str(call.msg, "mobile"));
        if (user == null) {
            throw error("该手机号未注册");
        }
        if (!user.password.equalsIgnoreCase(str(call.msg, "password"))) {
            throw error("密码错误");
        }
        Map<String, Object> response = profile(call, user);
        response.put("token", store.issueToken(user));
        return ok(response);
    }

    /**
     * With oldPassword it changes the logged-in user's password; otherwise it resets the password
     * of mobile after checking the SMS code. Either way the user's tokens stop working.
     */
    private Reply resetPassword(Call call) {
        JsonObject msg = call.msg;
        String newPassword = str(msg, "newPassword");
        Store.User user;
        if (msg.has("oldPassword")) {
            user = auth(msg);
            if (!user.password.equalsIgnoreCase(str(msg, "oldPassword"))) {
                throw error("原密码错误");
            }
        } else {
            user = store.userByMobile(str(msg, "mobile"));
            if (user == null) {
                throw error("该手机号未注册");
            }
            checkCode(user.mobile, str(msg, "code"));
            store.smsCodes.remove(user.mobile);
        }
        if (newPassword.isEmpty()) {
            throw error("新密码不能为空");
        }
        user.password = newPassword;
        store.dropTokens(user);
        return ok(null, "密码设置成功");
    }

    private Reply version(Call call) {
        Store.Version version = store.seed.version;
        boolean force = num(call.msg, "code") < version.forceBelow;
        return ok(map("code", version.code, "name", version.name, "describe", version.describe,
                "address", url(call, version.file), "force", force ? "1" : "0"));
    }

    /**
     * Stores whichever of nickName, the school (province, city, school) and name the request holds.
     */
    private Reply updateUser(Call call) {
        JsonObject msg = call.msg;
        Store.User user = call.user;
        if (msg.has("nickName")) {
            String nickName = str(msg, "nickName").trim();
            if (nickName.isEmpty()) {
                throw error("昵称不能为空");
            }
            user.nickName = nickName;
        }
        if (msg.has("schoolId")) {
            if (num(msg, "schoolId") == 0) {
                throw error("请选择学校");
            }
            store.setPlace(user, num(msg, "provinceId"), textOrNull(str(msg, "provinceName")),
                    num(msg, "cityId"), textOrNull(str(msg, "cityName")),
                    num(msg, "schoolId"), textOrNull(str(msg, "schoolName")));
        }
        if (msg.has("name")) {
            user.name = str(msg, "name").trim();
        }
        return ok(profile(call, user), "修改成功");
    }

    private Reply uploadAvatar(Call call) {
        List<String> paths = saveUploads(call, "avatar-" + call.user.id);
        if (paths.isEmpty()) {
            throw error("请选择头像图片");
        }
        call.user.picture = paths.get(0);
        return ok(map("imageUrl", url(call, call.user.picture)), "头像上传成功");
    }

    // ---- courses ----

    private boolean hasQuestions(Store.Classroom classroom) {
        return classroom.questions != null && !classroom.questions.isEmpty();
    }

    private Map<String, Object> classroomJson(Call call, Store.Classroom classroom) {
        Store.Course course = classroom.course;
        return map("classroomId", classroom.classroomId, "name", classroom.name,
                "courseId", course.courseId, "courseName", course.name,
                "classDate", store.classDate(classroom).toString(),
                "beginTime", classroom.beginTime, "endTime", classroom.endTime,
                "teacher", course.teacher, "picture", url(call, course.picture),
                "subjectId", course.subjectId, "subjectName", store.subjectName(course.subjectId),
                "state", store.classState(classroom),
                "pdfurl", url(call, classroom.pdf), "materialsUrl", url(call, classroom.materials),
                "previewUrl", url(call, classroom.preview), "videoUrl", url(call, classroom.video),
                "broadcastUrl", url(call, classroom.broadcast), "videoDescription", classroom.videoDescription,
                "tqState", hasQuestions(classroom) ? 1 : 0,
                "classroomUserState", store.classroomResult(call.user, classroom.classroomId) != null ? 1 : 0);
    }

    private List<Object> classroomsJson(Call call, List<Store.Classroom> classrooms) {
        List<Object> list = new ArrayList<>();
        for (Store.Classroom classroom : classrooms) {
            list.add(classroomJson(call, classroom));
        }
        return list;
    }

    private Comparator<Store.Classroom> byStart() {
        return Comparator.comparingLong(store::classStart);
    }

    /**
     * Study home: the class card (live now, else the next one, else the last one), the badges and
     * today's math (subject 2) and physics (subject 4) daily questions.
     */
    private Reply home(Call call) {
        Store.User user = call.user;
        Store.Classroom live = null;
        Store.Classroom next = null;
        Store.Classroom last = null;
        int liveCount = 0;
        int previewCount = 0;
        int testCount = 0;
        for (Store.Classroom classroom : store.classroomsOf(user)) {
            int state = store.classState(classroom);
            long start = store.classStart(classroom);
            if (state == 4) {
                liveCount++;
                if (live == null) {
                    live = classroom;
                }
            } else if (state == 1) {
                if (next == null || start < store.classStart(next)) {
                    next = classroom;
                }
            } else if (last == null || start > store.classStart(last)) {
                last = classroom;
            }
            if (state != 3 && !classroom.pdf.isEmpty() && !user.downloaded.contains(classroom.classroomId)) {
                previewCount++;
            }
            if (state == 3 && hasQuestions(classroom) && store.classroomResult(user, classroom.classroomId) == null) {
                testCount++;
            }
        }
        Store.Classroom card = live != null ? live : next != null ? next : last;
        return ok(map("ishaveclass", user.courseIds.isEmpty() ? 0 : 1,
                "classRoom", card != null ? classroomJson(call, card) : null,
                "livecount", liveCount, "classprecount", previewCount, "classingcount", testCount,
                "classanswercount", store.unreadMessages(user),
                "mathtestQuestionsDay", todayDaily(call, 2), "physicstestQuestionsDay", todayDaily(call, 4)));
    }

    /**
     * state "3": ended classes, latest first; otherwise classes not ended yet, soonest first.
     * livedata holds the classes live now.
     */
    private Reply courseList(Call call) {
        boolean ended = "3".equals(str(call.msg, "state"));
        List<Store.Classroom> list = new ArrayList<>();
        List<Store.Classroom> live = new ArrayList<>();
        for (Store.Classroom classroom : store.classroomsOf(call.user)) {
            int state = store.classState(classroom);
            if (state == 4) {
                live.add(classroom);
            }
            if (ended == (state == 3)) {
                list.add(classroom);
            }
        }
        list.sort(ended ? byStart().reversed() : byStart());
        return ok(map("ishaveclass", call.user.courseIds.isEmpty() ? 0 : 1,
                "livedata", classroomsJson(call, live),
                "data", page(classroomsJson(call, list), num(call.msg, "pageNum"))));
    }

    /**
     * type 1: classes not ended that have a preview PDF; type 2: ended classes that have
     * after-class questions, latest first.
     */
    private Reply classroomList(Call call) {
        int type = num(call.msg, "type");
        List<Store.Classroom> list = new ArrayList<>();
        for (Store.Classroom classroom : store.classroomsOf(call.user)) {
            int state = store.classState(classroom);
            if (type == 2 ? state == 3 && hasQuestions(classroom) : state != 3 && !classroom.pdf.isEmpty()) {
                list.add(classroom);
            }
        }
        list.sort(type == 2 ? byStart().reversed() : byStart());
        return ok(map("data", page(classroomsJson(call, list), num(call.msg, "pageNum"))));
    }

    private Store.Classroom classroom(Call call) {
        Store.Classroom classroom = store.classrooms.get(num(call.msg, "classroomId"));
        if (classroom == null) {
            throw error("课堂不存在");
        }
        return classroom;
    }

    private Reply setDownload(Call call) {
        call.user.downloaded.add(classroom(call).classroomId);
        return ok(null);
    }

    private Store.ActivationCode activationCode(Call call) {
        String code = str(call.msg, "activeCode").trim();
        if (code.isEmpty()) {
            throw error("请输入激活码");
        }
        for (Store.ActivationCode activationCode : store.seed.activationCodes) {
            if (activationCode.code.equalsIgnoreCase(code)) {
                return activationCode;
            }
        }
        return null;
    }

    private Reply courseByCode(Call call) {
        Store.ActivationCode code = activationCode(call);
        List<String> names = new ArrayList<>();
        if (code != null) {
            for (int courseId : code.courseIds) {
                names.add(store.courses.get(courseId).name);
            }
        }
        return ok(names);
    }

    private Reply addCourse(Call call) {
        Store.ActivationCode code = activationCode(call);
        if (code == null) {
            throw error("该激活码没有对应的课程");
        }
        if (call.user.courseIds.containsAll(code.courseIds)) {
            throw error("您已添加过该课程");
        }
        call.user.courseIds.addAll(code.courseIds);
        return ok(null, "课程添加成功");
    }

    // ---- papers, after-class practice, daily questions ----

    private Map<String, Object> questionJson(Store.Question question, int paperId, boolean withKey) {
        List<Object> options = new ArrayList<>();
        for (Store.Option option : question.optionlist) {
            options.add(map("optionIndex", option.optionIndex, "optionContent", option.optionContent, "select", false));
        }
        Map<String, Object> json = map("testQuestionsId", question.testQuestionsId, "qId", question.testQuestionsId,
                "type", question.type, "subjectId", question.subjectId, "score", question.score, "paperId", paperId,
                "exerciseContent", htmlFiles(question.exerciseContent),
                "materialHtml", question.materialHtml != null ? htmlFiles(question.materialHtml) : "",
                "optionlist", options);
        if (withKey) {
            json.put("questionAnswer", question.questionAnswer);
            json.put("questionExplain", question.questionExplain);
        }
        return json;
    }

    /**
     * The HTML with its images under this server (src="/files/...") addressed as full urls.
     */
    private String htmlFiles(String html) {
        return html.replace("src=\"/files/", "src=\"" + requestBase + "/files/");
    }

    /**
     * The questions of a paper; once the user has handed it in they carry the user's answers, the
     * answer key and the analysis.
     */
    private List<Object> paperQuestions(List<String> questionIds, int paperId, Map<String, String> answers) {
        List<Object> list = new ArrayList<>();
        for (String questionId : questionIds) {
            Map<String, Object> json = questionJson(store.questions.get(questionId), paperId, answers != null);
            if (answers != null) {
                json.put("result", answers.get(questionId));
            }
            list.add(json);
        }
        return list;
    }

    private Map<String, String> parseAnswers(String text) {
        Map<String, String> answers = new HashMap<>();
        JsonElement element = parse(text);
        if (!element.isJsonArray()) {
            throw error("答题数据格式错误");
        }
        for (JsonElement item : element.getAsJsonArray()) {
            if (item.isJsonObject()) {
                String result = str(item.getAsJsonObject(), "result");
                answers.put(str(item.getAsJsonObject(), "testQuestionsId"), textOrNull(result));
            }
        }
        return answers;
    }

    private Store.Paper paper(Call call) {
        Store.Paper paper = store.papers.get(num(call.msg, "paperId"));
        if (paper == null) {
            throw error("试卷不存在");
        }
        return paper;
    }

    /**
     * Competition papers of the subject (0 = all); isHaveOws is "1" once the user's school and
     * real name are filled in.
     */
    private Reply assessmentList(Call call) {
        Store.User user = call.user;
        int subjectId = num(call.msg, "subjectId");
        List<Object> list = new ArrayList<>();
        for (Store.Paper paper : store.papers.values()) {
            if (subjectId != 0 && paper.subjectId != subjectId) {
                continue;
            }
            int count = 0;
            for (Store.Evaluation evaluation : store.evaluations) {
                if (evaluation.paperId == paper.paperId) {
                    count++;
                }
            }
            Store.Evaluation mine = store.evaluation(user, paper.paperId);
            list.add(map("paperId", paper.paperId, "paperName", paper.paperName,
                    "subjectId", paper.subjectId, "subjectName", store.subjectName(paper.subjectId),
                    "evaluationCount", count, "paperState", mine != null ? "1" : "0",
                    "evaluationId", mine != null ? mine.id : 0));
        }
        boolean complete = user.schoolId > 0 && !user.name.isEmpty();
        return ok(map("isHaveOws", complete ? "1" : "0", "data", page(list, num(call.msg, "pageNum"))));
    }

    private Reply paperItems(Call call) {
        Store.Paper paper = paper(call);
        Store.Evaluation evaluation = store.evaluation(call.user, paper.paperId);
        return ok(map("paperId", paper.paperId, "paperName", paper.paperName, "paperDescribe", paper.paperDescribe,
                "desctime", paper.desctime,
                "paper", paperQuestions(paper.questions, paper.paperId, evaluation != null ? evaluation.answers : null)));
    }

    /**
     * Scores a competition paper against the answer key (subjective questions carry no score);
     * wrong choice answers go to the wrong-question book. time is the seconds left.
     */
    private Reply submitPaper(Call call) {
        Store.User user = call.user;
        Store.Paper paper = paper(call);
        if (store.evaluation(user, paper.paperId) != null) {
            throw error("您已提交过该测试");
        }
        Map<String, String> given = parseAnswers(str(call.msg, "paper"));
        Store.Evaluation evaluation = new Store.Evaluation();
        evaluation.id = store.nextId("evaluation");
        evaluation.userId = user.id;
        evaluation.paperId = paper.paperId;
        evaluation.timeLeft = Math.max(0, Math.min(num(call.msg, "time"), paper.desctime));
        evaluation.createTime = System.currentTimeMillis();
        for (String questionId : paper.questions) {
            Store.Question question = store.questions.get(questionId);
            String result = given.get(questionId);
            evaluation.answers.put(questionId, result);
            if (question.type == 2) {
                continue;
            }
            if (Store.isRight(question, result)) {
                evaluation.score += question.score;
            } else {
                store.addWrong(user, question, result, 2, 0, paper.paperId);
            }
        }
        store.evaluations.add(evaluation);
        return ok(map("paperId", paper.paperId, "evaluationId", evaluation.id, "score", String.valueOf(evaluation.score)), "提交成功");
    }

    /**
     * The paper's results in rank order: higher score first, then less time used, then earlier.
     */
    private List<Store.Evaluation> ranking(Store.Paper paper) {
        List<Store.Evaluation> list = new ArrayList<>();
        for (Store.Evaluation evaluation : store.evaluations) {
            if (evaluation.paperId == paper.paperId) {
                list.add(evaluation);
            }
        }
        list.sort(Comparator.comparingInt((Store.Evaluation e) -> -e.score)
                .thenComparingInt(e -> -e.timeLeft)
                .thenComparingLong(e -> e.createTime));
        return list;
    }

    private Reply paperReport(Call call) {
        Store.User user = call.user;
        Store.Paper paper = paper(call);
        Store.Evaluation mine = store.evaluation(user, paper.paperId);
        if (mine == null) {
            throw error("您还未参加该测试");
        }
        List<Store.Evaluation> all = ranking(paper);
        int provinceStudents = 0;
        int provinceSort = 0;
        for (Store.Evaluation evaluation : all) {
            if (store.users.get(evaluation.userId).provinceId == user.provinceId) {
                provinceStudents++;
                if (evaluation == mine) {
                    provinceSort = provinceStudents;
                }
            }
        }
        return ok(map("paperId", paper.paperId, "evaluationId", mine.id, "mobie", user.mobile,
                "score", String.valueOf(mine.score), "time", mine.timeLeft, "alltime", paper.desctime,
                "allStudents", all.size(), "allSort", all.indexOf(mine) + 1,
                "provinceName", user.provinceName, "provinceStudent", provinceStudents, "provinceSort", provinceSort));
    }

    private Reply honorRoll(Call call) {
        List<Store.Evaluation> all = ranking(paper(call));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Store.User user = store.users.get(all.get(i).userId);
            list.add(map("sort", i + 1, "name", user.name.isEmpty() ? user.nickName : user.name,
                    "nickName", user.nickName, "highSchool", user.schoolName,
                    "score", String.valueOf(all.get(i).score)));
        }
        return ok(map("data", page(list, num(call.msg, "pageNum"))));
    }

    private Reply classroomItems(Call call) {
        Store.Classroom classroom = classroom(call);
        List<String> questionIds = hasQuestions(classroom) ? classroom.questions : new ArrayList<>();
        Store.ClassroomResult result = store.classroomResult(call.user, classroom.classroomId);
        return ok(map("paperId", 0, "classroomId", classroom.classroomId, "paperDescribe", classroom.name, "desctime", 0,
                "paper", paperQuestions(questionIds, 0, result != null ? result.answers : null)));
    }

    private Reply submitClassroom(Call call) {
        Store.User user = call.user;
        Store.Classroom classroom = classroom(call);
        if (!hasQuestions(classroom)) {
            throw error("暂无题目可做");
        }
        if (store.classroomResult(user, classroom.classroomId) != null) {
            throw error("您已提交过该课堂练习");
        }
        Map<String, String> given = parseAnswers(str(call.msg, "titleList"));
        Store.ClassroomResult result = new Store.ClassroomResult();
        result.userId = user.id;
        result.classroomId = classroom.classroomId;
        result.createTime = System.currentTimeMillis();
        for (String questionId : classroom.questions) {
            Store.Question question = store.questions.get(questionId);
            String answer = given.get(questionId);
            result.answers.put(questionId, answer);
            if (question.type != 2 && !Store.isRight(question, answer)) {
                store.addWrong(user, question, answer, 1, classroom.classroomId, 0);
            }
        }
        store.classroomResults.add(result);
        return ok(map("classroomId", classroom.classroomId), "提交成功");
    }

    /**
     * One mark per question (subjective ones count as right) and the share of choice questions
     * answered right, e.g. "67%".
     */
    private Reply classroomReport(Call call) {
        Store.Classroom classroom = classroom(call);
        Store.ClassroomResult result = store.classroomResult(call.user, classroom.classroomId);
        if (result == null) {
            throw error("您还未完成该课堂练习");
        }
        List<Boolean> marks = new ArrayList<>();
        int right = 0;
        int total = 0;
        for (String questionId : classroom.questions) {
            Store.Question question = store.questions.get(questionId);
            if (question.type == 2) {
                marks.add(true);
                continue;
            }
            total++;
            boolean isRight = Store.isRight(question, result.answers.get(questionId));
            if (isRight) {
                right++;
            }
            marks.add(isRight);
        }
        String percentage = (total == 0 ? 100 : Math.round(right * 100f / total)) + "%";
        return ok(map("classroomId", classroom.classroomId, "percentage", percentage,
                "rightCount", right, "total", total, "result", marks));
    }

    private Map<String, Object> dailyJson(Call call, Store.Daily daily) {
        Map<String, Object> json = questionJson(store.questions.get(daily.testQuestionsId), 0, true);
        String answer = call.user.dailyAnswers.get(daily.testQuestionsId);
        json.put("executeDate", store.dailyDate(daily).toString());
        json.put("createTime", store.dailyDate(daily).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        json.put("state", answer != null ? 1 : 0);
        json.put("result", answer);
        return json;
    }

    private Map<String, Object> todayDaily(Call call, int subjectId) {
        for (Store.Daily daily : store.seed.dailyQuestions) {
            if (daily.daysAgo == 0 && store.questions.get(daily.testQuestionsId).subjectId == subjectId) {
                return dailyJson(call, daily);
            }
        }
        return null;
    }

    private Reply dailyList(Call call) {
        int subjectId = num(call.msg, "subjectId");
        List<Store.Daily> dailies = new ArrayList<>();
        for (Store.Daily daily : store.seed.dailyQuestions) {
            if (daily.daysAgo >= 0 && (subjectId == 0 || store.questions.get(daily.testQuestionsId).subjectId == subjectId)) {
                dailies.add(daily);
            }
        }
        dailies.sort(Comparator.comparingInt(daily -> daily.daysAgo));
        List<Object> list = new ArrayList<>();
        for (Store.Daily daily : dailies) {
            list.add(dailyJson(call, daily));
        }
        return ok(map("data", page(list, num(call.msg, "pageNum"))));
    }

    /**
     * dayquestion is the answered question as JSON text (testQuestionsId, result).
     */
    private Reply submitDaily(Call call) {
        JsonElement element = parse(str(call.msg, "dayquestion"));
        if (!element.isJsonObject()) {
            throw error("答题数据格式错误");
        }
        JsonObject given = element.getAsJsonObject();
        String questionId = str(given, "testQuestionsId");
        Store.Daily daily = store.daily(questionId);
        if (daily == null || daily.daysAgo < 0) {
            throw error("题目不存在");
        }
        if (call.user.dailyAnswers.containsKey(questionId)) {
            throw error("您已回答过该题");
        }
        String result = textOrNull(str(given, "result"));
        if (result == null) {
            throw error("请答完题后再提交");
        }
        Store.Question question = store.questions.get(questionId);
        call.user.dailyAnswers.put(questionId, result);
        boolean right = question.type == 2 || Store.isRight(question, result);
        if (!right) {
            store.addWrong(call.user, question, result, 3, 0, 0);
        }
        return ok(map("testQuestionsId", questionId, "result", result, "isRight", right ? 1 : 0,
                "questionAnswer", question.questionAnswer), "提交成功");
    }

    // ---- questions and answers (Q&A forum and after-class Q&A) ----

    private Reply subjectList(Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.Subject subject : store.subjects.values()) {
            list.add(map("id", subject.id, "name", subject.name));
        }
        return ok(list);
    }

    /**
     * The answer's floor: its place among all answers ever given to the question.
     */
    private int floor(Store.Answer answer) {
        int floor = 0;
        for (Store.Answer other : store.answers.values()) {
            if (other.problemId == answer.problemId && other.id <= answer.id) {
                floor++;
            }
        }
        return floor;
    }

    private Map<String, Object> answerJson(Call call, Store.Answer answer) {
        Store.User owner = store.users.get(answer.userId);
        Store.Praise mine = store.praiseOf(call.user, answer.id);
        Map<String, Object> json = map("answerId", answer.id, "problemId", answer.problemId,
                "classroomId", store.problems.get(answer.problemId).classroomId,
                "type", answer.type, "content", answer.content, "picturesList", urls(call, answer.pictures),
                "owerUserId", owner.id, "owerUserNickName", owner.nickName, "owerPicture", url(call, owner.picture),
                "userType", owner.userType, "createTime", answer.createTime,
                "isPraise", mine != null ? 1 : 0, "praiseUserId", mine != null ? mine.id : 0,
                "praiseCount", store.praiseCount(answer), "sort", String.valueOf(floor(answer)));
        Store.Answer source = store.answers.get(answer.sourceAnswerId);
        if (answer.type == 2 && source != null) {
            Store.User sourceOwner = store.users.get(source.userId);
            json.put("sourceUserId", sourceOwner.id);
            json.put("sourceUserNickName", sourceOwner.nickName);
            json.put("sourceState", source.state);
            json.put("sourceAnswerContent", source.content);
            json.put("sourcePicturesList", urls(call, source.pictures));
        }
        return json;
    }

    /**
     * A question with its teachers' answers (answerList) and counts.
     */
    private Map<String, Object> problemJson(Call call, Store.Problem problem) {
        Store.User owner = store.users.get(problem.userId);
        Store.Classroom classroom = store.classrooms.get(problem.classroomId);
        List<Store.Answer> shown = store.shownAnswers(problem);
        List<Object> teacherAnswers = new ArrayList<>();
        for (Store.Answer answer : shown) {
            if (store.users.get(answer.userId).userType == 2) {
                teacherAnswers.add(answerJson(call, answer));
            }
        }
        return map("problemId", problem.id, "userId", owner.id, "nickName", owner.nickName,
                "picture", url(call, owner.picture), "content", problem.content,
                "picturesList", urls(call, problem.pictures), "type", problem.type,
                "classroomId", problem.classroomId, "classroomName", classroom != null ? classroom.name : "",
                "subjectId", problem.subjectId, "subjectName", problem.subjectName, "state", problem.state,
                "isSelected", store.isHandpicked(problem) ? "1" : "0", "answerCount", shown.size(),
                "createTime", problem.createTime, "updateTime", problem.updateTime, "answerList", teacherAnswers);
    }

    /**
     * state 1 picked out, 3 answered by a teacher, 4 not yet answered by a teacher, others all;
     * type 1 after-class (of classroomId), 2 forum; subjectId 0 = all; isOwns 1 = the user's own
     * questions (also those removed after reports). messagelist is the unread message count.
     */
    private Reply problemList(Call call) {
        JsonObject msg = call.msg;
        int state = num(msg, "state");
        int type = num(msg, "type");
        int classroomId = num(msg, "classroomId");
        int subjectId = num(msg, "subjectId");
        boolean own = num(msg, "isOwns") == 1;
        List<Store.Problem> list = new ArrayList<>();
        for (Store.Problem problem : store.problems.values()) {
            if (own ? problem.userId != call.user.id || problem.state == 2 : problem.state != 1) {
                continue;
            }
            if ((type != 0 && problem.type != type) || (classroomId != 0 && problem.classroomId != classroomId)
                    || (subjectId != 0 && problem.subjectId != subjectId)) {
                continue;
            }
            if ((state == 1 && !store.isHandpicked(problem)) || (state == 3 && !store.isSolved(problem))
                    || (state == 4 && store.isSolved(problem))) {
                continue;
            }
            list.add(problem);
        }
        list.sort(Comparator.comparingLong((Store.Problem p) -> p.updateTime).thenComparingInt(p -> p.id).reversed());
        List<Object> json = new ArrayList<>();
        for (Store.Problem problem : page(list, num(msg, "pageNum"))) {
            json.add(problemJson(call, problem));
        }
        return ok(map("problemlist", json, "messagelist", store.unreadMessages(call.user)));
    }

    /**
     * The question and a page of its answers: userType 0 all, 2 teachers only; sort 0 oldest
     * first, 1 newest first. state is the question's state (1 shown, 2 deleted, 3 reported).
     */
    private Reply problemView(Call call) {
        JsonObject msg = call.msg;
        Store.Problem problem = store.problems.get(num(msg, "problemId"));
        if (problem == null) {
            return ok(null);
        }
        int userType = num(msg, "userType");
        List<Store.Answer> answers = new ArrayList<>();
        for (Store.Answer answer : store.shownAnswers(problem)) {
            if (userType == 0 || store.users.get(answer.userId).userType == userType) {
                answers.add(answer);
            }
        }
        if (num(msg, "sort") == 1) {
            Collections.reverse(answers);
        }
        List<Object> answerList = new ArrayList<>();
        for (Store.Answer answer : page(answers, num(msg, "pageNum"))) {
            answerList.add(answerJson(call, answer));
        }
        Map<String, Object> json = problemJson(call, problem);
        Store.Favourite collection = store.collectionOf(call.user, problem.id);
        json.put("isCollection", collection != null ? 1 : 0);
        json.put("collectionId", collection != null ? collection.id : 0);
        json.put("answerList", answerList);
        return ok(map("state", problem.state, "shareurl", call.base + "/files/share.html", "problem", json));
    }

    private Reply addProblem(Call call) {
        JsonObject msg = call.msg;
        String content = str(msg, "content").trim();
        if (content.isEmpty()) {
            throw error("请输入提问内容");
        }
        Store.Problem problem = new Store.Problem();
        problem.id = store.nextId("problem");
        problem.userId = call.user.id;
        problem.type = num(msg, "type") == 1 ? 1 : 2;
        problem.classroomId = problem.type == 1 ? num(msg, "classroomId") : 0;
        problem.subjectId = num(msg, "subjectId");
        Store.Classroom classroom = store.classrooms.get(problem.classroomId);
        if (problem.subjectId == 0 && classroom != null) {
            problem.subjectId = classroom.course.subjectId;
        }
        String subjectName = textOrNull(str(msg, "subjectName"));
        problem.subjectName = subjectName != null ? subjectName : store.subjectName(problem.subjectId);
        problem.content = content;
        problem.pictures = saveUploads(call, "problem-" + problem.id);
        problem.createTime = System.currentTimeMillis();
        problem.updateTime = problem.createTime;
        store.problems.put(problem.id, problem);
        return ok(map("problemId", problem.id), "提交成功");
    }

    private Store.Problem ownProblem(Call call) {
        Store.Problem problem = store.problems.get(num(call.msg, "problemId"));
        if (problem == null || problem.state == 2) {
            throw error("该问题已被删除");
        }
        if (problem.userId != call.user.id) {
            throw error("只能修改自己的提问");
        }
        return problem;
    }

    /**
     * With state "2" it deletes the user's question; otherwise it stores the edited text, subject
     * and pictures (the uploaded ones replace the old; isHavePicture 0 removes them).
     */
    private Reply updateProblem(Call call) {
        JsonObject msg = call.msg;
        Store.Problem problem = ownProblem(call);
        if (msg.has("state")) {
            if (num(msg, "state") == 2) {
                problem.state = 2;
            }
            return ok(map("problemId", problem.id), "删除成功");
        }
        String content = str(msg, "content").trim();
        if (content.isEmpty()) {
            throw error("请输入提问内容");
        }
        problem.content = content;
        if (num(msg, "subjectId") != 0) {
            problem.subjectId = num(msg, "subjectId");
            String subjectName = textOrNull(str(msg, "subjectName"));
            problem.subjectName = subjectName != null ? subjectName : store.subjectName(problem.subjectId);
        }
        if (!call.files.isEmpty()) {
            problem.pictures = saveUploads(call, "problem-" + problem.id);
        } else if (num(msg, "isHavePicture") == 0) {
            problem.pictures = new ArrayList<>();
        }
        problem.updateTime = System.currentTimeMillis();
        return ok(map("problemId", problem.id), "修改成功");
    }

    /**
     * type 1 answers the question; type 2 (with answerId) replies to that answer. The question's
     * asker and the replied-to answer's author get a message about the new reply.
     */
    private Reply answer(Call call) {
        JsonObject msg = call.msg;
        Store.User user = call.user;
        Store.Problem problem = store.problems.get(num(msg, "problemId"));
        if (problem == null || problem.state != 1) {
            throw error("该问题已被删除");
        }
        String content = str(msg, "content").trim();
        if (content.isEmpty()) {
            throw error("请输入答案内容");
        }
        Store.Answer source = null;
        if (num(msg, "type") == 2 && num(msg, "answerId") > 0) {
            source = store.answers.get(num(msg, "answerId"));
            if (source == null || source.state != 1 || source.problemId != problem.id) {
                throw error("该回答已被删除");
            }
        }
        Store.Answer answer = new Store.Answer();
        answer.id = store.nextId("answer");
        answer.problemId = problem.id;
        answer.userId = user.id;
        answer.type = source != null ? 2 : 1;
        answer.sourceAnswerId = source != null ? source.id : 0;
        answer.content = content;
        answer.pictures = saveUploads(call, "answer-" + answer.id);
        answer.createTime = System.currentTimeMillis();
        store.answers.put(answer.id, answer);
        problem.updateTime = answer.createTime;
        if (problem.userId != user.id) {
            store.notifyReply(problem.userId, 1, problem.id, problem.id, problem.content);
        }
        if (source != null && source.userId != user.id && source.userId != problem.userId) {
            store.notifyReply(source.userId, 2, source.id, problem.id, source.content);
        }
        return ok(map("answerId", answer.id, "problemId", problem.id), "提交成功");
    }

    /**
     * With state "2" it deletes the user's answer; otherwise it stores the edited text and pictures.
     */
    private Reply updateAnswer(Call call) {
        JsonObject msg = call.msg;
        Store.Answer answer = store.answers.get(num(msg, "answerId"));
        if (answer == null || answer.state == 2) {
            throw error("该回答已被删除");
        }
        if (answer.userId != call.user.id) {
            throw error("只能修改自己的回答");
        }
        if (msg.has("state")) {
            if (num(msg, "state") == 2) {
                answer.state = 2;
            }
            return ok(map("answerId", answer.id), "删除成功");
        }
        String content = str(msg, "content").trim();
        if (content.isEmpty()) {
            throw error("请输入答案内容");
        }
        answer.content = content;
        if (!call.files.isEmpty()) {
            answer.pictures = saveUploads(call, "answer-" + answer.id);
        } else if (num(msg, "isHavePicture") == 0) {
            answer.pictures = new ArrayList<>();
        }
        return ok(map("answerId", answer.id), "修改成功");
    }

    /**
     * isPraise 1 praises the answer, 0 takes the praise (praiseUserId) back; the reply has the
     * user's praise id (0 when none) and the answer's praise count.
     */
    private Reply praise(Call call) {
        JsonObject msg = call.msg;
        Store.Answer answer = store.answers.get(num(msg, "answerId"));
        if (answer == null || answer.state != 1) {
            throw error("该回答已被删除");
        }
        if (num(msg, "isPraise") == 1) {
            if (answer.userId == call.user.id) {
                throw error("不能给自己的回答点赞");
            }
            Store.Praise praise = store.praiseOf(call.user, answer.id);
            if (praise == null) {
                praise = new Store.Praise();
                praise.id = store.nextId("praise");
                praise.answerId = answer.id;
                praise.userId = call.user.id;
                store.praises.put(praise.id, praise);
            }
            return ok(map("answerId", answer.id, "praiseUserId", praise.id, "count", store.praiseCount(answer)));
        }
        Store.Praise praise = store.praises.get(num(msg, "praiseUserId"));
        if (praise == null || praise.userId != call.user.id || praise.answerId != answer.id) {
            praise = store.praiseOf(call.user, answer.id);
        }
        if (praise != null) {
            store.praises.remove(praise.id);
        }
        return ok(map("answerId", answer.id, "praiseUserId", 0, "count", store.praiseCount(answer)));
    }

    /**
     * isCollection 1 collects the question and answers the collection id; 0 removes the
     * collection (collectionId) and answers 0.
     */
    private Reply setCollection(Call call) {
        JsonObject msg = call.msg;
        if (num(msg, "isCollection") == 1) {
            Store.Problem problem = store.problems.get(num(msg, "problemId"));
            if (problem == null || problem.state != 1) {
                throw error("该问题已被删除");
            }
            Store.Favourite collection = store.collectionOf(call.user, problem.id);
            if (collection == null) {
                collection = new Store.Favourite();
                collection.id = store.nextId("collection");
                collection.userId = call.user.id;
                collection.problemId = problem.id;
                collection.createTime = System.currentTimeMillis();
                store.collections.put(collection.id, collection);
            }
            return ok(collection.id, "收藏成功");
        }
        Store.Favourite collection = store.collections.get(num(msg, "collectionId"));
        if (collection == null || collection.userId != call.user.id) {
            collection = store.collectionOf(call.user, num(msg, "problemId"));
        }
        if (collection != null) {
            store.collections.remove(collection.id);
        }
        return ok(0, "取消收藏成功");
    }

    private Reply collectionList(Call call) {
        List<Store.Favourite> mine = new ArrayList<>();
        for (Store.Favourite collection : store.collections.values()) {
            if (collection.userId == call.user.id && store.problems.get(collection.problemId).state == 1) {
                mine.add(collection);
            }
        }
        Collections.reverse(mine);
        List<Object> list = new ArrayList<>();
        for (Store.Favourite collection : page(mine, num(call.msg, "pageNum"))) {
            Map<String, Object> json = problemJson(call, store.problems.get(collection.problemId));
            json.put("collectionId", collection.id);
            list.add(json);
        }
        return ok(list);
    }

    /**
     * Reports the question, or the answer when answerId is given. Once seed reportLimit different
     * users have reported it, it is removed and its author gets a message saying so.
     */
    private Reply report(Call call) {
        JsonObject msg = call.msg;
        String content = str(msg, "content").trim();
        if (content.isEmpty()) {
            throw error("请输入举报原因");
        }
        Store.Answer answer = null;
        Store.Problem problem;
        if (num(msg, "answerId") > 0) {
            answer = store.answers.get(num(msg, "answerId"));
            if (answer == null) {
                throw error("该回答已被删除");
            }
            problem = store.problems.get(answer.problemId);
        } else {
            problem = store.problems.get(num(msg, "problemId"));
            if (problem == null) {
                throw error("该问题已被删除");
            }
        }
        Store.Report report = new Store.Report();
        report.id = store.nextId("report");
        report.userId = call.user.id;
        report.problemId = problem.id;
        report.answerId = answer != null ? answer.id : 0;
        report.content = content;
        report.createTime = System.currentTimeMillis();
        store.reports.add(report);
        if (store.reporters(report.problemId, report.answerId) >= store.seed.reportLimit) {
            if (answer != null && answer.state == 1) {
                answer.state = 3;
                store.newMessage(answer.userId, 2, answer.id, problem.id, answer.content).status = 3;
            } else if (answer == null && problem.state == 1) {
                problem.state = 3;
                store.newMessage(problem.userId, 1, problem.id, problem.id, problem.content).status = 3;
            }
        }
        return ok(null, "举报成功");
    }

    private Reply feedback(Call call) {
        String content = str(call.msg, "content").trim();
        if (content.isEmpty()) {
            throw error("请输入反馈内容");
        }
        Store.Feedback feedback = new Store.Feedback();
        feedback.id = store.nextId("feedback");
        feedback.userId = call.user.id;
        feedback.content = content;
        feedback.createTime = System.currentTimeMillis();
        store.feedback.add(feedback);
        return ok(null, "感谢您的反馈");
    }

    /**
     * The user's unread messages, newest first.
     */
    private Reply messageList(Call call) {
        List<Store.Message> unread = new ArrayList<>();
        for (Store.Message message : store.messages) {
            if (message.userId == call.user.id && !message.read) {
                unread.add(message);
            }
        }
        unread.sort(Comparator.comparingLong((Store.Message m) -> m.createTime).thenComparingInt(m -> m.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Message message : page(unread, num(call.msg, "pageNum"))) {
            list.add(map("messageId", message.id, "type", message.type, "status", message.status,
                    "title", message.title, "answerCount", message.answerCount,
                    "problemId", message.problemId, "createTime", message.createTime));
        }
        return ok(list);
    }

    private Reply messageRead(Call call) {
        int messageId = num(call.msg, "messageId");
        for (Store.Message message : store.messages) {
            if (message.id == messageId && message.userId == call.user.id) {
                message.read = true;
            }
        }
        return ok(map("unread", store.unreadMessages(call.user)));
    }

    // ---- wrong-question book ----

    private List<Store.WrongRecord> myWrongs(Call call) {
        List<Store.WrongRecord> list = new ArrayList<>();
        for (Store.WrongRecord record : store.wrongs) {
            if (record.userId == call.user.id) {
                list.add(record);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private int subjectOf(Store.WrongRecord record) {
        return store.questions.get(record.questionId).subjectId;
    }

    private Map<String, Object> wrongJson(Store.WrongRecord record) {
        Map<String, Object> json = questionJson(store.questions.get(record.questionId), record.paperId, true);
        json.put("result", record.result);
        json.put("state", 1);
        json.put("classroomId", record.classroomId);
        json.put("createTime", record.createTime);
        return json;
    }

    /**
     * Wrong questions per subject, only subjects that have some.
     */
    private Reply wrongSubjects(Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.Subject subject : store.subjects.values()) {
            int count = 0;
            for (Store.WrongRecord record : myWrongs(call)) {
                if (subjectOf(record) == subject.id) {
                    count++;
                }
            }
            if (count > 0) {
                list.add(map("subjectId", subject.id, "subjectName", subject.name, "count", count,
                        "picture", url(call, subject.picture)));
            }
        }
        return ok(list);
    }

    /**
     * type 3: all wrong questions of the subject, newest first; type 1: those of after-class
     * practice classroomId; type 2: those of paper paperId.
     */
    private Reply wrongList(Call call) {
        JsonObject msg = call.msg;
        int type = num(msg, "type");
        int subjectId = num(msg, "subjectId");
        List<Object> list = new ArrayList<>();
        for (Store.WrongRecord record : myWrongs(call)) {
            if (subjectId != 0 && subjectOf(record) != subjectId) {
                continue;
            }
            if ((type == 1 && (record.source != 1 || record.classroomId != num(msg, "classroomId")))
                    || (type == 2 && (record.source != 2 || record.paperId != num(msg, "paperId")))) {
                continue;
            }
            list.add(wrongJson(record));
        }
        return ok(map("errortest", page(list, num(msg, "pageNum"))));
    }

    /**
     * type 1: the subject's wrong questions grouped by after-class practice; type 2: grouped by
     * competition paper.
     */
    private Reply wrongGroups(Call call) {
        JsonObject msg = call.msg;
        int type = num(msg, "type");
        int subjectId = num(msg, "subjectId");
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Store.WrongRecord record : myWrongs(call)) {
            if (record.source != type || (subjectId != 0 && subjectOf(record) != subjectId)) {
                continue;
            }
            int key = type == 1 ? record.classroomId : record.paperId;
            Map<String, Object> group = groups.get(key);
            if (group == null) {
                String name = type == 1 ? store.classrooms.get(key).name : store.papers.get(key).paperName;
                group = map("name", name, "count", 0, "classroomId", record.classroomId, "paperId", record.paperId,
                        "subjectId", subjectOf(record));
                groups.put(key, group);
            }
            group.put("count", (Integer) group.get("count") + 1);
        }
        return ok(page(new ArrayList<Object>(groups.values()), num(msg, "pageNum")));
    }

    private Reply wrongView(Call call) {
        String questionId = str(call.msg, "testQuestionsId");
        List<Object> list = new ArrayList<>();
        for (Store.WrongRecord record : myWrongs(call)) {
            if (record.questionId.equals(questionId)) {
                list.add(wrongJson(record));
            }
        }
        return ok(map("testQuestionsList", list));
    }
}
