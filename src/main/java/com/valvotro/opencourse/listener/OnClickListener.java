package com.valvotro.opencourse.listener;

import android.view.View;

/**
 * @Description: view click event handle interface
 */

public interface OnClickListener {

    /**
     * Receives the clicked view, matching Android's View.OnClickListener signature.
     */
    void onClick(View view);
}
