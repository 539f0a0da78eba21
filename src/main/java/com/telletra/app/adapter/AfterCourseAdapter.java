/*
 * Binds each question item into one list row: nickname, date, content, avatar, answer count, an
 * optional subject label, a selected badge, up to three question pictures and, when answers exist,
 * the first answer's author, text and up to three pictures. convert runs for each bound row and
 * fills these views from the item. The two sizing helpers make each picture square, at one third
 * of BaseApplication.screen_width less a margin. Tapping the row opens AnswerDetailActivity with
 * the problem id and the isFromAfterCourse flag given to the constructor. mActivity is the context
 * for image loading, colours, dp conversion and navigation.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.bean.response.AnswerListBean;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.custom.roundImage.MultiShapeView;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.view.answer_question.AnswerDetailActivity;

import java.util.ArrayList;

/**
 * 课后习题
 */

public class AfterCourseAdapter extends BaseQuickAdapter<AfterCourseQuestionBean.ResponseBean.ProblemListBean, BaseViewHolder> {
    /**
     * Context for image loads, colour lookups, dp conversion and starting the detail screen; it is
     * held for as long as the adapter lives.
     */
    private Activity mActivity;
    //1、不显示学科
    //2、显示学科
    private int mType = 1;
    /**
     * Copied unchanged into every detail intent as the isFromAfterCourse extra.
     */
    private boolean isFromAfterCourse;//是否课后习题过来的，那么就是true

    /**
     * Rows inflate item_after_course. mType decides the subject label: 1 hides it, 2 shows it, and
     * any other value leaves its visibility untouched.
     */
    public AfterCourseAdapter(Activity mActivity, int mType, boolean isFromAfterCourse) {
        super(R.layout.item_after_course);
        this.mActivity = mActivity;
        this.mType = mType;
        this.isFromAfterCourse = isFromAfterCourse;
    }

