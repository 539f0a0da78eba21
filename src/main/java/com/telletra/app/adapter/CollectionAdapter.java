/*
 * Binds each favorited question to a card that shows the asker, date, content, subject, answer
 * count, a highlight badge and the question's pictures. It also shows the first teacher answer
 * with its text and pictures. A tap anywhere on the card opens AnswerDetailActivity for that
 * problem id. On every bind, each picture cell is resized to a square one third of the screen
 * width after a margin: 44dp for question pictures and 64dp for answer pictures. Both picture rows
 * follow the same rule. More than three pictures show the first three plus a "+n" overlay, and
 * fewer show only as many cells as there are pictures.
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
import com.telletra.app.bean.response.MyCollectionBean;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.view.answer_question.AnswerDetailActivity;

import java.util.ArrayList;

/**
 * 我的收藏列表
 */

public class CollectionAdapter extends BaseQuickAdapter<MyCollectionBean.ResponseBean, BaseViewHolder> {

    /**
     * Supplies resources, the image-loading context, the dp conversion and the starter for the
     * detail screen.
     */
    private Activity mActivity;

    public CollectionAdapter(Activity activity) {
        super(R.layout.item_after_course);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollectionBean.ResponseBean item) {
        LinearLayout llPictureTeacherAnswer = helper.getView(R.id.ll_picture_teacher_answer);
        com.telletra.app.custom.roundImage.MultiShapeView ivPictureOneTeacherAnswer = helper.getView(R.id.iv_picture_one_teacher_answer);
        com.telletra.app.custom.roundImage.MultiShapeView ivPictureTwoTeacherAnswer = helper.getView(R.id.iv_picture_two_teacher_answer);
        RelativeLayout rlPictureThreeTeacherAnswer = helper.getView(R.id.rl_picture_three_teacher_answer);
        com.telletra.app.custom.roundImage.MultiShapeView ivPictureThreeTeacherAnswer = helper.getView(R.id.iv_picture_three_teacher_answer);
        View viewFloorTeacherAnswer = helper.getView(R.id.view_floor_teacher_answer);
        TextView tvNumsTeacherAnswer = helper.getView(R.id.tv_nums_teacher_answer);
        TextView tvSubject = helper.getView(R.id.tv_subject);
        TextView tvAnswerTeacherContent = helper.getView(R.id.tv_answer_teacher_content);
        ImageView ivJing = helper.getView(R.id.iv_jing);
        RelativeLayout rlTeacherAnswer = helper.getView(R.id.rl_teacher_answer);
        LinearLayout llPicture = helper.getView(R.id.ll_picture);
        View viewFloor = helper.getView(R.id.view_floor);
        TextView tvNums = helper.getView(R.id.tv_nums);
        TextView tvAnswerNums = helper.getView(R.id.tv_answer_nums);
        CircularImage circularImageHeadImg = helper.getView(R.id.circular_image_head_img);
        com.telletra.app.custom.roundImage.MultiShapeView ivPictureOne = helper.getView(R.id.iv_picture_one);
        com.telletra.app.custom.roundImage.MultiShapeView ivPictureTwo = helper.getView(R.id.iv_picture_two);
        com.telletra.app.custom.roundImage.MultiShapeView ivPictureThree = helper.getView(R.id.iv_picture_three);
        RelativeLayout rlPictureThree = helper.getView(R.id.rl_picture_three);
        // Concatenating with "" makes null nickname, date or content show as the text "null"
        // instead of reaching setText as null.
        helper.setText(R.id.tv_nickname, "" + item.getNickName());
        helper.setText(R.id.tv_date, "" + AppUtil.getSpecialOneDate(item.getCreateTime()));
        helper.setText(R.id.tv_title, "" + item.getContent());
        helper.getView(R.id.rl_all_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The problem id is the only data handed on. The detail screen loads the rest
                // itself.
                Intent intent = new Intent(mActivity, AnswerDetailActivity.class);
                intent.putExtra("problemId", item.getProblemId());
                // False is passed explicitly here, while the after-class test list passes true for
                // its own screen.
                intent.putExtra("isFromAfterCourse", false);
                mActivity.startActivity(intent);
            }
        });
        //设置图片大小
        setQuestionImageViewWidthAndHeight(ivPictureOne);
        setQuestionImageViewWidthAndHeight(ivPictureTwo);
        setQuestionImageViewWidthAndHeight(ivPictureThree);
        // The floor overlay gets the same size as a question picture cell, so it matches the third
        // cell it sits with.
        setQuestionImageViewWidthAndHeight(viewFloor);
        // The answer pictures use the wider 64dp margin, so their cells are a little smaller than
        // the question cells.
        setImageViewWidthAndHeight(ivPictureOneTeacherAnswer);
        setImageViewWidthAndHeight(ivPictureTwoTeacherAnswer);
        setImageViewWidthAndHeight(ivPictureThreeTeacherAnswer);
        setImageViewWidthAndHeight(viewFloorTeacherAnswer);
        //设置头像
        ImageLoader.loadAll(mActivity, "" + item.getPicture(), circularImageHeadImg, R.drawable.login_header);
        //设置答案条数
        AppUtil.setTextStyle(item.getAnswerCount() + "个回答", tvAnswerNums, ("" + item.getAnswerCount()).length(), mActivity.getResources().getColor(R.color.orange_color_2), mActivity.getResources().getColor(R.color.color_3));
        tvSubject.setVisibility(View.VISIBLE);
        // The subject view is forced visible on every bind, since this layout is shared and
        // another list may hide it.
        tvSubject.setText("" + item.getSubjectName());
        //按 isSelected 显示精标识
        if ("1".equals(item.getIsSelected())) {
            ivJing.setVisibility(View.VISIBLE);
        } else {
            ivJing.setVisibility(View.GONE);

        }
        //有图片
        if (item.getPicturesList() != null && item.getPicturesList().size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
            // For example, 5 pictures show the first three and "+2" on the overlay over the third
            // cell. Pictures past index 2 are never loaded.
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
            } else if (item.getPicturesList().size() == 3) {
                ivPictureOne.setVisibility(View.VISIBLE);
                ivPictureTwo.setVisibility(View.VISIBLE);
                rlPictureThree.setVisibility(View.VISIBLE);
                // With exactly three pictures the overlay and count are hidden again, because a
                // recycled row may still show them from a longer list.
                viewFloor.setVisibility(View.GONE);
                tvNums.setVisibility(View.GONE);

                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(0), ivPictureOne, R.drawable.default_comment_picture);
                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(1), ivPictureTwo, R.drawable.default_comment_picture);
                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(2), ivPictureThree, R.drawable.default_comment_picture);
            } else if (item.getPicturesList().size() == 2) {
                // Two pictures hide the third cell's container, which also hides the overlay
                // inside it.
                ivPictureOne.setVisibility(View.VISIBLE);
                ivPictureTwo.setVisibility(View.VISIBLE);
                rlPictureThree.setVisibility(View.GONE);
                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(0), ivPictureOne, R.drawable.default_comment_picture);
                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(1), ivPictureTwo, R.drawable.default_comment_picture);
            } else if (item.getPicturesList().size() == 1) {
                // One picture shows only the first cell.
                ivPictureOne.setVisibility(View.VISIBLE);
                ivPictureTwo.setVisibility(View.GONE);
                rlPictureThree.setVisibility(View.GONE);
                ImageLoader.loadAll(mActivity, "" + item.getPicturesList().get(0), ivPictureOne, R.drawable.default_comment_picture);
            }

        } else {
            llPicture.setVisibility(View.GONE);
        }
        //已有老师回答
        if (item.getAnswerList() != null && item.getAnswerList().size() > 0) {
            rlTeacherAnswer.setVisibility(View.VISIBLE);
            // The label reads "老师-" followed by the first answerer's nickname and "的回答：".
            helper.setText(R.id.tv_answer_teacher_name, "老师-" + item.getAnswerList().get(0).getOwerUserNickName() + "的回答：");
            //是否有文字回复
            if (!TextUtils.isEmpty(item.getAnswerList().get(0).getContent())) {
                tvAnswerTeacherContent.setVisibility(View.VISIBLE);
                tvAnswerTeacherContent.setText("" + item.getAnswerList().get(0).getContent());

            } else {
                tvAnswerTeacherContent.setVisibility(View.GONE);

            }
            //是否有图片
            ArrayList<String> picturesList = item.getAnswerList().get(0).getPicturesList();
            // The answer pictures follow the same case split as the question pictures, using the
            // answer's own views.
            if (picturesList != null && picturesList.size() > 0) {
                llPictureTeacherAnswer.setVisibility(View.VISIBLE);
                if (picturesList.size() > 3) {
                    ivPictureOneTeacherAnswer.setVisibility(View.VISIBLE);
                    ivPictureTwoTeacherAnswer.setVisibility(View.VISIBLE);
                    rlPictureThreeTeacherAnswer.setVisibility(View.VISIBLE);
                    viewFloorTeacherAnswer.setVisibility(View.VISIBLE);
                    tvNumsTeacherAnswer.setVisibility(View.VISIBLE);

                    // For example, 4 answer pictures give "+1" over the third answer cell.
                    tvNumsTeacherAnswer.setText("+" + (picturesList.size() - 3));
                    ImageLoader.loadAll(mActivity, "" + picturesList.get(0), ivPictureOneTeacherAnswer, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + picturesList.get(1), ivPictureTwoTeacherAnswer, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + picturesList.get(2), ivPictureThreeTeacherAnswer, R.drawable.default_comment_picture);
                } else if (picturesList.size() == 3) {
                    ivPictureOneTeacherAnswer.setVisibility(View.VISIBLE);
                    ivPictureTwoTeacherAnswer.setVisibility(View.VISIBLE);
                    rlPictureThreeTeacherAnswer.setVisibility(View.VISIBLE);
                    viewFloorTeacherAnswer.setVisibility(View.GONE);
                    tvNumsTeacherAnswer.setVisibility(View.GONE);

                    ImageLoader.loadAll(mActivity, "" + picturesList.get(0), ivPictureOneTeacherAnswer, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + picturesList.get(1), ivPictureTwoTeacherAnswer, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + picturesList.get(2), ivPictureThreeTeacherAnswer, R.drawable.default_comment_picture);
                } else if (picturesList.size() == 2) {
                    ivPictureOneTeacherAnswer.setVisibility(View.VISIBLE);
                    ivPictureTwoTeacherAnswer.setVisibility(View.VISIBLE);
                    rlPictureThreeTeacherAnswer.setVisibility(View.GONE);
                    ImageLoader.loadAll(mActivity, "" + picturesList.get(0), ivPictureOneTeacherAnswer, R.drawable.default_comment_picture);
                    ImageLoader.loadAll(mActivity, "" + picturesList.get(1), ivPictureTwoTeacherAnswer, R.drawable.default_comment_picture);
                } else if (picturesList.size() == 1) {
                    ivPictureOneTeacherAnswer.setVisibility(View.VISIBLE);
                    ivPictureTwoTeacherAnswer.setVisibility(View.GONE);
                    rlPictureThreeTeacherAnswer.setVisibility(View.GONE);
                    ImageLoader.loadAll(mActivity, "" + picturesList.get(0), ivPictureOneTeacherAnswer, R.drawable.default_comment_picture);
                }

            } else {
                llPictureTeacherAnswer.setVisibility(View.GONE);
            }
        } else {
            // With no answers the whole teacher-answer block is hidden, including its pictures.
            rlTeacherAnswer.setVisibility(View.GONE);

        }

    }

    /**
     * 图片大小
     *
     * @param view
     */
    private void setImageViewWidthAndHeight(View view) {
        // The width is the screen width minus the 64dp margin, divided by three with integer
        // division. For example, a 1080px screen with 64dp as 192px gives (1080-192)/3 = 296px.
        // The height uses the same formula, so the cell is square.
        int w = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 64)) / 3;
        int h = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 64)) / 3;
        // The method changes the layout params that the view already has from the inflated item
        // layout, then sets them back so the new size is applied.
        ViewGroup.LayoutParams linearParams = view.getLayoutParams(); //取控件当前的布局参数

        linearParams.width = w;
        linearParams.height = h;
        view.setLayoutParams(linearParams);
    }

    private void setQuestionImageViewWidthAndHeight(View view) {
        // This uses the same formula with a 44dp margin. For example, a 1080px screen with 44dp as
        // 132px gives (1080-132)/3 = 316px per side.
        int w = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 44)) / 3;
        int h = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 44)) / 3;
        ViewGroup.LayoutParams linearParams = view.getLayoutParams(); //取控件当前的布局参数

        linearParams.width = w;
        linearParams.height = h;
        view.setLayoutParams(linearParams);
    }
}
