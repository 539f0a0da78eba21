package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's backend database: the in-memory state of the local backend server.
 * It starts from the seed data in seed.json (places, subjects, courses with activation codes and
 * classrooms, questions with answer keys, papers, daily questions, the latest app version and a
 * few accounts) and then holds everything the app posts. Callers lock the Store while they use it.
 */
public class Store {

    // ---- seed model (field names are the keys of seed.json) ----

    static class Seed {
        int pageSize;
        int reportLimit;
        int handpickPraise;
        List<Subject> subjects;
        List<Province> provinces;
        List<SeedUser> users;
        List<ActivationCode> activationCodes;
        List<Course> courses;
        List<Paper> papers;
        List<Daily> dailyQuestions;
        Version version;
        List<Question> questions;
    }

    static class Subject {
        int id;
        String name;
        String picture;
    }

    static class Province {
        int provinceId;
        String province;
        List<City> cities;
    }

    static class City {
        int cityId;
        String cityName;
        List<School> schools;
    }

    static class School {
        int id;
        String schoolName;
    }

    static class SeedUser {
        String mobile;
        String password;
        String nickName;
        String name;
        int userType;
        int provinceId;
        int cityId;
        int schoolId;
        String picture;
        List<Integer> courses;
    }

    static class ActivationCode {
        String code;
        List<Integer> courseIds;
    }

    static class Course {
        int courseId;
        String name;
        int subjectId;
        String teacher;
        String picture;
        List<Classroom> classrooms;
    }

    static class Classroom {
        int classroomId;
        String name;
        /** Days from today, so the timetable always sits around the day the server runs. */
        int dayOffset;
        String beginTime;
        String endTime;
        String pdf;
        String materials;
        String preview;
        String video;
        String broadcast;
        String videoDescription;
        List<String> questions;
        transient Course course;
    }

    static class Paper {
        int paperId;
        String paperName;
        int subjectId;
        /** Seconds allowed for the paper. */
        int desctime;
        String paperDescribe;
        List<String> questions;
    }

    static class Daily {
        String testQuestionsId;
        int daysAgo;
    }

    static class Version {
        String code;
        String name;
        String describe;
        String file;
        /** Clients whose version code is below this must update. */
        int forceBelow;
    }

    static class Question {
        String testQuestionsId;
        /** 1 choice (one or more right options, answer like "A,C"), 2 subjective (not scored). */
        int type;
        int subjectId;
        int score;
        String exerciseContent;
        String materialHtml;
        List<Option> optionlist;
        String questionAnswer;
        String questionExplain;
    }

    static class Option {
        String optionIndex;
        String optionContent;
    }

    // ---- state model ----

    static class User {
        int id;
        String mobile;
        /** The MD5 text the app sends. */
        String password;
        String nickName = "";
        String name = "";
        int userType = 1;
        int provinceId;
        String provinceName = "";
        int cityId;
        String cityName = "";
        int schoolId;
        String schoolName = "";
        /** Path under /files, or "" when the user has no avatar. */
        String picture = "";
        final Set<Integer> courseIds = new LinkedHashSet<>();
        /** Classrooms whose preview PDF the user has downloaded. */
        final Set<Integer> downloaded = new HashSet<>();
        /** Daily question id to the answer given. */
        final Map<String, String> dailyAnswers = new HashMap<>();
    }

    /** A submitted competition paper. */
    static class Evaluation {
        int id;
        int userId;
        int paperId;
        int score;
        /** Seconds that were left when the paper was handed in. */
        int timeLeft;
        long createTime;
        final Map<String, String> answers = new HashMap<>();
    }

    /** A submitted after-class practice. */
    static class ClassroomResult {
        int userId;
        int classroomId;
        long createTime;
        final Map<String, String> answers = new HashMap<>();
    }

