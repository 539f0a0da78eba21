/*
 * Fetches one page of competition papers for a school and routes the reply to the view callback of
 * the subject tab that asked for it. Each call signs the request from the stored phone, runs it on
 * an io thread and hands the result to the main thread. Success and failure use matching switches
 * on the same subjectId, so each tab's success and failure go to its own pair of callbacks.
 * Between calls the presenter keeps nothing except the view, which attachView sets and detachView
 * clears.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.AssessmentBean;
import com.telletra.app.contract.CompetitionTestContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 竞赛测试: loads the competition papers of a school, all subjects or one subject.
 */
public class CompetitionTestPreseneter implements CompetitionTestContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private CompetitionTestContract.View mView;

    @Inject
    public CompetitionTestPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(CompetitionTestContract.View view) {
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
     * Loads one page of evaluation/evaluationmain (type 1). The reply goes to the callbacks of the
     * paper that asked, by its subjectId: 0 all, 1 Chinese, 2 math, 3 English, 4 physics.
     */
    @Override
    public void getAssessmentListData(int schoolId, final int page, final int subjectId) {
        // The sign comes from the phone kept in SpUtils, turned into text with + "". Here page
        // stays an int, unlike the other list requests in this package, which send it as a string.
        String json = RequestUtils.getAssessmentListRequestJsonResult(schoolId, page,
                AppUtil.getSign(SpUtils.getPhone() + ""), subjectId, 1);
        mHttpApi.getAssessmentListData(FormMessage.of(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AssessmentBean>() {
                    @Override
                    public void accept(AssessmentBean bean) throws Exception {
                        if (mView != null) {
                            // subjectId and page are final, so the callbacks, which run later,
                            // read the values from this call. Several tabs can load at once and
                            // each reply still lands in the tab that asked.
                            switch (subjectId) {
                                case 1:
                                    mView.showChineseData(bean, page);
                                    break;
                                case 2:
                                    mView.showMathData(bean, page);
                                    break;
                                case 3:
                                    mView.showEnglishData(bean, page);
                                    break;
                                case 4:
                                    mView.showPhysicsData(bean, page);
                                    break;
                                // This branch covers 0 and every value not listed. For example,
                                // subjectId 7 would be shown in the all-subjects list.
                                default:
                                    mView.showAllData(bean, page);
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // This switch mirrors the success switch, so a failed page is reported
                            // to the same tab that asked. Subject 1 fails through
                            // failChineseCourseData, which is named differently from its success
                            // callback.
                            switch (subjectId) {
                                case 1:
                                    mView.failChineseCourseData(page);
                                    break;
                                case 2:
                                    mView.failMathData(page);
                                    break;
                                case 3:
                                    mView.failEnglishData(page);
                                    break;
                                case 4:
                                    mView.failPhysicsData(page);
                                    break;
                                default:
                                    // Any unlisted subjectId, 0 included, reports its failure to
                                    // the all-subjects tab, in line with showAllData above.
                                    mView.failAllData(page);
                                    break;
                            }
                        }
                    }
                });
    }
}
