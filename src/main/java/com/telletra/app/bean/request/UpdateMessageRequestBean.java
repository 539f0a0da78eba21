package com.telletra.app.bean.request;

/**
 * Request that marks a message as read.
 */
public class UpdateMessageRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private int messageId;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(UpdateMessageRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
