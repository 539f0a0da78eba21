/*
 * Binds assessment paper cards with the paper name, subject, a subject icon chosen by subject id
 * and a styled count of people tested. A tap is first debounced with AppUtil.isDoubleClick. Then
 * paperState and the shared isHaveOws value choose between the report screen, the knowledge point
 * screen, or posting Event.ClickCompetition on the default EventBus for a subscriber to handle.
 * isHaveOws is set through refreshIsHaveOws and applies to every row.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.bean.response.AssessmentBean;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.view.assessment.AssessmentKnowActivity;
import com.telletra.app.view.assessment.DaTiBaoGaoActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 测评卡片item
 */

public class AssessmentAdapter extends BaseQuickAdapter<AssessmentBean.ResponseBean.DataBean, BaseViewHolder> {
    private Activity mActivity;
    /**
     * Stays null until refreshIsHaveOws is called, and null acts like any value other than "1".
     */
    private String isHaveOws;//为"1"时进入报告或知识点页面


    public AssessmentAdapter(Activity mActivity) {
        super(R.layout.item_assessment_first);
        this.mActivity = mActivity;
    }

    /**
     * The click listener reads this field at click time, so a new value affects rows already on
     * screen without rebinding.
     */
    public void refreshIsHaveOws(String isHaveOws) {
        this.isHaveOws = isHaveOws;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AssessmentBean.ResponseBean.DataBean item) {
        helper.setText(R.id.tv_title, "" + item.getPaperName());
        helper.setText(R.id.tv_subject, "" + item.getSubjectName());
        CircularImage circularImageHeadImg = helper.getView(R.id.circular_image_head_img);

        TextView tvTestNums = helper.getView(R.id.tv_test_nums);//测试人数
        // Ids 3, 5 and any id outside 1 to 6 load no icon and leave the image view empty.
        circularImageHeadImg.setImageDrawable(null);
        // The ImageLoader.loadAll overload used here takes a drawable resource id and the
        // application context.
        if (item.getSubjectId() == 1) {
            ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), R.drawable.icon_biology, circularImageHeadImg);
        } else if (item.getSubjectId() == 2) {
            ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), R.drawable.icon_math, circularImageHeadImg);
        } else if (item.getSubjectId() == 3) {
            //不加载图标
        } else if (item.getSubjectId() == 4) {
            ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), R.drawable.icon_physic, circularImageHeadImg);
        } else if (item.getSubjectId() == 5) {
            //不加载图标
        } else if (item.getSubjectId() == 6) {
            ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), R.drawable.icon_chemistry, circularImageHeadImg);
        }
        // For 35 tests the text is "35人已测" and the length passed is 2, the digits of the count;
        // color_9 is the second colour here.
        AppUtil.setTextStyle(item.getEvaluationCount() + "人已测", tvTestNums, ("" + item.getEvaluationCount()).length(), mActivity.getResources().getColor(R.color.orange_color_2), mActivity.getResources().getColor(R.color.color_9));

        helper.getView(R.id.rl_all_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isDoubleClick reports true, the tap is dropped before any screen or event.
                if (AppUtil.isDoubleClick()) {
                    return;
                }
                // paperState "1" leads to the report, which also receives evaluationId. Any other
                // state leads to the knowledge point page, which receives only paperId and the
                // title.
                if ("1".equals(item.getPaperState())) {
                    // If isHaveOws is not "1", both branches post the same Event.ClickCompetition
                    // instead of opening a screen.
                    if ("1".equals(isHaveOws)) {
                        //进入答题报告
                        Intent intent = new Intent(mActivity, DaTiBaoGaoActivity.class);
                        intent.putExtra("paperId", item.getPaperId());
                        intent.putExtra("evaluationId", item.getEvaluationId());
                        intent.putExtra("shitiTitle", "" + item.getPaperName());
                        mActivity.startActivity(intent);
                    } else {
                        //点击开始测评的回调
                        EventBus.getDefault().post(new Event.ClickCompetition());
                    }
                }
                else {
                    if ("1".equals(isHaveOws)) {
                        //进入知识点页面
                        Intent intent = new Intent(mActivity, AssessmentKnowActivity.class);
                        intent.putExtra("paperId", item.getPaperId());
                        intent.putExtra("shitiTitle", "" + item.getPaperName());
                        mActivity.startActivity(intent);
                    } else {
                        //点击评测的回调
                        EventBus.getDefault().post(new Event.ClickCompetition());
                    }
                }
            }
        });
    }

}
