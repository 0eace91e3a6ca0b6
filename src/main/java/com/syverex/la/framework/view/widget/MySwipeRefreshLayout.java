/*
 * Extends the support SwipeRefreshLayout. While isRefreshing() is true it claims hover and touch
 * events before children receive them; otherwise the base class decides. When a ViewGroup
 * intercepts, the child whose gesture was taken receives a cancel event, and later events of that
 * gesture go to this layout instead.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 刷新的时候拦截悬停事件
     */
    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return isRefreshing() || super.onInterceptHoverEvent(event);
    }

    /**
     * 刷新的时候拦截触摸事件，防止子视图还能滑动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isRefreshing() || super.onInterceptTouchEvent(ev);
    }
}
