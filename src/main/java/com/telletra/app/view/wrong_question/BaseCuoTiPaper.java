/*
 * Renders one wrong-answer question into a given FrameLayout and handles its navigation and drag
 * handle. initBaseData stores the question, container, total and position, then inflates a layout:
 * type 1 gets the material layout, with its views looked up and kept invisible, and any other type
 * gets only a default layout. initData must come after that. For type 1 it fills in the text,
 * answer result and option list, attaches the click handlers and makes the view visible. Previous
 * and next taps go to the OnItemClickListener with the total and position, while the analysis tap
 * reveals the explanation in place.
 */
package com.telletra.app.view.wrong_question;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telletra.app.R;
import com.telletra.app.adapter.WrongTiKuSelectAdapter;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.TextViewHtml;

public class BaseCuoTiPaper implements View.OnClickListener {
    /*------------------------------材料题------------------------------*/

    private TextView tv_yuedu_cl;
    private ImageView iv_handle_cl;
    private TextView tv_timu_title_cl;
    private RecyclerView recyclerview_cl;
    private RelativeLayout rl_jiexi_cl;
    private TextView tv_result_dati_cl;
    private TextView tv_jiexi_content_cl;
    private RelativeLayout rl_left_cl;
    private RelativeLayout rl_right_cl;
    private TextView tv_left_cl;
    private TextView tv_right_cl;
    private TextView tv_question_num_cl;
    private RelativeLayout rl_bottom_cl;
    private RelativeLayout rl_check_analysis_cl;
    private RelativeLayout rl_top_cl;

    private QuestionBean data;
    public View mRootView;
    private FrameLayout frame_layout;
    private int question_type = 1;// 默认材料题
    private Activity mActivity;
    private WrongTiKuSelectAdapter wrongTiKuSelectAdapter;
    private int totalSize;
    private int currentPosition;

    public BaseCuoTiPaper(Activity activity) {
        mActivity = activity;
    }

    public void initBaseData(QuestionBean data, FrameLayout frame_layout, int totalSize, int currentPosition) {
        this.data = data;
        this.frame_layout = frame_layout;
        this.totalSize = totalSize;
        this.currentPosition = currentPosition;
        initView();
    }

    public void initView() {
        question_type = data.getType();
        // Any type other than 1 leaves the material view fields unset, which is why initData
        // checks the type before filling them.
        if (question_type != 1) {
            mRootView = View.inflate(mActivity, R.layout.layout_default, null);// 默认布局
            frame_layout.removeAllViews();
            frame_layout.addView(mRootView);
        } else {
            mRootView = View.inflate(mActivity, R.layout.layout_cailiao, null);// 材料题
            frame_layout.removeAllViews();
            frame_layout.addView(mRootView);
            initCL_view();
        }
    }

