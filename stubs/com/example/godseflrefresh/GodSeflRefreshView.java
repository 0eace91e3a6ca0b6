// Stand-in for the in-house GodSeflRefresh module (com.example.godseflrefresh), not served: a
// vertical layout around its content that refreshes when pulled down at the top (if a header
// manager is set) and loads more when pulled up at the end (if a footer manager is set). The
// header / footer managers make the edge views; HeaderManager and FooterManager are the plain
// text ones.
package com.example.godseflrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.godseflrefresh.listener.OnFooterRefreshListener;
import com.example.godseflrefresh.listener.OnHeaderRefreshListener;

public class GodSeflRefreshView extends LinearLayout {
    private static final float FRICTION = 2f;

    private BaseHeaderManager mHeaderManager;
    private BaseFooterManager mFooterManager;
    private View mHeaderView;
    private View mFooterView;
    private OnHeaderRefreshListener mHeaderListener;
    private OnFooterRefreshListener mFooterListener;
    private boolean mRefreshing;
    private boolean mNoMoreData;
    private boolean mDragging;
    private boolean mFromHeader;
    private float mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public GodSeflRefreshView(Context context) {
        this(context, null);
    }

    public GodSeflRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GodSeflRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBaseHeaderManager(BaseHeaderManager manager) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
            mHeaderView = null;
        }
        mHeaderManager = manager;
        if (manager != null) {
            mHeaderView = manager.getView();
            addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, manager.getHeight()));
        }
        updatePadding();
    }

    public void setBaseFooterManager(BaseFooterManager manager) {
        if (mFooterView != null) {
            removeView(mFooterView);
            mFooterView = null;
        }
        mFooterManager = manager;
        if (manager != null) {
            mFooterView = manager.getView();
            addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, manager.getHeight()));
        }
        updatePadding();
    }

    private void updatePadding() {
        int top = mHeaderManager != null ? -mHeaderManager.getHeight() : 0;
        int bottom = mFooterManager != null ? -mFooterManager.getHeight() : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mHeaderListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mFooterListener = listener;
    }

    /** Time (ms) the header or footer takes to slide into place or away. */
    public long getSmoothScrollDuration() {
        return 300;
    }

    /** Shows the "no more data" state on the footer and stops loading more. */
    public void showNoMoreData() {
        mNoMoreData = true;
        if (mFooterManager != null) {
            mFooterManager.setState(BaseRefreshManager.STATE_NO_MORE);
        }
    }

    /** Ends the running refresh or load. */
    public void stopRefresh() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        if (mHeaderManager != null) {
            mHeaderManager.setState(BaseRefreshManager.STATE_PULL);
        }
        if (mFooterManager != null && !mNoMoreData) {
            mFooterManager.setState(BaseRefreshManager.STATE_PULL);
        }
        smoothScrollTo(0);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private View content() {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = content();
        return mHeaderManager != null && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return mFooterManager != null && !mNoMoreData && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mRefreshing) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mDragging = true;
                    mFromHeader = true;
                } else if (dy < -mTouchSlop && canPullUp()) {
                    mDragging = true;
                    mFromHeader = false;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mDragging) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (e.getY() - mDownY) / FRICTION;
                if (mFromHeader) {
                    int size = mHeaderManager.getHeight();
                    int scroll = (int) -Math.max(Math.min(dy, size * 2f), 0);
                    scrollTo(0, scroll);
                    mHeaderManager.setState(-scroll >= size ? BaseRefreshManager.STATE_RELEASE : BaseRefreshManager.STATE_PULL);
                } else {
                    int size = mFooterManager.getHeight();
                    int scroll = (int) Math.max(Math.min(-dy, size * 2f), 0);
                    scrollTo(0, scroll);
                    mFooterManager.setState(scroll >= size ? BaseRefreshManager.STATE_RELEASE : BaseRefreshManager.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mFromHeader && mHeaderManager != null && -getScrollY() >= mHeaderManager.getHeight()) {
            mRefreshing = true;
            mHeaderManager.setState(BaseRefreshManager.STATE_REFRESHING);
            smoothScrollTo(-mHeaderManager.getHeight());
            if (mHeaderListener != null) {
                mHeaderListener.onHeaderRefresh(this);
            }
        } else if (!mFromHeader && mFooterManager != null && getScrollY() >= mFooterManager.getHeight()) {
            mRefreshing = true;
            mFooterManager.setState(BaseRefreshManager.STATE_REFRESHING);
            smoothScrollTo(mFooterManager.getHeight());
            if (mFooterListener != null) {
                mFooterListener.onFooterRefresh(this);
            }
        } else {
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int y) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollY(), y);
        mAnimator.setDuration(getSmoothScrollDuration());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** Makes an edge view and shows the refresh state on it. */
    public abstract static class BaseRefreshManager {
        public static final int STATE_PULL = 0;
        public static final int STATE_RELEASE = 1;
        public static final int STATE_REFRESHING = 2;
        public static final int STATE_NO_MORE = 3;

        protected final Context mContext;
        private View mView;

        protected BaseRefreshManager(Context context) {
            mContext = context;
        }

        protected abstract View createView();

        /** Height (px) of the edge view. */
        public int getHeight() {
            return (int) (50 * mContext.getResources().getDisplayMetrics().density);
        }

        public final View getView() {
            if (mView == null) {
                mView = createView();
                setState(STATE_PULL);
            }
            return mView;
        }

        public abstract void setState(int state);
    }

    public abstract static class BaseHeaderManager extends BaseRefreshManager {
        protected BaseHeaderManager(Context context) {
            super(context);
        }
    }

    public abstract static class BaseFooterManager extends BaseRefreshManager {
        protected BaseFooterManager(Context context) {
            super(context);
        }
    }

    /** Header with a line of text that follows the pull. */
    public static class HeaderManager extends BaseHeaderManager {
        private TextView mLabel;

        public HeaderManager(Context context) {
            super(context);
        }

        @Override
        protected View createView() {
            mLabel = new TextView(mContext);
            mLabel.setGravity(Gravity.CENTER);
            return mLabel;
        }

        @Override
        public void setState(int state) {
            mLabel.setText(state == STATE_REFRESHING ? "Refreshing..."
                    : state == STATE_RELEASE ? "Release to refresh" : "Pull down to refresh");
        }
    }

    /** Footer with a line of text that follows the pull. */
    public static class FooterManager extends BaseFooterManager {
        private TextView mLabel;

        public FooterManager(Context context) {
            super(context);
        }

        @Override
        protected View createView() {
            mLabel = new TextView(mContext);
            mLabel.setGravity(Gravity.CENTER);
            return mLabel;
        }

        @Override
        public void setState(int state) {
            mLabel.setText(state == STATE_REFRESHING ? "Loading..." : state == STATE_NO_MORE ? "No more data"
                    : state == STATE_RELEASE ? "Release to load more" : "Pull up to load more");
        }
    }
}
