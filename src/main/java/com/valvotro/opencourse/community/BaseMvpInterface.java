/*
 * Declares getters for a view's loading and error views.
 */
package com.valvotro.opencourse.community;

import android.view.View;

public interface BaseMvpInterface {
    View getLoadingView();

    View getErrorVier();
}
