/*
 * Binds the dialog's stone-count TextView by id, throwing if the layout lacks it, and clears that
 * field on unbind.
 */
package com.syverex.la.center.modules.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class ReceiveSuccessDialog_ViewBinding<T extends ReceiveSuccessDialog> implements Unbinder {
    protected T target;

    @UiThread
    public ReceiveSuccessDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.mTaskStonesTv = Utils.findRequiredViewAsType(source, R.id.task_stones_tv, "field 'mTaskStonesTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTaskStonesTv = null;

        this.target = null;
    }
}
