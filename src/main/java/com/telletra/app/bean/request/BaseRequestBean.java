package com.telletra.app.bean.request;

/**
 * The general request several calls share; each call sets the fields it needs. Ints it leaves
 * unset are sent as 0, texts it leaves unset are left out.
 */
public class BaseRequestBean {

    private String token;
    private String mobile;
    private String sign;
    private String source;
    private String activeCode;
    private String pageNum;
    private int type;
    private int classroomId;
    private int problemId;
    private int userType;
    private int sort;
    private String titleList;
    private int subjectId;
    private int paperId;

    /**
     * Fills token, mobile, sign and source of the given bean from the saved login, as the
     * BaseRequest constructor does.
     */
    public void setBaseData(BaseRequestBean bean) {
        BaseRequest baseRequest = new BaseRequest();
        bean.token = baseRequest.getToken();
        bean.mobile = baseRequest.getMobile();
        bean.sign = baseRequest.getSign();
        bean.source = baseRequest.getSource();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitleList(String titleList) {
        this.titleList = titleList;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }
}
