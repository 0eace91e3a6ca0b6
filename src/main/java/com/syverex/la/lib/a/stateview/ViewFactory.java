/*
 * Creates the loading and error views that StateLayout adds to a container. The boolean picks an
 * overlay style. createView builds a view from a layout name and theme.
 */
package com.syverex.la.lib.a.stateview;

import android.content.Context;
import android.support.annotation.StyleRes;
import android.view.View;

public interface ViewFactory {
    LoadingView2 createLoadingView(Context context, boolean everlayStyle);
    ErrorView createErrorView(Context context, boolean everlayStyle);
    View createView(Context context, String layout, @StyleRes int themeId);
}
