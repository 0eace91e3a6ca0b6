/*
 * Supplies an Android Context to any code holding a provider.
 */
package com.syverex.la.lib.dispatch;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
