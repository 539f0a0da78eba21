package com.telletra.app.bean.request;

/**
 * Request to collect a question or take it out.
 */
public class SetCollectRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private int isCollection;
    private int collectionId;
    private int problemId;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(SetCollectRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }
}
