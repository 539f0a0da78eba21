package com.telletra.app.contract;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.AnswerDetailBean;
import com.telletra.app.bean.response.ClickPraiseBean;
import com.telletra.app.bean.response.DeleteComment;
import com.telletra.app.bean.response.DeleteQuestion;
import com.telletra.app.bean.response.MessageUpdateBean;
import com.telletra.app.bean.response.ReportBean;
import com.telletra.app.bean.response.SetCollectBean;

/**
 * 描述: 答疑详情Contract
 */
public interface AnswerDetailContract {

    /**
     * The left and right panes have separate callbacks. Detail successes carry questionId and
     * listPosition, while detail failures carry questionId and isRefresh instead. Praise callbacks
     * receive the RelativeLayout and ImageView that were tapped, on failure as well as success, so
     * the result is applied to those same widgets. deleteCommentSuccess carries the list position
     * of the removed comment.
     */
    interface View extends BaseView {

        //显示成功左边答疑问题详情
        void showLeftAnswerDetailDataSuccess(AnswerDetailBean answerDetailBean, int questionId, int listPosition);

        //显示成功右边答疑问题详情
        void showRightAnswerDetailDataSuccess(AnswerDetailBean answerDetailBean, int questionId, int listPosition);

        //失败左边答疑问题详情
        void failLeftAnswerDetailDataData(int questionId, boolean isRefresh);

        //失败右边答疑问题详情
        void failRightAnswerDetailDataData(int questionId, boolean isRefresh);

        //点赞成功
        void clickPraiseSuccess(ClickPraiseBean clickPraiseBean, int listPosition, RelativeLayout praiseLayout, ImageView praiseImg);

        //点赞失败
        void clickPraiseFail(RelativeLayout praiseLayout, ImageView praiseImg);

        //取消点赞成功
        void cancelPraiseSuccess(ClickPraiseBean clickPraiseBean, int listPosition, RelativeLayout praiseLayout, ImageView praiseImg);

        //取消点赞失败
        void cancelPraiseFail(RelativeLayout praiseLayout, ImageView praiseImg);

        //收藏成功
        void setCollectSuccess(SetCollectBean body);

        //收藏失败
        void setCollectFail();

        //取消收藏成功
        void cancelCollectSuccess(SetCollectBean body);

        //取消收藏失败
        void cancelCollectFail();

        //删除问题成功
        void deleteQuestionSuccess(DeleteQuestion deleteQuestion);

        //删除问题失败
        void deleteQuestionFail();

        //举报问题成功
        void reportSuccess(ReportBean reportBean);

        //举报问题失败
        void reportFail();

        //删除评论成功
        void deleteCommentSuccess(DeleteComment body, int position);

        //删除评论失败
        void deleteCommentFail();

        //举报评论成功
        void reportCommentSuccess(ReportBean reportBean);

        //举报评论失败
        void reportCommentFail();

        //消息删除成功
        void messageUpdateSuccess(MessageUpdateBean body);

        //消息删除失败
        void messageUpdateFail();
    }

    /**
     * getAnswerDetailData needs questionState 7 for selected or 8 for newest, with isRefresh true
     * only for the first left request. clickPraise takes the same widget types that the praise
     * callbacks receive. clickPraise and setCollect share the state codes 0 to 3. setCollect
     * covers both adding and removing a favourite, while the View has separate callbacks for each.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取答疑问题详情
         *
         * @param questionGrade  左/右问题年级(已改成服务器解析)
         * @param questionId     问题id
         * @param questionState  问题状态 用来区分是精选还是最新  如果是精选，传7  如果是最新，传8
         * @param questionSource 问题来源ID
         * @param isRefresh      true为左侧第一次请求
         * @param listPosition   左/右问题列表位置
         */
        void getAnswerDetailData(int questionGrade, int questionId, int questionState, int questionSource, boolean isRefresh, int listPosition);

        /**
         * 点赞
         *
         * @param praiseLayout 点赞线性布局
         * @param praiseImg    点赞图片ImageView
         * @param questionId   左/右问题Id
         * @param listPosition 左/右问题列表中位置
         * @param state        点赞状态  0:不是问题 1:答疑问题 2:答疑评论 3:答疑回复
         */
        void clickPraise(RelativeLayout praiseLayout, ImageView praiseImg, int questionId, int listPosition, int state);

        /**
         * 收藏或取消收藏
         *
         * @param questionId 左/右问题Id
         * @param commentId  左/右评论Id
         * @param state      点赞状态  0:不是问题 1:答疑问题 2:答疑评论 3:答疑回复
         */
        void setCollect(int questionId, int commentId, int state);

        //删除问题
        void deleteQuestion(int questionId, int questionGrade);

        /**
         * 举报问题
         *
         * @param questionId   问题ID
         * @param questionType 举报类型
         * @param question     姓名
         * @param reasonCode   原因ID
         */
        void reportData(int questionId, int questionType, String question, int reasonCode);

        //删除评论
        void deleteComment(int questionId, int commentId);

        /**
         * 举报评论
         *
         * @param questionId   问题ID
         * @param commentId    评论ID
         * @param questionType 举报类型
         * @param question     姓名
         * @param reasonCode   原因Code
         */
        void reportCommentData(int questionId, int commentId, int questionType, String question, int reasonCode);

        /**
         * 答疑问题消息删除
         *
         * @param id 答疑问题消息ID
         */
        void messageUpdate(int id);
    }

}
