/*
 * Binds SimplePlayErrorView's button and message view from the source view and reads the padding
 * as a pixel size from the spacing_xlarge dimension.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class SimplePlayErrorView_ViewBinding<T extends SimplePlayErrorView> implements Unbinder {
  protected T target;

  @UiThread
  public SimplePlayErrorView_ViewBinding(T target, View source) {
    this.target = target;

    target.mErrorBtn = Utils.findRequiredViewAsType(source, R.id.kpev_error_btn, "field 'mErrorBtn'", Button.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.kpev_error_info, "field 'mErrorView'", TextView.class);
    target.mPadding = source.getResources().getDimensionPixelSize(R.dimen.spacing_xlarge);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The int padding keeps its value after unbind because only the view references are cleared,
    // and a second unbind throws.
    target.mErrorBtn = null;
    target.mErrorView = null;

    this.target = null;
  }
}
