/*
 * Keeps one lazily made View at the top of the activity's decor and uses it as a coloured status
 * bar strip. obtainTintView builds it on first need, sized from the status_bar_height resource;
 * from API 23 it is resized to the window's real top inset once attached. tintEnabled is the
 * shared switch: each colour setter repaints the strip, then shows or hides it by that flag. The
 * setStatusBar* methods and setTintResource only forward.
 */
package com.syverex.la.framework.view.tint;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏着色：在透明状态栏下面铺一条与状态栏同高的色块。
 */
public class TintManager {
    private final Activity activity;
    /**
     * Null until obtainTintView first succeeds; after that the same view is reused and never added
     * twice.
     */
    private View tintView;
    /**
     * Starts false, so a colour set before setTintEnabled(true) is kept but stays GONE.
     */
    private boolean tintEnabled;

    public TintManager(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        // Disabling never builds the strip; with no strip yet, nothing happens.
        View view = enabled ? obtainTintView() : tintView;
        if (view != null) {
            view.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setTintColor(@ColorRes int colorRes) {
        View view = obtainTintView();
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
            view.setVisibility(tintEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tints with a colour value rather than a resource, e.g. each step of a colour animation.
     */
    public void setStatusBarTintColor(@ColorInt int color) {
        View view = obtainTintView();
        if (view != null) {
            view.setBackgroundColor(color);
            view.setVisibility(tintEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same as setTintColor.
     */
    public void setTintResource(@ColorRes int colorRes) {
        setTintColor(colorRes);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        setTintEnabled(enabled);
    }

    public void setStatusBarTintResource(@ColorRes int colorRes) {
        setTintColor(colorRes);
    }

    public boolean isTintEnabled() {
        return tintEnabled;
    }

    private View obtainTintView() {
        // Without a window nothing is built and null is returned, which is why every caller checks
        // for null.
        if (tintView == null && activity.getWindow() != null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            tintView = new View(activity);
            // The starting height comes from the status_bar_height dimen, or 0 when that id is not
            // found.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            params.gravity = Gravity.TOP;
            tintView.setLayoutParams(params);
            // Hidden until a setter decides visibility from tintEnabled.
            tintView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // as tall as the status bar the window really has once it is shown (none: no strip)
                tintView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        WindowInsets insets = v.getRootWindowInsets();
                        if (insets != null) {
                            // Replaces the resource height with the top inset, so in a window with
                            // no status bar the inset is 0 and the strip collapses.
                            v.getLayoutParams().height = insets.getSystemWindowInsetTop();
                            v.requestLayout();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            // Added last to the decor, so it draws above the content view.
            decor.addView(tintView);
        }
        return tintView;
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, hence the id > 0 test.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
