/*
 * Binds sixteen views of the FM home fragment onto its fields and releases them on unbind. It
 * shares the reload, list, loading, error, playback control and praise ids with the detail screen
 * binding, and adds two tag labels, a detail button and a view under the title_null id. Each id
 * must be present in the source, typed ones with the right class, or construction throws.
 */
package com.syverex.la.fm.modules.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class FMHomeFragment_ViewBinding<T extends FMHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread, and the source must already contain the inflated layout, since each
   * lookup searches only inside it.
   */
  @UiThread
  public FMHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.reloadView = Utils.findRequiredView(source, R.id.reload, "field 'reloadView'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AdvancedAppBarLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.layer_loading, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.layer_no_network, "field 'errorView'");
    target.playButtonView = Utils.findRequiredView(source, R.id.control_btn_play, "field 'playButtonView'");
    target.fmTitleView = Utils.findRequiredViewAsType(source, R.id.control_title, "field 'fmTitleView'", TextView.class);
    target.positionView = Utils.findRequiredViewAsType(source, R.id.control_position, "field 'positionView'", TextView.class);
    target.durationView = Utils.findRequiredViewAsType(source, R.id.control_duration, "field 'durationView'", TextView.class);
    target.seekBarView = Utils.findRequiredViewAsType(source, R.id.control_seek_bar, "field 'seekBarView'", SeekBar.class);
    // The two tag labels are typed as TextView, so a different widget under either id makes the
    // cast check throw.
    target.tag1View = Utils.findRequiredViewAsType(source, R.id.fm_tag_1, "field 'tag1View'", TextView.class);
    target.tag2View = Utils.findRequiredViewAsType(source, R.id.fm_tag_2, "field 'tag2View'", TextView.class);
    target.fmDetailButtonView = Utils.findRequiredView(source, R.id.btn_fm_detail, "field 'fmDetailButtonView'");
    target.praiseEffectView = Utils.findRequiredView(source, R.id.effect_praise, "field 'praiseEffectView'");
    // nullView takes the title_null view as a plain View, with no type check.
    target.nullView = Utils.findRequiredView(source, R.id.title_null, "field 'nullView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding unbinds once; calling again after the target was cleared throws instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reloadView = null;
    target.appBarLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.errorView = null;
    target.playButtonView = null;
    target.fmTitleView = null;
    target.positionView = null;
    target.durationView = null;
    target.seekBarView = null;
    target.tag1View = null;
    target.tag2View = null;
    target.fmDetailButtonView = null;
    target.praiseEffectView = null;
    target.nullView = null;

    this.target = null;
  }
}
