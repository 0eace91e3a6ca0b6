/*
 * Fills MediaPlayLoading's logo, animation, message and lag-notice fields by id from the given
 * source view and nulls them on unbind, after which the binding can't be used again.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syverex.la.framework.view.widget.MediaBufferLagView;
import com.valvotro.opencourse.R;

public class MediaPlayLoading_ViewBinding<T extends MediaPlayLoading> implements Unbinder {
  protected T target;

  @UiThread
  public MediaPlayLoading_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so the layout must contain all four ids.
    target.mLogoView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogoView'", ImageView.class);
    target.mLoadingAnimView = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'mLoadingAnimView'", ImageView.class);
    target.mLoadingMsgView = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mLoadingMsgView'", TextView.class);
    target.mLagNotify = Utils.findRequiredViewAsType(source, R.id.mbLagNotify, "field 'mLagNotify'", MediaBufferLagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogoView = null;
    target.mLoadingAnimView = null;
    target.mLoadingMsgView = null;
    target.mLagNotify = null;

    this.target = null;
  }
}
