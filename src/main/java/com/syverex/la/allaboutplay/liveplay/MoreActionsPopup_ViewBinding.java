/*
 * Binds MoreActionsPopup's volume and brightness seek bars by id from a given root view, and
 * clears them again on unbind. The lookup throws when a required view is missing or is not a
 * SeekBar. After unbind the target reference is dropped, so a second unbind throws
 * IllegalStateException.
 */
package com.syverex.la.allaboutplay.liveplay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public final class MoreActionsPopup_ViewBinding implements Unbinder {
  private MoreActionsPopup target;

  @UiThread
  public MoreActionsPopup_ViewBinding(MoreActionsPopup target, View source) {
    this.target = target;

    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeProgress, "field 'volumeSeekBar'", SeekBar.class);
    target.brightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.brightnessProgress, "field 'brightnessSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    MoreActionsPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeSeekBar = null;
    target.brightnessSeekBar = null;
  }
}
