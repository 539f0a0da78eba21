/*
 * Drives the question-detail screen: one loader fetches a page of answers for either of two panes,
 * and seven actions praise, collect, delete, report and mark a message read. Every method follows
 * one pattern: RequestUtils builds a JSON body from the arguments, HttpApi sends it on the IO
 * scheduler, and the reply comes back on the main thread to a success or failure callback on the
 * view. The view needs some arguments to match a reply to what it asked for: the page, tab, sort,
 * answer id and the tapped widgets. These are captured as finals and handed back unchanged. The
 * view reference is the only shared state, and each callback skips its work while it is null.
 */
package com.telletra.app.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telletra.app.bean.response.AnswerDetailBean;
import com.telletra.app.bean.response.ClickPraiseBean;
import com.telletra.app.bean.response.DeleteComment;
import com.telletra.app.bean.response.DeleteQuestion;
import com.telletra.app.bean.response.MessageUpdateBean;
import com.telletra.app.bean.response.ReportBean;
import com.telletra.app.bean.response.SetCollectBean;
import com.telletra.app.contract.AnswerDetailContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 答疑详情: loads a question with its answers, and praises, collects, deletes and reports.
 */
public class AnswerDetailPreseneter implements AnswerDetailContract.Presenter {

    /**
     * Used by all eight request methods; set once in the constructor.
     */
    private HttpApi mHttpApi;
    private Context mContext;
    /**
     * Set by attachView and cleared by detachView; every callback below reads it at reply time, on
     * the main thread.
     */
    private AnswerDetailContract.View mView;

    /**
     * Built through its Dagger factory without a view, so attachView must run before a reply can
     * be shown.
     */
    @Inject
    public AnswerDetailPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(AnswerDetailContract.View view) {
        this.mView = view;
    }

    /**
     * Replies that arrive after this are dropped.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Loads one page of afterclassanswerproblem/view. The reply goes to the pane that asked, by its tab
     * (1 left: all answers, 2 right: teachers only); success hands back the page and the sort, failure
     * the page and isSilence.
     */
    @Override
    public void getAnswerDetailData(final int page, int problemId, final int tab, int userType,
            final boolean isSilence, final int sort) {
        // tab and isSilence are not sent. Only page, problemId, userType and sort go into the
        // request, so the two panes get different data only through the userType or sort their
        // caller passes.
        String json = RequestUtils.getAnswerDetailDataRequestJsonResult(page, problemId, userType,
                sort);
        mHttpApi.getAnswerDetailData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AnswerDetailBean>() {
                    @Override
                    public void accept(AnswerDetailBean bean) throws Exception {
                        if (mView != null) {
                            // Only tab 2 goes to the right pane; any other value, not just 1,
                            // falls to the left pane. For example, tab 2, page 3 and sort 1 call
                            // showRightAnswerDetailDataSuccess(bean, 3, 1).
                            if (tab == 2) {
                                mView.showRightAnswerDetailDataSuccess(bean, page, sort);
                            } else {
                                mView.showLeftAnswerDetailDataSuccess(bean, page, sort);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // isSilence is handed back only on failure, so the view gets it along
                            // with the page that failed; the throwable itself is dropped.
                            if (tab == 2) {
                                mView.failRightAnswerDetailDataData(page, isSilence);
                            } else {
                                mView.failLeftAnswerDetailDataData(page, isSilence);
                            }
                        }
                    }
                });
    }

