/*
 * A ListView that shows a footer while more items load and runs a stored Runnable when scrolling
 * stops at the bottom. showLoadMore attaches the footer and the scroll listener together and
 * removes them when loading ends, using the progress bar's visibility as the state flag.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotro.opencourse.R;

public class LoadMoreListView extends ListView {

    private Runnable mLoadMoreRunnable;
    private View mFooterView;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = LayoutInflater.from(context).inflate(R.layout.item_load_more, this, false);
        // A hidden progress bar marks the footer as not attached yet, and showLoadMore checks
        // this.
        mFooterView.findViewById(R.id.progressBar).setVisibility(GONE);
        // add compatible footer view
        View tempFooterView = new View(getContext());
        tempFooterView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tempFooterView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // A 1-pixel transparent footer is attached from the start and cannot be selected.
        addFooterView(tempFooterView, null, false);
    }

    public void showLoadMore(boolean show) {
        View progressbar = mFooterView.findViewById(R.id.progressBar);
        if (show) {
            // The visibility check makes repeated calls with the same argument do nothing, so the
            // footer is never added twice.
            if (progressbar.getVisibility() == GONE) {
                progressbar.setVisibility(VISIBLE);
                ((TextView) mFooterView.findViewById(R.id.textView)).setText(R.string.pull_to_refresh_refreshing_label);
                addFooterView(mFooterView, null, false);
                setOnScrollListener(mScrollListener);
            }
        } else {
            if (progressbar.getVisibility() == VISIBLE) {
                progressbar.setVisibility(GONE);
                ((TextView) mFooterView.findViewById(R.id.textView)).setText(R.string.no_more);
                // add delay to remove footer
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeFooterView(mFooterView);
                    }
                }, 2000);
                setOnScrollListener(null);
            }
        }
    }

    /**
     * Only one runnable is kept, and a new one replaces the old.
     */
    public void addOnLoadMoreListener(Runnable loadMoreRunnable) {
        mLoadMoreRunnable = loadMoreRunnable;
    }

    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE && mLoadMoreRunnable != null) {
                // The count includes header and footer views, so the runnable fires only when the
                // last row, footers included, is visible.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    mLoadMoreRunnable.run();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };
}
