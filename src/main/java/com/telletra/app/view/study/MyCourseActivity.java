/*
 * Shows the user's courses as two swipeable pages under a sliding tab bar, and lets the user add
 * courses by activation code. initialize builds two paper objects that share the injected
 * presenter, and the pager adapter places each paper's root view on screen; selecting a page calls
 * that paper's initData. Presenter results come back through the MyCourseContract.View callbacks.
 * These forward course data to the matching paper, or, for the add flow, move from the code-entry
 * dialog to a confirmation dialog and then to addCourse. The activity stays registered on the
 * default EventBus from getLayoutId until onDestroy, so classroom refresh events reach both pages.
 */
package com.telletra.app.view.study;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.telletra.app.adapter.CourseTitleListAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.AddCourseBean;
import com.telletra.app.bean.response.CourseBean;
import com.telletra.app.bean.response.CourseTitleListBean;
import com.telletra.app.contract.MyCourseContract;
import com.telletra.app.di.component.DaggerMyCourseActivityComponent;
import com.telletra.app.di.module.MyCourseActivityModule;
import com.telletra.app.paper.course.FirstPaper;
import com.telletra.app.paper.course.ThirdPaper;
import com.telletra.app.presenter.MyCoursePreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseActivity extends BaseMVPActivity<MyCoursePreseneter> implements MyCourseContract.View {
    @BindView(R.id.iv_toolbar_left) ImageView iv_toolbar_left;                  //toolbar的返回按钮
    @BindView(R.id.tv_toolbar_center) TextView tv_toolbar_center;               //toolbar的标题
    @BindView(R.id.tv_toolbar_right) TextView tv_toolbar_right;                 //toolbar的添加课程按钮
    @BindView(R.id.slidingTabLayout) SlidingTabLayout slidingTabLayout;         //标题导航栏
    @BindView(R.id.view_pager) ViewPager view_pager;                            //显示标题对应的列表

    /**
     * The pages are kept in their own fields so presenter callbacks can reach the right one;
     * paperList holds the same two objects in tab order, and the adapter and page listener index
     * it by position.
     */
    private FirstPaper mFirstPaper;
    private ThirdPaper mThirdPaper;
    private ArrayList<BasePaper> paperList;

    /**
     * Error line inside the add-course dialog, assigned only when that dialog builds its view;
     * both lookup callbacks write their messages into it.
     */
    private TextView tv_tip_error;
    /**
     * Each field is set to null when its dialog is closed by a button (or, for the add dialog, by
     * a successful lookup), so the next request builds a new dialog instead of showing the old one
     * again.
     */
    private NiceDialog mAddCourseDialog, mConfirmCourseDialog;
    private CourseTitleListAdapter courseTitleListAdapter;
    @Override
    protected int getLayoutId() {
        // Registering here lets refreshClassroomTest receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return R.layout.activity_my_course;
    }

    @Override
    protected void initInject() {
        // Builds the component from the app component and a module wrapping this activity, then
        // injects mPresenter.
        DaggerMyCourseActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .myCourseActivityModule(new MyCourseActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        tv_toolbar_center.setText("我的课程");

        tv_toolbar_right.setText("添加课程");
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first; without them the icon has no size.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_add_course);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_toolbar_right.setCompoundDrawables(drawable, null, null, null);
        // The padding value is in pixels.
        tv_toolbar_right.setCompoundDrawablePadding(10);

        // Both pages get this activity and the same presenter; their request results return
        // through the show and fail callbacks below.
        mFirstPaper = new FirstPaper(this, mPresenter);
        mThirdPaper = new ThirdPaper(this, mPresenter);

        paperList = new ArrayList<>();
        paperList.add(mFirstPaper);
        paperList.add(mThirdPaper);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        view_pager.setAdapter(adapter);
        slidingTabLayout.setViewPager(view_pager);

        // The page-change listener is added only afterwards, in initEventListener, so the first
        // page's data is loaded directly here rather than through onPageSelected.
        view_pager.setCurrentItem(0);
        paperList.get(0).initData();

        initEventListener();
    }

    /**
     * The back arrow leaves with the slide animation from onBackPressed; the right toolbar text
     * opens the activation-code dialog.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;

            case R.id.tv_toolbar_right:
                initAddCourseDialog();
                break;
        }
    }

    private void initEventListener() {
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // initData runs on every selection, not only the first; the position follows
                // paperList order, for example position 1 calls mThirdPaper.
                paperList.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showFirstCourseData(CourseBean bean, int retainPosition) {
        if (mFirstPaper != null) {
            mFirstPaper.setData(bean, retainPosition);
        }
    }

    @Override
    public void failFirstCourseData(int retainPosition) {
        if (mFirstPaper != null) {
            mFirstPaper.failCourseData(retainPosition);
        }
    }

    @Override
    public void showThirdCourseData(CourseBean bean, int retainPosition) {
        if (mThirdPaper != null) {
            mThirdPaper.setData(bean, retainPosition);
        }
    }

    @Override
    public void failThirdCourseData(int retainPosition) {
        if (mThirdPaper != null) {
            mThirdPaper.failCourseData(retainPosition);
        }
    }

    @Override
    public void getCourseByCodeDataSuccess(CourseTitleListBean bean, String currentActiveCode) {
        dismissProgressDialog();
        // A matching code with a non-empty list closes the code dialog and opens the confirmation
        // dialog. A matching code with an empty list, or any other code, keeps the code dialog
        // open and shows the reason in tv_tip_error.
        if ("100000".equals(bean.getCode())) {
            if (bean != null && bean.getResponse() != null && bean.getResponse().size() > 0) {
                if (mAddCourseDialog != null) {
                    mAddCourseDialog.dismiss();
                    mAddCourseDialog = null;
                }
                // The activation code is passed on so the confirm button can send it to addCourse.
                initConfirmCourseDialog(bean.getResponse(), currentActiveCode);
            } else {
                tv_tip_error.setText("该激活码没有对应的课程");
                tv_tip_error.setVisibility(View.VISIBLE);
            }
        } else {
            // Concatenating with an empty string turns an absent message into the text "null".
            tv_tip_error.setText("" + bean.getErrorMessage());
            tv_tip_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCourseByCodeDataFail() {
        // Each result callback first closes the progress dialog opened before its request.
        dismissProgressDialog();
        tv_tip_error.setText("获取课程列表数据失败");
        tv_tip_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void addCourseSuccess(AddCourseBean data) {
        dismissProgressDialog();
        // On a matching code, Event.AddCourseSuccess is posted for other subscribers and both
        // pages refresh; the server's message is toasted in both branches.
        if ("100000".equals(data.getCode())) {
            ToastUtils.showToast("" + data.getErrorMessage());
            EventBus.getDefault().post(new Event.AddCourseSuccess());

            if (mFirstPaper != null) {
                mFirstPaper.refresh();
            }
            if (mThirdPaper != null) {
                mThirdPaper.refresh();
            }
        } else {
            ToastUtils.showToast("" + data.getErrorMessage());
        }
    }

    @Override
    public void addCourseFail() {
        dismissProgressDialog();
        ToastUtils.showToast("添加课程失败");
    }

    /**
     * Delivered on the main thread and not sticky, so only events posted while this activity is
     * registered arrive; both pages update the classroom with the given id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void refreshClassroomTest(Event.RefreshClassroomTest event) {
        //刷新对应课堂的状态
        int classroomId = event.getClassroomId();
        if (mFirstPaper != null) {
            mFirstPaper.refreshState(classroomId);
        }
        if (mThirdPaper != null) {
            mThirdPaper.refreshState(classroomId);
        }
    }

    /**
     * 显示激活码输入框，并在点击确定按钮之后，
     * 根据输入的激活码查询对应的课程
     */
    private void initAddCourseDialog() {
        // A dialog that is still kept is shown again as it is; a new one wires its buttons in
        // convertView.
        if (mAddCourseDialog == null) {
            mAddCourseDialog = NiceDialog.init();
            mAddCourseDialog.setLayoutId(R.layout.layout_add_course)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                            final EditText et_code = holder.getView(R.id.et_code);
                            tv_tip_error = holder.getView(R.id.tv_tip_error);

                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Cancel discards the dialog, so the next tap on the toolbar
                                    // builds a new one.
                                    mAddCourseDialog.dismiss();
                                    mAddCourseDialog = null;
                                }
                            });

                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The input is trimmed first, so whitespace-only input such as
                                    // "  " counts as empty and shows the prompt instead of sending
                                    // a query.
                                    String code = et_code.getText().toString().trim();

                                    if (!TextUtils.isEmpty(code)) {
                                        tv_tip_error.setVisibility(View.INVISIBLE);

                                        if (mPresenter != null) {
                                            getProgressDialog("加载中");
                                            // Phone and token are concatenated with "" so a null
                                            // value is sent as the text "null" rather than as a
                                            // null argument.
                                            mPresenter.getCourseByCode(SpUtils.getPhone()+"", code+"", SpUtils.getToken()+"");
                                        }
                                    } else {
                                        tv_tip_error.setText("请输入激活码");
                                        tv_tip_error.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }).setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mAddCourseDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * 显示根据激活码查询到的课程列表，
     * 确认后添加这些课程
     */
    private void initConfirmCourseDialog(final ArrayList<String> courseTitleList, final String currentActiveCode) {
        // The course list and activation code are captured when the dialog is first built; both
        // buttons null the field, so a later lookup normally builds a fresh dialog.
        if (mConfirmCourseDialog == null) {
            mConfirmCourseDialog = NiceDialog.init();
            mConfirmCourseDialog.setLayoutId(R.layout.layout_confirm_course)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                            RecyclerView recyclerview = holder.getView(R.id.recyclerview);
                            recyclerview.setLayoutManager(new LinearLayoutManager(MyCourseActivity.this));

                            courseTitleListAdapter = new CourseTitleListAdapter(MyCourseActivity.this, courseTitleList);
                            recyclerview.setAdapter(courseTitleListAdapter);

                            courseTitleListAdapter.setNewData(courseTitleList);

                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mConfirmCourseDialog.dismiss();
                                    mConfirmCourseDialog = null;
                                }
                            });

                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // With no presenter, the confirm button does nothing and the
                                    // dialog stays open; otherwise the dialog closes before the
                                    // request, and the progress dialog covers the wait.
                                    if (mPresenter != null) {
                                        mConfirmCourseDialog.dismiss();
                                        mConfirmCourseDialog = null;

                                        getProgressDialog("加载中");
                                        mPresenter.addCourse(SpUtils.getPhone()+"", currentActiveCode+"", SpUtils.getToken()+"");
                                    }
                                }
                            });
                        }
                    }).setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mConfirmCourseDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * ViewPager 适配器
     */
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Tab titles come from the course_list array, and its length sets the page count;
         * instantiateItem indexes paperList by the same positions, so the array must not be longer
         * than paperList.
         */
        private final String[] mCourseData = AppUtil.getStringArray(R.array.course_list);

        private View mView;
        private BasePaper mBasePaper;

        public MyViewPagerAdapter() {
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
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each paper owns one root view. It is added here and removed in destroyItem, so the
            // same view object is reused whenever the pager brings the page back.
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;

            container.addView(mView);
            return mView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that the exit uses the right-slide animations.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super pairs with the registration in getLayoutId.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
