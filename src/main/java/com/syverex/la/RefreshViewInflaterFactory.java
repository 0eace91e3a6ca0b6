/*
 * Inflater factory that swaps the IRefreshView layout tag for a SmartRefreshView and leaves every
 * other tag to the AppCompat delegate, so AppCompat view handling still applies.
 */
package com.syverex.la;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.smart.SmartRefreshView;

public class RefreshViewInflaterFactory implements LayoutInflater.Factory2 {

    /**
     * Layouts must use this exact fully qualified name as the tag; a short or differently spelled
     * name falls through to the delegate.
     */
    private static final String refreshViewClassName = IRefreshView.class.getName();

    private AppCompatDelegate delegate;

    public RefreshViewInflaterFactory(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (TextUtils.equals(name, refreshViewClassName)) {
            // we should create SmartRefreshView rather than IRefreshView here.
            return new SmartRefreshView(context, attrs);
        }
        return delegate.createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The older three-argument callback reuses the same rule with no parent.
        return onCreateView(null, name, context, attrs);
    }
}
