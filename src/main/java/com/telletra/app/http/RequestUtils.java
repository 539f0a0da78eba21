/*
 * Turns call arguments, and for many calls the signed-in user's phone and token read from SpUtils,
 * into the JSON body of one server request each. Every public method creates a fresh request bean,
 * fills it through setters and returns new Gson().toJson of it. The class keeps no state, so the
 * methods can run in any order and from any thread that may call SpUtils and AppUtil. Common
 * fields come from one of three places: the arguments, SpUtils together with AppUtil.getSign, or
 * the bean's own setBaseData. Every password argument goes through MD5Util.MD5 before it is
 * stored.
 */
package com.telletra.app.http;

import android.content.Context;

import com.google.gson.Gson;
import com.telletra.app.bean.request.AfterCourseQuestionListRequestBean;
import com.telletra.app.bean.request.AssessmentResultBean;
import com.telletra.app.bean.request.BaseRequest;
import com.telletra.app.bean.request.BaseRequestBean;
import com.telletra.app.bean.request.ClickPraiseRequestBean;
import com.telletra.app.bean.request.DeleteCommentRequestBean;
import com.telletra.app.bean.request.DeleteQuestionRequestBean;
import com.telletra.app.bean.request.EveryDayQuestionListRequestBean;
import com.telletra.app.bean.request.EveryDayTiMuRequestRequestBean;
import com.telletra.app.bean.request.FeedBackRequestBean;
import com.telletra.app.bean.request.FillMessageRequestBean;
import com.telletra.app.bean.request.GetAllSchoolRequestBean;
import com.telletra.app.bean.request.GetProvinceAndCityRequestBean;
import com.telletra.app.bean.request.HomeDataRequestBean;
import com.telletra.app.bean.request.HonorRollRequestBean;
import com.telletra.app.bean.request.ModifyAfterCourseQuestionRequestBean;
import com.telletra.app.bean.request.ModifyAnswerRequestBean;
import com.telletra.app.bean.request.ModifyPasswordRequestBean;
import com.telletra.app.bean.request.MyCollectionListRequestBean;
import com.telletra.app.bean.request.ReportCommentRequestBean;
import com.telletra.app.bean.request.ReportRequestBean;
import com.telletra.app.bean.request.RequestAssessmentListMessageBean;
import com.telletra.app.bean.request.RequestClassRoomMessageBean;
import com.telletra.app.bean.request.RequestCourseListMessageBean;
import com.telletra.app.bean.request.RequestForgetPasswordMessageBean;
import com.telletra.app.bean.request.RequestLoginMessageBean;
import com.telletra.app.bean.request.RequestRegistMessageBean;
import com.telletra.app.bean.request.RequestUpdateVersionBean;
import com.telletra.app.bean.request.RequestVerifyCodeMessageBean;
import com.telletra.app.bean.request.SetCollectRequestBean;
import com.telletra.app.bean.request.SetNickNameRequestBean;
import com.telletra.app.bean.request.SubjectListRequestBean;
import com.telletra.app.bean.request.SubmitAfterCourseQuestionRequestBean;
import com.telletra.app.bean.request.SubmitAnswerRequestBean;
import com.telletra.app.bean.request.SubmitQuestionMessageBean;
import com.telletra.app.bean.request.UpdateMessageRequestBean;
import com.telletra.app.bean.request.UploadAvatarRequestBean;
import com.telletra.app.bean.request.WrongQuestionRequestBean;
import com.telletra.app.bean.response.QuestionMessageBean;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.MD5Util;
import com.telletra.app.util.SpUtils;

/**
 * Holds only static builders and no fields. Each call builds a new Gson with default settings, and
 * by Gson's default a field whose value is null is left out of the JSON. Appending "" to an
 * argument therefore matters: a null String becomes the text "null" and is sent, while a value
 * passed without the append can stay null and be dropped.
 */
public class RequestUtils {
    /**
     * The phone comes from data and the sign from the caller, and both go through the "" append,
     * so a null phone is still sent as "null". flag is passed without the append, so a null flag
     * stays null rather than becoming text. source is the literal "Android".
     */
    public static String getVerifyCodeRequestJsonResult(String data, String sign, String flag) {
        RequestVerifyCodeMessageBean verifyCodeMessageBean = new RequestVerifyCodeMessageBean();
        verifyCodeMessageBean.setPhone(data + "");
        verifyCodeMessageBean.setSign(sign + "");
        verifyCodeMessageBean.setSource("Android");
        verifyCodeMessageBean.setFlag(flag);
        return new Gson().toJson(verifyCodeMessageBean);
    }

