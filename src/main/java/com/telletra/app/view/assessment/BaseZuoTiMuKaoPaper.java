/*
 * Builds one question page inside a FrameLayout supplied by the caller and sends clicks on its
 * previous and next buttons back to that caller. The caller constructs it with the activity and an
 * analysis flag, then calls initBaseData, which stores the question, container, total count and
 * position and calls initView. initView inflates a layout chosen by data.getType() and binds its
 * views; for types 1 and 2 the root starts hidden. initData then fills the text, options and
 * explanation and shows the root. For type 1, a draggable handle moves its own top margin between
 * bounds derived from the screen height.
 */
package com.telletra.app.view.assessment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telletra.app.R;
import com.telletra.app.adapter.TiKuSelectAdapter;
import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.TextViewHtml;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself, so the buttons of both layouts share the one onClick
 * below.
 */
public class BaseZuoTiMuKaoPaper implements View.OnClickListener {


    /**
     * Root of the layout inflated by initView; it is replaced on each call and added as the only
     * child of frame_layout.
     */
    public View mRootView;
    private AssessmentKnowBean.ResponseBean.PaperBean data;
    private FrameLayout frame_layout;
    private int totalSize;
    /**
     * Zero-based index of this question; together with totalSize it decides the button states and
     * the shown number, and both are passed unchanged to the listener.
     */
    private int currentPosition;

    //材料分析
    private TextView tv_yuedu_cl;  //材料
    private ImageView iv_handle_cl;  //中间的可移动的滑动点
    private TextView tv_timu_title_cl; //题干
    private RecyclerView recyclerview_cl;//选项
    private RelativeLayout rl_jiexi_cl; //解析根布局
    private TextView tv_result_dati_cl; //解析结果
    private TextView tv_jiexi_content_cl; //解析具体内容
    private RelativeLayout rl_left_cl;  //上一题
    private RelativeLayout rl_right_cl;  //下一题
    private TextView tv_left_cl;  //上一题
    private TextView tv_right_cl;  //下一题
    private TextView tv_question_num_cl;  //题号

