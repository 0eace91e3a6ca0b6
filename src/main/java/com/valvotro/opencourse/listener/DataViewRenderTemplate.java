package com.valvotro.opencourse.listener;

import android.os.Bundle;

/**
 * Setup steps for a fragment or activity; each returns a success flag.
 */
public interface DataViewRenderTemplate {
    /**
     * init fragment/activity's variables
     */
    boolean initVariables();

    /**
     * init views
     * @param savedInstanceState
     */
    boolean initViews(Bundle savedInstanceState);

    /**
     * load data
     */
    boolean loadData();
}