    /**
     * The password is never stored as typed: MD5Util.MD5(psw) goes into the bean, and isEncrypt
     * "1" travels with it. Registration, password reset and password change use the same pairing.
     * sourcetype is the number 1, while source is the text "Android". No token is set, because
     * this builder does not take one.
     */
    public static String getLoginRequestJsonResult(String mobile, String psw, String sign) {
        RequestLoginMessageBean loginMessageBean = new RequestLoginMessageBean();
        loginMessageBean.setMobile(mobile + "");
        loginMessageBean.setPassword(MD5Util.MD5(psw));
        loginMessageBean.setSign(sign + "");
        loginMessageBean.setSource("Android");
        loginMessageBean.setIsEncrypt("1");
        loginMessageBean.setSourcetype(1);
        return new Gson().toJson(loginMessageBean);
    }

    /**
     * The version code comes from AppUtil.getLocalVersion and the name from
     * AppUtil.getVersionName, both read through mContext and turned into text, so a version code
     * of 12 is sent as "12". The time argument is what ends up in the sign field. type is fixed at
     * 1.
     */
    public static String getRequestUpdateVersionJsonResult(String time, Context mContext) {
        RequestUpdateVersionBean updateVersionBean = new RequestUpdateVersionBean();
        updateVersionBean.setCode(AppUtil.getLocalVersion(mContext) + "");
        updateVersionBean.setSign(time + "");
        updateVersionBean.setSource("Android");
        updateVersionBean.setName(AppUtil.getVersionName(mContext) + "");
        updateVersionBean.setType(1);
        return new Gson().toJson(updateVersionBean);
    }

    /**
     * Combines the credentials with the province, city and school the caller passes. Unlike most
     * builders, source is read from a new BaseRequest rather than set to the literal "Android",
     * and no token is set. Every text argument except psw goes through the "" append, so a null
     * cityName is sent as "null". The int ids are stored as they are.
     */
    public static String getRegistRequestJsonResult(String phone, String psw, String sign, String code,
                                                    String nickName, int provinceId, String provinceName,
                                                    int cityId, String cityName, int schoolId, String schoolName, String name) {
        RequestRegistMessageBean registMessageBean = new RequestRegistMessageBean();
        BaseRequest baseRequest = new BaseRequest();

        registMessageBean.setMobile(phone + "");
        registMessageBean.setSource(baseRequest.getSource());
        registMessageBean.setSign(sign + "");
        // As in login, the value of MD5Util.MD5(psw) is stored in place of the password, and
        // isEncrypt "1" is set right after it.
        registMessageBean.setPassword(MD5Util.MD5(psw));
        registMessageBean.setIsEncrypt("1");

        registMessageBean.setCode(code + "");
        registMessageBean.setNickname(nickName + "");

        registMessageBean.setProvinceId(provinceId);
        registMessageBean.setProvinceName(provinceName + "");
        registMessageBean.setCityId(cityId);
        registMessageBean.setCityName(cityName + "");
        registMessageBean.setSchoolId(schoolId);
        registMessageBean.setSchoolName(schoolName + "");
        registMessageBean.setName(name + "");


        return new Gson().toJson(registMessageBean);
    }

    /**
     * Follows the login credential pattern, but the processed password goes into newPassword and
     * the verification code travels with it. No token is sent.
     */
    public static String getForgetPasswordRequestJsonResult(String mobile, String psw, String sign, String code) {
        RequestForgetPasswordMessageBean forgetPasswordMessageBean = new RequestForgetPasswordMessageBean();
        forgetPasswordMessageBean.setMobile(mobile + "");
        forgetPasswordMessageBean.setNewPassword(MD5Util.MD5(psw));
        forgetPasswordMessageBean.setSign(sign + "");
        forgetPasswordMessageBean.setIsEncrypt("1");
        forgetPasswordMessageBean.setSource("Android");
        forgetPasswordMessageBean.setCode(code + "");

        return new Gson().toJson(forgetPasswordMessageBean);
    }

    /**
     * Every value here is text, classroomId included. The builders further down take classroom ids
     * as int.
     */
    public static String getClassRoomRequestJsonResult(String mobile, String sign, String token, String classroomId) {
        RequestClassRoomMessageBean classRoomMessageBean = new RequestClassRoomMessageBean();
        classRoomMessageBean.setMobile(mobile + "");
        classRoomMessageBean.setSign(sign + "");
        classRoomMessageBean.setSource("Android");
        classRoomMessageBean.setToken(token + "");
        classRoomMessageBean.setClassroomId(classroomId + "");

        return new Gson().toJson(classRoomMessageBean);
    }

