/*
 * Dialog base whose content view is inflated and bound through ViewInflater during onCreate, with
 * the dialog itself as the ViewLifecycle. The empty click and bind hooks are there for subclasses
 * to override. The constructor keeps the context only when it is an Activity.
 */
package com.syverex.la.kernal.lf.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.syverex.la.kernal.lf.view.ViewInflater;
import com.syverex.la.kernal.lf.view.ViewLifecycle;

public abstract class LfDialog extends Dialog implements View.OnClickListener, ViewLifecycle {
    private boolean attached = false;
    private Activity activity;

    public LfDialog(@NonNull Context context) {
        super(context);
        bindActivity(context);
    }

    private void bindActivity(Context context) {
        if (context instanceof Activity) {
            // When the dialog is built from a context that is not an Activity, activity stays
            // null.
            activity = (Activity) context;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent();
    }

    private void inflateContent() {
        // Null is passed in place of the saved state that onCreate receives.
        View rootView = ViewInflater.inflateAndBind(getContext(), this, null);
        // If the inflater returns no view, no content is set and the dialog stays empty unless a
        // subclass sets one.
        if (rootView != null) {
            setContentView(rootView);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void beforeViewBind(View rootView) {

    }

    @Override
    public void bindView(View rootView) {

    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {

    }
}
