package com.syverex.la.kernal.lf.view;

import android.os.Bundle;
import android.view.View;

/**
 * an view lifecycle, defines the common lifecycle of a view
 *
 */
public interface ViewLifecycle
{

    int getRootLayoutId();

    /**
     * ViewInflater calls beforeViewBind, then bindView, then afterViewBind.
     */
    void beforeViewBind(View rootView);

    void bindView(View rootView);

    void afterViewBind(View rootView, Bundle savedInstanceState);
}