    /**
     * pageNum and state arrive as text, so this builder does no number conversion. A null from the
     * caller becomes "null" through the append.
     */
    public static String getCourseListRequestJsonResult(String mobile, String pageNum, String sign, String state, String token) {
        RequestCourseListMessageBean courseListMessageBean = new RequestCourseListMessageBean();

        courseListMessageBean.setMobile(mobile + "");
        courseListMessageBean.setPageNum(pageNum + "");
        courseListMessageBean.setSign(sign + "");
        courseListMessageBean.setSource("Android");
        courseListMessageBean.setState(state + "");
        courseListMessageBean.setToken(token + "");
        return new Gson().toJson(courseListMessageBean);
    }

    /**
     * Computes its own sign from the mobile with AppUtil.getSign instead of taking one, so mobile
     * is used twice: as the field and as the input to the sign. For the same arguments it produces
     * the same JSON as addCourseRequestJsonResult.
     */
    public static String getCourseByCodeRequestJsonResult(String mobile, String activeCode, String token) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setMobile(mobile + "");
        // The "" is appended before getSign, so a null mobile is signed as the text "null", which
        // is the same text stored in the mobile field. The two values therefore stay in step.
        baseRequestBean.setSign(AppUtil.getSign(mobile + "") + "");
        baseRequestBean.setSource("Android");
        baseRequestBean.setToken(token + "");
        baseRequestBean.setActiveCode(activeCode + "");
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * pageNum is text and type is an int. For the same arguments the body and the JSON are
     * identical to getClassRoomTestRequestJsonResult.
     */
    public static String getPrepareCourseCenterRequestJsonResult(String mobile, String pageNum, String sign,
                                                                 String token, int type) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setMobile(mobile + "");
        baseRequestBean.setPageNum(pageNum + "");
        baseRequestBean.setSign(sign + "");
        baseRequestBean.setSource("Android");
        baseRequestBean.setToken(token + "");
        baseRequestBean.setType(type);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Sets the same fields, in the same order, as getPrepareCourseCenterRequestJsonResult. The
     * sign is taken from the caller here, not computed.
     */
    public static String getClassRoomTestRequestJsonResult(String mobile, String pageNum, String sign,
                                                           String token, int type) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setMobile(mobile + "");
        baseRequestBean.setPageNum(pageNum + "");
        baseRequestBean.setSign(sign + "");
        baseRequestBean.setSource("Android");
        baseRequestBean.setToken(token + "");
        baseRequestBean.setType(type);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Has the same body as getCourseByCodeRequestJsonResult: the mobile, a sign derived from it,
     * the fixed source, the token and activeCode.
     */
    public static String addCourseRequestJsonResult(String mobile, String activeCode, String token) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setMobile(mobile + "");
        baseRequestBean.setSign(AppUtil.getSign(mobile + "") + "");
        baseRequestBean.setSource("Android");
        baseRequestBean.setToken(token + "");
        baseRequestBean.setActiveCode(activeCode + "");
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * This is the first builder that sets no mobile, sign, source or token of its own. The bean is
     * handed to its own setBaseData, and only the classroom id is added after that. Because
     * setClassroomId runs last, the argument wins even if setBaseData writes that field.
     */
    public static String setDownloadPdfRequestJsonResult(int classroonId) {
        BaseRequestBean mQuestionMessageBean = new BaseRequestBean();
        // setBaseData receives the bean it is called on, so whatever it fills lands in this same
        // object. It runs before the request-specific setters in every builder that uses it.
        mQuestionMessageBean.setBaseData(mQuestionMessageBean);
        mQuestionMessageBean.setClassroomId(classroonId);
        return new Gson().toJson(mQuestionMessageBean);
    }

    /**
     * Sends only what setBaseData puts into an otherwise empty bean. getWrongListRequestJsonResult
     * has the same body, so both produce the same JSON.
     */
    public static String submitQuestion() {
        BaseRequestBean mQuestionMessageBean = new BaseRequestBean();
        mQuestionMessageBean.setBaseData(mQuestionMessageBean);
        return new Gson().toJson(mQuestionMessageBean);
    }

    /**
     * Takes the mobile and token from SpUtils and signs the stored phone with AppUtil.getSign, so
     * the caller supplies only the filter values. The body is identical to
     * getAfterCourseQuestionListRequestJsonResult.
     */
    public static String getMyQuestionListRequestJsonResult(int pageNum, int state, int type, int classroonId,
                                                            int subjectId, int isOwns) {
        AfterCourseQuestionListRequestBean requestBean = new AfterCourseQuestionListRequestBean();

        requestBean.setMobile(SpUtils.getPhone() + "");
        requestBean.setPageNum(pageNum);
        // The sign is computed from a second SpUtils.getPhone() read, not from the value set
        // above. Both reads go through the same call, so they agree unless the stored phone
        // changes between them.
        requestBean.setSign(AppUtil.getSign(SpUtils.getPhone() + ""));
        requestBean.setSource("Android");
        requestBean.setToken(SpUtils.getToken() + "");
        requestBean.setState(state);
        requestBean.setType(type);
        requestBean.setClassroomId(classroonId);
        requestBean.setSubjectId(subjectId);
        requestBean.setIsOwns(isOwns);
        return new Gson().toJson(requestBean);
    }

