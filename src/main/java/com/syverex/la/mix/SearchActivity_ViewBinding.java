/*
 * Binds SearchActivity's annotated fields to views found by id under a source view, and routes
 * three of those views' clicks to target.onClick. The constructor fills the fields and installs
 * the listeners. unbind undoes both and then drops the target, so calling it a second time throws.
 */
package com.syverex.la.mix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.recyclerView.LoadMoreRecyclerView;
import com.valvotro.opencourse.ui.widget.LimitEditText;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Clickable views are kept separately so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewSearchCancel;

  private View viewBackTop;

  private View viewSearchGet;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout; the typed ones also throw
    // if the view has a different class.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'inputEt'", LimitEditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.search_cancel_tv, "field 'cancelTv'", TextView.class);
    viewSearchCancel = view;
    // The debouncing listener drops rapid repeated clicks before they are forwarded to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_get_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.search_get_tv, "field 'searchTv'", TextView.class);
    viewSearchGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'historyRv'", RecyclerView.class);
    target.guessView = Utils.findRequiredView(source, R.id.search_guess_head_ll, "field 'guessView'");
    target.resultView = Utils.findRequiredView(source, R.id.search_result_head_ll, "field 'resultView'");
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.search_result_head_tv, "field 'resultTv'", TextView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.search_no_data_head_ll, "field 'noDataView'");
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'courseRv'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    viewBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because this.target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputEt = null;
    target.cancelTv = null;
    target.searchTv = null;
    target.historyRv = null;
    target.guessView = null;
    target.resultView = null;
    target.resultTv = null;
    target.noDataView = null;
    target.courseRv = null;
    target.mIvBackTop = null;

    // Removes each click listener so the views no longer point back to the target.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewSearchGet.setOnClickListener(null);
    viewSearchGet = null;
    viewBackTop.setOnClickListener(null);
    viewBackTop = null;

    // Cleared last, after the fields and listeners above have been released.
    this.target = null;
  }
}
