/*
 * Looks up the loading ViewStub inside a source view and assigns it to the target activity's
 * reourceLoadingViewStub field, then clears that field on unbind; a binding serves one target and
 * cannot be unbound twice.
 */
package com.syverex.la.english;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class WebviewActivityForEnglish_ViewBinding<T extends WebviewActivityForEnglish> implements Unbinder {
  protected T target;

  @UiThread
  public WebviewActivityForEnglish_ViewBinding(T target, View source) {
    this.target = target;

    target.reourceLoadingViewStub = Utils.findRequiredViewAsType(source, R.id.reourceLoadingViewStub, "field 'reourceLoadingViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reourceLoadingViewStub = null;

    this.target = null;
  }
}
