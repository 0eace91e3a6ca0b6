/*
 * Pages an adapter horizontally by laying each built page at its adapter index times the pager
 * width and scrolling the view so the current page fills it. fill() rebuilds only the pages within
 * mSideBuffer of mCurrent, and onLayout places them counting from firstBuilt(). Touches are
 * intercepted once a horizontal drag passes the touch slop. On release setCurrentItem picks the
 * new page and rebuilds, then the view scrolls to it, with the indicator told of each scroll step
 * and each switch.
 */
package com.valvotro.opencourse.ui.widget.viewFlow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Horizontal pager over an adapter: one page fills the view, a swipe of a third of the width (or
 * a fling) moves to the next or previous page. The pages within the side buffer of the current one
 * are kept as children; the listener hears of a switch before it happens, the indicator after.
 */
public class ViewFlow extends AdapterView<Adapter> {

    /** Told after the shown page changed. */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    /** Told before the shown page changes, with the page left and the page to show. */
    public interface ViewBeforeSwitchListener {
        void onBeforeSwitch(int currentPosition, int nextPosition);
    }

    private Adapter mAdapter;
    private int mCurrent;
    /**
     * Two pages on each side of the shown one are built by default; setmSideBuffer keeps at least
     * one.
     */
    private int mSideBuffer = 2;
    private FlowIndicator mIndicator;
    private ViewBeforeSwitchListener mViewBeforeSwitchListener;
    private final int mTouchSlop;
    private float mDownX;
    /**
     * Time of the down event, used on release to tell a quick flick from a slow drag.
     */
    private long mDownTime;
    private boolean mDragging;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        setAdapter(adapter, 0);
    }

    /** Shows the adapter's pages, starting at the given one. */
    public void setAdapter(Adapter adapter, int initialPosition) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Only negative positions are corrected here; fill() pulls a position past the end back to
        // the last page.
        mCurrent = Math.max(0, initialPosition);
        fill();
    }

    /** How many pages on each side of the shown one are kept built. */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = Math.max(1, sideBuffer);
        fill();
    }

    public void setmViewBeforeSwitchListener(ViewBeforeSwitchListener listener) {
        mViewBeforeSwitchListener = listener;
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        mIndicator.setViewFlow(this);
    }

    public int getViewsCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public int getSelectedItemPosition() {
        return mCurrent;
    }

    @Override
    public View getSelectedView() {
        // Children start at firstBuilt(), so the shown page sits at this offset: with mCurrent 3
        // and a side buffer of 2, pages 1 to 5 are built and the shown one is child 2.
        return getChildAt(mCurrent - firstBuilt());
    }

    @Override
    public void setSelection(int position) {
        setCurrentItem(position);
    }

    /** Shows this page (the listener hears of it first). */
    public void setCurrentItem(int position) {
        int count = getViewsCount();
        if (count == 0) {
            return;
        }
        int next = Math.max(0, Math.min(count - 1, position));
        // The listener hears only of a real change, and before mCurrent moves; the indicator below
        // is told even when the page stayed the same.
        if (next != mCurrent && mViewBeforeSwitchListener != null) {
            mViewBeforeSwitchListener.onBeforeSwitch(mCurrent, next);
        }
        mCurrent = next;
        fill();
        if (mIndicator != null) {
            mIndicator.onSwitched(getSelectedView(), mCurrent);
        }
    }

    private int firstBuilt() {
        return Math.max(0, mCurrent - mSideBuffer);
    }

    /** Builds the pages within the side buffer of the shown one. */
    private void fill() {
        // Every page is rebuilt from the adapter; adding and removing in layout avoids a layout
        // request per child, and a single one is requested at the end instead.
        removeAllViewsInLayout();
        int count = getViewsCount();
        // Keeps mCurrent valid after the data shrinks; with no items last is -1, so the loop
        // builds nothing and the adapter is never asked for a view.
        if (count > 0 && mCurrent >= count) {
            mCurrent = count - 1;
        }
        int last = Math.min(count - 1, mCurrent + mSideBuffer);
        for (int i = firstBuilt(); i <= last; i++) {
            View child = mAdapter.getView(i, null, this);
            if (child == null) {
                continue;
            }
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each page is measured to exactly the pager's own size.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int first = firstBuilt();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: page 4 of a 1080-wide pager starts at x 4320, whichever child index it has.
            int x = (first + i) * width;
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        // Scrolling to the current page also drops any drag offset left from a touch.
        scrollTo(mCurrent * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownTime = ev.getEventTime();
            mDragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int width = getWidth();
        float dx = ev.getX() - mDownX;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownTime = ev.getEventTime();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger: dragging left gives a negative dx and scrolls
                // toward the next page.
                scrollTo((int) (mCurrent * width - dx), 0);
                notifyScrolled();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // a third of the page, or a quick flick past the slop, turns the page
                boolean fling = ev.getEventTime() - mDownTime < 250 && Math.abs(dx) > mTouchSlop;
                // Example: on a 900-wide pager a drag of -350 passes the -300 threshold and moves
                // forward, as does a -100 drag within 250 ms if the slop is smaller;
                // setCurrentItem clamps at the first and last page.
                if (dx < -width / 3f || (fling && dx < 0)) {
                    setCurrentItem(mCurrent + 1);
                } else if (dx > width / 3f || (fling && dx > 0)) {
                    setCurrentItem(mCurrent - 1);
                }
                // Snaps to whichever page is now current, the same page again when the drag was
                // too short.
                scrollTo(mCurrent * width, 0);
                notifyScrolled();
                return true;
            default:
                return true;
        }
    }

    private void notifyScrolled() {
        if (mIndicator != null) {
            // The indicator takes the first value as the scroll offset; the third is where the
            // current page rests.
            mIndicator.onScrolled(getScrollX(), getScrollY(), mCurrent * getWidth(), 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null) {
            // Unregistering first keeps the same observer from being registered twice, which
            // DataSetObservable rejects with an exception.
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.registerDataSetObserver(mObserver);
        }
    }
}
