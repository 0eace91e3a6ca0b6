/*
 * Top toolbar for the player whose back arrow acts by orientation: in landscape it records a
 * full-screen-back analytics event and switches the hosting activity to portrait, while in
 * portrait it runs the activity's normal back action.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;

import com.syverex.la.framework.ui.ActivityUtils;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.playerui.KpvTopToolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BasePlayViewToolbar extends KpvTopToolbar{

  private Context context;

  public BasePlayViewToolbar(@NotNull Context context) {
    this(context, null);
  }

  public BasePlayViewToolbar(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    this.context = context;
  }

  @Override
  protected void onNavigationClick(@NotNull View navigationIcon) {
    boolean isLandscape = ActivityUtils.isLandscape(context);
    if (isLandscape) {
      AnalyticsEvents.trackFullScreenBack(context);
    }

    // When no activity can be resolved from the context, only the analytics event fires and the
    // click does nothing else.
    Activity activity = ActivityUtils.getActivity(context);
    if (activity != null) {
      if (isLandscape) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      } else {
        activity.onBackPressed();
      }
    }
  }
}
