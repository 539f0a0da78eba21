package com.telletra.app.http;

import com.telletra.app.bean.response.AddCourseBean;
import com.telletra.app.bean.response.AfterCourseDaTiResultBean;
import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.bean.response.AnswerBean;
import com.telletra.app.bean.response.AnswerDetailBean;
import com.telletra.app.bean.response.AssessmentBean;
import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.bean.response.ClassificationBean;
import com.telletra.app.bean.response.ClassroomTestBean;
import com.telletra.app.bean.response.ClickPraiseBean;
import com.telletra.app.bean.response.CourseBean;
import com.telletra.app.bean.response.CourseTitleListBean;
import com.telletra.app.bean.response.DaTiBaoGaoBean;
import com.telletra.app.bean.response.DeleteComment;
import com.telletra.app.bean.response.DeleteQuestion;
import com.telletra.app.bean.response.DistrictBean;
import com.telletra.app.bean.response.EditDataBean;
import com.telletra.app.bean.response.EveryDayQuestionListBean;
import com.telletra.app.bean.response.EverydayTiMuBean;
import com.telletra.app.bean.response.FeedBackBean;
import com.telletra.app.bean.response.FillMessageBean;
import com.telletra.app.bean.response.ForgetPasswordBean;
import com.telletra.app.bean.response.GetVerifyCodeBean;
import com.telletra.app.bean.response.HomeDataBean;
import com.telletra.app.bean.response.HonorRollBean;
import com.telletra.app.bean.response.LoginBean;
import com.telletra.app.bean.response.MessageCenterBean;
import com.telletra.app.bean.response.MessageUpdateBean;
import com.telletra.app.bean.response.ModifyPasswordBean;
import com.telletra.app.bean.response.MyCollectionBean;
import com.telletra.app.bean.response.PrepareCourseCenterBean;
import com.telletra.app.bean.response.QuizBean;
import com.telletra.app.bean.response.RegistBean;
import com.telletra.app.bean.response.ReportBean;
import com.telletra.app.bean.response.SchoolBean;
import com.telletra.app.bean.response.SetCollectBean;
import com.telletra.app.bean.response.SetDownloadPdfBean;
import com.telletra.app.bean.response.SubjectListBean;
import com.telletra.app.bean.response.TiKuSubmitBean;
import com.telletra.app.bean.response.UpdateVersionBean;
import com.telletra.app.bean.response.WrongListBean;
import com.telletra.app.bean.response.WrongNewestBean;
import com.telletra.app.bean.response.WrongQuestionBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 描述：接口的拼装地址=base_url+注解中的路径
 */