    static class WrongRecord {
        int id;
        int userId;
        String questionId;
        String result;
        /** 1 after-class practice, 2 competition paper, 3 daily question. */
        int source;
        int classroomId;
        int paperId;
        long createTime;
    }

    static class Problem {
        int id;
        int userId;
        /** 1 after-class question, 2 forum question. */
        int type;
        int classroomId;
        int subjectId;
        String subjectName = "";
        String content;
        List<String> pictures = new ArrayList<>();
        /** 1 shown, 2 deleted by the asker, 3 removed after reports. */
        int state = 1;
        long createTime;
        long updateTime;
    }

    static class Answer {
        int id;
        int problemId;
        int userId;
        /** 1 answer to the question, 2 reply to another answer. */
        int type;
        int sourceAnswerId;
        String content;
        List<String> pictures = new ArrayList<>();
        /** 1 shown, 2 deleted by its author, 3 removed after reports. */
        int state = 1;
        long createTime;
    }

    static class Praise {
        int id;
        int answerId;
        int userId;
    }

    static class Favourite {
        int id;
        int userId;
        int problemId;
        long createTime;
    }

    static class Message {
        int id;
        int userId;
        /** 1 about the user's question, 2 about the user's answer. */
        int type;
        /** The question or answer the message is about. */
        int targetId;
        int problemId;
        /** 1 new replies, 3 removed after reports. */
        int status;
        String title;
        int answerCount;
        boolean read;
        long createTime;
    }

    static class Report {
        int id;
        int userId;
        int problemId;
        int answerId;
        String content;
        long createTime;
    }

    static class Feedback {
        int id;
        int userId;
        String content;
        long createTime;
    }

    final Seed seed;
    final Path filesDir;
    final Path viewsDir;
    final Map<Integer, Subject> subjects = new LinkedHashMap<>();
    final Map<String, Question> questions = new HashMap<>();
    final Map<Integer, Course> courses = new LinkedHashMap<>();
    final Map<Integer, Classroom> classrooms = new LinkedHashMap<>();
    final Map<Integer, Paper> papers = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Evaluation> evaluations = new ArrayList<>();
    final List<ClassroomResult> classroomResults = new ArrayList<>();
    final List<WrongRecord> wrongs = new ArrayList<>();
    final Map<Integer, Problem> problems = new LinkedHashMap<>();
    final Map<Integer, Answer> answers = new LinkedHashMap<>();
    final Map<Integer, Praise> praises = new LinkedHashMap<>();
    final Map<Integer, Favourite> collections = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    /** Uploaded files by their path under /files. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    /**
     * Loads dir/seed.json; the files it names are served from dir/files, the pages from dir/views.
     */
    Store(Path dir) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dir.resolve("seed.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        filesDir = dir.resolve("files");
        viewsDir = dir.resolve("views");
        for (Subject subject : seed.subjects) {
            subjects.put(subject.id, subject);
        }
        for (Question question : seed.questions) {
            questions.put(question.testQuestionsId, question);
        }
        for (Course course : seed.courses) {
            courses.put(course.courseId, course);
            for (Classroom classroom : course.classrooms) {
                classroom.course = course;
                classrooms.put(classroom.classroomId, classroom);
            }
        }
        for (Paper paper : seed.papers) {
            papers.put(paper.paperId, paper);
        }
        for (SeedUser seedUser : seed.users) {
            User user = newUser(seedUser.mobile, md5(seedUser.password));
            user.nickName = seedUser.nickName;
            user.name = seedUser.name;
            user.userType = seedUser.userType;
            user.picture = seedUser.picture;
            setPlace(user, seedUser.provinceId, null, seedUser.cityId, null, seedUser.schoolId, null);
            user.courseIds.addAll(seedUser.courses);
        }
    }

    int nextId(String kind) {
        int id = counters.getOrDefault(kind, 0) + 1;
        counters.put(kind, id);
        return id;
    }

