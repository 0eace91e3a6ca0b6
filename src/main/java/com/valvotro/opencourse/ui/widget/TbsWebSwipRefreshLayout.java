/*
 * Lets a SwipeRefreshLayout start a pull-to-refresh only when its Tencent X5 WebView child is
 * scrolled to the top. It checks this by reading the scroll offset of that WebView's first inner
 * view.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

/**
 * 支持TbsWeb下拉刷新的SwipeRefreshLayout
 */

public class TbsWebSwipRefreshLayout extends SwipeRefreshLayout {
    public TbsWebSwipRefreshLayout(Context context) {
        super(context, null);
    }

    public TbsWebSwipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        View childView = getChildAt(0);
        // Scroll position comes from the WebView's first child, not from the WebView itself. A
        // scrollY of 0 returns false so the pull starts a refresh, while a value such as 240
        // returns true and the gesture scrolls the page. Any other child, or a WebView with no
        // inner view, uses the default check.
        if (childView != null && childView instanceof WebView) {
            WebView webView = (WebView) childView;
            View viewSingle = webView.getChildAt(0);
            if (viewSingle != null) {

                int scrollheith = viewSingle.getScrollY();

                boolean moveUp = scrollheith == 0;
                // 已经到达顶端
                if (moveUp) {
                    return false;
                }

                // 还未到达顶端
                else {
                    return true;
                }

            }
        }

        return super.canChildScrollUp();
    }
}