    private void initCL_view() {
        tv_yuedu_cl = mRootView.findViewById(R.id.tv_yuedu_cl);
        iv_handle_cl = mRootView.findViewById(R.id.iv_handle_cl);
        tv_timu_title_cl = mRootView.findViewById(R.id.tv_timu_title_cl);
        recyclerview_cl = mRootView.findViewById(R.id.recyclerview_cl);
        rl_jiexi_cl = mRootView.findViewById(R.id.rl_jiexi_cl);
        tv_result_dati_cl = mRootView.findViewById(R.id.tv_result_dati_cl);
        tv_jiexi_content_cl = mRootView.findViewById(R.id.tv_jiexi_content_cl);
        rl_left_cl = mRootView.findViewById(R.id.rl_left_cl);
        rl_right_cl = mRootView.findViewById(R.id.rl_right_cl);
        tv_left_cl = mRootView.findViewById(R.id.tv_left_cl);
        tv_right_cl = mRootView.findViewById(R.id.tv_right_cl);
        tv_question_num_cl = mRootView.findViewById(R.id.tv_question_num_cl);
        rl_bottom_cl = mRootView.findViewById(R.id.rl_bottom_cl);
        rl_check_analysis_cl = mRootView.findViewById(R.id.rl_check_analysis_cl);
        rl_top_cl = mRootView.findViewById(R.id.rl_top_cl);
        rl_top_cl.setVisibility(View.GONE);
        setHandleSmooth();
        // Button backgrounds reflect position. With 5 questions, position 0 greys out previous,
        // position 4 greys out next, and positions 1 to 3 enable both; a single question greys out
        // both. Only backgrounds change, so taps on either button still reach the listener.
        if (totalSize == 1) {
            // 显示题目总数为1的时候
            rl_left_cl.setBackgroundResource(R.drawable.click_next_bg_false);
            rl_right_cl.setBackgroundResource(R.drawable.click_next_bg_false);
        } else {
            if (currentPosition == 0) {
                // 当显示第一项时
                rl_left_cl.setBackgroundResource(R.drawable.click_next_bg_false);
                rl_right_cl.setBackgroundResource(R.drawable.click_next_selector);
                tv_right_cl.setText("下一题");
            } else if (currentPosition == totalSize - 1) {
                // 最后一项
                rl_left_cl.setBackgroundResource(R.drawable.click_next_selector);
                rl_right_cl.setBackgroundResource(R.drawable.click_next_bg_false);
            } else {
                // 中间项
                rl_left_cl.setBackgroundResource(R.drawable.click_next_selector);
                rl_right_cl.setBackgroundResource(R.drawable.click_next_selector);
                tv_right_cl.setText("下一题");
            }
        }

        // Position is zero based, so position 2 of 5 shows 3/5.
        tv_question_num_cl.setText((currentPosition + 1) + "/" + totalSize);
        // Hidden until initData fills in the content and shows it.
        mRootView.setVisibility(View.INVISIBLE);
    }

    public void initData() {
        if (question_type == 1) {
            initCL_Data();
        }
    }

    private void initCL_Data() {
        // The analysis flag lives on the question object, so a question whose analysis was opened
        // shows it again, instead of the navigation bar, when rebuilt.
        if (data.isJieXi()) {
            rl_jiexi_cl.setVisibility(View.VISIBLE);
            rl_bottom_cl.setVisibility(View.GONE);
        } else {
            rl_jiexi_cl.setVisibility(View.GONE);
            rl_bottom_cl.setVisibility(View.VISIBLE);
        }
        // With material HTML, the material and the question text go to separate views. Without it,
        // the question text fills the material view and the title view is hidden.
        if (!TextUtils.isEmpty(data.getMaterialHtml())) {
            tv_timu_title_cl.setVisibility(View.VISIBLE);
            TextViewHtml.htmlToText(tv_yuedu_cl, mActivity, data.getMaterialHtml() + "", true);// 阅读材料
            TextViewHtml.htmlToText(tv_timu_title_cl, mActivity, data.getExerciseContent() + "", true);// 题目
        } else {
            tv_timu_title_cl.setVisibility(View.GONE);
            TextViewHtml.htmlToText(tv_yuedu_cl, mActivity, data.getExerciseContent() + "", true);// 阅读材料
        }
        TextViewHtml.htmlToText(tv_jiexi_content_cl, mActivity, data.getQuestionExplain() + "", true); // 解析内容
        // 设置正确答案
        if (data.getQuestionAnswer() != null && data.getQuestionAnswer().equals(data.getResult())) {
            tv_result_dati_cl.setText("恭喜你答对了！正确答案是：" + data.getQuestionAnswer());
            tv_result_dati_cl.setTextColor(mActivity.getResources().getColor(R.color.timu_true_color));
        } else {
            tv_result_dati_cl.setText("答错了，正确答案是：" + data.getQuestionAnswer());
            tv_result_dati_cl.setTextColor(mActivity.getResources().getColor(R.color.timu_false_color));
        }

        wrongTiKuSelectAdapter = new WrongTiKuSelectAdapter(mActivity, data, true, false);
        recyclerview_cl.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview_cl.setAdapter(wrongTiKuSelectAdapter);
        // Options are bound only after the layout manager and adapter are set.
        wrongTiKuSelectAdapter.setNewData(data.getOptionlist());

        initCLEventListener();
        mRootView.setVisibility(View.VISIBLE);
    }

