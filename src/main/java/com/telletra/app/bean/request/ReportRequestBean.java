package com.telletra.app.bean.request;

/**
 * Request that reports a question.
 */
public class ReportRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private int userId;
    private int problemId;
    private String content;
    private int userType;
    private int type;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(ReportRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
