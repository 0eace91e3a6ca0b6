/*
 * A SmartRefreshLayout pull-to-refresh header made of three stacked Lottie animations: one
 * scrubbed by drag distance, one looped after release and one played on finish. onMoving,
 * onStateChanged and onFinish each hide the other clips before showing their own. The layout
 * drives the sequence: drags call onMoving, the RefreshReleased state starts the loop, and
 * onFinish swaps to the finish clip and returns how long to wait. The attach and detach callbacks
 * share the paused flags to stop running clips and resume them later.
 */
package com.syverex.la.framework.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Header of smartrefreshlayout
 */
public class HoneyBeeRefreshHeader extends FrameLayout implements RefreshHeader {

    /**
     * Shown first, and its progress follows the pull percentage rather than playing on its own.
     */
    private LottieAnimationView pullDownAnim;
    private LottieAnimationView releaseAnim;
    private LottieAnimationView finishAnim;

    /**
     * onDetachedFromWindow sets these flags only for clips that were visible and running, and
     * onAttachedToWindow reads and then clears them.
     */
    private boolean pullDownPaused;
    private boolean releasePaused;
    private boolean finishPaused;

    public HoneyBeeRefreshHeader(Context context) {
        super(context);

        initViews(context);
    }

    public HoneyBeeRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public HoneyBeeRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * Loads each clip from a JSON asset by name. The release and finish clips start hidden so only
     * the pull-down clip shows at first, and since it is added last, finishAnim sits on top in the
     * frame.
     */
    private void initViews(Context context) {
        pullDownAnim = new LottieAnimationView(context);
        pullDownAnim.setAnimation("honeybee_pulldown.json");

        releaseAnim = new LottieAnimationView(context);
        releaseAnim.setAnimation("honeybee_pulldown_release.json");
        releaseAnim.setVisibility(GONE);

        finishAnim = new LottieAnimationView(context);
        finishAnim.setAnimation("honeybee_pulldown_finish.json");
        finishAnim.setVisibility(GONE);

        addView(pullDownAnim);
        addView(releaseAnim);
        addView(finishAnim);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel layout, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {
    }

    /**
     * Hides finishAnim on any movement, so a new pull that starts after a finish clears it.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height,
            int extendHeight) {
        if (finishAnim != null) {
            finishAnim.setVisibility(GONE);

        }

        if (releaseAnim != null) {
            // While the release loop runs, movement must not switch back to the pull-down clip.
            if (releaseAnim.isAnimating()) {
                // 释放倒计时中（释放到刷新后的整个过程）

            } else {
                releaseAnim.setVisibility(GONE);
                // Progress changes only while the user drags, so movement the layout animates
                // leaves the clip where it was.
                if (pullDownAnim != null && isDragging) {
                    pullDownAnim.setVisibility(VISIBLE);
                    // Lottie progress runs from 0 to 1, but the drag percent can pass 1, so a
                    // percent of 1.3 is pinned to 1 and -0.2 to 0.
                    if (0 <= percent && percent < 1) {
                        pullDownAnim.setProgress(percent);
                    } else if (percent >= 1) {
                        float maxP = 1.0f;
                        pullDownAnim.setProgress(maxP);
                    } else if (percent < 0) {
                        float minP = 0.0f;
                        pullDownAnim.setProgress(minP);
                    }
                }
            }
        }
    }

    /**
     * Stops and hides the pull-down and release clips before showing the finish clip, so only the
     * finish clip is visible. The returned 400 is the delay in milliseconds the layout waits
     * before closing the header, which leaves the finish clip time to play.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (pullDownAnim != null) {
            if (pullDownAnim.isAnimating()) {
                pullDownAnim.cancelAnimation();
            }
            pullDownAnim.setVisibility(GONE);
        }

        if (releaseAnim != null) {
            if (releaseAnim.isAnimating()) {
                releaseAnim.cancelAnimation();
            }
            releaseAnim.setVisibility(GONE);
        }

        if (finishAnim != null) {
            finishAnim.setVisibility(VISIBLE);
            finishAnim.playAnimation();
        }

        return 400;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With the Translate style the header moves together with the content.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, RefreshState oldState, @NonNull RefreshState
            newState) {
        // Only entering RefreshReleased is handled, and every other state keeps what onMoving and
        // onFinish last set.
        switch (newState) {
            case RefreshReleased:
                if (pullDownAnim != null) {
                    pullDownAnim.setVisibility(GONE);
                    if (pullDownAnim.isAnimating()) {
                        pullDownAnim.cancelAnimation();
                    }
                }

                if (finishAnim != null) {
                    finishAnim.setVisibility(GONE);
                    if (finishAnim.isAnimating()) {
                        finishAnim.cancelAnimation();
                    }
                }

                if (releaseAnim != null) {
                    releaseAnim.setVisibility(VISIBLE);
                    // Infinite repeat keeps the release clip looping until onFinish cancels it,
                    // and while it runs, onMoving leaves the visibility alone.
                    releaseAnim.setRepeatCount(ValueAnimator.INFINITE);
                    releaseAnim.playAnimation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only VISIBLE views that were paused in onDetachedFromWindow are resumed here, so
        // hidden or idle views are left alone across a detach and reattach.
        if (pullDownAnim != null && pullDownPaused && pullDownAnim.getVisibility() == VISIBLE) {
            pullDownAnim.resumeAnimation();
        }
        pullDownPaused = false;

        if (releaseAnim != null && releasePaused && releaseAnim.getVisibility() == VISIBLE) {
            releaseAnim.resumeAnimation();
        }
        releasePaused = false;

        if (finishAnim != null && finishPaused && finishAnim.getVisibility() == VISIBLE) {
            finishAnim.resumeAnimation();
        }
        finishPaused = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing keeps the clip's current frame, so resumeAnimation can continue from it on
        // reattach.
        pullDownPaused = pullDownAnim != null && pullDownAnim.isAnimating() && pullDownAnim.getVisibility() == VISIBLE;
        if (pullDownPaused) {
            pullDownAnim.pauseAnimation();
        }

        releasePaused = releaseAnim != null && releaseAnim.isAnimating() && releaseAnim.getVisibility() == VISIBLE;
        if (releasePaused) {
            releaseAnim.pauseAnimation();
        }

        finishPaused = finishAnim != null && finishAnim.isAnimating() && finishAnim.getVisibility() == VISIBLE;
        if (finishPaused) {
            finishAnim.pauseAnimation();
        }
    }

}
