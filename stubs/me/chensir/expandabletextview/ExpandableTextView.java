/*
 * Working replacement for the ExpandableTextView library (me.chensir fork, not served by any
 * registry): a TextView that shows a few lines while collapsed and all of its text while expanded, a
 * tap switching between the two. It takes no child views in XML.
 */
package me.chensir.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

/**
 * In a list, the collapsed state of each row is kept in the SparseBooleanArray passed to setText,
 * by position, so a recycled view shows the state of the row it is bound to.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 4;

    private boolean mCollapsed = true;
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    private View mView;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(MAX_COLLAPSED_LINES);
        setOnClickListener(this);
    }

    /**
     * Shows the text collapsed or expanded as stored for the position; a position with no stored
     * state takes defaultCollapsed.
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position, boolean defaultCollapsed) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        mCollapsed = collapsedStatus.get(position, defaultCollapsed);
        setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        setText(text);
    }

    /**
     * Sets a view that is shown when a tap expands the text and hidden when a tap collapses it.
     */
    public void setView(View view) {
        mView = view;
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        if (mCollapsedStatus != null) {
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        if (mView != null) {
            mView.setVisibility(mCollapsed ? View.GONE : View.VISIBLE);
        }
        if (mListener != null) {
            mListener.onExpandStateChanged(this, !mCollapsed);
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
