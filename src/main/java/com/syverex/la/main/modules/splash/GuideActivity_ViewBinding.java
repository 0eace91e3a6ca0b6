/*
 * Looks up the view pager in the inflated layout, stores it in GuideActivity's field, and clears
 * that field again on unbind. The constructor must run before anything reads mViewPager.
 */
package com.syverex.la.main.modules.splash;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GuideActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if splash_vp is missing or is not a ViewPager, so a layout
        // mismatch fails here rather than leaving a null field.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.splash_vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target != null) {
            // Only the field is cleared; a second unbind finds target null and does nothing.
            target.mViewPager = null;
        }
        this.target = null;
    }

}