    /**
     * Called for each row the list binds. Views are read from the holder, then filled in this
     * order: texts and click target, picture sizes, avatar and count, subject and badge, question
     * pictures, then the first answer.
     */
    @Override
    protected void convert(BaseViewHolder helper, final AfterCourseQuestionBean.ResponseBean.ProblemListBean item) {
        //老师回答的图片
        LinearLayout llPictureTeacherAnswer = helper.getView(R.id.ll_picture_teacher_answer);
        MultiShapeView ivPictureOneTeacherAnswer = helper.getView(R.id.iv_picture_one_teacher_answer);
        MultiShapeView ivPictureTwoTeacherAnswer = helper.getView(R.id.iv_picture_two_teacher_answer);
        RelativeLayout rlPictureThreeTeacherAnswer = helper.getView(R.id.rl_picture_three_teacher_answer);
        MultiShapeView ivPictureThreeTeacherAnswer = helper.getView(R.id.iv_picture_three_teacher_answer);
        View viewFloorTeacherAnswer = helper.getView(R.id.view_floor_teacher_answer);
        TextView tvNumsTeacherAnswer = helper.getView(R.id.tv_nums_teacher_answer);

        TextView tvSubject = helper.getView(R.id.tv_subject);
        TextView tvAnswerTeacherContent = helper.getView(R.id.tv_answer_teacher_content);
        ImageView ivJing = helper.getView(R.id.iv_jing);
        RelativeLayout rlTeacherAnswer = helper.getView(R.id.rl_teacher_answer);
        LinearLayout llPicture = helper.getView(R.id.ll_picture);

        View viewFloor = helper.getView(R.id.view_floor);
        TextView tvNums = helper.getView(R.id.tv_nums);
        TextView tvAnswerNums = helper.getView(R.id.tv_answer_nums); //回答数
        CircularImage circularImageHeadImg = helper.getView(R.id.circular_image_head_img);
        MultiShapeView ivPictureOne = helper.getView(R.id.iv_picture_one);
        MultiShapeView ivPictureTwo = helper.getView(R.id.iv_picture_two);
        MultiShapeView ivPictureThree = helper.getView(R.id.iv_picture_three);
        RelativeLayout rlPictureThree = helper.getView(R.id.rl_picture_three);

        // Concatenating with "" turns a null nickname into the text "null" instead of throwing;
        // the other text fields below use the same pattern.
        helper.setText(R
                .id.tv_nickname, "" + item.getNickName());

        // updateTime is formatted by AppUtil.getSpecialOneDate before display.
        helper.setText(R
                .id.tv_date, "" + AppUtil.getSpecialOneDate(item.getUpdateTime()));
        helper.setText(R.id.tv_title, "" + item.getContent());

        // A view holds one click listener, so this replaces the one set on an earlier bind, and a
        // reused row opens the problem of the item it now shows; the id travels as the problemId
        // extra.
        helper.getView(R.id.rl_all_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AnswerDetailActivity.class);
                intent.putExtra("problemId", item.getProblemId());
                intent.putExtra("isFromAfterCourse", isFromAfterCourse);
                mActivity.startActivity(intent);

            }
        });

        //设置宽高相同
        setQuestionImageViewWidthAndHeight(ivPictureOne);
        // Question pictures use a 44 dp margin. If dp2px returns 132 px for 44 dp, a 1080 px wide
        // screen gives (1080 - 132) / 3 = 316 px per side.
        setQuestionImageViewWidthAndHeight(ivPictureTwo);
        setQuestionImageViewWidthAndHeight(ivPictureThree);
        // viewFloor gets the same square so it matches the size of the third question picture.
        setQuestionImageViewWidthAndHeight(viewFloor);
        //老师回答的图片
        setImageViewWidthAndHeight(ivPictureOneTeacherAnswer);
        // Answer pictures subtract 64 dp instead, so on the same screen they come out smaller than
        // question pictures.
        setImageViewWidthAndHeight(ivPictureTwoTeacherAnswer);
        setImageViewWidthAndHeight(ivPictureThreeTeacherAnswer);
        setImageViewWidthAndHeight(viewFloorTeacherAnswer);

        // The avatar URL is item.getPicture(), and login_header is the fallback drawable passed to
        // ImageLoader.loadAll.
        ImageLoader.loadAll(mActivity, "" + item.getPicture(), circularImageHeadImg, R.drawable.login_header);
        // The digit count of answerCount is passed as the length of the leading part to style: for
        // 12 the text is "12个回答" and the length is 2. orange_color_2 and color_3 are the two
        // colours given to setTextStyle.
        AppUtil.setTextStyle(item.getAnswerCount() + "个回答", tvAnswerNums, ("" + item.getAnswerCount()).length(), mActivity.getResources().getColor(R.color.orange_color_2), mActivity.getResources().getColor(R.color.color_3));

        // Only 1 and 2 are handled; for 2 the subject name is also written, and it shows "null"
        // when the name is missing.
        if (mType == 1) {
            //不显示学科
            tvSubject.setVisibility(View.GONE);
        } else if (mType == 2) {
            //显示学科
            tvSubject.setVisibility(View.VISIBLE);
            tvSubject.setText("" + item.getSubjectName());
        }

        // Putting the literal first makes a null isSelected fall to the hidden branch instead of
        // throwing.
        if ("1".equals(item.getIsSelected())) {
            //1是精，其他数字不是
            ivJing.setVisibility(View.VISIBLE);
        } else {
            ivJing.setVisibility(View.GONE);
        }
        //显示图片
        if (item.getPicturesList() != null && item.getPicturesList().size() > 0) {
            // A null or empty picture list hides the whole strip in the else branch; otherwise the
            // strip is shown and the slots are chosen by list size.
            llPicture.setVisibility(View.VISIBLE);
            // With more than three pictures, the first three load and tvNums shows the surplus, so
            // five pictures read "+2". This is the one branch that makes viewFloor and tvNums
            // visible.
            if (item.getPicturesList().size() > 3) {
                ivPictureOne.setVisibility(View.VISIBLE);
                ivPictureTwo.setVisibility(View.VISIBLE);
                rlPictureThree.setVisibility(View.VISIBLE);
                viewFloor.setVisibility(View.VISIBLE);
                tvNums.setVisibility(View.VISIBLE);
                tvNums.setText("+" + (item.getPicturesList().size() - 3));
                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(0), ivPictureOne, R.drawable.default_comment_picture);
                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(1), ivPictureTwo, R.drawable.default_comment_picture);
                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(2), ivPictureThree, R.drawable.default_comment_picture);
            } else {
                // With exactly three, all three slots show, and the surplus label and viewFloor
                // are hidden again so a reused row that had more pictures loses its "+N".
                if (item.getPicturesList().size() == 3) {
                    ivPictureOne.setVisibility(View.VISIBLE);
                    ivPictureTwo.setVisibility(View.VISIBLE);
                    rlPictureThree.setVisibility(View.VISIBLE);
                    viewFloor.setVisibility(View.GONE);
                    tvNums.setVisibility(View.GONE);
                    ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(0), ivPictureOne, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(1), ivPictureTwo, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(2), ivPictureThree, R.drawable.default_comment_picture);
                } else if (item.getPicturesList().size() == 2) {
                    // Two pictures hide the whole third-slot container; with one picture the
                    // second slot is hidden too.
                    ivPictureOne.setVisibility(View.VISIBLE);
                    ivPictureTwo.setVisibility(View.VISIBLE);
                    rlPictureThree.setVisibility(View.GONE);
                    ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(0), ivPictureOne, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(1), ivPictureTwo, R.drawable.default_comment_picture);
                } else if (item.getPicturesList().size() == 1) {
                    ivPictureOne.setVisibility(View.VISIBLE);
                    ivPictureTwo.setVisibility(View.GONE);
                    rlPictureThree.setVisibility(View.GONE);
                    ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(0), ivPictureOne, R.drawable.default_comment_picture);
                }
            }
        } else {
            // Hiding the strip container covers all three slots at once.
            llPicture.setVisibility(View.GONE);
        }

        //显示老师回答
        if (item.getAnswerList() != null && item.getAnswerList().size() > 0) {
            // Only the first entry of answerList is shown, whatever the list's length.
            rlTeacherAnswer.setVisibility(View.VISIBLE);
            // The header is the prefix 老师- plus getOwerUserNickName and 的回答：.
            helper.setText(R.id.tv_answer_teacher_name, "老师-" + item.getAnswerList().get(0).getOwerUserNickName() + "的回答：");

            // TextUtils.isEmpty treats null and "" alike, so an answer with no text hides the
            // content view and can still show pictures below.
            if (!TextUtils.isEmpty(item.getAnswerList().get(0).getContent())) {
                tvAnswerTeacherContent.setVisibility(View.VISIBLE);
                tvAnswerTeacherContent.setText("" + item.getAnswerList().get(0).getContent());
            } else {
                tvAnswerTeacherContent.setVisibility(View.GONE);
            }

            //老师回答的图片
            ArrayList<String> list3 = item.getAnswerList().get(0).getPicturesList();
            // The first answer's pictures follow the same slot rules as the question pictures,
            // using the answer views and their 64 dp sizing.
            if (list3 != null && list3.size() > 0) {
                llPictureTeacherAnswer.setVisibility(View.VISIBLE);
                if (list3.size() > 3) {
                    ivPictureOneTeacherAnswer.setVisibility(View.VISIBLE);
                    ivPictureTwoTeacherAnswer.setVisibility(View.VISIBLE);
                    rlPictureThreeTeacherAnswer.setVisibility(View.VISIBLE);
                    viewFloorTeacherAnswer.setVisibility(View.VISIBLE);
                    tvNumsTeacherAnswer.setVisibility(View.VISIBLE);
                    // Surplus count for the answer; for example, four pictures give "+1".
                    tvNumsTeacherAnswer.setText("+" + (list3.size() - 3));
                    ImageLoader.loadAll(mActivity, "" + list3.get(0), ivPictureOneTeacherAnswer, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + list3.get(1), ivPictureTwoTeacherAnswer, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + list3.get(2), ivPictureThreeTeacherAnswer, R.drawable.default_comment_picture);
                } else {
                    if (list3.size() == 3) {
                        ivPictureOneTeacherAnswer.setVisibility(View.VISIBLE);
                        ivPictureTwoTeacherAnswer.setVisibility(View.VISIBLE);
                        rlPictureThreeTeacherAnswer.setVisibility(View.VISIBLE);
                        viewFloorTeacherAnswer.setVisibility(View.GONE);
                        tvNumsTeacherAnswer.setVisibility(View.GONE);
                        ImageLoader.loadAll(mActivity, "" + list3.get(0), ivPictureOneTeacherAnswer, R.drawable.default_comment_picture);
                        ImageLoader.loadAll(mActivity, "" + list3.get(1), ivPictureTwoTeacherAnswer, R.drawable.default_comment_picture);
                        ImageLoader.loadAll(mActivity, "" + list3.get(2), ivPictureThreeTeacherAnswer, R.drawable.default_comment_picture);
                    } else if (list3.size() == 2) {
                        ivPictureOneTeacherAnswer.setVisibility(View.VISIBLE);
                        ivPictureTwoTeacherAnswer.setVisibility(View.VISIBLE);
                        rlPictureThreeTeacherAnswer.setVisibility(View.GONE);
                        ImageLoader.loadAll(mActivity, "" + list3.get(0), ivPictureOneTeacherAnswer, R.drawable.default_comment_picture);
                        ImageLoader.loadAll(mActivity, "" + list3.get(1), ivPictureTwoTeacherAnswer, R.drawable.default_comment_picture);
                    } else if (list3.size() == 1) {
                        ivPictureOneTeacherAnswer.setVisibility(View.VISIBLE);
                        ivPictureTwoTeacherAnswer.setVisibility(View.GONE);
                        rlPictureThreeTeacherAnswer.setVisibility(View.GONE);
                        ImageLoader.loadAll(mActivity, "" + list3.get(0), ivPictureOneTeacherAnswer, R.drawable.default_comment_picture);
                    }
                }
            } else {
                llPictureTeacherAnswer.setVisibility(View.GONE);
            }

        } else {
            // With no answers the whole answer block is hidden, and its text and picture views are
            // left as they were.
            rlTeacherAnswer.setVisibility(View.GONE);
        }

    }

    /**
     * One value serves as both width and height, which gives a square; integer division drops any
     * remainder. For example, if dp2px gives 192 px for 64 dp, the result is (1080 - 192) / 3 =
     * 296 px. The view must already have layout params, and setLayoutParams reapplies the edited
     * object so the new size takes effect.
     */
    private void setImageViewWidthAndHeight(View view) {
        int height = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 64f)) / 3;
        int width = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 64f)) / 3;
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) view.getLayoutParams();
        linearParams.width = width;// 控件的宽设为去掉边距后宽度的三分之一
        linearParams.height = height;// 控件的高与宽相同
        view.setLayoutParams(linearParams);
    }

    /**
     * Same square sizing as above with a 44 dp margin; used for the three question pictures and
     * viewFloor.
     */
    private void setQuestionImageViewWidthAndHeight(View view) {
        int height = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 44f)) / 3;
        int width = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 44f)) / 3;
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) view.getLayoutParams();
        linearParams.width = width;// 控件的宽设为去掉边距后宽度的三分之一
        linearParams.height = height;// 控件的高与宽相同
        view.setLayoutParams(linearParams);
    }

}
