/*
 * Shows picture URLs as square thumbnails; tapping one opens ScrollImagePagerActivity with the
 * adapter's whole list and the tapped position. isFromComment picks the sizing: an 89 dp margin
 * for comment views, 44 dp otherwise, with each side one third of the remaining screen width.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.custom.roundImage.MultiShapeView;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.view.answer_question.ScrollImagePagerActivity;

import java.util.ArrayList;

/**
 * 图片适配器
 */

public class AnswerPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity mActivity;
    private boolean isFromComment;//是否是跟帖来的


    public AnswerPictureAdapter(Activity mActivity, boolean isFromComment) {
        super(R.layout.item_answer_picture);
        this.mActivity = mActivity;
        this.isFromComment = isFromComment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String s) {
        MultiShapeView ivPicture = helper.getView(R.id.iv_picture);
        helper.getView(R.id.view_diliver);//边线
        // Loads with the application context from BaseApplication and default_comment_picture as
        // fallback; a null URL becomes the text "null".
        ImageLoader.loadAll(BaseApplication.getInstance(), "" + s, ivPicture, R.drawable.default_comment_picture);

        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getData() is the adapter's backing list, and the raw cast requires it to be an
                // ArrayList. The holder position becomes the start index.
                imageBrower((ArrayList) getData(), helper.getPosition());
            }
        });
        if (isFromComment) {
            //跟帖来的，图片尺寸按跟帖的边距计算
            setCommentImageViewWidthAndHeight(ivPicture);
        } else {
            setQuestionImageViewWidthAndHeight(ivPicture);
        }
    }

    /**
     * image_urls and image_index are the extras the pager reads; the list goes in through
     * putExtra's Serializable overload.
     */
    protected void imageBrower(ArrayList<String> urlLists, int position) {
        Intent intent = new Intent(mActivity, ScrollImagePagerActivity.class);
        intent.putExtra("image_urls", urlLists);
        intent.putExtra("image_index", position);
        mActivity.startActivity(intent);
    }

    /**
     * Sizing for non-comment views, with a 44 dp margin; width and height share one value, so the
     * thumbnail stays square.
     */
    private void setQuestionImageViewWidthAndHeight(View view) {
        int height = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 44f)) / 3;
        int width = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 44f)) / 3;
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) view.getLayoutParams();
        linearParams.width = width;// 控件的宽设为去掉边距后宽度的三分之一
        linearParams.height = height;// 控件的高与宽相同
        view.setLayoutParams(linearParams);

    }

    /**
     * With the 89 dp margin, if dp2px gives 267 px, a 1080 px screen gives (1080 - 267) / 3 = 271
     * px per side.
     */
    private void setCommentImageViewWidthAndHeight(View view) {
        int height = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 89f)) / 3;
        int width = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 89f)) / 3;
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) view.getLayoutParams();
        linearParams.width = width;// 控件的宽设为去掉边距后宽度的三分之一
        linearParams.height = height;// 控件的高与宽相同
        view.setLayoutParams(linearParams);
    }

}