    User newUser(String mobile, String password) {
        User user = new User();
        user.id = nextId("user");
        user.mobile = mobile;
        user.password = password;
        users.put(user.id, user);
        return user;
    }

    User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Sets the user's province, city and school; a null name is taken from the seed places.
     */
    void setPlace(User user, int provinceId, String provinceName, int cityId, String cityName, int schoolId, String schoolName) {
        user.provinceId = provinceId;
        user.cityId = cityId;
        user.schoolId = schoolId;
        user.provinceName = provinceName != null ? provinceName : "";
        user.cityName = cityName != null ? cityName : "";
        user.schoolName = schoolName != null ? schoolName : "";
        for (Province province : seed.provinces) {
            if (province.provinceId != provinceId) {
                continue;
            }
            if (provinceName == null) {
                user.provinceName = province.province;
            }
            for (City city : province.cities) {
                if (city.cityId != cityId) {
                    continue;
                }
                if (cityName == null) {
                    user.cityName = city.cityName;
                }
                for (School school : city.schools) {
                    if (school.id == schoolId && schoolName == null) {
                        user.schoolName = school.schoolName;
                    }
                }
            }
        }
    }

    String issueToken(User user) {
        String token = md5(user.mobile + System.nanoTime() + Math.random()).toLowerCase();
        tokens.put(token, user.id);
        return token;
    }

    void dropTokens(User user) {
        tokens.values().removeIf(id -> id == user.id);
    }

    String subjectName(int subjectId) {
        Subject subject = subjects.get(subjectId);
        return subject != null ? subject.name : "";
    }

    // ---- classroom timetable ----

    LocalDate classDate(Classroom classroom) {
        return LocalDate.now().plusDays(classroom.dayOffset);
    }

    /**
     * 1 not started, 4 live now, 3 ended.
     */
    int classState(Classroom classroom) {
        LocalDate date = classDate(classroom);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime begin = date.atTime(LocalTime.parse(classroom.beginTime));
        LocalDateTime end = date.atTime(LocalTime.parse(classroom.endTime));
        if (now.isBefore(begin)) {
            return 1;
        }
        if (now.isAfter(end)) {
            return 3;
        }
        return 4;
    }

    long classStart(Classroom classroom) {
        return classDate(classroom).atTime(LocalTime.parse(classroom.beginTime)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    List<Classroom> classroomsOf(User user) {
        List<Classroom> list = new ArrayList<>();
        for (Classroom classroom : classrooms.values()) {
            if (user.courseIds.contains(classroom.course.courseId)) {
                list.add(classroom);
            }
        }
        return list;
    }

    ClassroomResult classroomResult(User user, int classroomId) {
        for (ClassroomResult result : classroomResults) {
            if (result.userId == user.id && result.classroomId == classroomId) {
                return result;
            }
        }
        return null;
    }

    Evaluation evaluation(User user, int paperId) {
        for (Evaluation evaluation : evaluations) {
            if (evaluation.userId == user.id && evaluation.paperId == paperId) {
                return evaluation;
            }
        }
        return null;
    }

    // ---- daily questions ----

    LocalDate dailyDate(Daily daily) {
        return LocalDate.now().minusDays(daily.daysAgo);
    }

    Daily daily(String questionId) {
        for (Daily daily : seed.dailyQuestions) {
            if (daily.testQuestionsId.equals(questionId)) {
                return daily;
            }
        }
        return null;
    }

    /**
     * A choice answer is right when it names the same options as the key, in any order.
     */
    static boolean isRight(Question question, String result) {
        if (result == null || question.questionAnswer == null) {
            return false;
        }
        return optionSet(result).equals(optionSet(question.questionAnswer)) && !optionSet(result).isEmpty();
    }

    private static Set<String> optionSet(String text) {
        Set<String> set = new HashSet<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                set.add(part.trim());
            }
        }
        return set;
    }

