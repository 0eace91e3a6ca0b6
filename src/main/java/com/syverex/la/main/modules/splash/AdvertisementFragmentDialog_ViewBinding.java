/*
 * Butter Knife binding for AdvertisementFragmentDialog. The constructor finds the image and skip
 * views in the given root, stores them in the dialog's fields and routes clicks on both to the
 * dialog's onClick. unbind reverses this: it clears the fields and listeners, then the target, and
 * may run only once.
 */
package com.syverex.la.main.modules.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class AdvertisementFragmentDialog_ViewBinding<T extends AdvertisementFragmentDialog> implements Unbinder {
    protected T target;

    private View advertisementView;

    private View jumpView;

    @UiThread
    public AdvertisementFragmentDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout has no view with this id; the quoted text names
        // the field and method in the error.
        view = Utils.findRequiredView(source, R.id.img_advertisement, "field 'ivAdvertisement' and method 'onClick'");
        target.ivAdvertisement = Utils.castView(view, R.id.img_advertisement, "field 'ivAdvertisement'", ImageView.class);
        advertisementView = view;
        // The debouncing listener ignores further clicks until a posted callback re-enables it, so
        // rapid repeat taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvClickJump' and method 'onClick'");
        target.tvClickJump = Utils.castView(view, R.id.tv_jump, "field 'tvClickJump'", TextView.class);
        jumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivAdvertisement = null;
        target.tvClickJump = null;

        // Listeners are removed so the views no longer reference the dialog.
        advertisementView.setOnClickListener(null);
        advertisementView = null;
        jumpView.setOnClickListener(null);
        jumpView = null;

        this.target = null;
    }
}
