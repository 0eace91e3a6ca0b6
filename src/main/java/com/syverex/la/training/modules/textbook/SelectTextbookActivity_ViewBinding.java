/*
 * The constructor binds the activity's six view fields by id from the inflated layout, and unbind
 * clears them. Each lookup is required, so a missing id or a wrong view type throws at once with
 * the field name in the message.
 */
package com.syverex.la.training.modules.textbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syverex.la.framework.view.widget.SimpleGridView;
import com.valvotro.opencourse.R;

public class SelectTextbookActivity_ViewBinding<T extends SelectTextbookActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTextbookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.backView = Utils.findRequiredView(source, R.id.header_back, "field 'backView'");
    target.confirmView = Utils.findRequiredView(source, R.id.header_confirm, "field 'confirmView'");
    target.contentView = Utils.findRequiredView(source, R.id.layer_content, "field 'contentView'");
    target.termsView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'termsView'", SimpleGridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.backView = null;
    target.confirmView = null;
    target.contentView = null;
    target.termsView = null;
    target.recyclerView = null;

    // Dropped so the binding no longer holds the activity.
    this.target = null;
  }
}