    /**
     * The int page number is turned into text before it is stored, so page 2 becomes "2". Every
     * builder here hands BaseRequestBean its page number as a String.
     */
    public static String getMessageCenterListRequestJsonResult(int pageNum) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setPageNum(pageNum + "");
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Nothing beyond setBaseData is set, so the output matches submitQuestion's.
     */
    public static String getWrongListRequestJsonResult() {
        BaseRequestBean mQuestionMessageBean = new BaseRequestBean();
        mQuestionMessageBean.setBaseData(mQuestionMessageBean);
        return new Gson().toJson(mQuestionMessageBean);
    }

    /**
     * pageNum is converted to text as in the message-centre builder, while problemId, userType and
     * sort go in as ints. Each of these values is set after setBaseData, so each takes effect over
     * anything that setBaseData wrote.
     */
    public static String getAnswerDetailDataRequestJsonResult(int pageNum, int problemId, int userType, int sort) {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setBaseData(requestBean);
        requestBean.setPageNum(pageNum + "");
        requestBean.setProblemId(problemId);
        requestBean.setUserType(userType);
        requestBean.setSort(sort);
        return new Gson().toJson(requestBean);
    }


    /**
     * Mixes its sources: the mobile and token come from SpUtils, and the sign comes from the
     * caller. pageNum stays an int for this bean, unlike in BaseRequestBean.
     */
    public static String getAssessmentListRequestJsonResult(int schoolId, int pageNum, String sign, int subjectId, int type) {
        RequestAssessmentListMessageBean assessmentListMessageBean = new RequestAssessmentListMessageBean();
        assessmentListMessageBean.setMobile(SpUtils.getPhone() + "");
        assessmentListMessageBean.setSource("Android");
        assessmentListMessageBean.setSign(sign + "");
        assessmentListMessageBean.setToken(SpUtils.getToken() + "");
        assessmentListMessageBean.setPageNum(pageNum);
        assessmentListMessageBean.setSchoolId(schoolId);
        assessmentListMessageBean.setSubjectId(subjectId);
        assessmentListMessageBean.setType(type);
        return new Gson().toJson(assessmentListMessageBean);
    }

    /**
     * Builds the request on QuestionMessageBean from the response package. flag is passed without
     * the append, so null stays null, while paperId and classroomId are stored as ints.
     */
    public static String getQuestionRequestJsonResult(String sign, int paperId, int classroomId, String flag) {
        QuestionMessageBean questionMessageBean = new QuestionMessageBean();
        questionMessageBean.setMobile(SpUtils.getPhone() + "");
        questionMessageBean.setSource("Android");
        questionMessageBean.setSign(sign + "");
        questionMessageBean.setToken(SpUtils.getToken() + "");
        questionMessageBean.setPaperId(paperId);
        questionMessageBean.setFlag(flag);
        questionMessageBean.setClassroomId(classroomId);
        return new Gson().toJson(questionMessageBean);
    }

    /**
     * paper is stored without the "" append, so a null paper is not turned into "null". time is an
     * int and passes through unchanged, next to paperId.
     */
    public static String getSubmitQuestionJsonResult(String sign, int paperId, String paper, int time) {
        SubmitQuestionMessageBean submitQuestionMessageBean = new SubmitQuestionMessageBean();
        submitQuestionMessageBean.setMobile(SpUtils.getPhone() + "");
        submitQuestionMessageBean.setSource("Android");
        submitQuestionMessageBean.setSign(sign + "");
        submitQuestionMessageBean.setToken(SpUtils.getToken() + "");
        submitQuestionMessageBean.setPaperId(paperId);
        submitQuestionMessageBean.setPaper(paper);
        submitQuestionMessageBean.setTime(time);
        return new Gson().toJson(submitQuestionMessageBean);
    }

    /**
     * Sends only the identity fields plus paperId, with the sign supplied by the caller.
     */
    public static String getAssessmentResultJsonResult(String sign, int paperId) {
        AssessmentResultBean assessmentResultBean = new AssessmentResultBean();
        assessmentResultBean.setMobile(SpUtils.getPhone() + "");
        assessmentResultBean.setSource("Android");
        assessmentResultBean.setSign(sign + "");
        assessmentResultBean.setToken(SpUtils.getToken() + "");
        assessmentResultBean.setPaperId(paperId);
        return new Gson().toJson(assessmentResultBean);
    }

