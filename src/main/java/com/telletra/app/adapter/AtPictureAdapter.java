/*
 * Shows picture URLs as square thumbnails in the same layout as AnswerPictureAdapter; tapping one
 * opens ScrollImagePagerActivity with the full list and the tapped position. Every thumbnail is
 * sized with a 114 dp margin.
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

public class AtPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Context that starts the image pager and converts dp for sizing.
     */
    private Activity mActivity;


    public AtPictureAdapter(Activity mActivity) {
        super(R.layout.item_answer_picture);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String s) {
        MultiShapeView ivPicture = helper.getView(R.id.iv_picture);
        helper.getView(R.id.view_diliver);//边线
        // Loads with the application context and default_comment_picture as fallback; a null URL
        // becomes "null".
        ImageLoader.loadAll(BaseApplication.getInstance(), "" + s, ivPicture, R.drawable.default_comment_picture);

        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw cast requires getData() to be an ArrayList; the holder position is the
                // start index in the pager.
                imageBrower((ArrayList) getData(), helper.getPosition());
            }
        });
        setCommentImageViewWidthAndHeight(ivPicture);
    }

    /**
     * Sends the list under image_urls and the index under image_index, the keys the pager reads.
     */
    protected void imageBrower(ArrayList<String> urlLists, int position) {
        Intent intent = new Intent(mActivity, ScrollImagePagerActivity.class);
        intent.putExtra("image_urls", urlLists);
        intent.putExtra("image_index", position);
        mActivity.startActivity(intent);
    }

    private void setQuestionImageViewWidthAndHeight(View view) {
        int height = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 44f)) / 3;
        int width = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 44f)) / 3;
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) view.getLayoutParams();
        linearParams.width = width;// 控件的宽设为去掉边距后宽度的三分之一
        linearParams.height = height;// 控件的高与宽相同
        view.setLayoutParams(linearParams);

    }

    /**
     * 图片，比跟帖中多减去25dp边距
     */
    private void setCommentImageViewWidthAndHeight(View view) {
        // If dp2px gives 342 px for 114 dp, a 1080 px screen gives (1080 - 342) / 3 = 246 px for
        // both sides; integer division drops remainders.
        int height = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 114f)) / 3;
        int width = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 114f)) / 3;
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) view.getLayoutParams();
        linearParams.width = width;// 控件的宽设为去掉边距后宽度的三分之一
        linearParams.height = height;// 控件的高与宽相同
        view.setLayoutParams(linearParams);
    }

}
