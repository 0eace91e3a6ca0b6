/*
 * Butter Knife binding for one card-list row. The constructor looks up the ten row views in the
 * inflated item view and assigns them to CardListAdapter.ViewHolder's fields; this is what
 * ButterKnife.bind in the holder's constructor runs. unbind sets the same fields back to null and
 * may be called only once.
 */
package com.syverex.la.center.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class CardListAdapter$ViewHolder_ViewBinding<T extends CardListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from item_card or the view is of another
    // type, and the quoted field name appears in the error. Every one of these ten ids must
    // therefore exist in the layout.
    target.rl_card_item = Utils.findRequiredViewAsType(source, R.id.rl_card_item, "field 'rl_card_item'", RelativeLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", ImageView.class);
    // Field names and ids differ from here on (state is card_state, actionButton is btn_action),
    // so renaming either side means editing this line.
    target.state = Utils.findRequiredViewAsType(source, R.id.card_state, "field 'state'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.card_price, "field 'price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'content'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.card_sub_title, "field 'subTitle'", TextView.class);
    target.subContent = Utils.findRequiredViewAsType(source, R.id.card_sub_content, "field 'subContent'", TextView.class);
    target.validDate = Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'validDate'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'actionButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_card_item = null;
    target.card = null;
    target.state = null;
    target.price = null;
    target.title = null;
    target.content = null;
    target.subTitle = null;
    target.subContent = null;
    target.validDate = null;
    target.actionButton = null;

    // Clearing target is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