    /**
     * Takes the mobile, sign and token from the getters of a new BaseRequest instead of from
     * SpUtils or the arguments, so no sign argument is needed. Those three, and the text location
     * fields, go through the "" append. The location and school fields mirror those of
     * getRegistRequestJsonResult.
     */
    public static String getFillMessageJsonResult(int provinceId, String provinceName,
                                                  int cityId, String cityName, int schoolId, String schoolName, String name) {
        FillMessageRequestBean message = new FillMessageRequestBean();
        BaseRequest baseRequest = new BaseRequest();

        message.setMobile(baseRequest.getMobile() + "");
        message.setSource(baseRequest.getSource());
        message.setSign(baseRequest.getSign() + "");
        message.setToken(baseRequest.getToken() + "");
        message.setProvinceId(provinceId);
        message.setProvinceName(provinceName + "");
        message.setCityId(cityId);
        message.setCityName(cityName + "");
        message.setSchoolId(schoolId);
        message.setSchoolName(schoolName + "");
        message.setName(name + "");
        return new Gson().toJson(message);
    }

    /**
     * Reads the clock once into time and uses that one value both as the input to the sign and as
     * the time field. Two separate System.currentTimeMillis calls could return values a
     * millisecond apart, and then the signed text would differ from the time sent with it. The
     * mobile and token are set without the append, so nulls stay null here.
     */
    public static String getProvinceAndCityJsonResult() {
        GetProvinceAndCityRequestBean provinceAndCityRequestBean = new GetProvinceAndCityRequestBean();
        BaseRequest baseRequest = new BaseRequest();

        provinceAndCityRequestBean.setMobile(baseRequest.getMobile());
        provinceAndCityRequestBean.setSource(baseRequest.getSource());
        provinceAndCityRequestBean.setToken(baseRequest.getToken());
        long time = System.currentTimeMillis();
        provinceAndCityRequestBean.setSign(AppUtil.getSign(time + ""));
        provinceAndCityRequestBean.setTime(time);

        return new Gson().toJson(provinceAndCityRequestBean);
    }

    /**
     * Uses the same single-timestamp sign as getProvinceAndCityJsonResult and adds the cityId
     * argument. The mobile, source and token come from a new BaseRequest, without the append.
     */
    public static String getAllSchoolByCityIdJsonResult(int cityId) {
        GetAllSchoolRequestBean allSchoolRequestBean = new GetAllSchoolRequestBean();
        BaseRequest baseRequest = new BaseRequest();

        allSchoolRequestBean.setMobile(baseRequest.getMobile());
        allSchoolRequestBean.setSource(baseRequest.getSource());
        allSchoolRequestBean.setToken(baseRequest.getToken());
        long time = System.currentTimeMillis();
        allSchoolRequestBean.setSign(AppUtil.getSign(time + ""));
        allSchoolRequestBean.setTime(time);
        allSchoolRequestBean.setCityId(cityId);

        return new Gson().toJson(allSchoolRequestBean);
    }

    /**
     * The caller supplies the sign, the page and the paper id. SpUtils supplies the mobile and
     * token, and the int page number is stored without conversion.
     */
    public static String getHonorRollJsonResult(String sign, int pageNum, int paperId) {
        HonorRollRequestBean honorRollRequestBean = new HonorRollRequestBean();
        honorRollRequestBean.setMobile(SpUtils.getPhone() + "");
        honorRollRequestBean.setSource("Android");
        honorRollRequestBean.setSign(sign + "");
        honorRollRequestBean.setToken(SpUtils.getToken() + "");
        honorRollRequestBean.setPageNum(pageNum);
        honorRollRequestBean.setPaperId(paperId);
        return new Gson().toJson(honorRollRequestBean);
    }

    /**
     * Signs the stored phone itself, so the caller passes no sign. type, testQuestionsId and
     * groupId go through as ints.
     */
    public static String getWrongQuestionJsonResult(int type, int testQuestionsId, int groupId) {
        WrongQuestionRequestBean requestBean = new WrongQuestionRequestBean();

        requestBean.setMobile(SpUtils.getPhone() + "");
        requestBean.setSource("Android");
        requestBean.setSign(AppUtil.getSign(SpUtils.getPhone() + "") + "");
        requestBean.setToken(SpUtils.getToken() + "");
        requestBean.setType(type);
        requestBean.setTestQuestionsId(testQuestionsId);
        requestBean.setGroupId(groupId);
        return new Gson().toJson(requestBean);
    }