public interface HttpApi {
    /**
     * 获取区县列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("area/getAllCityList")
    Flowable<DistrictBean> getAllCityList(@FieldMap Map<String, String> stringMap);


    /**
     * 获取学校列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("area/getAllSchoolByCityId")
    Flowable<SchoolBean> getAllSchoolByCityId(@FieldMap Map<String, String> stringMap);

    /**
     * 获取验证码
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("user/sms")
    Flowable<GetVerifyCodeBean> getVerifyCodeMethod(@FieldMap Map<String, String> stringMap);

    /**
     * 注册
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("user/register")
    Flowable<RegistBean> registMethod(@FieldMap Map<String, String> stringMap);

    /**
     * 登录
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Flowable<LoginBean> loginMethod(@FieldMap Map<String, String> stringMap);

    /**
     * 忘记密码
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("user/resetpassword")
    Flowable<ForgetPasswordBean> forgetPasswordMethod(@FieldMap Map<String, String> stringMap);

    /**
     * 修改密码
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("user/resetpassword")
    Flowable<ModifyPasswordBean> modifyPassword(@FieldMap Map<String, String> stringMap);

    /**
     * 检查版本升级
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("user/version")
    Flowable<UpdateVersionBean> updateVersion(@FieldMap Map<String, String> stringMap);

    /**
     * 获取首页各信息
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("main/index")
    Flowable<HomeDataBean> getHomeData(@FieldMap Map<String, String> stringMap);

    /**
     * 获取课程列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("course/list")
    Flowable<CourseBean> getCourseListInfo(@FieldMap Map<String, String> stringMap);

    /**
     * 获取备课中心 课堂练习 所有内容
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("course/classroomlist")
    Flowable<PrepareCourseCenterBean> getPrepareCourseCenterData(@FieldMap Map<String, String> stringMap);

    /**
     * 获取备课中心PDF 文件下载
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("prepare/setdownload")
    Flowable<SetDownloadPdfBean> setDownloadPdf(@FieldMap Map<String, String> stringMap);

    /**
     * 获取所选科目 对应的课程的标题
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("course/getCourseByCode")
    Flowable<CourseTitleListBean> getCourseByCode(@FieldMap Map<String, String> stringMap);

    /**
     * 添加课程
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("course/addCourse")
    Flowable<AddCourseBean> addCourse(@FieldMap Map<String, String> stringMap);

    /**
     * 获取单个练习试卷数据
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("course/classroomlist")
    Flowable<ClassroomTestBean> getClassRoomTestData(@FieldMap Map<String, String> stringMap);

    /**
     * 提交课堂练习试卷数据
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("paper/addpaper")
    Flowable<TiKuSubmitBean> submitTiku(@FieldMap Map<String, String> stringMap);

    /**
     * 提交课后作业数据
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclass/addclassroompaper")
    Flowable<TiKuSubmitBean> submitAfterCourseTiku(@FieldMap Map<String, String> stringMap);

    /**
     * 收藏
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("collectionproblem/setcollection")
    Flowable<SetCollectBean> setCollect(@FieldMap Map<String, String> stringMap);

    /**
     * 获取考试报告信息
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("evaluation/evaluationResult")
    Flowable<DaTiBaoGaoBean> getDaTiBaoGaoData(@FieldMap Map<String, String> stringMap);

    /**
     * 上传头像
     *
     * @param imageName 头像图片
     * @param message   上传需要的参数
     * @return
     */
    @Multipart
    @POST("owns/updatedata")
    Flowable<EditDataBean> uploadAvatar(@Part("imageName\"; filename=\"temp_photo.jpg\"") RequestBody imageName, @Query("message") String message);

