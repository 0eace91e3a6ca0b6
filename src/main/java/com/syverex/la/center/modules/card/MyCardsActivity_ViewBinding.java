/*
 * Butter Knife binding for MyCardsActivity. The constructor finds the two header views and the
 * list in the activity's view and assigns them; unbind sets them to null and may run only once.
 */
package com.syverex.la.center.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class MyCardsActivity_ViewBinding<T extends MyCardsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCardsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing, which is why activity_my_cards must contain
    // all three views.
    target.headerBack = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack'");
    target.headerAddCard = Utils.findRequiredView(source, R.id.header_add_card, "field 'headerAddCard'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBack = null;
    target.headerAddCard = null;
    target.recyclerView = null;

    this.target = null;
  }
}
