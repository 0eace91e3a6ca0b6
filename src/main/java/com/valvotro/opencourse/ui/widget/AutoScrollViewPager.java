/*
 * A ViewPager that advances one page per interval on the main thread while auto scroll runs, and
 * that can ignore swipes or wrap a swipe past either end. startAutoScroll posts the scrollOnce
 * task, which reposts itself after each step. The chain ends on stopAutoScroll, on detaching from
 * the window, on reaching the last page with cycle off, or when the adapter has fewer than two
 * pages. The autoScrolling flag and the handler's queued callback are shared by these paths, so a
 * task that runs after a stop returns at once.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The banner pager of the older recommend page: turns to the next page every interval while auto
 * scroll runs; with cycle on, the last page is followed by the first. setCanScroll(false) ignores the
 * user's swipes. Slide border mode 1 lets a swipe past either end wrap round to the other end, 0 stops there.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500L;
    private boolean cycle = true;
    private boolean canScroll = true;
    private int slideBorderMode = 0;
    private boolean autoScrolling = false;
    private float downX;

    private final Runnable scrollOnce = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // A run that finds no adapter or a single page returns without reposting, so
            // startAutoScroll must be called again once the adapter holds more pages.
            if (!autoScrolling || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            int next = getCurrentItem() + 1;
            // Example: with 4 pages and current page 3, next is 4, which is out of range; with
            // cycle on it becomes 0, otherwise auto scroll ends here.
            if (next >= adapter.getCount()) {
                if (!cycle) {
                    autoScrolling = false;
                    return;
                }
                next = 0;
            }
            // The jump back to page 0 is not animated, so the pager does not slide back across
            // every page.
            setCurrentItem(next, next != 0);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void startAutoScroll() {
        // Removing any pending task first keeps repeated starts from running two chains of steps
        // at once.
        handler.removeCallbacks(scrollOnce);
        autoScrolling = true;
        handler.postDelayed(scrollOnce, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollOnce);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With canScroll off the pager never intercepts, so its children keep the touches.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        PagerAdapter adapter = getAdapter();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && slideBorderMode == 1 && adapter != null && adapter.getCount() > 1) {
            int last = adapter.getCount() - 1;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            int current = getCurrentItem();
            float upX = ev.getX();
            // The pager handles the lift first; the jump to the far end is then made without
            // animation.
            boolean handled = super.onTouchEvent(ev);
            // Example: on page 0, a finger that moved right by more than the touch slop wraps to
            // the last page; on the last page, a move left wraps to page 0.
            if (current == 0 && upX - downX > slop) {
                setCurrentItem(last, false);
            } else if (current == last && downX - upX > slop) {
                setCurrentItem(0, false);
            }
            return handled;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here removes the pending task, so the handler posts no more steps to a detached
        // pager.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
