package com.telletra.app.bean.request;

/**
 * Request that changes an answer.
 */
public class ModifyAnswerRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private String content;
    private int answerId;
    private int isHavePicture;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(ModifyAnswerRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setIsHavePicture(int isHavePicture) {
        this.isHavePicture = isHavePicture;
    }
}
