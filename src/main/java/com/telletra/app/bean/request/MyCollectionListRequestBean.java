package com.telletra.app.bean.request;

/**
 * Request for a page of the questions the user collected.
 */
public class MyCollectionListRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private int pageNum;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(MyCollectionListRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
