/*
 * An ExpandableListView with a "load more" footer and a floating group header. showLoadMore
 * attaches or detaches the footer, using the progress bar's visibility as the record of whether it
 * is currently attached, and installs or removes the scroll listener with it. At scroll idle that
 * listener runs the load-more runnable once the last row is visible. While scrolling it draws the
 * current group into the frame given to settopGroup, pushing it up as the next group arrives.
 * settopGroup must be called before the footer is shown, because onScroll uses that frame without
 * a null check.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.DetailFragment;

public class LoadMoreExpendListView extends ExpandableListView {
    private View mFooterView;
    private int indicatorGroupId = -1;
    FrameLayout indicatorGroup;
    private int indicatorGroupHeight;

    public LoadMoreExpendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The footer is inflated but not attached; a GONE progress bar marks it as detached.
        mFooterView = LayoutInflater.from(context).inflate(R.layout.item_load_more, this, false);
        mFooterView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        // A permanent one-pixel transparent footer, added without data and not selectable.
        View emptyView = new View(getContext());
        emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        emptyView.setBackgroundColor(getResources().getColor(R.color.transparent));
        addFooterView(emptyView, null, false);
    }

    public void showLoadMore(boolean next) {
        View v = mFooterView.findViewById(R.id.progressBar);
        // Acting only when the bar is GONE keeps repeated true calls from adding the footer twice.
        if (next) {
            if (v.getVisibility() == View.GONE) {
                v.setVisibility(View.VISIBLE);
                ((TextView) mFooterView.findViewById(R.id.textView)).setText(R.string.pull_to_refresh_refreshing_label);
                addFooterView(mFooterView, null, false);
                setOnScrollListener(mScrollListener);
            }
        } else {
            if (v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.GONE);
                ((TextView) mFooterView.findViewById(R.id.textView)).setText(R.string.no_more);
                // The "no more" text stays visible for 2000 ms before the footer is removed.
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeFooterView(mFooterView);
                    }
                }, 2000);
                // Clearing the listener also stops the floating header from updating until
                // showLoadMore(true) runs again.
                setOnScrollListener(null);
            }
        }
    }

    private Runnable mLoadMoreRunnable;

    private OnScrollListener mScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // Positions include the footers, so this fires when the footer row itself has
                // scrolled into view.
                if (mLoadMoreRunnable != null && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    mLoadMoreRunnable.run();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            ExpandableListView listView = (ExpandableListView) view;
            int npos = view.pointToPosition(0, 0);
            if (npos == AbsListView.INVALID_POSITION) return;

            long pos = listView.getExpandableListPosition(npos);
            int childPos = ExpandableListView.getPackedPositionChild(pos);
            int groupPos = ExpandableListView.getPackedPositionGroup(pos);

            // A child position of -1 means the top row is a group header, so the real header is
            // visible; its height is recorded and the floating copy is hidden.
            if (childPos == -1) {
                View groupView = listView.getChildAt((npos - listView.getFirstVisiblePosition()));
                indicatorGroupHeight = groupView.getHeight();
                indicatorGroup.setVisibility(View.GONE);
            } else {
                indicatorGroup.setVisibility(View.VISIBLE);
            }

            View sticky_view = indicatorGroup.getChildAt(0);

            // The height stays 0 until a group header has been seen at the top, so nothing is
            // positioned before then.
            if (indicatorGroupHeight == 0) return;
            // The floating view is rebound only when the group changes, passing its first child to
            // the adapter as the view to reuse.
            if (groupPos != indicatorGroupId) {
                DetailFragment.MyExpandableListAdapter adapter = ((DetailFragment.MyExpandableListAdapter) getExpandableListAdapter());
                adapter.getGroupView(groupPos, listView.isGroupExpanded(groupPos), sticky_view, null);
                indicatorGroupId = groupPos;
                indicatorGroup.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            if (indicatorGroupId == -1) return;
            // 找到下一个分组的位置，计算悬浮分组需要上移的距离
            int showHeight = indicatorGroupHeight;
            // This finds the row just below the floating header's bottom edge.
            int nEndPos = listView.pointToPosition(0, indicatorGroupHeight);
            if (nEndPos == AbsListView.INVALID_POSITION)
                return;
            long pos1 = listView.getExpandableListPosition(nEndPos);
            int groupPos1 = ExpandableListView.getPackedPositionGroup(pos1);
            // Example: header height 60 and the next group's top at 40 gives a topMargin of
            // -(60-40) = -20, shifting the header up 20 px; within the same group the margin is 0.
            if (groupPos1 != indicatorGroupId) {
                View viewNext = listView.getChildAt(nEndPos - listView.getFirstVisiblePosition());
                showHeight = viewNext.getTop();
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorGroup.getLayoutParams();
            layoutParams.topMargin = -(indicatorGroupHeight - showHeight);
            indicatorGroup.setLayoutParams(layoutParams);
        }
    };

    public void addOnLoadMoreListener(Runnable r) {
        mLoadMoreRunnable = r;
    }

    public void settopGroup(FrameLayout topGroup) {
        this.indicatorGroup = topGroup;
    }
}
