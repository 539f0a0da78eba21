/*
 * Carries the four login fields plus the int values type, testQuestionsId and groupId for a
 * request for wrong questions. Each field is set by its own setter with no check, and an id left
 * unset stays 0.
 */
package com.telletra.app.bean.request;

/**
 * Request for wrong questions to do again.
 */
public class WrongQuestionRequestBean {

    private String mobile;
    private String source;
    private String sign;
    private String token;
    private int type;
    private int testQuestionsId;
    private int groupId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTestQuestionsId(int testQuestionsId) {
        this.testQuestionsId = testQuestionsId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
