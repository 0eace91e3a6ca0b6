// Stand-in for the forked Android-PullToRefresh library (com.handmark.pulltorefresh), not served:
// a layout that wraps one scrollable view (made by the subclass in createRefreshableView) and
// shows a header when it is pulled at its start, a footer when pulled at its end, calling the
// refresh listener on release until onRefreshComplete. Children declared inside it in XML go into
// the refreshable view.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Lacks the library's setRefreshing, setScrollingWhileRefreshingEnabled, pull-event listener and
 * XML attributes such as ptrMode and ptrAnimationStyle, so the mode changes only through setMode
 * and starts at PULL_FROM_START.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;
    private static final int LOADING_HEIGHT_DP = 60;

    /**
     * Has four modes only: the library also has MANUAL_REFRESH_ONLY and the older alias
     * PULL_DOWN_TO_REFRESH for PULL_FROM_START.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /** Older name of PULL_FROM_END. */
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private boolean mInternalAdd;

    private Mode mMode = Mode.PULL_FROM_START;
    /** Which end the current pull or refresh comes from (PULL_FROM_START or PULL_FROM_END). */
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialMotion;
    private float mLastMotion;
    private final int mTouchSlop;
    private ValueAnimator mScrollAnimator;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        setGravity(Gravity.CENTER);

        mRefreshableView = createRefreshableView(context, attrs);
        mInternalAdd = true;
        int size = (int) (LOADING_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context, vertical);
        mFooterLayout = new LoadingLayout(context, vertical);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (vertical) {
            addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            addView(mRefreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            addView(mFooterLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            setPadding(0, -size, 0, -size);
        } else {
            addView(mHeaderLayout, new LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mRefreshableViewWrapper, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            addView(mFooterLayout, new LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
            setPadding(-size, 0, -size, 0);
        }
        mInternalAdd = false;
        updateLoadingLayouts();
    }

    /** Makes the scrollable view this layout wraps. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view is scrolled to its start, so a pull there may refresh. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view is scrolled to its end. */
    protected abstract boolean isReadyForPullEnd();

    public abstract Orientation getPullToRefreshScrollDirection();

    /** Time (ms) the header or footer takes to slide into place or away. */
    public long getSmoothScrollDuration() {
        return 200L;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mInternalAdd || mRefreshableView == null) {
            super.addView(child, index, params);
        } else if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            updateLoadingLayouts();
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** True when the current (or last) refresh was pulled from the header side. */
    public final boolean isShownHeader() {
        return mCurrentMode == Mode.PULL_FROM_START;
    }

    /** Ends the refresh: the header or footer slides away. */
    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderLayout.show(LoadingLayout.PULL);
            mFooterLayout.show(LoadingLayout.PULL);
            smoothScrollTo(0);
        }
    }

    private void updateLoadingLayouts() {
        mHeaderLayout.setVisibility(mMode.allowsStart() ? VISIBLE : INVISIBLE);
        mFooterLayout.setVisibility(mMode.allowsEnd() ? VISIBLE : INVISIBLE);
        if (!mRefreshing) {
            scrollTo(0, 0);
        }
    }

    private boolean isVertical() {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL;
    }

    private float motion(MotionEvent e) {
        return isVertical() ? e.getY() : e.getX();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotion = mLastMotion = motion(event);
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The library instead swallows move events while it refreshes unless scrolling
                // while refreshing is turned on, which it is not by default.
                if (mRefreshing) {
                    // The list keeps scrolling normally while a refresh runs.
                    return false;
                }
                float diff = motion(event) - mLastMotion;
                if (Math.abs(diff) > mTouchSlop) {
                    if (diff > 0 && mMode.allowsStart() && isReadyForPullStart()) {
                        mLastMotion = motion(event);
                        mBeingDragged = true;
                        mCurrentMode = Mode.PULL_FROM_START;
                    } else if (diff < 0 && mMode.allowsEnd() && isReadyForPullEnd()) {
                        mLastMotion = motion(event);
                        mBeingDragged = true;
                        mCurrentMode = Mode.PULL_FROM_END;
                    }
                }
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mBeingDragged) {
                    pullEvent(motion(event));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    release();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private int loadingSize() {
        return isVertical() ? mHeaderLayout.getHeight() : mHeaderLayout.getWidth();
    }

    private void pullEvent(float position) {
        int size = loadingSize();
        int scroll;
        if (mCurrentMode == Mode.PULL_FROM_START) {
            // The pull here stops at the header or footer size, unlike the library, which lets it
            // run on up to the view's height (width when horizontal) divided by FRICTION. For
            // example, with a 150 px header and a finger 400 px below its start point, 400 / 2
            // gives 200, so the scroll is -200, which is clamped to -150.
            scroll = Math.round(Math.min(mInitialMotion - position, 0) / FRICTION);
            scroll = Math.max(scroll, -size);
        } else {
            scroll = Math.round(Math.max(mInitialMotion - position, 0) / FRICTION);
            scroll = Math.min(scroll, size);
        }
        setScroll(scroll);
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
        layout.show(size > 0 && Math.abs(scroll) >= size ? LoadingLayout.RELEASE : LoadingLayout.PULL);
    }

    private void setScroll(int value) {
        if (isVertical()) {
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    private int currentScroll() {
        return isVertical() ? getScrollY() : getScrollX();
    }

    private void release() {
        int size = loadingSize();
        if (size > 0 && Math.abs(currentScroll()) >= size) {
            mRefreshing = true;
            LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
            layout.show(LoadingLayout.REFRESHING);
            smoothScrollTo(mCurrentMode == Mode.PULL_FROM_START ? -size : size);
            callRefreshListener();
        } else {
            smoothScrollTo(0);
        }
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_START) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int target) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        int from = currentScroll();
        if (from == target) {
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(from, target);
        mScrollAnimator.setDuration(getSmoothScrollDuration());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScroll((Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.start();
    }

    /** The header / footer: a spinner and a line of text that follows the pull. */
    static final class LoadingLayout extends LinearLayout {
        static final int PULL = 0;
        static final int RELEASE = 1;
        static final int REFRESHING = 2;

        private final ProgressBar progress;
        private final TextView label;

        LoadingLayout(Context context, boolean vertical) {
            super(context);
            setGravity(Gravity.CENTER);
            setOrientation(vertical ? HORIZONTAL : VERTICAL);
            progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            addView(progress, new LayoutParams(size, size));
            label = new TextView(context);
            addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            show(PULL);
        }

        void show(int state) {
            progress.setVisibility(state == REFRESHING ? VISIBLE : GONE);
            label.setText(state == REFRESHING ? "Loading..." : state == RELEASE ? "Release to refresh" : "Pull to refresh");
        }
    }
}
