/*
 * Slides pages supplied by a ViewAdapter across the view from right to left, one page every 3000
 * ms, driven by a single ValueAnimator running from 0 to 1. On each frame the update listener
 * turns the animated value into a page index and keeps at most two children, the incoming page and
 * the outgoing one. It positions them directly with layout(); onLayout does nothing, so placement
 * comes only from the animator. The adapter reuses two views and rebinds them by index. stopLoop,
 * also called on detach, cancels the pass.
 */
package com.syverex.la.english.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 横向循环滚动显示子视图的父布局
 */

public class FloatingScreenView extends ViewGroup {

    private ViewAdapter adapter;
    private ValueAnimator animator;
    /**
     * Holds the page index handled on the last frame. It starts at -1 so the first frame always
     * rebuilds the children.
     */
    private int lastIndex = -1;

    public FloatingScreenView(Context context) {
        super(context);
    }

    public FloatingScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloatingScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured at exactly the parent's width with the parent's height spec.
            // The parent's height is the tallest child, resolved against that spec.
            int widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            child.measure(widthSpec, heightMeasureSpec);
            if (child.getMeasuredHeight() > maxHeight) {
                maxHeight = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }

    public void setAdapter(ViewAdapter adapter) {
        // attach runs before the assignment, so a null adapter throws here.
        adapter.attach(this);
        this.adapter = adapter;
    }

    /**
     * @param initialDelay 初始动画开始的延迟
     */
    public void startLoop(long initialDelay) {
        // A second call is ignored while a pass exists; stopLoop must run first.
        if (animator != null) {
            return;
        }

        animator = ValueAnimator.ofFloat(0, 1);
        // The duration is fixed at start from the current count. For example, 3 items give (3+1) ×
        // 3000 = 12000 ms, and no adapter gives 0.
        animator.setDuration(getTotalDuration());
        animator.setStartDelay(initialDelay);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The exact start and end values (0 and 1) are skipped, so nothing is laid out on
                // those frames.
                if (value <= 0 || value >= 1 || adapter == null) {
                    return;
                }

                // Progress p = (count+1) × value, and its whole part is the page sliding in. For
                // example, with 3 items and value 0.3, p = 1.2 and index = 1.
                final int index = (int) Math.floor(getMovingCycle() * value);

                // Both pages are fetched before removeAllViews; obtainView may add a new child or
                // rebind an existing one.
                View indexForward = getPageView(index);
                View indexBack = getPageView(index - 1);

                // Children are rebuilt only when the index changes, and the incoming page is added
                // before the outgoing one.
                if (index != lastIndex) {
                    removeAllViews();
                    if (indexForward != null) {
                        addView(indexForward);
                    }
                    if (indexBack != null) {
                        addView(indexBack);
                    }
                    lastIndex = index;
                }

                if (indexForward != null) {
                    // The incoming page moves from one width right of the view to 0. For example,
                    // at p = 1.2, left = (2 − 1.2) × width = 0.8 width.
                    int left = (int) ((index + 1 - getMovingCycle() * value) * getMeasuredWidth());
                    int top = (getMeasuredHeight() - indexForward.getMeasuredHeight()) / 2;

                    indexForward.layout(left, top, left + getMeasuredWidth(), top + indexForward.getMeasuredHeight());
                }
                if (indexBack != null) {
                    // The outgoing page moves from 0 to one width left. For example, at p = 1.2,
                    // left = (1 − 1.2) × width = −0.2 width. At index = count only this page is
                    // shown, because the incoming one is null.
                    int left = (int) ((index - value * getMovingCycle()) * getMeasuredWidth());
                    int top = (getMeasuredHeight() - indexBack.getMeasuredHeight()) / 2;

                    indexBack.layout(left, top, left + getMeasuredWidth(), top + indexBack.getMeasuredHeight());
                }
            }
        });

        animator.start();
    }

    public void stopLoop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private int getTotalDuration() {
        return getMovingCycle() * 3000;
    }

    /**
     * Uses one more step than there are pages, so the last page also slides fully out.
     */
    private int getMovingCycle() {
        if (adapter != null) {
            return adapter.getCount() + 1;
        }
        return 0;
    }

    private View getPageView(final int index) {
        View indexedView = null;
        if (adapter != null && index >= 0 && index < adapter.getCount()) {
            indexedView = adapter.obtainView(index);
        }
        return indexedView;
    }

    public static abstract class ViewAdapter {
        protected Activity activity;
        private FloatingScreenView parent;

        public ViewAdapter(Activity activity) {
            this.activity = activity;
        }

        public abstract View createView();
        public abstract void bindView(View view, int index);
        public abstract int getCount();

        public void attach(FloatingScreenView parent) {
            this.parent = parent;
        }

        /**
         * Creates views until the parent has two children. After that it reuses the child at index
         * % 2 and rebinds it to this index.
         */
        private View obtainView(final int index) {
            View indexView;
            if (parent.getChildCount() < 2) {
                indexView = createView();
                bindIfChanged(indexView, index);

                parent.addView(indexView);
            } else {
                indexView = parent.getChildAt(index % 2);

                bindIfChanged(indexView, index);
            }

            return indexView;
        }

        /**
         * The tag holds the index last bound, so bindView runs only when a view is shown for a
         * different index. The tag is cast to int, so it must be an Integer.
         */
        private void bindIfChanged(View indexView, final int index) {
            Object tag = indexView.getTag();
            if (tag == null) {
                indexView.setTag(index);
                bindView(indexView, index);
            } else if ((int) tag!= index) {
                indexView.setTag(index);
                bindView(indexView, index);
            }
        }
    }
}