    /**
     * Carries only the identity fields. No image data is set in this JSON; the mobile and token
     * come from SpUtils and the sign from the caller.
     */
    public static String getUploadAvatarJsonResult(String sign) {
        UploadAvatarRequestBean uploadAvatarRequestBean = new UploadAvatarRequestBean();
        uploadAvatarRequestBean.setMobile(SpUtils.getPhone() + "");
        uploadAvatarRequestBean.setSource("Android");
        uploadAvatarRequestBean.setSign(sign + "");
        uploadAvatarRequestBean.setToken(SpUtils.getToken() + "");
        return new Gson().toJson(uploadAvatarRequestBean);
    }

    /**
     * The new nickname goes through the "" append, so a null nickName is sent as the text "null".
     */
    public static String setNickNameJsonResult(String sign, String nickName) {
        SetNickNameRequestBean setNickNameRequestBean = new SetNickNameRequestBean();
        setNickNameRequestBean.setMobile(SpUtils.getPhone() + "");
        setNickNameRequestBean.setSource("Android");
        setNickNameRequestBean.setSign(sign + "");
        setNickNameRequestBean.setToken(SpUtils.getToken() + "");
        setNickNameRequestBean.setNickName(nickName + "");
        return new Gson().toJson(setNickNameRequestBean);
    }

    /**
     * The old and the new password both pass through MD5Util.MD5, so the two processed values go
     * out together, marked with isEncrypt "1", as in login.
     */
    public static String modifyPasswordJsonResult(String sign, String oldPassword, String password) {
        ModifyPasswordRequestBean modifyPasswordRequestBean = new ModifyPasswordRequestBean();
        modifyPasswordRequestBean.setMobile(SpUtils.getPhone() + "");
        modifyPasswordRequestBean.setSource("Android");
        modifyPasswordRequestBean.setSign(sign + "");
        modifyPasswordRequestBean.setToken(SpUtils.getToken() + "");
        modifyPasswordRequestBean.setOldPassword(MD5Util.MD5(oldPassword));
        modifyPasswordRequestBean.setNewPassword(MD5Util.MD5(password));
        modifyPasswordRequestBean.setIsEncrypt("1");
        return new Gson().toJson(modifyPasswordRequestBean);
    }

    /**
     * content goes through the "" append, so a null content is sent as "null" rather than being
     * left out of the JSON.
     */
    public static String feedBackJsonResult(String sign, String content) {
        FeedBackRequestBean feedBackRequestBean = new FeedBackRequestBean();
        feedBackRequestBean.setMobile(SpUtils.getPhone() + "");
        feedBackRequestBean.setSource("Android");
        feedBackRequestBean.setSign(sign + "");
        feedBackRequestBean.setToken(SpUtils.getToken() + "");
        feedBackRequestBean.setContent(content + "");

        return new Gson().toJson(feedBackRequestBean);
    }

    /**
     * Everything comes from the arguments, unlike the SpUtils-based builders. subId is stored as
     * subjectId, and pageNum stays an int for this bean.
     */
    public static String getEveryDayQuestionListRequestJsonResult(String mobile, int pageNum, String sign,
                                                                  String token, int subId) {
        EveryDayQuestionListRequestBean requestBean = new EveryDayQuestionListRequestBean();
        requestBean.setMobile(mobile + "");
        requestBean.setPageNum(pageNum);
        requestBean.setSign(sign + "");
        requestBean.setSource("Android");
        requestBean.setToken(token + "");
        requestBean.setSubjectId(subId);

        return new Gson().toJson(requestBean);
    }

    /**
     * day is stored in the dayquestion field as text. The mobile, sign and token all come from the
     * caller.
     */
    public static String getEveryDayTiMuRequestJsonResult(String mobile, String sign, String token, String day) {
        EveryDayTiMuRequestRequestBean requestBean = new EveryDayTiMuRequestRequestBean();
        requestBean.setMobile(mobile + "");
        requestBean.setSign(sign + "");
        requestBean.setSource("Android");
        requestBean.setToken(token + "");
        requestBean.setDayquestion(day + "");

        return new Gson().toJson(requestBean);
    }


    /**
     * Same body as getMyQuestionListRequestJsonResult: identity from SpUtils, a sign computed from
     * the stored phone, and the six filter values as ints.
     */
    public static String getAfterCourseQuestionListRequestJsonResult(int pageNum, int state, int type,
                                                                     int classroonId, int subjectId, int isOwns) {
        AfterCourseQuestionListRequestBean requestBean = new AfterCourseQuestionListRequestBean();
        requestBean.setMobile(SpUtils.getPhone() + "");
        requestBean.setPageNum(pageNum);
        requestBean.setSign(AppUtil.getSign(SpUtils.getPhone() + ""));
        requestBean.setSource("Android");
        requestBean.setToken(SpUtils.getToken() + "");
        requestBean.setState(state);
        requestBean.setType(type);
        requestBean.setClassroomId(classroonId);
        requestBean.setSubjectId(subjectId);
        requestBean.setIsOwns(isOwns);

        return new Gson().toJson(requestBean);
    }


