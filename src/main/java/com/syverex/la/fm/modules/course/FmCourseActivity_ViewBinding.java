/*
 * Binds seven views of the course screen from a source view onto the target activity's fields, and
 * nulls them again on unbind. The constructor needs a source that already holds every listed id,
 * because a missing id or a wrong type stops binding with an exception. unbind releases the views
 * and the target, and a second unbind throws IllegalStateException.
 */
package com.syverex.la.fm.modules.course;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class FmCourseActivity_ViewBinding<T extends FmCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FmCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredView(source, R.id.header_back, "field 'backView'");
    target.reloadView = Utils.findRequiredView(source, R.id.reload, "field 'reloadView'");
    target.contentView = Utils.findRequiredView(source, R.id.layer_content, "field 'contentView'");
    target.loadingView = Utils.findRequiredView(source, R.id.layer_loading, "field 'loadingView'");
    target.noNetworkView = Utils.findRequiredView(source, R.id.layer_no_network, "field 'noNetworkView'");
    // TabLayout and ViewPager are checked against their type, while the other five are bound as
    // plain View.
    target.tabsView = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsView'", TabLayout.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.reloadView = null;
    target.contentView = null;
    target.loadingView = null;
    target.noNetworkView = null;
    target.tabsView = null;
    target.pagerView = null;

    this.target = null;
  }
}
