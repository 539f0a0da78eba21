/*
 * Working replacement for the BaseRecyclerViewAdapterHelper library (not served by any registry in a
 * form that uses androidx): a RecyclerView.Adapter over a list, with an empty view and load-more,
 * holding only the members the app calls.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds one row layout per item of a list. While the list is empty and an empty view is set, that
 * view is shown as the only row. With a load-more listener set, binding the last item asks the
 * listener for the next page once the current layout pass is over.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the row that shows the empty view; item rows use type 0.
     */
    private static final int EMPTY_VIEW = 0x555;

    private final int mLayoutResId;
    private List<T> mData = new ArrayList<>();
    private View mEmptyView;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    /**
     * True from the moment the listener is asked for a page until loadMoreComplete, loadMoreEnd or
     * loadMoreFail.
     */
    private boolean mLoading;
    /**
     * True after loadMoreEnd: no further page is asked for until new data is set or a page completes.
     */
    private boolean mLoadMoreEnd;
    /**
     * Set by disableLoadMoreIfNotFullPage: before asking for a page, a list that does not scroll
     * (all its rows fit on screen) turns load-more off instead.
     */
    private boolean mDisableIfNotFullPage;

    public BaseQuickAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Replaces the list; null gives an empty list. The load-more state starts over.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, newData.size());
        }
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Removes the item and rebinds the rows after it, so they get their new positions.
     */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        mEmptyView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void loadMoreComplete() {
        mLoading = false;
        mLoadMoreEnd = false;
    }

    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /**
     * The same page is asked for again the next time the last row is bound.
     */
    public void loadMoreFail() {
        mLoading = false;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void disableLoadMoreIfNotFullPage() {
        mDisableIfNotFullPage = true;
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty() && mEmptyView != null) {
            return 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty() && mEmptyView != null) {
            return EMPTY_VIEW;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == EMPTY_VIEW) {
            // The empty view may be set again at any time, so the row is a frame it is moved into.
            view = new FrameLayout(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            ViewParent parent = mEmptyView.getParent();
            if (parent != frame) {
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mEmptyView);
                }
                frame.removeAllViews();
                frame.addView(mEmptyView);
            }
            return;
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            autoLoadMore();
        }
    }

    /**
     * Posts the page request, so the listener runs after the layout pass that bound the last row.
     * The state is checked again when the post runs, since the caller may have changed it meanwhile.
     */
    private void autoLoadMore() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadMoreEnd) {
            return;
        }
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadMoreEnd) {
                    return;
                }
                if (mDisableIfNotFullPage && !mRecyclerView.canScrollVertically(1)
                        && !mRecyclerView.canScrollVertically(-1)) {
                    mLoadMoreEnable = false;
                    return;
                }
                mLoading = true;
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
