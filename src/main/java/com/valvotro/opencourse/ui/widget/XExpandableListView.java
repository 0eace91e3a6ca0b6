package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An expandable list that asks its listener for more rows when it is scrolled to its end (once
 * loading more is enabled) and for a refresh when it is pulled down past its top.
 */
public class XExpandableListView extends ExpandableListView {

    /**
     * Told when the list wants fresh data or the next page.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener mListener;
    private boolean mPullLoadEnable;
    /** Set once a drag has asked for a refresh, so one pull asks once; cleared when the finger lifts. */
    private boolean mRefreshAsked;

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && mPullLoadEnable && mListener != null
                        && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
                    mListener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A drag down while the first row is already at the top is a pull to refresh.
        if (isTouchEvent && deltaY < 0 && getFirstVisiblePosition() == 0 && mListener != null && !mRefreshAsked) {
            mRefreshAsked = true;
            mListener.onRefresh();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mRefreshAsked = false;
        }
        return super.onTouchEvent(ev);
    }
}
