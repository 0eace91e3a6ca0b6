/*
 * Binds ClassNotificationActivity's views from a root view. The constructor looks up four required
 * views by id and stores them in the activity's fields. It also sends clicks on the back and
 * read-all headers to onClick through debouncing listeners. unbind undoes all of this by clearing
 * the fields and listeners, and it can succeed only once.
 */
package com.valvotro.opencourse.messagecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class ClassNotificationActivity_ViewBinding<T extends ClassNotificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been cleared.
   */
  private View headerBackView;

  private View headerReadAllView;

  @UiThread
  public ClassNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.header_back, "field 'mHeaderBack' and method 'onClick'");
    target.mHeaderBack = view;
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_read_all, "field 'mHeaderReadAll' and method 'onClick'");
    target.mHeaderReadAll = view;
    headerReadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_list_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_list_swipe, "field 'mSwipeRefreshLayout'", IRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeaderBack = null;
    target.mHeaderReadAll = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed through the saved views, since the activity fields were already nulled
    // above.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerReadAllView.setOnClickListener(null);
    headerReadAllView = null;

    this.target = null;
  }
}
