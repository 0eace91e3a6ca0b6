/*
 * Creates a view for a context and may return null.
 */
package com.syverex.la.lib.ui.factory;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

public interface ViewProvider {

    @Nullable
    View createView(Context context);
}
