/*
 * Fills PreLoginActivity's two button fields from the inflated layout and sends every click on the
 * three entry views to the activity's single onClick. The view references kept here let unbind
 * detach each listener later. Unbind must follow the constructor and may run only once.
 */
package com.syverex.la.main.modules.splash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class PreLoginActivity_ViewBinding<T extends PreLoginActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the listener; touristModeView has no matching field in the
     * activity.
     */
    private View loginButtonView;
    private View registerButtonView;
    private View touristModeView;

    @UiThread
    public PreLoginActivity_ViewBinding(final T target, final View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names both the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.splash_register_bt, "field 'mButtonRegister' and method 'onClick'");
        // castView throws if the view is not a Button, so the field never holds the wrong type.
        target.mButtonRegister = Utils.castView(view, R.id.splash_register_bt, "field 'mButtonRegister'", Button.class);
        registerButtonView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted back on the
        // main thread, so a fast double tap starts one activity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.splash_login_bt, "field 'mButtonLogin' and method 'onClick'");
        target.mButtonLogin = Utils.castView(view, R.id.splash_login_bt, "field 'mButtonLogin'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a listener is attached here; no field receives this view.
        view = Utils.findRequiredView(source, R.id.splash_tourist_mode_tv, "method 'onClick'");
        touristModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, a second unbind throws here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mButtonRegister = null;
        target.mButtonLogin = null;

        // Removing each listener drops the anonymous listener's reference to target, so these
        // views no longer hold the activity after unbind.
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        touristModeView.setOnClickListener(null);
        touristModeView = null;

        this.target = null;
    }
}
