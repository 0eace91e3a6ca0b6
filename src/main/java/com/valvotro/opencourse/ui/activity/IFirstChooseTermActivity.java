/*
 * Contract for a screen that exposes its error, loading, data, top and finish views, its
 * RecyclerView, a tour-mode flag and a finishView action.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public interface IFirstChooseTermActivity {
    public View getErrorView();
    public View getLoadingView();
    public View getDataView();
    public RecyclerView getRecyclerView();
    public ImageView getFinishView();
    public View getTopView();
    public Boolean getIsTourMode();
    public void finishView();
}
