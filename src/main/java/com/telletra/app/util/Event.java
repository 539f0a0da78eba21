/*
 * Groups the event types the app posts on EventBus as static nested classes, so a subscriber
 * chooses an event by its method's parameter type. The classes without fields are bare signals.
 * The others take their values in the constructor and expose them only through getters, so an
 * event cannot change after it is built.
 */
package com.telletra.app.util;

/**
 * EventBus消息. Each nested class is one event; posters build it with the values and subscribers
 * read them with the getters.
 */
public class Event {

    /**
     * 添加课程成功
     */
    public static class AddCourseSuccess {
    }

    /**
     * 取消收藏
     */
    public static class CancelCollect {
        /**
         * Id of the problem whose collection was cancelled; it is set only by the constructor,
         * since there is no setter.
         */
        private int problemId;

        public CancelCollect(int problemId) {
            this.problemId = problemId;
        }

        public int getProblemId() {
            return problemId;
        }
    }

    /**
     * 点击竞赛测评
     */
    public static class ClickCompetition {
    }

    /**
     * 点击测评tab
     */
    public static class ClickTabAssessment {
    }

    /**
     * 点击课程tab
     */
    public static class ClickTabCourse {
    }

    /**
     * 点击我的tab
     */
    public static class ClickTabMine {
    }

    /**
     * 答题计时, total in seconds
     */
    public static class ClockTime {
        /**
         * Seconds exactly as the poster gave them, for example 125 for 2 min 5 s; nothing here
         * converts or checks the value.
         */
        private int total;

        public ClockTime(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * 切换到首页tab
     */
    public static class CutHomeTab {
    }

    /**
     * 删除问题
     */
    public static class DeleteQuestion {
        /**
         * Same shape as CancelCollect but a separate type, so a subscriber to one never receives
         * the other.
         */
        private int problemId;

        public DeleteQuestion(int problemId) {
            this.problemId = problemId;
        }

        public int getProblemId() {
            return problemId;
        }
    }

    /**
     * 无权限提示
     */
    public static class NoPermissionDialog {
    }

    /**
     * 刷新问题详情
     */
    public static class RefreshAnswerDetail {
    }

    /**
     * 刷新问题列表
     */
    public static class RefreshAnswerList {
    }

    /**
     * 刷新问题的回答数
     */
    public static class RefreshAnswerListNum {
        private int problemId;
        private int answerCount;

        /**
         * Pairs the new answer count with its problem id so a subscriber can tell which problem
         * the count belongs to.
         */
        public RefreshAnswerListNum(int problemId, int answerCount) {
            this.problemId = problemId;
            this.answerCount = answerCount;
        }

        public int getProblemId() {
            return problemId;
        }

        public int getAnswerCount() {
            return answerCount;
        }
    }

    /**
     * 刷新测评列表
     */
    public static class RefreshAssessmentData {
        private int paperId;

        /**
         * Paper id of the assessment to refresh, passed through unchanged.
         */
        public RefreshAssessmentData(int paperId) {
            this.paperId = paperId;
        }

        public int getPaperId() {
            return paperId;
        }
    }

    /**
     * 刷新随堂测试
     */
    public static class RefreshClassroomTest {
        /**
         * RefreshPrepareCourse also carries a classroom id, but because the two are different
         * types, each event reaches only its own subscribers.
         */
        private int classroomId;

        public RefreshClassroomTest(int classroomId) {
            this.classroomId = classroomId;
        }

        public int getClassroomId() {
            return classroomId;
        }
    }

    /**
     * 刷新每日一题答题状态
     */
    public static class RefreshEverydayTiMuState {
        private String testQuestionsId;
        private String result;

        /**
         * Both values are Strings, unlike the int ids of the other events, and are stored as given
         * without checks.
         */
        public RefreshEverydayTiMuState(String testQuestionsId, String result) {
            this.testQuestionsId = testQuestionsId;
            this.result = result;
        }

        public String getTestQuestionsId() {
            return testQuestionsId;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * 刷新消息红点
     */
    public static class RefreshHotNum {
    }

    /**
     * 刷新是否填写学校
     */
    public static class RefreshIsHaveOws {
    }

    /**
     * 刷新消息中心
     */
    public static class RefreshMessageCenter {
        private int messageId;

        /**
         * Id of the message concerned, stored unchanged.
         */
        public RefreshMessageCenter(int messageId) {
            this.messageId = messageId;
        }

        public int getMessageId() {
            return messageId;
        }
    }

    /**
     * 刷新消息数
     */
    public static class RefreshMessageNum {
        private int messageNum;

        /**
         * A count rather than an id; zero or a negative number is stored like any other value.
         */
        public RefreshMessageNum(int messageNum) {
            this.messageNum = messageNum;
        }

        public int getMessageNum() {
            return messageNum;
        }
    }

    /**
     * 刷新预习课程
     */
    public static class RefreshPrepareCourse {
        private int classroomId;

        /**
         * Classroom id of the preview course to refresh.
         */
        public RefreshPrepareCourse(int classroomId) {
            this.classroomId = classroomId;
        }

        public int getClassroomId() {
            return classroomId;
        }
    }

    /**
     * 修改头像, avatar is the image address
     */
    public static class SetAvatar {
        private String avatar;

        /**
         * Address of the new avatar image, stored as passed; nothing rejects null or empty.
         */
        public SetAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * 修改昵称
     */
    public static class SetNickName {
        private String nickName;

        /**
         * Stored as given, with no trimming or empty check.
         */
        public SetNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }
    }

    /**
     * 修改学校
     */
    public static class SetSchoolName {
        private String schoolName;

        /**
         * School name as passed; null is not rejected.
         */
        public SetSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }

    /**
     * 首页更新下载进度
     */
    public static class onClickHomeUpdate {
        /**
         * The sizes are long, so values above 2,147,483,647 still fit.
         */
        private long downSize;
        private long allSize;
        /**
         * Kept as preformatted text; nothing here derives it from downSize and allSize, so the
         * poster must keep the three in step.
         */
        private String percent;

        public onClickHomeUpdate(long downSize, long allSize, String percent) {
            this.downSize = downSize;
            this.allSize = allSize;
            this.percent = percent;
        }

        public long getDownSize() {
            return downSize;
        }

        public long getAllSize() {
            return allSize;
        }

        public String getPercent() {
            return percent;
        }
    }

    /**
     * 设置页更新下载进度
     */
    public static class onClickSettingUpdate {
        /**
         * Same fields as onClickHomeUpdate, but as a separate type, settings-page progress goes
         * only to its own subscribers.
         */
        private long downSize;
        private long allSize;
        private String percent;

        public onClickSettingUpdate(long downSize, long allSize, String percent) {
            this.downSize = downSize;
            this.allSize = allSize;
            this.percent = percent;
        }

        public long getDownSize() {
            return downSize;
        }

        public long getAllSize() {
            return allSize;
        }

        public String getPercent() {
            return percent;
        }
    }

    /**
     * 首页更新失败提示
     */
    public static class onHomeShowUpdateMessage {
        private String message;

        /**
         * Failure text for the home page; the settings page gets onShowUpdateMessage instead.
         */
        public onHomeShowUpdateMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 设置页更新失败提示
     */
    public static class onShowUpdateMessage {
        private String message;

        /**
         * Settings-page counterpart of onHomeShowUpdateMessage, carrying the text as given.
         */
        public onShowUpdateMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
