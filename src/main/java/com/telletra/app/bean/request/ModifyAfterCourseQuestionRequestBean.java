package com.telletra.app.bean.request;

/**
 * Request that changes a question.
 */
public class ModifyAfterCourseQuestionRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private String content;
    private int subjectId;
    private int problemId;
    private int isHavePicture;
    private String subjectName;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(ModifyAfterCourseQuestionRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setIsHavePicture(int isHavePicture) {
        this.isHavePicture = isHavePicture;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
