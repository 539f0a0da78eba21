package com.telletra.app.bean.request;

/**
 * Request to praise an answer or take the praise back.
 */
public class ClickPraiseRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private int isPraise;
    private int answerId;
    private int praiseUserId;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(ClickPraiseRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setPraiseUserId(int praiseUserId) {
        this.praiseUserId = praiseUserId;
    }
}
