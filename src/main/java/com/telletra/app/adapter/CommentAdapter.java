/*
 * Binds one answer row in a question's answer list: the answer text and pictures, the quoted
 * source answer it follows up on, author, date, floor number and praise state. convert reads
 * everything from the AnswerListBean and rebuilds two nested three-column picture grids on each
 * bind. The quoted text is tied to its picture grid, so expanding or collapsing that text also
 * shows or hides the grid. Reply and rule taps start activities directly, while praise and the
 * more button are handed to listeners the host registers. setProblemUserId should be called before
 * rows bind so the asker tag can match.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.AnswerListBean;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.answer_question.AnswerActivity;
import com.telletra.app.view.mine.RuleActivity;

import java.util.ArrayList;

import me.chensir.expandabletextview.ExpandableTextView;

public class CommentAdapter extends BaseQuickAdapter<AnswerListBean, BaseViewHolder> {
    /**
     * Host activity, used as the context for image loading, the nested grid adapters and every
     * screen started from a row.
     */
    private Activity mActivity;
    /**
     * Shared by all rows and passed to ExpandableTextView.setText along with the row's layout
     * position, so each row's expanded or collapsed state is kept by position rather than on the
     * recycled view.
     */
    private final SparseBooleanArray mCollapsedStatus;
    /**
     * Id of the user who asked the question, set through setProblemUserId; it stays 0 until then,
     * so no nickname gets the asker tag.
     */
    private int userId;

    public CommentAdapter(Activity activity) {
        super(R.layout.item_comment);
        mActivity = activity;
        mCollapsedStatus = new SparseBooleanArray();
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnswerListBean item) {
        final RecyclerView picturesRecyclerView = helper.getView(R.id.recyclerview);
        final RecyclerView recyclerview_at = helper.getView(R.id.recyclerview_at);
        final RelativeLayout ruleLayout = helper.getView(R.id.rl_rule);
        TextView ruleText = helper.getView(R.id.tv_rule);
        helper.getView(R.id.view_line);
        final TextView rootText = helper.getView(R.id.tv_huifu_and_modify);
        TextView titleText = helper.getView(R.id.tv_title);
        TextView atText = helper.getView(R.id.tv_at);
        RelativeLayout atLayout = helper.getView(R.id.rl_at);
        final TextView layerText = helper.getView(R.id.tv_layer);
        final ExpandableTextView introContent = (ExpandableTextView) helper.getView(R.id.tv_intro_content);
        CircularImage headImage = helper.getView(R.id.circular_image_head_img);
        final RelativeLayout praiseLayout = helper.getView(R.id.rl_praise);
        final ImageView iv_praise = helper.getView(R.id.iv_praise);
        TextView praiseCountText = helper.getView(R.id.tv_praise);
        ImageView moreImage = helper.getView(R.id.iv_more_comment);
        // State 3 (reported and removed) and state 2 (removed by its author) replace the quoted
        // text with a fixed notice and hide its pictures; only state 3 shows the rule link.
        if (item.getSourceState() == 3) {
            introContent.setText("\"该回答已被举报并删除\"", mCollapsedStatus, helper.getLayoutPosition(), true);
            ruleLayout.setVisibility(View.VISIBLE);
            recyclerview_at.setVisibility(View.GONE);
        } else if (item.getSourceState() == 2) {
            introContent.setText("\"该回答已被用户删除\"", mCollapsedStatus, helper.getLayoutPosition(), true);
            ruleLayout.setVisibility(View.GONE);
            recyclerview_at.setVisibility(View.GONE);
        } else {
            // Normal case: the quoted answer is shown, and concatenating with "" turns a null into
            // the text "null".
            introContent.setText(item.getSourceAnswerContent() + "", mCollapsedStatus, helper.getLayoutPosition(), true);
            ruleLayout.setVisibility(View.GONE);

            if (item.getSourcePicturesList() != null && item.getSourcePicturesList().size() > 0) {
                // Links the picture grid to the expandable text so that the grid follows the
                // text's expand state.
                introContent.setView(recyclerview_at);
                recyclerview_at.setVisibility(View.VISIBLE);
                // A new adapter and grid layout manager are created on every bind, so pictures
                // from a recycled row are never reused.
                AtPictureAdapter adapter = new AtPictureAdapter(mActivity);
                //设置layoutManager
                recyclerview_at.setLayoutManager(new GridLayoutManager(mActivity, 3));
                //设置adapter
                recyclerview_at.setAdapter(adapter);
                adapter.setNewData(item.getSourcePicturesList());
            } else {
                recyclerview_at.setVisibility(View.GONE);
                // Dropping the adapter clears the previous row's pictures from the hidden grid.
                recyclerview_at.setAdapter(null);
            }
        }
        // Set on every bind, so it replaces the listener a recycled view had; expanding shows the
        // quoted pictures and collapsing hides them.
        introContent.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if (isExpanded) {
                    recyclerview_at.setVisibility(View.VISIBLE);
                } else {
                    recyclerview_at.setVisibility(View.GONE);
                }
            }
        });
        //头像
        ImageLoader.loadAll(mActivity, item.getOwerPicture() + "", headImage, R.drawable.login_header);
        // isPraise 1 means the current user has already praised; the selected flag is set together
        // with the icon.
        if (item.getIsPraise() == 1) {
            iv_praise.setImageResource(R.drawable.icon_praise_yes);
            iv_praise.setSelected(true);
        } else {
            iv_praise.setImageResource(R.drawable.icon_praise_no);
            iv_praise.setSelected(false);
        }
        // Floor number, shown as "#" plus the sort value (sort "5" shows "#5"); hidden when sort
        // is null or empty.
        if (!TextUtils.isEmpty(item.getSort())) {
            layerText.setVisibility(View.VISIBLE);
            layerText.setText("#" + item.getSort());
        } else {
            layerText.setVisibility(View.GONE);
        }
        praiseCountText.setText("赞（" + item.getPraiseCount() + "）");
        // Both ids are compared as strings, so an owner id of 12 matches a question owner userId
        // of 12 and the nickname gets the asker suffix.
        if ((userId + "").equals(item.getOwerUserId() + "")) {
            helper.setText(R.id.tv_nickname, item.getOwerUserNickName() + "（提问者）");
        } else {
            helper.setText(R.id.tv_nickname, item.getOwerUserNickName() + "");
        }
        helper.setText(R.id.tv_date, AppUtil.getSpecialOneDate(item.getCreateTime()) + "");
        titleText.setText(item.getContent() + "");
        // Type 1 is a plain answer with the follow-up header hidden; type 2 shows the header
        // naming the user being followed up on.
        if (item.getType() == 1) {
            atLayout.setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            atLayout.setVisibility(View.VISIBLE);
            atText.setText("追问@" + item.getSourceUserNickName() + "发表的：");
        }
        if (item.getPicturesList() != null && item.getPicturesList().size() > 0) {
            picturesRecyclerView.setVisibility(View.VISIBLE);
            AnswerPictureAdapter adapter = new AnswerPictureAdapter(mActivity, true);
            //设置layoutManager
            picturesRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            //设置adapter
            picturesRecyclerView.setAdapter(adapter);
            adapter.setNewData(item.getPicturesList());
        } else {
            picturesRecyclerView.setVisibility(View.GONE);
        }
        // The reply button is hidden on the current user's own answers, compared as strings
        // against the id from SpUtils.
        if ((item.getOwerUserId() + "").equals(SpUtils.getUserId())) {
            rootText.setVisibility(View.GONE);
        } else {
            rootText.setVisibility(View.VISIBLE);
        }
        rootText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the answer screen in reply mode, carrying the question, classroom and
                // answer ids plus this answer's author as the reply target.
                Intent intent = new Intent(mActivity, AnswerActivity.class);
                intent.putExtra("isFromHuiFu", true);
                intent.putExtra("problemId", item.getProblemId());
                intent.putExtra("classroomId", item.getClassroomId());
                intent.putExtra("sourceUserNickName",item.getOwerUserNickName() + "");
                intent.putExtra("sourceUserId",item.getOwerUserId());
                intent.putExtra("answerId",item.getAnswerId());
                mActivity.startActivity(intent);
            }
        });
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Praising your own answer only shows a toast; otherwise the row's views and ids
                // go to the listener so the host can update the icon itself.
                if ((item.getOwerUserId() + "").equals(SpUtils.getUserId())) {
                    ToastUtils.showToast("不能给自己的回答点赞");
                } else {
                    if (onPraiseListener != null) {
                        onPraiseListener.onPraise(praiseLayout, iv_praise, item.getAnswerId(), item.getPraiseUserId());
                    }
                }
            }
        });
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when no listener is registered; otherwise the listener gets the
                // owner, answer id, text and picture URLs.
                if (onOtherListener != null){
                    onOtherListener.onOther(item.getOwerUserId(),item.getAnswerId(),item.getContent(),item.getPicturesList());
                }
            }
        });
        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rule link is only visible on reported rows (state 3), but the listener is
                // set on every bind.
                Intent intent = new Intent(mActivity, RuleActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Stores the asker's id, which is read on each later bind to decide the nickname suffix.
     */
    public void setProblemUserId(int userId) {
        this.userId = userId;
    }


    /**
     * Gets the row's praise container and icon so the host can change their state after its own
     * request, together with the answer id and praiseUserId.
     */
    public interface OnPraiseListener {
        void onPraise(RelativeLayout praiseLayout, ImageView iv_praise, int answerId,int praiseUserId);
    }

    private OnPraiseListener onPraiseListener;

    public void setOnPraiseListener(OnPraiseListener onItemDeleteListener) {
        this.onPraiseListener = onItemDeleteListener;
    }

    /**
     * Receives what the host needs to act on one answer from the more button: owner id, answer id,
     * text and picture URL list.
     */
    public interface OnOtherListener {
        void onOther(int userId,int answerId, String content,ArrayList<String> urlList);
    }

    private OnOtherListener onOtherListener;

    public void setOnOtherListener(OnOtherListener onOtherListener) {
        this.onOtherListener = onOtherListener;
    }
}
