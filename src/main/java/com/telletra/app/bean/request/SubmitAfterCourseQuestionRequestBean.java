/*
 * Carries a new question: the login fields, filled together by setBaseData, plus type, content,
 * subject id and name, classroom id and the isHavePicture flag, each set one by one.
 */
package com.telletra.app.bean.request;

/**
 * Request that asks a question.
 */
public class SubmitAfterCourseQuestionRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private int type;
    private String content;
    private int subjectId;
    private int classroomId;
    private int isHavePicture;
    private String subjectName;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(SubmitAfterCourseQuestionRequestBean bean) {
        // A new BaseRequest is made on each call, so the login values are those saved at that
        // moment. The fields are written to the bean passed in, not to this object, so
        // bean.setBaseData(bean) is the call that fills bean itself.
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setIsHavePicture(int isHavePicture) {
        this.isHavePicture = isHavePicture;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
