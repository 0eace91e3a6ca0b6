/*
 * Contract for building a LayoutInflater.Factory2 from an AppCompatDelegate; BaseActivity installs
 * the result before super.onCreate.
 */
package com.syverex.la.framework;

import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;

public interface LayoutInflaterFactoryCreator {
    LayoutInflater.Factory2 createLayoutInflaterFactory(AppCompatDelegate delegate);
}
