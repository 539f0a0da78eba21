/*
 * Shows daily questions as two swipeable pages, one per question list, with a sliding tab strip
 * above them. initialize() builds the two page objects and hands them the injected presenter. It
 * then attaches them to the ViewPager through an inner adapter and loads the first page's data.
 * The presenter's result and failure callbacks, and EventBus state-refresh events, are routed to
 * the matching page object. EventBus registration starts in getLayoutId() and ends in onDestroy().
 */
package com.telletra.app.view.study;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseEveryDayPaper;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.EveryDayQuestionListBean;
import com.telletra.app.contract.EveryDayQuestionListContract;
import com.telletra.app.di.component.DaggerEveryDayQuestionListActivityComponent;
import com.telletra.app.di.module.EveryDayQuestionListActivityModule;
import com.telletra.app.paper.everyday_question.EveryDayFirstListPaper;
import com.telletra.app.paper.everyday_question.EveryDaySecondListPaper;
import com.telletra.app.presenter.EveryDayQuestionListPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EveryDayQuestionListActivity extends BaseMVPActivity<EveryDayQuestionListPreseneter> implements EveryDayQuestionListContract.View{

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    /**
     * Holds the pages in tab order: index 0 is the first list and index 1 is the second. The
     * adapter and the page listener look pages up by pager position.
     */
    private ArrayList<BaseEveryDayPaper> paperList;
    private EveryDayFirstListPaper mEveryDayFirstListPaper;
    private EveryDaySecondListPaper mEveryDaySecondListPaper;
    private NiceDialog mPermissionDialog;

    @Override
    protected void initInject() {
        // Injects mPresenter through Dagger. initialize() passes that presenter to both pages, so
        // injection has to happen before initialize().
        DaggerEveryDayQuestionListActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).everyDayQuestionListActivityModule(new EveryDayQuestionListActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // Registration sits in getLayoutId(), so the activity receives events as soon as its
        // layout is requested. onDestroy() unregisters it. Calling getLayoutId() twice would
        // register twice.
        EventBus.getDefault().register(this);
        return R.layout.activity_everyday_question_list;
    }

    @Override
    protected void initialize() {
        mEveryDayFirstListPaper = new EveryDayFirstListPaper(this,mPresenter);
        mEveryDaySecondListPaper = new EveryDaySecondListPaper(this,mPresenter);

        paperList = new ArrayList<>();
        paperList.add(mEveryDayFirstListPaper);
        paperList.add(mEveryDaySecondListPaper);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        view_pager.setAdapter(adapter);
        slidingTabLayout.setViewPager(view_pager);
        // onPageSelected does not fire for the page that is showing at first. Page 0 is selected
        // here and its data is loaded directly below.
        view_pager.setCurrentItem(0);
        slidingTabLayout.setCurrentTab(0);
        paperList.get(0).initData();

        initEventListener();
    }

    private void initEventListener() {
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs each time a tab is selected, including a return to a tab that was already
                // loaded, so initData() is called more than once per page.
                paperList.get(i).initData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // When the stored value is 0, a dialog blocks the list and asks the user to add a course
        // first. Confirming the dialog leaves the screen.
        if(SpUtils.getIshaveclass() == 0) {
            initPermissionDialog("请在添加课程后使用每日一题");
        }
    }

    @Override
    public void showEveryDayQuestionFirstListData(EveryDayQuestionListBean bean, int questionClassId) {
        // The null checks cover a presenter callback that arrives before initialize() has created
        // the pages.
        if(mEveryDayFirstListPaper != null){
            mEveryDayFirstListPaper.showEveryDayQuestionFirstListData(bean, questionClassId);
        }
    }

    @Override
    public void showEveryDayQuestionSecondListData(EveryDayQuestionListBean bean, int questionClassId) {
        if(mEveryDaySecondListPaper != null){
            mEveryDaySecondListPaper.showEveryDayQuestionSecondListData(bean, questionClassId);
        }
    }

    @Override
    public void failEveryDayQuestionFirstListData(int questionClassId) {
        if(mEveryDayFirstListPaper != null){
            mEveryDayFirstListPaper.failEveryDayQuestionFirstListData(questionClassId);
        }
    }

    @Override
    public void failEveryDayQuestionSecondListData(int questionClassId) {
        if(mEveryDaySecondListPaper != null){
            mEveryDaySecondListPaper.failEveryDayQuestionSecondListData(questionClassId);
        }
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view){
        // iv_toolbar_left is the only case handled. Other ids routed here do nothing.
        switch (view.getId()){
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    class MyViewPagerAdapter extends PagerAdapter {

        /**
         * The tab titles and the page count both come from this string array. instantiateItem uses
         * the same position to index paperList, so the array needs one entry for each page, two in
         * this code.
         */
        private final String[] mCourseData = AppUtil.getStringArray(R.array.dayly_subject_list);

        public MyViewPagerAdapter(){
        }

        @Override
        public int getCount() {
            return mCourseData.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCourseData[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Only detaches the view. The page object stays in paperList, so the same root view is
            // added again when the page comes back.
            container.removeView((View) object);
        }

        /**
         * These fields only keep the most recently created page. Nothing else in the adapter reads
         * them.
         */
        private View mView;
        private BaseEveryDayPaper mBasePaper;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);
            // The page's root view is itself the key object, which is why isViewFromObject can
            // compare by identity.
            return mView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEverydayTiMuState(Event.RefreshEverydayTiMuState state){
        if(mEveryDayFirstListPaper != null){
            mEveryDayFirstListPaper.refreshTiMuState(state.getTestQuestionsId(), state.getResult());
        }
        if(mEveryDaySecondListPaper != null){
            mEveryDaySecondListPaper.refreshTiMuState(state.getTestQuestionsId(), state.getResult());
        }
    }

    private void initPermissionDialog(final String tip) {
        // The dialog is built once and reused. The convert listener captured the tip from the
        // first call, so a later call with a different tip still shows the first text.
        if(mPermissionDialog == null){
            mPermissionDialog = NiceDialog.init();
            mPermissionDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_tip_content, "" + tip);
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                public void onClick(View view) {
                                    mPermissionDialog.dismiss();
                                    onBackPressed();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        }else{
            mPermissionDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both the toolbar button and the dialog's confirm come through here, so every exit gets
        // the slide-right animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
