/*
 * Binds DailySentenceDialog's three views and its container click to the target, and undoes both
 * in unbind.
 */
package com.syverex.la.english.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class DailySentenceDialog_ViewBinding<T extends DailySentenceDialog> implements Unbinder {
    protected T target;

    private View containerView;

    @UiThread
    public DailySentenceDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequiredView calls throw when an id is missing from the layout or has another
        // view type, so the layout must contain all four ids.
        target.mDaysTv = Utils.findRequiredViewAsType(source, R.id.dialog_days_in_row, "field 'mDaysTv'", TextView.class);
        target.mBgUpImg = Utils.findRequiredViewAsType(source, R.id.dialog_background_up, "field 'mBgUpImg'", ImageView.class);
        target.mBgDownImg = Utils.findRequiredViewAsType(source, R.id.dialog_background_down, "field 'mBgDownImg'", ImageView.class);
        containerView = Utils.findRequiredView(source, R.id.dialog_container_layout, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until its re-enable has been posted on
        // the main thread, so a quick double tap calls onViewClicked once.
        containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDaysTv = null;
        target.mBgUpImg = null;
        target.mBgDownImg = null;

        // Removing the listener drops the reference to target held by the anonymous listener.
        containerView.setOnClickListener(null);
        containerView = null;

        this.target = null;
    }
}
