/*
 * Carries a new answer or follow-up. setBaseData fills the four login fields from the saved login;
 * the caller sets the question, classroom and answer ids, content, picture flag, type, userType
 * and the two users involved, each given by name and id.
 */
package com.telletra.app.bean.request;

/**
 * Request that answers a question or follows up on an answer.
 */
public class SubmitAnswerRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private int problemId;
    private int classroomId;
    private int type;
    private String content;
    /**
     * The source and ower users are each given as a nickname plus an id through separate setters;
     * nothing here checks that a name matches its id.
     */
    private String sourceUserNickName;
    private int sourceUserId;
    private String owerUserNickName;
    private int owerUserId;
    private int userType;
    private int isHavePicture;
    private int answerId;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(SubmitAnswerRequestBean bean) {
        // Builds a fresh BaseRequest each time and writes into the argument rather than into this
        // object, so calling it on one bean with another bean fills only the argument.
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSourceUserNickName(String sourceUserNickName) {
        this.sourceUserNickName = sourceUserNickName;
    }

    public void setSourceUserId(int sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public void setOwerUserNickName(String owerUserNickName) {
        this.owerUserNickName = owerUserNickName;
    }

    public void setOwerUserId(int owerUserId) {
        this.owerUserId = owerUserId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setIsHavePicture(int isHavePicture) {
        this.isHavePicture = isHavePicture;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }
}
