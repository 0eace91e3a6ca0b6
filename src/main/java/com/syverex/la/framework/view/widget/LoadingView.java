/*
 * A loading overlay that starts a looping Lottie animation from its layout as soon as its views
 * are bound. It consumes every touch and never intercepts, so content beneath it can't be used
 * while it shows.
 */
package com.syverex.la.framework.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.syverex.la.kernal.lf.view.base.LfFrameLayout;
import com.syverex.la.lib.a.stateview.LoadingView2;
import com.syverex.la.module.base.ModuleResources;

public class LoadingView extends LfFrameLayout implements LoadingView2 {

    LottieAnimationView loadingView;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onPrepare(Context context, AttributeSet attrs) {
        super.onPrepare(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindView(View root) {
        loadingView = (LottieAnimationView) root.findViewById(ModuleResources.id.loading_iv);
        // Infinite repeat is set before afterViewBind starts playback, so the animation loops
        // rather than playing once.
        loadingView.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public int getRootLayoutId() {
        return ModuleResources.layout.widget_loading;
    }

    @Override
    public void afterViewBind(View root, Bundle savedInstanceState) {
        // Depends on bindView having run first, because loadingView is null until then.
        loadingView.playAnimation();
    }

    @Override
    public void setLoadingMsg(String msg) {

    }

    public void setInModal(boolean inModal) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Returning true consumes every touch, so nothing under the overlay receives it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