    /**
     * Sets only the identity fields, and all of them come from the arguments.
     */
    public static String getHomeDataRequestJsonResult(String mobile, String sign, String token) {
        HomeDataRequestBean homeDataRequestBean = new HomeDataRequestBean();

        homeDataRequestBean.setMobile(mobile + "");
        homeDataRequestBean.setSign(sign + "");
        homeDataRequestBean.setSource("Android");
        homeDataRequestBean.setToken(token + "");
        return new Gson().toJson(homeDataRequestBean);
    }

    /**
     * questionId is passed unchanged into setTitleList, after setBaseData and the classroom id.
     */
    public static String getSubmitAfterCourseQuestionJsonResult(int classRoonId, String questionId) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setClassroomId(classRoonId);
        baseRequestBean.setTitleList(questionId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Same body as updatePrepareDataRequestJsonResult: setBaseData plus the classroom id.
     */
    public static String getAfterCourseDaTiResultJsonResult(int classRoonId) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setClassroomId(classRoonId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * pageNum arrives as text and is stored as it is. type, subjectId, the classroom id and
     * paperId are ints set on the same bean after setBaseData.
     */
    public static String getNewestListRequestJsonResult(String pageNum, int type, int subjectId, int classRoonId, int paperId) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setPageNum(pageNum);
        baseRequestBean.setType(type);
        baseRequestBean.setSubjectId(subjectId);
        baseRequestBean.setClassroomId(classRoonId);
        baseRequestBean.setPaperId(paperId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Sends setBaseData's fields plus the classroom id, the same as
     * getAfterCourseDaTiResultJsonResult.
     */
    public static String updatePrepareDataRequestJsonResult(int classRoonId) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setClassroomId(classRoonId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * The page arrives as text, together with the int type and subjectId, all set after
     * setBaseData.
     */
    public static String getClassificationListRequestJsonResult(String pageNum, int type, int subjectId) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setPageNum(pageNum);
        baseRequestBean.setType(type);
        baseRequestBean.setSubjectId(subjectId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Sends the answer together with the nickname and id of both users. content and the nicknames
     * are passed without the append, so nulls pass through unchanged. isHavePic is stored as
     * isHavePicture, and answerId is set last.
     */
    public static String submitAnswerRequest(int problemId, int classroomId, int type, String content,
                                             String sourceUserNickName, int sourceUserId, String owerUserNickName,
                                             int owerUserId, int userType, int answerId, int isHavePic) {
        SubmitAnswerRequestBean baseRequestBean = new SubmitAnswerRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setProblemId(problemId);
        baseRequestBean.setClassroomId(classroomId);
        baseRequestBean.setType(type);
        baseRequestBean.setContent(content);
        baseRequestBean.setSourceUserNickName(sourceUserNickName);
        baseRequestBean.setSourceUserId(sourceUserId);
        baseRequestBean.setOwerUserNickName(owerUserNickName);
        baseRequestBean.setOwerUserId(owerUserId);
        baseRequestBean.setUserType(userType);
        baseRequestBean.setIsHavePicture(isHavePic);
        baseRequestBean.setAnswerId(answerId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Sets only the new content, the answer id and the picture flag on top of setBaseData. content
     * is not appended, so null content stays null.
     */
    public static String modifyAnswerRequest(String content, int answerId, int isHavePic) {
        ModifyAnswerRequestBean baseRequestBean = new ModifyAnswerRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setContent(content);
        baseRequestBean.setAnswerId(answerId);
        baseRequestBean.setIsHavePicture(isHavePic);

        return new Gson().toJson(baseRequestBean);
    }

    /**
     * content goes through the "" append here, unlike in submitAnswerRequest, so null content
     * becomes "null". subjectName is passed unchanged.
     */
    public static String submitAfterCourseQuestionRequest(int type, String content, int subjectId,
                                                          int classroomId, String subjectName,
                                                          int isHavePic) {
        SubmitAfterCourseQuestionRequestBean baseRequestBean = new SubmitAfterCourseQuestionRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setType(type);
        baseRequestBean.setContent(content + "");
        baseRequestBean.setSubjectId(subjectId);
        baseRequestBean.setClassroomId(classroomId);
        baseRequestBean.setIsHavePicture(isHavePic);
        baseRequestBean.setSubjectName(subjectName);

        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Follows the same content and subjectName handling as submitAfterCourseQuestionRequest. The
     * question is identified by problemId rather than by a classroom.
     */
    public static String modifyAfterCourseQuestionRequest(String content, int subjectId,
                                                          int problemId, String subjectName,
                                                          int isHavePic) {
        ModifyAfterCourseQuestionRequestBean baseRequestBean = new ModifyAfterCourseQuestionRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setContent(content + "");
        baseRequestBean.setSubjectId(subjectId);
        baseRequestBean.setProblemId(problemId);
        baseRequestBean.setIsHavePicture(isHavePic);
        baseRequestBean.setSubjectName(subjectName);

        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Reports a question: the user id, problem id, free text, user type and report type all go in
     * unchanged after setBaseData.
     */
    public static String reportRequestJsonResult(int userId, int problemId, String content,
                                                 int userType, int type) {
        ReportRequestBean baseRequestBean = new ReportRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setUserId(userId);
        baseRequestBean.setProblemId(problemId);
        baseRequestBean.setContent(content);
        baseRequestBean.setUserType(userType);
        baseRequestBean.setType(type);

        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Same as reportRequestJsonResult with answerId added, so a report can point to one answer
     * within the question.
     */
    public static String reportCommentRequestJsonResult(int userId, int problemId, int answerId, String content,
                                                        int userType, int type) {
        ReportCommentRequestBean baseRequestBean = new ReportCommentRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setUserId(userId);
        baseRequestBean.setProblemId(problemId);
        baseRequestBean.setAnswerId(answerId);
        baseRequestBean.setContent(content);
        baseRequestBean.setUserType(userType);
        baseRequestBean.setType(type);

        return new Gson().toJson(baseRequestBean);
    }

    /**
     * Sends setBaseData's fields and the message id, nothing else.
     */
    public static String updateMessageRequestJsonResult(int messageId) {
        UpdateMessageRequestBean baseRequestBean = new UpdateMessageRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setMessageId(messageId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * isCollection, collectionId and problemId are stored as ints unchanged, so the caller picks
     * both the flag value and the ids.
     */
    public static String setCollectRequestJsonResult(int isCollection, int collectionId, int problemId) {
        SetCollectRequestBean baseRequestBean = new SetCollectRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setIsCollection(isCollection);
        baseRequestBean.setCollectionId(collectionId);
        baseRequestBean.setProblemId(problemId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * pageNum stays an int for this bean, unlike the text page numbers that BaseRequestBean
     * receives.
     */
    public static String getMyCollectionListRequestJsonResult(int pageNum) {
        MyCollectionListRequestBean baseRequestBean = new MyCollectionListRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setPageNum(pageNum);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * isPraise, answerId and praiseUserId are stored as ints unchanged after setBaseData.
     */
    public static String clickPraiseRequestJsonResult(int isPraise, int answerId, int praiseUserId) {
        ClickPraiseRequestBean baseRequestBean = new ClickPraiseRequestBean();
        baseRequestBean.setBaseData(baseRequestBean);
        baseRequestBean.setIsPraise(isPraise);
        baseRequestBean.setAnswerId(answerId);
        baseRequestBean.setPraiseUserId(praiseUserId);
        return new Gson().toJson(baseRequestBean);
    }

    /**
     * deleteString is stored in the state field as text, so a null becomes "null". The question is
     * picked by problemId.
     */
    public static String deleteQuestionRequest(String deleteString, int problemId) {
        DeleteQuestionRequestBean questionRequestBean = new DeleteQuestionRequestBean();
        questionRequestBean.setBaseData(questionRequestBean);
        questionRequestBean.setState(deleteString + "");
        questionRequestBean.setProblemId(problemId);
        return new Gson().toJson(questionRequestBean);
    }

    /**
     * Same as deleteQuestionRequest, except that the target is picked by answerID, which is stored
     * as answerId.
     */
    public static String deleteCommentRequest(String deleteString, int answerID) {
        DeleteCommentRequestBean questionRequestBean = new DeleteCommentRequestBean();
        questionRequestBean.setBaseData(questionRequestBean);
        questionRequestBean.setState(deleteString + "");
        questionRequestBean.setAnswerId(answerID);
        return new Gson().toJson(questionRequestBean);
    }

    /**
     * Signs "" + phone, the same text stored in the mobile field, so a null phone gives "null" in
     * both and the sign matches the field. Unlike most SpUtils-based builders, the caller passes
     * no arguments at all.
     */
    public static String getSubjectListRequest() {
        SubjectListRequestBean subjectListRequestBean=new SubjectListRequestBean();
        subjectListRequestBean.setMobile(SpUtils.getPhone()+"");
        subjectListRequestBean.setSign(AppUtil.getSign(""+SpUtils.getPhone()));
        subjectListRequestBean.setSource("Android");
        subjectListRequestBean.setToken(SpUtils.getToken()+"");
        return new Gson().toJson(subjectListRequestBean);
    }
}