    private void initCLEventListener() {
        rl_left_cl.setOnClickListener(this);
        rl_right_cl.setOnClickListener(this);
        rl_check_analysis_cl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener must be set before a previous or next tap, since it is called without a
        // null check.
        switch (v.getId()) {
            case R.id.rl_left_cl: // 上一题
                onItemClickListener.onUpItemClick_CL(totalSize, currentPosition);
                break;
            case R.id.rl_right_cl: // 下一题
                onItemClickListener.onDownItemClick_CL(totalSize, currentPosition);
                break;
            // Swaps the navigation bar for the explanation, records this on the question, and asks
            // the option adapter to redraw with analysis shown.
            case R.id.rl_check_analysis_cl: // 查看解析
                rl_bottom_cl.setVisibility(View.GONE);
                rl_jiexi_cl.setVisibility(View.VISIBLE);
                data.setJieXi(true);
                if (wrongTiKuSelectAdapter != null) // 设置自己的解析栏
                    wrongTiKuSelectAdapter.refresh(true);
                break;
        }
    }

    public interface OnItemClickListener {
        void onUpItemClick_CL(int totalSize, int currentPosition); // 上一题

        void onDownItemClick_CL(int totalSize, int currentPosition); // 下一题
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /*-------------------------------材料题拖动---------------------------*/
    private int lastY = 0;
    private RelativeLayout.LayoutParams hanlde_parms;
    private int screenHeight;

    /**
     * Places the drag handle one fifth of the way down the screen and moves it vertically with the
     * finger, keeping its top margin between 40dp and the screen height minus 220dp.
     */
    private void setHandleSmooth() {
        hanlde_parms = (RelativeLayout.LayoutParams) iv_handle_cl.getLayoutParams();
        screenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        hanlde_parms.topMargin = screenHeight / 5;
        iv_handle_cl.setLayoutParams(hanlde_parms);
        iv_handle_cl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int respond;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 当屏幕检测到第一次按下的时候
                        // Raw screen coordinates are used so that the delta is not affected by the
                        // handle moving under the finger.
                        lastY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:// 当屏幕上有一个点被按住时
                        // Example on a 2000px screen at 3x density: the bounds are 120px and
                        // 1340px. From the starting margin of 400, dragging down 50px gives 450,
                        // which is inside the bounds, so it is applied.
                        respond = (int) event.getRawY() - lastY;
                        // A margin already outside a bound is snapped to that bound instead of
                        // moving by the delta.
                        if (hanlde_parms.topMargin < AppUtil.dp2px(mActivity, 40)) {
                            hanlde_parms.topMargin = AppUtil.dp2px(mActivity, 40);
                        } else if (hanlde_parms.topMargin > screenHeight - AppUtil.dp2px(mActivity, 220)) {
                            hanlde_parms.topMargin = screenHeight - AppUtil.dp2px(mActivity, 220);
                        } else {
                            hanlde_parms.topMargin = hanlde_parms.topMargin + respond;
                        }
                        // Params are written back only when the margin lies strictly between the
                        // bounds.
                        if (hanlde_parms.topMargin > AppUtil.dp2px(mActivity, 40)
                                && hanlde_parms.topMargin < (screenHeight - AppUtil.dp2px(mActivity, 220))) {
                            iv_handle_cl.setLayoutParams(hanlde_parms);
                        }
                        // Reset on each move so that the next delta is measured from this point.
                        lastY = (int) event.getRawY();
                        break;
                }
                // Returning false leaves the touch unconsumed by this listener.
                return false;
            }
        });
    }

}