    //丰富的dispalyOptions
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_ti_img)  //设置图片下载期间显示的图片
            .showImageOnFail(R.drawable.default_ti_img)  //设置图片加载或解码错误时显示的图片
            .imageScaleType(ImageScaleType.NONE)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();
    private int screenHeight;
    /**
     * Raw Y of the previous touch event, so each move adds only the distance since the last event,
     * not since the finger went down.
     */
    private int lastY;
    /**
     * The handle's own LayoutParams object, edited in place and set back on the handle.
     */
    private RelativeLayout.LayoutParams hanlde_parms; //中间可移动点的布局参数


    //主观题组件
    private TextView tv_timu_title_sb; //题干
    private RelativeLayout rl_left_sb;  //上一题
    private RelativeLayout rl_right_sb;  //下一题
    private TextView tv_left_sb;  //上一题
    private TextView tv_right_sb;  //下一题
    private TextView tv_question_num_sb;  //题号
    private View view_diliver_sb;  //根布局分割线
    private LinearLayout ll_jiexi_sb;  //解析内容布局
    private TextView tv_jiexi_content_sb;  //解析内容详情
    /**
     * The starting 1 is overwritten from data.getType() in initView; initData switches on this
     * value, so it must run after initView.
     */
    private int question_type = 1;
    private boolean isAnalysis;

    private ArrayList<Boolean> isSelectList = new ArrayList<>();

    private TiKuSelectAdapter tiKuSelectAdapter;


    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    /**
     * Call this before initData, because initView, called last here, reads every field assigned
     * above it.
     */
    public void initBaseData(AssessmentKnowBean.ResponseBean.PaperBean data, FrameLayout frame_layout, int totalSize, int currentPosition) {
        this.data = data;
        this.frame_layout = frame_layout;
        this.totalSize = totalSize;
        this.currentPosition = currentPosition;
        initView();
    }

    private String shitiTitle;

    /**
     * No view exists until initBaseData runs; the constructor only keeps the activity, the flag
     * and the title.
     */
    public BaseZuoTiMuKaoPaper(Activity activity, boolean isAnalysis, String shitiTitle) {
        this.mActivity = activity;
        this.isAnalysis = isAnalysis;
        this.shitiTitle = shitiTitle;
        // Enables AppCompat vector drawables from resources for the whole process, not just this
        // page, so vector resources can be used on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }


    public void initView() {
        question_type = data.getType();
        switch (question_type) {

            case 1:
                mRootView = View.inflate(mActivity, R.layout.layout_cailiao, null);
                // Clearing the container before adding keeps exactly one page in it, so calling
                // initView again replaces the previous question.
                frame_layout.removeAllViews();
                frame_layout.addView(mRootView);
                initCL_view();
                break;

            case 2:
                mRootView = View.inflate(mActivity, R.layout.layout_subjective, null);
                frame_layout.removeAllViews();
                frame_layout.addView(mRootView);
                initSB_View();
                break;

            default:
                // Any type other than 1 or 2 gets layout_default and binds no views; its root is
                // left visible, and initData does nothing for it.
                mRootView = View.inflate(mActivity, R.layout.layout_default, null);
                frame_layout.removeAllViews();
                frame_layout.addView(mRootView);
                break;
        }

    }

    /**
     * Relies on views bound by initView; a type that matches no case does no work.
     */
    public void initData() {
        switch (question_type) {
            case 1:
                initCL_Data();
                break;
            case 2:
                initSB_Data();
                break;
        }
    }

    private void initCL_view() {

        tv_yuedu_cl = (TextView) mRootView.findViewById(R.id.tv_yuedu_cl);
        iv_handle_cl = (ImageView) mRootView.findViewById(R.id.iv_handle_cl);
        tv_timu_title_cl = (TextView) mRootView.findViewById(R.id.tv_timu_title_cl);
        recyclerview_cl = (RecyclerView) mRootView.findViewById(R.id.recyclerview_cl);
        rl_jiexi_cl = (RelativeLayout) mRootView.findViewById(R.id.rl_jiexi_cl);
        tv_result_dati_cl = (TextView) mRootView.findViewById(R.id.tv_result_dati_cl);
        tv_jiexi_content_cl = (TextView) mRootView.findViewById(R.id.tv_jiexi_content_cl);
        rl_left_cl = (RelativeLayout) mRootView.findViewById(R.id.rl_left_cl);
        rl_right_cl = (RelativeLayout) mRootView.findViewById(R.id.rl_right_cl);
        tv_left_cl = (TextView) mRootView.findViewById(R.id.tv_left_cl);
        tv_right_cl = (TextView) mRootView.findViewById(R.id.tv_right_cl);
        tv_question_num_cl = mRootView.findViewById(R.id.tv_question_num_cl);

        //中间滑动点
        setHandleSmooth();

        // Only backgrounds and text change here; the click listeners are attached later in every
        // case. Analysis mode never offers 提交, so the last question gets a disabled-looking next
        // button and keeps the text from the layout. Example: totalSize 5, currentPosition 4 gives
        // left click_next_selector and right click_next_bg_false in analysis mode; outside
        // analysis mode both buttons get click_next_selector and the right one reads 提交.
        if (isAnalysis) {
            // A single question is both first and last, so it is handled before the position
            // checks.
            if (totalSize == 1) {
                rl_left_cl.setBackgroundResource(R.drawable.click_next_bg_false);
                rl_right_cl.setBackgroundResource(R.drawable.click_next_bg_false);
            } else {
                if (currentPosition == 0) {
                    rl_left_cl.setBackgroundResource(R.drawable.click_next_bg_false);
                    rl_right_cl.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_cl.setText("下一题");
                } else if (currentPosition == totalSize - 1) {
                    rl_left_cl.setBackgroundResource(R.drawable.click_next_selector);
                    rl_right_cl.setBackgroundResource(R.drawable.click_next_bg_false);
                } else {
                    rl_left_cl.setBackgroundResource(R.drawable.click_next_selector);
                    rl_right_cl.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_cl.setText("下一题");
                }
            }
        } else {
            if (totalSize == 1) {
                rl_left_cl.setBackgroundResource(R.drawable.click_next_bg_false);
                rl_right_cl.setBackgroundResource(R.drawable.click_next_selector);
                tv_right_cl.setText("提交");
            } else {
                if (currentPosition == 0) {
                    rl_left_cl.setBackgroundResource(R.drawable.click_next_bg_false);
                    rl_right_cl.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_cl.setText("下一题");
                } else if (currentPosition == totalSize - 1) {
                    rl_left_cl.setBackgroundResource(R.drawable.click_next_selector);
                    rl_right_cl.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_cl.setText("提交");
                } else {
                    rl_left_cl.setBackgroundResource(R.drawable.click_next_selector);
                    rl_right_cl.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_cl.setText("下一题");
                }
            }
        }
        // currentPosition + 1 is added as ints before the string concatenation starts, so position
        // 2 of 10 shows 3/10, not 21/10.
        tv_question_num_cl.setText(currentPosition + 1 + "/" + totalSize);
        // Kept hidden until initCL_Data fills it, so an empty layout is not shown.
        mRootView.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds the type 2 views and applies the same button rules as initCL_view to the _sb buttons.
     */
    private void initSB_View() {
        //主观题控件初始化
        tv_timu_title_sb = (TextView) mRootView.findViewById(R.id.tv_timu_title_sb);
        rl_left_sb = (RelativeLayout) mRootView.findViewById(R.id.rl_left_sb);
        rl_right_sb = (RelativeLayout) mRootView.findViewById(R.id.rl_right_sb);
        tv_left_sb = (TextView) mRootView.findViewById(R.id.tv_left_sb);
        tv_right_sb = (TextView) mRootView.findViewById(R.id.tv_right_sb);
        tv_question_num_sb = mRootView.findViewById(R.id.tv_question_num_sb);
        view_diliver_sb = mRootView.findViewById(R.id.view_diliver_sb);
        ll_jiexi_sb = mRootView.findViewById(R.id.ll_jiexi_sb);
        tv_jiexi_content_sb = mRootView.findViewById(R.id.tv_jiexi_content_sb);
        //设置上一题下一题按钮的背景和文字
        if (isAnalysis) {
            if (totalSize == 1) {
                rl_left_sb.setBackgroundResource(R.drawable.click_next_bg_false);
                rl_right_sb.setBackgroundResource(R.drawable.click_next_bg_false);
            } else {
                if (currentPosition == 0) {
                    rl_left_sb.setBackgroundResource(R.drawable.click_next_bg_false);
                    rl_right_sb.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_sb.setText("下一题");
                } else if (currentPosition == totalSize - 1) {
                    rl_left_sb.setBackgroundResource(R.drawable.click_next_selector);
                    rl_right_sb.setBackgroundResource(R.drawable.click_next_bg_false);
                } else {
                    rl_left_sb.setBackgroundResource(R.drawable.click_next_selector);
                    rl_right_sb.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_sb.setText("下一题");
                }
            }
        } else {
            if (totalSize == 1) {
                rl_left_sb.setBackgroundResource(R.drawable.click_next_bg_false);
                rl_right_sb.setBackgroundResource(R.drawable.click_next_selector);
                tv_right_sb.setText("提交");
            } else {
                if (currentPosition == 0) {
                    rl_left_sb.setBackgroundResource(R.drawable.click_next_bg_false);
                    rl_right_sb.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_sb.setText("下一题");
                } else if (currentPosition == totalSize - 1) {
                    rl_left_sb.setBackgroundResource(R.drawable.click_next_selector);
                    rl_right_sb.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_sb.setText("提交");
                } else {
                    rl_left_sb.setBackgroundResource(R.drawable.click_next_selector);
                    rl_right_sb.setBackgroundResource(R.drawable.click_next_selector);
                    tv_right_sb.setText("下一题");
                }
            }
        }
        tv_question_num_sb.setText(currentPosition + 1 + "/" + totalSize);
        // Made visible only by initSB_Data.
        mRootView.setVisibility(View.INVISIBLE);
    }

    private void initCL_Data() {
        // The explanation block and the right-or-wrong line are shown only in analysis mode,
        // though both are filled in either mode.
        if (isAnalysis) {
            rl_jiexi_cl.setVisibility(View.VISIBLE);
        } else {
            rl_jiexi_cl.setVisibility(View.GONE);
        }

        // With material present, the material goes into tv_yuedu_cl and the question text into the
        // title view. Without material, the question text goes into tv_yuedu_cl and the title view
        // is hidden.
        if (!TextUtils.isEmpty(data.getMaterialHtml())) {
            tv_timu_title_cl.setVisibility(View.VISIBLE);
            TextViewHtml.htmlToText(tv_yuedu_cl, mActivity, "" + data.getMaterialHtml(), true);
            TextViewHtml.htmlToText(tv_timu_title_cl, mActivity, "" + data.getExerciseContent(), true);
        } else {
            tv_timu_title_cl.setVisibility(View.GONE);
            TextViewHtml.htmlToText(tv_yuedu_cl, mActivity, "" + data.getExerciseContent(), true);
        }

        TextViewHtml.htmlToText(tv_jiexi_content_cl, mActivity, "" + data.getQuestionExplain(), true);


        // The null check comes first, so a null answer takes the wrong-answer branch. Example:
        // answer "B" and result "B" show the congratulation text in timu_true_color; a result of
        // "C" shows the wrong-answer text in timu_false_color.
        if (data.getQuestionAnswer() != null && data.getQuestionAnswer().equals(data.getResult())) {
            tv_result_dati_cl.setText("恭喜你答对了！正确答案是：" + data.getQuestionAnswer());
            tv_result_dati_cl.setTextColor(mActivity.getResources().getColor(R.color.timu_true_color));
        } else {
            tv_result_dati_cl.setText("答错了，正确答案是：" + data.getQuestionAnswer());
            tv_result_dati_cl.setTextColor(mActivity.getResources().getColor(R.color.timu_false_color));
        }

        // A new adapter is created on each call and receives the question and the analysis flag
        // before the option list is handed over.
        tiKuSelectAdapter = new TiKuSelectAdapter(mActivity, data, isAnalysis);
        recyclerview_cl.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview_cl.setAdapter(tiKuSelectAdapter);
        tiKuSelectAdapter.setNewData(data.getOptionlist());

        // Clicks are wired only after the page is filled, just before it becomes visible.
        initCLEventListener();
        mRootView.setVisibility(View.VISIBLE);
    }

    /**
     * The divider and the explanation layout appear together, only in analysis mode.
     */
    private void initSB_Data() {
        if (isAnalysis) {
            view_diliver_sb.setVisibility(View.VISIBLE);
            ll_jiexi_sb.setVisibility(View.VISIBLE);
        } else {
            view_diliver_sb.setVisibility(View.GONE);
            ll_jiexi_sb.setVisibility(View.GONE);
        }
        TextViewHtml.htmlToText(tv_timu_title_sb, mActivity, "" + data.getExerciseContent(), true);
        TextViewHtml.htmlToText(tv_jiexi_content_sb, mActivity, "" + data.getQuestionExplain(), true);
        initSBEventListener();
        mRootView.setVisibility(View.VISIBLE);
    }

    private void initCLEventListener() {

        rl_left_cl.setOnClickListener(this);
        rl_right_cl.setOnClickListener(this);
    }

    private void initSBEventListener() {
        rl_left_sb.setOnClickListener(this);
        rl_right_sb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button reports the stored total and position to the listener, which decides whether
        // to move, stop or submit. setOnItemClickListener must have been called before any click,
        // because the listener is used directly here.
        switch (v.getId()) {
            case R.id.rl_left_cl:
                onItemClickListener.onUpItemClick_CL(totalSize, currentPosition);
                break;
            case R.id.rl_right_cl:
                onItemClickListener.onDownItemClick_CL(totalSize, currentPosition);
                break;
            case R.id.rl_left_sb:
                onItemClickListener.onUpItemClick_SB(totalSize, currentPosition);
                break;
            case R.id.rl_right_sb:
                onItemClickListener.onDownItemClick_SB(totalSize, currentPosition);
                break;
        }

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the two buttons of each layout, with _CL for the type 1 views and _SB for the
     * type 2 views.
     */
    public interface OnItemClickListener {

        void onUpItemClick_CL(int totalSize, int currentPosition);

        void onDownItemClick_CL(int totalSize, int currentPosition);

        void onUpItemClick_SB(int totalSize, int currentPosition);

        void onDownItemClick_SB(int totalSize, int currentPosition);
    }


    /**
     * Places the handle one fifth of the way down the screen, for example a top margin of 384 on a
     * screen 1920 high. A touch listener then moves it by the vertical drag distance.
     */
    private void setHandleSmooth() {
        hanlde_parms = (RelativeLayout.LayoutParams) iv_handle_cl.getLayoutParams();
        screenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        hanlde_parms.topMargin = screenHeight / 5;
        iv_handle_cl.setLayoutParams(hanlde_parms);


        iv_handle_cl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Sets the starting point so the first move measures from where the finger
                        // went down.
                        lastY = (int) motionEvent.getRawY();// 记录按下时的Y轴坐标
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int deltaY = (int) motionEvent.getRawY() - lastY;   // 滚动的距离

                        // Let L be dp2px(40) and U be screenHeight minus dp2px(220). A margin
                        // below L snaps to L, a margin above U snaps to U, and a margin in range
                        // gets deltaY added. Example: margin 500 and deltaY -30 give 470.
                        if (hanlde_parms.topMargin < AppUtil.dp2px(mActivity, 40)) {
                            hanlde_parms.topMargin = AppUtil.dp2px(mActivity, 40);

                        } else if (hanlde_parms.topMargin > screenHeight - AppUtil.dp2px(mActivity, 220)) {
                            hanlde_parms.topMargin = screenHeight - AppUtil.dp2px(mActivity, 220);

                        } else {
                            hanlde_parms.topMargin = hanlde_parms.topMargin + deltaY;
                        }
                        // The comparison is strict, so a margin that has just snapped to L or U is
                        // stored but not applied; the layout changes only for margins strictly
                        // between the bounds.
                        if (hanlde_parms.topMargin > AppUtil.dp2px(mActivity, 40) && hanlde_parms.topMargin < screenHeight - AppUtil.dp2px(mActivity, 220)) {
                            iv_handle_cl.setLayoutParams(hanlde_parms);
                        }
                        // Resets the reference point after every move, so the next deltaY is
                        // incremental.
                        lastY = (int) motionEvent.getRawY();
                        break;
                }
                return false;
            }
        });

    }


}
