/*
 * Shows a swipeable pager of wrong-answer questions, one page per question. The list comes first
 * from the static list held by NewestWrongAdapter, and later from the presenter's success
 * callback. insertData inflates one page view and frame per question, assigns BaseCuoTiPaper
 * helpers to positions, and posts the list to the handler, which attaches or refreshes MyAdapter
 * and renders the current page. Swipes and the helpers' up/down callbacks both set curPosition and
 * then call initBaseData followed by initData for that position. mQuestionData, mBaseTiMuViewList,
 * mFrameLayoutList and list_data are all indexed by page position, so they must keep the same
 * length.
 */
package com.telletra.app.view.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.adapter.NewestWrongAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.bean.response.WrongQuestionBean;
import com.telletra.app.contract.WrongQuestionContract;
import com.telletra.app.di.component.DaggerWrongQuestionActivityComponent;
import com.telletra.app.di.module.WrongQuestionActivityModule;
import com.telletra.app.presenter.WrongQuestionPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.wrong_question.BaseCuoTiPaper;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionActivity extends BaseMVPActivity<WrongQuestionPreseneter> implements WrongQuestionContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.vp_tiku)
    ViewPager vp_tiku;

    /**
     * Created lazily on the first handler message; later messages only call notifyDataSetChanged
     * on it.
     */
    private MyAdapter adapter;
    private View mBaseTiMuView;
    private int page = 1;
    private int paperId; // 试卷id
    private int type;
    private int testQuestionsId; // 试题id
    private int groupId;
    private FrameLayout frame_layout;
    // 存放FrameLayout的集合
    private List<FrameLayout> mFrameLayoutList;
    private List<QuestionBean> mQuestionData;

    /**
     * Index of the page on screen, written by swipes and by the up/down callbacks, and reused by
     * the handler to re-render that page after the list is replaced.
     */
    private int curPosition = 0;
    private String shitiTitle;


    /**
     * Message code for a question list being delivered to the handler.
     */
    private static final int HIDETIMEFLAG = 1;

    //当前的Item的View
    private List<View> mBaseTiMuViewList;
    //当前的Item的类
    private List<BaseCuoTiPaper> list_data;
    /**
     * The no-argument Handler constructor binds to the creating thread's looper, so a list posted
     * by insertData is handled on a later pass of the main loop, after the current call returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case HIDETIMEFLAG:
                    mQuestionData = (List<QuestionBean>) msg.obj;
                    // The first list creates the adapter; a later list, for example from the
                    // server reload, only notifies, and getItemPosition's POSITION_NONE then makes
                    // the pager rebuild every page from the new view list.
                    if (adapter == null) {
                        adapter = new MyAdapter();
                        vp_tiku.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // The position is kept across reloads, so it may exceed the new list; for
                    // example, with curPosition 4 and only 3 questions, nothing is rendered and
                    // the pager is not moved.
                    if (mQuestionData.size() > curPosition) {
                        // The page is rendered here because setCurrentItem to an unchanged index
                        // returns without calling onPageSelected.
                        list_data.get(curPosition).initBaseData(mQuestionData.get(curPosition),
                                mFrameLayoutList.get(curPosition), mQuestionData.size(), curPosition);
                        list_data.get(curPosition).initData();

                        vp_tiku.setCurrentItem(curPosition);
                    }
                    break;
            }
        }
    };



    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_question;
    }

    @Override
    protected void initInject() {
        DaggerWrongQuestionActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .wrongQuestionActivityModule(new WrongQuestionActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        paperId = intent.getIntExtra("paperId", 0);
        type = intent.getIntExtra("type", 0);
        testQuestionsId = intent.getIntExtra("testQuestionsId", 0);
        groupId = intent.getIntExtra("groupId", 0);
        shitiTitle = intent.getStringExtra("shitiTitle");

        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText(""+shitiTitle);

        // This is the same list object as the static field, so resetting flags below also changes
        // the beans seen through NewestWrongAdapter.
        mQuestionData = NewestWrongAdapter.mQuestionData;
        if(mQuestionData != null && mQuestionData.size() > 0) {
            vp_tiku.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);

            for(int i = 0; i < mQuestionData.size(); i++) {
                // Each question's setJieXi flag is set to false before any page is built from it.
                mQuestionData.get(i).setJieXi(false);
            }
            insertData(mQuestionData);
        }else {
            vp_tiku.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            iv_empty.setImageResource(R.drawable.load_no_data);
            tv_empty.setText("暂无数据");
        }
        // The page listener is registered even when the list is empty; in that case the pager is
        // hidden.
        initEventListener();
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View v){
        // Clicks that AppUtil.isDoubleClick reports as repeats are dropped, so onBackPressed runs
        // once.
        if(AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    /**
     * Rebuilds the page views, frames and helpers for a non-empty list, then hands the list to the
     * handler. An empty list only clears list_data and posts nothing.
     */
    private void insertData(List<QuestionBean> beanList){
        if (list_data == null) {
            list_data = new ArrayList<>();
        } else {
            list_data.clear();
        }
        // With a single question, one page and one helper are built, so neither navigation
        // callback can move past index 0.
        if(beanList.size() == 1) {
            mBaseTiMuViewList = new ArrayList<>();
            mFrameLayoutList = new ArrayList<>();
            mBaseTiMuView = View.inflate(WrongQuestionActivity.this, R.layout.layout_base_zuoti_mukao_paper, null);
            frame_layout = mBaseTiMuView.findViewById(R.id.frame_layout);
            mBaseTiMuViewList.add(mBaseTiMuView);
            mFrameLayoutList.add(frame_layout);
            final BaseCuoTiPaper cMukaoPaper = new BaseCuoTiPaper(WrongQuestionActivity.this);
            //添加数据
            list_data.add(cMukaoPaper);
            // 给上下翻页赋值
            cMukaoPaper.setOnItemClickListener(new BaseCuoTiPaper.OnItemClickListener() {
                @Override
                public void onUpItemClick_CL(int pPosition, int pCurPaper) {
                    // Moves back one page only when not on the first; for example, pCurPaper 3
                    // renders index 2 and scrolls there.
                    if (pCurPaper >= 1) {
                        curPosition = pCurPaper - 1;
                        list_data.get(curPosition).initBaseData(beanList.get(curPosition),
                                mFrameLayoutList.get(curPosition), beanList.size(), curPosition);
                        list_data.get(curPosition).initData();
                        vp_tiku.setCurrentItem(curPosition, true);
                    }
                }

                @Override
                public void onDownItemClick_CL(int pPosition, int pCurPaper) {
                    // Treats pPosition - 1 as the last index; for example, with pPosition 5,
                    // pCurPaper 4 stays put and pCurPaper 2 moves to index 3.
                    if (pCurPaper != pPosition - 1) {
                        curPosition = pCurPaper + 1;
                        list_data.get(curPosition).initBaseData(beanList.get(curPosition),
                                mFrameLayoutList.get(curPosition), beanList.size(), curPosition);
                        list_data.get(curPosition).initData();
                        vp_tiku.setCurrentItem(curPosition, true);
                    }
                }
            });
            // Message.obtain reuses a pooled message instead of allocating a new one.
            Message msg = Message.obtain();
            msg.what = HIDETIMEFLAG;
            msg.obj = beanList;
            handler.sendMessage(msg);

        } else if(beanList.size() >= 2) {
            mBaseTiMuViewList = new ArrayList<>();
            mFrameLayoutList = new ArrayList<>();
            final BaseCuoTiPaper cMukaoPaper_1 = new BaseCuoTiPaper(WrongQuestionActivity.this);
            final BaseCuoTiPaper cMukaoPaper_2 = new BaseCuoTiPaper(WrongQuestionActivity.this);
            for (int i = 0; i < beanList.size(); i++) {
                mBaseTiMuView = View.inflate(WrongQuestionActivity.this, R.layout.layout_base_zuoti_mukao_paper, null);
                frame_layout = mBaseTiMuView.findViewById(R.id.frame_layout);
                mBaseTiMuViewList.add(mBaseTiMuView);
                mFrameLayoutList.add(frame_layout);
                // The two helpers alternate by position parity; for example, 5 questions give
                // list_data [1, 2, 1, 2, 1], so neighbouring pages never share a helper.
                switch (i % 2) {
                    case 0: // 偶数
                        list_data.add(cMukaoPaper_1);
                        break;
                    case 1: // 奇数
                        list_data.add(cMukaoPaper_2);
                        break;
                    default:
                        break;
                }
            }
            // 给上下翻页赋值
            cMukaoPaper_1.setOnItemClickListener(new BaseCuoTiPaper.OnItemClickListener() {
                @Override
                public void onUpItemClick_CL(int pPosition, int pCurPaper) {
                    if (pCurPaper >= 1) {
                        curPosition = pCurPaper - 1;
                        list_data.get(curPosition).initBaseData(beanList.get(curPosition),
                                mFrameLayoutList.get(curPosition), beanList.size(), curPosition);
                        list_data.get(curPosition).initData();
                        vp_tiku.setCurrentItem(curPosition, true);
                    }
                }

                @Override
                public void onDownItemClick_CL(int pPosition, int pCurPaper) {
                    if (pCurPaper != pPosition - 1) {
                        curPosition = pCurPaper + 1;
                        list_data.get(curPosition).initBaseData(beanList.get(curPosition),
                                mFrameLayoutList.get(curPosition), beanList.size(), curPosition);
                        list_data.get(curPosition).initData();
                        vp_tiku.setCurrentItem(curPosition, true);
                    }
                }
            });
            // 给上下翻页赋值
            cMukaoPaper_2.setOnItemClickListener(new BaseCuoTiPaper.OnItemClickListener() {
                @Override
                public void onUpItemClick_CL(int pPosition, int pCurPaper) {
                    if (pCurPaper >= 1) {
                        curPosition = pCurPaper - 1;
                        list_data.get(curPosition).initBaseData(beanList.get(curPosition),
                                mFrameLayoutList.get(curPosition), beanList.size(), curPosition);
                        list_data.get(curPosition).initData();
                        vp_tiku.setCurrentItem(curPosition, true);
                    }
                }

                @Override
                public void onDownItemClick_CL(int pPosition, int pCurPaper) {
                    if (pCurPaper != pPosition - 1) {
                        curPosition = pCurPaper + 1;
                        list_data.get(curPosition).initBaseData(beanList.get(curPosition),
                                mFrameLayoutList.get(curPosition), beanList.size(), curPosition);
                        list_data.get(curPosition).initData();
                        vp_tiku.setCurrentItem(curPosition, true);
                    }
                }
            });

            Message msg = Message.obtain();
            msg.what = HIDETIMEFLAG;
            msg.obj = beanList;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void accessWrongQuestionSuccess(WrongQuestionBean wrongQuestionBean) {
        dismissProgressDialog();
        if("100000".equals(wrongQuestionBean.getCode())){
            if(wrongQuestionBean.getResponse() != null
                    && wrongQuestionBean.getResponse().getTestQuestionsList() != null
                    && wrongQuestionBean.getResponse().getTestQuestionsList().size() > 0){
                vp_tiku.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);

                // A non-empty server list replaces every page through insertData. Unlike the
                // startup path, the setJieXi flags are not reset here.
                insertData(wrongQuestionBean.getResponse().getTestQuestionsList());
            }else {
                vp_tiku.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                iv_empty.setImageResource(R.drawable.load_no_data);
                tv_empty.setText("暂无数据");
            }
        }else {
            ToastUtils.showToast(""+wrongQuestionBean.getErrorMessage());
        }
    }

    @Override
    public void accessWrongQuestionFailed() {
        dismissProgressDialog();
        vp_tiku.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);
        iv_empty.setImageResource(R.drawable.load_failed);
        tv_empty.setText("加载失败");
    }

    /**
     * 初始化界面监听事件
     */
    private void initEventListener() {
        vp_tiku.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set when a drag starts (state 1) while the last page is shown, and cleared by any
            // other state change.
            private boolean canJump;

            @Override
            public void onPageSelected(int position) {
                // The helper for this position is bound to this page's frame and question before
                // its data is drawn.
                curPosition = position;

                list_data.get(position).initBaseData(mQuestionData.get(position),
                        mFrameLayoutList.get(position), mQuestionData.size(), position);
                list_data.get(position).initData();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Fires when the pager rests exactly on the last page; for example, with 4
                // questions, a drag on index 3 that settles back at offset 0 shows the toast once,
                // and clearing canJump stops later scroll callbacks from repeating it.
                if (position == (mQuestionData.size() - 1) && positionOffset == 0 && positionOffsetPixels == 0) {
                    if (canJump) {
                        ToastUtils.showToast("已经是最后一题");
                        canJump = false;
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The null and empty check keeps a list-less pager from changing canJump.
                if (mQuestionData != null && mQuestionData.size() > 0) {
                    // 原来的位置
                    if (state == 1 && curPosition == mQuestionData.size() - 1) {
                        canJump = true;
                    } else {
                        canJump = false;
                    }
                }
            }
        });
    }


    /**
     * Serves the prebuilt page views by position; the count comes from mQuestionData, so it must
     * match mBaseTiMuViewList.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mQuestionData.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mBaseTiMuViewList.get(position);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {

            // Reporting every page as gone makes notifyDataSetChanged destroy and re-create all
            // pages instead of keeping stale ones.
            return PagerAdapter.POSITION_NONE;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the closing activity uses the slide animations.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
