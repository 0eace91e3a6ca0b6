/*
 * Binds the activity's mMyGameCardsView to the RecyclerView with id my_game_cards inside the given
 * root view, and clears that field again in unbind.
 */
package com.syverex.la.gamecards.mygamecards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class MyGameCardsActivity_ViewBinding<T extends MyGameCardsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyGameCardsActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.mMyGameCardsView = Utils.findRequiredViewAsType(source, R.id.my_game_cards, "field 'mMyGameCardsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyGameCardsView = null;

    this.target = null;
  }
}
