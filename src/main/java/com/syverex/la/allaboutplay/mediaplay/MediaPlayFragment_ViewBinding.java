/*
 * Assigns MediaPlayFragment's player view from the given source view through ButterKnife and
 * clears it again on unbind; each binding can be unbound only once.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syverex.la.playerui.KklPlayerView;
import com.valvotro.opencourse.R;

public class MediaPlayFragment_ViewBinding<T extends MediaPlayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MediaPlayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no player_view or it is not a KklPlayerView.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", KklPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlayerView = null;

    this.target = null;
  }
}
