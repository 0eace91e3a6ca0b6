package com.syverex.la.framework.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Finds the activity behind a (wrapped) context, and tells the screen orientation.
 */
public class ActivityUtils {

    /**
     * Unwraps the context until an AppCompatActivity is found; null when there is none.
     */
    @Nullable
    public static AppCompatActivity getActivity(Context context) {
        while (context != null) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }

    public static boolean isLandscape(Context context) {
        return context != null && isLandscape(context.getResources().getConfiguration());
    }

    public static boolean isLandscape(Configuration configuration) {
        return configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
