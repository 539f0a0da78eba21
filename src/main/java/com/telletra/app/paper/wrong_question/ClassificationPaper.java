/*
 * Hosts two child list papers in a tabbed ViewPager and passes presenter results on to them.
 * initView builds both children with the same presenter and subject and puts them in paperList in
 * tab order: after-course tests at 0, tests at 1. It then links the tab strip to the pager.
 * initData loads tab 0 once and then adds a page listener, so each child fetches its data when its
 * tab is selected. The four result methods forward each presenter callback to the matching child.
 */
package com.telletra.app.paper.wrong_question;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.app.R;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.ClassificationBean;
import com.telletra.app.paper.wrong_classification.AfterCourseTestPaper;
import com.telletra.app.paper.wrong_classification.TestPaper;
import com.telletra.app.presenter.WrongClassificationPreseneter;
import com.telletra.app.util.AppUtil;

import java.util.ArrayList;

public class ClassificationPaper extends BasePaper<WrongClassificationPreseneter> {

    private View paperView;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager view_pager;

    private AfterCourseTestPaper mAfterCourseTestPaper;
    private TestPaper mTestPaper;
    /**
     * The index is the pager position, so this order must match the order of titles in the string
     * array used by the adapter.
     */
    private ArrayList<BasePaper> paperList;

    private boolean isFirst = true;

    public ClassificationPaper(Activity activity, WrongClassificationPreseneter presenter, int subjectId) {
        super(activity, presenter, subjectId);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_classification, null);
        slidingTabLayout = (SlidingTabLayout) paperView.findViewById(R.id.slidingTabLayout);
        view_pager = (ViewPager) paperView.findViewById(R.id.view_pager);

        mAfterCourseTestPaper = new AfterCourseTestPaper(mActivity, mPresenter, subjectId);
        // Both children share this paper's presenter; its results reach them through the
        // forwarding methods below.
        mTestPaper = new TestPaper(mActivity, mPresenter, subjectId);

        paperList = new ArrayList<>();
        paperList.add(mAfterCourseTestPaper);
        paperList.add(mTestPaper);

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        // Runs after setAdapter, since the tab strip reads its titles and count from the pager's
        // adapter.
        slidingTabLayout.setViewPager(view_pager);
        return paperView;
    }

    @Override
    public void initData() {
        super.initData();
        if (isFirst) {
            isFirst = false;
            // onPageSelected is not called for the page shown at start, so tab 0 is loaded
            // directly here.
            view_pager.setCurrentItem(0);
            paperList.get(0).initData();
            // Inside the isFirst guard, so repeated initData calls add only one listener.
            initEventListener();
        }
    }

    @Override
    public void initEventListener() {
        super.initEventListener();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection; the child's own isFirst flag makes repeat selections
                // fetch nothing.
                paperList.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void getAfterCourseTestDataSuccess(ClassificationBean classificationBean, int page) {
        // The child is null only before initView; a result arriving then is dropped.
        if (mAfterCourseTestPaper != null) {
            mAfterCourseTestPaper.getAfterCourseTestDataSuccess(classificationBean, page);
        }
    }

    public void getAfterCourseTestDataFail(int page) {
        if (mAfterCourseTestPaper != null) {
            mAfterCourseTestPaper.getAfterCourseTestDataFail(page);
        }
    }

    public void getTestDataSuccess(ClassificationBean classificationBean, int page) {
        if (mTestPaper != null) {
            mTestPaper.getTestDataSuccess(classificationBean, page);
        }
    }

    public void getTestDataFail(int page) {
        if (mTestPaper != null) {
            mTestPaper.getTestDataFail(page);
        }
    }

    class MyViewPagerAdapter extends PagerAdapter {

        /**
         * Tab titles. Their count sets the number of pages, so the array must not hold more
         * entries than paperList.
         */
        private final String[] mCourseData = AppUtil.getStringArray(R.array.wrong_classification_list);
        private View mView;
        private BasePaper mBasePaper;

        public MyViewPagerAdapter() {
        }

        @Override
        public int getCount() {
            return mCourseData.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the child's view itself as the page key.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCourseData[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view only; the child still holds it as rootView, so instantiateItem can
            // add the same view back later.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the child's existing root view instead of building a new one, so its loaded
            // list survives being removed and re-added.
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);
            return mView;
        }
    }
}