    /**
     * Praises an answer (isPraise 1) or takes the praise back (0, with the praise's id) on praiseuser/add.
     * The reply goes to the praise or the cancel callbacks, with the answer id and the tapped widgets.
     */
    @Override
    public void clickPraise(final RelativeLayout praiseLayout, final ImageView praiseImg,
            final int isPraise, final int answerId, int praiseUserId) {
        // praiseUserId is sent for both praising and cancelling; the callbacks below depend only
        // on isPraise.
        String json = RequestUtils.clickPraiseRequestJsonResult(isPraise, answerId, praiseUserId);
        mHttpApi.clickPraise(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClickPraiseBean>() {
                    @Override
                    public void accept(ClickPraiseBean bean) throws Exception {
                        if (mView != null) {
                            // Only 1 counts as a praise; 0 or any other value goes to the cancel
                            // callbacks. The layout and image are held by the callbacks until the
                            // reply arrives, so the view gets back the very widgets that were
                            // tapped.
                            if (isPraise == 1) {
                                mView.clickPraiseSuccess(bean, answerId, praiseLayout, praiseImg);
                            } else {
                                mView.cancelPraiseSuccess(bean, answerId, praiseLayout, praiseImg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Failure uses the same isPraise split as success, but passes only the
                            // widgets, not the answer id or a bean.
                            if (isPraise == 1) {
                                mView.clickPraiseFail(praiseLayout, praiseImg);
                            } else {
                                mView.cancelPraiseFail(praiseLayout, praiseImg);
                            }
                        }
                    }
                });
    }

    /**
     * Collects the question (isCollection 1) or drops it from the collection (0) on
     * collectionproblem/setcollection.
     */
    @Override
    public void setCollect(final int isCollection, int collectionId, int problemId) {
        // collectionId and problemId are both sent; how the reply is handled depends only on
        // isCollection.
        String json = RequestUtils.setCollectRequestJsonResult(isCollection, collectionId,
                problemId);
        mHttpApi.setCollect(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetCollectBean>() {
                    @Override
                    public void accept(SetCollectBean bean) throws Exception {
                        if (mView != null) {
                            // Only isCollection 1 is treated as collecting; any other value
                            // reaches the cancel callbacks, on success and on failure alike.
                            if (isCollection == 1) {
                                mView.setCollectSuccess(bean);
                            } else {
                                mView.cancelCollectSuccess(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            if (isCollection == 1) {
                                mView.setCollectFail();
                            } else {
                                mView.cancelCollectFail();
                            }
                        }
                    }
                });
    }

    /**
     * Sets the question's state (AnswerDetailActivity sends 2, deleted) on
     * afterclassanswerproblem/updateproblem.
     */
    @Override
    public void deleteQuestion(int state, int problemId) {
        // state is sent as its decimal string, so 2 becomes "2"; the callbacks do not use it.
        String json = RequestUtils.deleteQuestionRequest(state + "", problemId);
        mHttpApi.deleteQuestion(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteQuestion>() {
                    @Override
                    public void accept(DeleteQuestion bean) throws Exception {
                        if (mView != null) {
                            mView.deleteQuestionSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.deleteQuestionFail();
                        }
                    }
                });
    }

    /**
     * Reports the question on reporting/add, as report type 1.
     */
    @Override
    public void reportData(int userId, int problemId, String content, int userType) {
        // The trailing 1 fixes the report type for a question, against 2 in reportCommentData.
        String json = RequestUtils.reportRequestJsonResult(userId, problemId, content, userType, 1);
        mHttpApi.reportingAdd(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportBean>() {
                    @Override
                    public void accept(ReportBean bean) throws Exception {
                        if (mView != null) {
                            mView.reportSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.reportFail();
                        }
                    }
                });
    }

    /**
     * Sets the answer's state (AnswerDetailActivity sends 2, deleted) on
     * afterclassanswerproblem/updateanswer; the answer id is handed back.
     */
    @Override
    public void deleteComment(int state, final int answerId) {
        // As in deleteQuestion, state goes in as a string. answerId is captured so
        // deleteCommentSuccess can tell the view which answer the reply belongs to.
        String json = RequestUtils.deleteCommentRequest(state + "", answerId);
        mHttpApi.deleteComment(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteComment>() {
                    @Override
                    public void accept(DeleteComment bean) throws Exception {
                        if (mView != null) {
                            mView.deleteCommentSuccess(bean, answerId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.deleteCommentFail();
                        }
                    }
                });
    }

    /**
     * Reports an answer on reporting/add, as report type 2.
     */
    @Override
    public void reportCommentData(int userId, int problemId, int answerId, String content,
            int userType) {
        String json = RequestUtils.reportCommentRequestJsonResult(userId, problemId, answerId,
                content, userType, 2);
        // Goes through reportingComment rather than the reportingAdd used for a question; the
        // trailing 2 in the body sets the report type.
        mHttpApi.reportingComment(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportBean>() {
                    @Override
                    public void accept(ReportBean bean) throws Exception {
                        if (mView != null) {
                            mView.reportCommentSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.reportCommentFail();
                        }
                    }
                });
    }

    /**
     * Marks a message-center message as read on message/update.
     */
    @Override
    public void messageUpdate(int messageId) {
        // messageId is not handed back with the reply; the view only learns success or failure.
        String json = RequestUtils.updateMessageRequestJsonResult(messageId);
        mHttpApi.messageUpdate(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageUpdateBean>() {
                    @Override
                    public void accept(MessageUpdateBean bean) throws Exception {
                        if (mView != null) {
                            mView.messageUpdateSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.messageUpdateFail();
                        }
                    }
                });
    }
}
