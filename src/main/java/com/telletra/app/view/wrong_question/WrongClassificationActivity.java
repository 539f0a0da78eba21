/*
 * Hosts two swipeable pages of wrong questions for one subject, a newest list and a classified
 * list, each a BasePaper whose rootView is placed in a ViewPager. The tab headers and the pager
 * keep each other in sync. Tapping a header switches the page, and each page selection restyles
 * the headers and calls initData on the selected paper. Both papers share one presenter, whose
 * results come back to this activity. The activity forwards newest-list results to newestPaper and
 * after-course-test and test results to classificationPaper.
 */
package com.telletra.app.view.wrong_question;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.ClassificationBean;
import com.telletra.app.bean.response.WrongNewestBean;
import com.telletra.app.contract.WrongClassificationContract;
import com.telletra.app.di.component.DaggerWrongClassificationActivityComponent;
import com.telletra.app.di.module.WrongClassificationActivityModule;
import com.telletra.app.paper.wrong_question.ClassificationPaper;
import com.telletra.app.paper.wrong_question.NewestPaper;
import com.telletra.app.presenter.WrongClassificationPreseneter;
import com.telletra.app.util.AppUtil;

import java.util.ArrayList;

/**
 * 错题本分类页面
 */
public class WrongClassificationActivity extends BaseMVPActivity<WrongClassificationPreseneter>
        implements WrongClassificationContract.View {

    /**
     * Newest tab header: when selected, its text becomes 17 and bold and view_newest is shown. The
     * classification header below mirrors this with 16 and normal text when not selected.
     */
    @BindView(R.id.tv_newest)
    TextView tv_newest;
    @BindView(R.id.view_newest)
    View view_newest;
    @BindView(R.id.rl_newest)
    RelativeLayout rl_newest;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.view_classification)
    View view_classification;
    @BindView(R.id.rl_classification)
    RelativeLayout rl_classification;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_classification;
    }

    @Override
    protected void initInject() {
        DaggerWrongClassificationActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .wrongClassificationActivityModule(new WrongClassificationActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Index 0 is the newest paper and 1 the classification paper. Pager positions map directly to
     * these indexes, and the header handlers hard-code 0 and 1.
     */
    private ArrayList<BasePaper> paperList;
    // 模块界面
    private NewestPaper newestPaper;
    private ClassificationPaper classificationPaper;

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);

        // Read before the papers are built, because both constructors take it; defaults to 0.
        subjectId = getIntent().getIntExtra("subjectId", 0);

        // Both papers receive this activity and the same presenter, so the presenter's callbacks
        // land in the View methods below.
        newestPaper = new NewestPaper(this, mPresenter, subjectId);
        classificationPaper = new ClassificationPaper(this, mPresenter, subjectId);

        paperList = new ArrayList<>();
        paperList.add(newestPaper);
        paperList.add(classificationPaper);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        view_pager.setAdapter(adapter);
        view_pager.setCurrentItem(0);
        // Page 0 is initialised by hand because the page-change listener is only attached in
        // initEventListener below, so selecting item 0 here raises no onPageSelected.
        paperList.get(0).initData();

        initEventListener();
    }

    private void initEventListener() {
        // Restyles the headers and moves to page 0. When the page actually changes, onPageSelected
        // repeats the styling and calls initData.
        rl_newest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 最新错题
                tv_newest.setTextSize(17);
                tv_classification.setTextSize(16);
                view_newest.setVisibility(View.VISIBLE);
                view_classification.setVisibility(View.GONE);
                // 设置textview是否加粗
                tv_newest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_classification.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_pager.setCurrentItem(0);
            }
        });

        rl_classification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 分类错题
                tv_newest.setTextSize(16);
                tv_classification.setTextSize(17);
                view_newest.setVisibility(View.GONE);
                view_classification.setVisibility(View.VISIBLE);
                // 设置textview是否加粗
                tv_newest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_classification.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view_pager.setCurrentItem(1);
            }
        });

        // The only place initData runs after startup, since both header taps work through
        // setCurrentItem.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            // 页面切换后调用
            // position  新的页面位置
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are styled, matching the two entries in paperList.
                if (position == 0) {
                    // 最新错题
                    tv_newest.setTextSize(17);
                    tv_classification.setTextSize(16);
                    view_newest.setVisibility(View.VISIBLE);
                    view_classification.setVisibility(View.GONE);
                    // 设置textview是否加粗
                    tv_newest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_classification.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (position == 1) {
                    // 分类错题
                    tv_newest.setTextSize(16);
                    tv_classification.setTextSize(17);
                    view_newest.setVisibility(View.GONE);
                    view_classification.setVisibility(View.VISIBLE);
                    // 设置textview是否加粗
                    tv_newest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_classification.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                // Runs on every selection, so swiping back to a page calls its initData again.
                // Calling setCurrentItem for the page already shown raises no selection, so
                // tapping the current header does not reload it.
                paperList.get(position).initData();
            }

            // Scroll progress and state changes are not used; these methods exist only to satisfy
            // the interface.
            @Override
            // 正在滚动时调用
            // position 当前页面，及你点击滑动的页面
            // positionOffset 当前页面偏移的百分比
            // positionOffsetPixels 当前页面偏移的像素位置
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Filter passed to both papers; set once in initialize.
     */
    private int subjectId;

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view) {
        // Returns early when AppUtil.isDoubleClick reports a repeated tap.
        if (AppUtil.isDoubleClick()) return;
        if (view.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    @Override
    public void getNewestListDataSuccess(WrongNewestBean bean, int pageIndex) {
        // The null check covers a result arriving before initialize has built the papers.
        if (newestPaper != null) {
            newestPaper.getNewestListDataSuccess(bean, pageIndex);
        }
    }

    @Override
    public void getNewestListDataFail(int pageIndex) {
        if (newestPaper != null) {
            newestPaper.getNewestListDataFail(pageIndex);
        }
    }

    @Override
    public void getAfterCourseTestDataSuccess(ClassificationBean bean, int pageIndex) {
        // Both after-course-test and test results belong to the classification page.
        if (classificationPaper != null) {
            classificationPaper.getAfterCourseTestDataSuccess(bean, pageIndex);
        }
    }

    @Override
    public void getAfterCourseTestDataFail(int pageIndex) {
        if (classificationPaper != null) {
            classificationPaper.getAfterCourseTestDataFail(pageIndex);
        }
    }

    @Override
    public void getTestDataSuccess(ClassificationBean bean, int pageIndex) {
        if (classificationPaper != null) {
            classificationPaper.getTestDataSuccess(bean, pageIndex);
        }
    }

    @Override
    public void getTestDataFail(int pageIndex) {
        if (classificationPaper != null) {
            classificationPaper.getTestDataFail(pageIndex);
        }
    }

    /**
     * Pages are prebuilt views: instantiateItem adds the paper's own rootView and returns that
     * view as its key, so isViewFromObject is an identity check. destroyItem only detaches the
     * view, and the paper keeps it, so the same view is added again when the page returns.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paperList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Hold only the most recently instantiated page and are read only inside instantiateItem.
         */
        private BasePaper mBasePaper;
        private View mView;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);

            return mView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The toolbar arrow also ends up here, so both exits play the slide-right transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);//回退动画
    }
}
