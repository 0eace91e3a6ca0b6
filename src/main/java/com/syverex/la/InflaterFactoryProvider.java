/*
 * Gives the framework a layout inflater factory that wraps the AppCompat delegate, so inflation
 * passes through RefreshViewInflaterFactory.
 */
package com.syverex.la;

import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;

import com.syverex.la.framework.LayoutInflaterFactoryCreator;

public class InflaterFactoryProvider implements LayoutInflaterFactoryCreator {
    @Override
    public LayoutInflater.Factory2 createLayoutInflaterFactory(AppCompatDelegate delegate) {
        return new RefreshViewInflaterFactory(delegate);
    }
}