    void addWrong(User user, Question question, String result, int source, int classroomId, int paperId) {
        WrongRecord record = new WrongRecord();
        record.id = nextId("wrong");
        record.userId = user.id;
        record.questionId = question.testQuestionsId;
        record.result = result;
        record.source = source;
        record.classroomId = classroomId;
        record.paperId = paperId;
        record.createTime = System.currentTimeMillis();
        wrongs.add(record);
    }

    // ---- questions and answers ----

    List<Answer> shownAnswers(Problem problem) {
        List<Answer> list = new ArrayList<>();
        for (Answer answer : answers.values()) {
            if (answer.problemId == problem.id && answer.state == 1) {
                list.add(answer);
            }
        }
        return list;
    }

    int praiseCount(Answer answer) {
        int count = 0;
        for (Praise praise : praises.values()) {
            if (praise.answerId == answer.id) {
                count++;
            }
        }
        return count;
    }

    Praise praiseOf(User user, int answerId) {
        for (Praise praise : praises.values()) {
            if (praise.answerId == answerId && praise.userId == user.id) {
                return praise;
            }
        }
        return null;
    }

    Favourite collectionOf(User user, int problemId) {
        for (Favourite collection : collections.values()) {
            if (collection.problemId == problemId && collection.userId == user.id) {
                return collection;
            }
        }
        return null;
    }

    /**
     * A question is answered when a teacher has answered it.
     */
    boolean isSolved(Problem problem) {
        for (Answer answer : shownAnswers(problem)) {
            User owner = users.get(answer.userId);
            if (owner != null && owner.userType == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * A question is picked out once the praise on its answers reaches the seed's handpickPraise.
     */
    boolean isHandpicked(Problem problem) {
        int count = 0;
        for (Answer answer : shownAnswers(problem)) {
            count += praiseCount(answer);
        }
        return count >= seed.handpickPraise;
    }

    /**
     * Counts the new reply on the owner's unread message about the target, or starts one.
     */
    void notifyReply(int userId, int type, int targetId, int problemId, String title) {
        for (Message message : messages) {
            if (message.userId == userId && message.type == type && message.targetId == targetId
                    && message.status == 1 && !message.read) {
                message.answerCount++;
                message.createTime = System.currentTimeMillis();
                return;
            }
        }
        Message message = newMessage(userId, type, targetId, problemId, title);
        message.status = 1;
        message.answerCount = 1;
    }

    Message newMessage(int userId, int type, int targetId, int problemId, String title) {
        Message message = new Message();
        message.id = nextId("message");
        message.userId = userId;
        message.type = type;
        message.targetId = targetId;
        message.problemId = problemId;
        message.title = title;
        message.createTime = System.currentTimeMillis();
        messages.add(message);
        return message;
    }

    int unreadMessages(User user) {
        int count = 0;
        for (Message message : messages) {
            if (message.userId == user.id && !message.read) {
                count++;
            }
        }
        return count;
    }

    /**
     * The number of different users who reported the question (answerId 0) or the answer.
     */
    int reporters(int problemId, int answerId) {
        Set<Integer> userIds = new HashSet<>();
        for (Report report : reports) {
            if (report.problemId == problemId && report.answerId == answerId) {
                userIds.add(report.userId);
            }
        }
        return userIds.size();
    }

    // ---- files ----

    /**
     * An uploaded file or one held in the files folder; null when there is none.
     */
    byte[] file(String path) throws IOException {
        byte[] uploaded = uploads.get(path);
        if (uploaded != null) {
            return uploaded;
        }
        return read(filesDir, path);
    }

    /**
     * A page held in the views folder; null when there is none.
     */
    byte[] view(String path) throws IOException {
        return read(viewsDir, path);
    }

    private static byte[] read(Path dir, String path) throws IOException {
        Path file = dir.resolve(path).normalize();
        if (!file.startsWith(dir.normalize()) || !Files.isRegularFile(file)) {
            return null;
        }
        return Files.readAllBytes(file);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