    /**
     * 获取课后答疑问题列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclassanswerproblem/list")
    Flowable<AfterCourseQuestionBean> getAfterCourseQuestionList(@FieldMap Map<String, String> stringMap);

    /**
     * 课后答疑点赞、取消点赞
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("praiseuser/add")
    Flowable<ClickPraiseBean> clickPraise(@FieldMap Map<String, String> stringMap);

    /**
     * 课后答疑回答详情
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclassanswerproblem/view")
    Flowable<AnswerDetailBean> getAnswerDetailData(@FieldMap Map<String, String> stringMap);

    /**
     * 消息中心
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("message/list")
    Flowable<MessageCenterBean> getMessageCenterList(@FieldMap Map<String, String> stringMap);

    /**
     * 消息中心 一键已读
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("message/update")
    Flowable<MessageUpdateBean> messageUpdate(@FieldMap Map<String, String> stringMap);

    /**
     * 完善信息 或 完善昵称
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateuser")
    Flowable<FillMessageBean> fillMessage(@FieldMap Map<String, String> stringMap);

    /**
     * 完善信息 或 完善昵称
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("evaluation/autonomycommit")
    Flowable<FillMessageBean> setNickName(@FieldMap Map<String, String> stringMap);

    /**
     * 课后测评列表数据
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("evaluation/evaluationmain")
    Flowable<AssessmentBean> getAssessmentListData(@FieldMap Map<String, String> stringMap);

    /**
     * 获取课前测评题数据
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("evaluation/gettestitem")
    Flowable<AssessmentKnowBean> getQuestionData(@FieldMap Map<String, String> stringMap);

    /**
     * 获取课后测评题数据
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclass/gettestitem")
    Flowable<AssessmentKnowBean> getAfterCourseQuestionData(@FieldMap Map<String, String> stringMap);

    /**
     * 获取课后答疑测评结果
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclass/result")
    Flowable<AfterCourseDaTiResultBean> getAfterCourseDaTiResultData(@FieldMap Map<String, String> stringMap);

    /**
     * 荣誉榜 查看全部数据
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("evaluation/evaluationhonorroll")
    Flowable<HonorRollBean> getHonorRollData(@FieldMap Map<String, String> stringMap);

    /**
     * 课后答疑问题举报与评论
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("reporting/add")
    Flowable<ReportBean> reportingAdd(@FieldMap Map<String, String> stringMap);

    /**
     * 课后答疑回答唯一评论
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("reporting/add")
    Flowable<ReportBean> reportingComment(@FieldMap Map<String, String> stringMap);

    /**
     * 评论时删除评论
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclassanswerproblem/updateanswer")
    Flowable<DeleteComment> deleteComment(@FieldMap Map<String, String> stringMap);

    /**
     * 提交意见反馈
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("suggest/addsuggest")
    Flowable<FeedBackBean> feedBack(@FieldMap Map<String, String> stringMap);

    /**
     * 删除提交问题
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclassanswerproblem/updateproblem")
    Flowable<DeleteQuestion> deleteQuestion(@FieldMap Map<String, String> stringMap);

    /**
     * 获取科目列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("subject/list")
    Flowable<SubjectListBean> getSubjectList(@FieldMap Map<String, String> stringMap);

    /**
     * 错题列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("errortest/list")
    Flowable<WrongListBean> getWrongListData(@FieldMap Map<String, String> stringMap);

    /**
     * 最新列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("errortest/newerrortest")
    Flowable<WrongNewestBean> getNewestListData(@FieldMap Map<String, String> stringMap);

    /**
     * 分类列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("errortest/classificationlist")
    Flowable<ClassificationBean> getClassificationData(@FieldMap Map<String, String> stringMap);

    /**
     * 我的收藏列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("collectionproblem/collectionlist")
    Flowable<MyCollectionBean> getMyCollectionList(@FieldMap Map<String, String> stringMap);

    /**
     * 提交每日一题数据
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("testquestionsday/adddayquestion")
    Flowable<EverydayTiMuBean> submitTiKuEveryDay(@FieldMap Map<String, String> stringMap);

    /**
     * 每日一题列表
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("testquestionsday/list")
    Flowable<EveryDayQuestionListBean> getEveryDayQuestionList(@FieldMap Map<String, String> stringMap);

    /**
     * 提交提问 无图
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclassanswerproblem/addproblem")
    Flowable<QuizBean> submitQuestionNoPicture(@FieldMap Map<String, String> stringMap);

    /**
     * 提交提问
     *
     * @param imagePath 图片文件
     * @param message   上传时需要的json 字段 (添加提问时的参数)
     * @return
     */
    @Multipart
    @POST("afterclassanswerproblem/addproblem")
    Flowable<QuizBean> submitQuestion(@Part MultipartBody.Part[] imagePath, @Query("message") String message);

    /**
     * 修改提问 无图
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclassanswerproblem/updateproblem")
    Flowable<QuizBean> modifyQuestionNoPicture(@FieldMap Map<String, String> stringMap);

    /**
     * 修改提问
     *
     * @param imagePath 图片文件
     * @param message   上传时需要的json 字段 (添加提问时的参数)
     * @return
     */
    @Multipart
    @POST("afterclassanswerproblem/updateproblem")
    Flowable<QuizBean> modifyQuestion(@Part MultipartBody.Part[] imagePath, @Query("message") String message);

    /**
     * 提交回答 无图
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclassanswerproblem/answer")
    Flowable<AnswerBean> submitAnswerNoPicture(@FieldMap Map<String, String> stringMap);

    /**
     * 提交回答
     *
     * @param imagePath 图片文件
     * @param message   上传时需要的json 字段 (添加回答时的参数)
     * @return
     */
    @Multipart
    @POST("afterclassanswerproblem/answer")
    Flowable<AnswerBean> submitAnswer(@Part MultipartBody.Part[] imagePath, @Query("message") String message);

    /**
     * 修改回答 无图
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("afterclassanswerproblem/updateanswer")
    Flowable<AnswerBean> modifyAnswerNoPicture(@FieldMap Map<String, String> stringMap);

    /**
     * 修改回答
     *
     * @param imagePath 图片文件
     * @param message   上传时需要的json 字段 (修改回答时的参数)
     * @return
     */
    @Multipart
    @POST("afterclassanswerproblem/updateanswer")
    Flowable<AnswerBean> modifyAnswer(@Part MultipartBody.Part[] imagePath, @Query("message") String message);

    /**
     * 错题解析
     *
     * @param stringMap
     * @return
     */
    @FormUrlEncoded
    @POST("errortest/view")
    Flowable<WrongQuestionBean> getWrongQuestion(@FieldMap Map<String, String> stringMap);
}
