/*
 * Binds FindAccountResultActivity's views and clicks for ButterKnife. The constructor looks up
 * each required view in source and stores it in the activity's fields. It also attaches debouncing
 * click listeners to the login button and the back view, and both call the activity's onClick.
 * unbind reverses all of this and can run only once.
 */
package com.syverex.la.center.modules.account.findAccount.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class FindAccountResultActivity_ViewBinding<T extends FindAccountResultActivity> implements Unbinder {
    private View btnGotoLoginView;
    private View tvBackView;

    protected T target;

    @UiThread
    public FindAccountResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);

        View view;
        // The login button is both a bound field and a click target, so one lookup serves both.
        // Its view is kept so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.btn_goto_login, "field 'btn_goto_login' and method 'onClick'");
        target.btn_goto_login = Utils.castView(view, R.id.btn_goto_login, "field 'btn_goto_login'", Button.class);
        btnGotoLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_back has no field, only a click handler. Its view is kept so unbind can remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tv_title = null;
        target.tv_account = null;
        target.tv_remind = null;
        target.btn_goto_login = null;

        // Removing the listeners drops their references to target.
        btnGotoLoginView.setOnClickListener(null);
        btnGotoLoginView = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;

        this.target = null;
    }
}
