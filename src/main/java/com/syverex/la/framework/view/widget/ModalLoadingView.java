/*
 * A loading overlay with a looping Lottie animation and a message line, both taken from the
 * widget_modal_loading layout. bindView finds the views and sets infinite repeat, and
 * afterViewBind then starts playback. It consumes every touch and never intercepts, so the screen
 * beneath stays blocked while it shows.
 */
package com.syverex.la.framework.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syverex.la.kernal.lf.view.base.LfFrameLayout;
import com.syverex.la.lib.a.stateview.LoadingView2;
import com.syverex.la.module.base.ModuleResources;

public class ModalLoadingView extends LfFrameLayout implements LoadingView2 {

    private LottieAnimationView loadingView;
    private TextView messageView;

    public ModalLoadingView(Context context) {
        super(context);
    }

    public ModalLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModalLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        loadingView.setRepeatCount(ValueAnimator.INFINITE);
        // The text view is looked up here, and setLoadingMsg checks it for null.
        messageView = (TextView) root.findViewById(ModuleResources.id.loading_text);
    }

    @Override
    public int getRootLayoutId() {
        return ModuleResources.layout.widget_modal_loading;
    }

    @Override
    public void afterViewBind(View root, Bundle savedInstanceState) {
        loadingView.playAnimation();
    }

    /**
     * A null or empty message leaves the current text in place rather than clearing it, and before
     * bindView the call does nothing.
     */
    @Override
    public void setLoadingMsg(String msg) {
        if (messageView != null && !TextUtils.isEmpty(msg)) {
            messageView.setText(msg);
        }
    }

    public void setInModal(boolean inModal) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Claiming every touch here is what keeps input from reaching views behind the overlay.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
