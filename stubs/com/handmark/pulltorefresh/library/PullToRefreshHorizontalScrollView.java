// Stand-in for the forked Android-PullToRefresh library (com.handmark.pulltorefresh), not served:
// pull-to-refresh around a HorizontalScrollView (pulled sideways).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class PullToRefreshHorizontalScrollView extends PullToRefreshBase<HorizontalScrollView> {

    public PullToRefreshHorizontalScrollView(Context context) {
        super(context);
    }

    public PullToRefreshHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.HORIZONTAL;
    }

    @Override
    protected HorizontalScrollView createRefreshableView(Context context, AttributeSet attrs) {
        HorizontalScrollView scrollView = new HorizontalScrollView(context, attrs);
        scrollView.setId(View.generateViewId());
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollX() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        HorizontalScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        // With no child this stub reports ready for a pull from the end, while the library returns
        // false then.
        return child == null || scrollView.getScrollX() >= child.getWidth() - scrollView.getWidth();
    }
}
