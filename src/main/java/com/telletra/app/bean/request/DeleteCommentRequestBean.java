package com.telletra.app.bean.request;

/**
 * Request to delete an answer.
 */
public class DeleteCommentRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private String state;
    private int answerId;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(DeleteCommentRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }
}
