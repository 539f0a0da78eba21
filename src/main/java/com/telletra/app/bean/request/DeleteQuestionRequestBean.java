package com.telletra.app.bean.request;

/**
 * Request to delete a question.
 */
public class DeleteQuestionRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private String state;
    private int problemId;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(DeleteQuestionRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }
}
