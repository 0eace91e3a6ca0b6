/*
 * Contract for a learning screen that exposes its refresh container, its empty, error, reload and
 * loading views, and its RecyclerView.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public interface ILearnActivity {

    SwipeRefreshLayout getDataView();

    View getEmpView();

    View getErrorView();

    ImageView getReloadView();

    RecyclerView getRv();

    /**
     * 初始化加载时的界面
     */
    View getLoadingView();

}
