/*
 * Binds nineteen views of the FM detail screen onto the target activity: the header, the app bar,
 * the refreshable list with its loading and error layers, the playback controls, the praise effect
 * and the reply panel. Every id must exist in the source view, and typed fields must match their
 * class, or the constructor throws before finishing; fields assigned before the failure stay set.
 * unbind nulls the same nineteen fields and drops the target, so the binding cannot be used again.
 */
package com.syverex.la.fm.modules.detail;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syverex.la.fm.modules.home.AdvancedAppBarLayout;
import com.valvotro.opencourse.R;

public class FmDetailActivity_ViewBinding<T extends FmDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FmDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.backView = Utils.findRequiredView(source, R.id.header_back, "field 'backView'");
    target.cacheView = Utils.findRequiredViewAsType(source, R.id.header_cache, "field 'cacheView'", ImageView.class);
    target.reloadView = Utils.findRequiredView(source, R.id.reload, "field 'reloadView'");
    // The app bar is the custom AdvancedAppBarLayout from the home package, checked against that
    // class.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AdvancedAppBarLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.layer_loading, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.layer_no_network, "field 'errorView'");
    // Playback control group of play button, title, position and duration labels and seek bar,
    // under the same ids the home fragment binding uses.
    target.playButtonView = Utils.findRequiredView(source, R.id.control_btn_play, "field 'playButtonView'");
    target.fmTitleView = Utils.findRequiredViewAsType(source, R.id.control_title, "field 'fmTitleView'", TextView.class);
    target.positionView = Utils.findRequiredViewAsType(source, R.id.control_position, "field 'positionView'", TextView.class);
    target.durationView = Utils.findRequiredViewAsType(source, R.id.control_duration, "field 'durationView'", TextView.class);
    target.seekBarView = Utils.findRequiredViewAsType(source, R.id.control_seek_bar, "field 'seekBarView'", SeekBar.class);
    target.praiseEffectView = Utils.findRequiredView(source, R.id.effect_praise, "field 'praiseEffectView'");
    target.replyPanelView = Utils.findRequiredView(source, R.id.panel_reply, "field 'replyPanelView'");
    target.sendView = Utils.findRequiredView(source, R.id.btn_send, "field 'sendView'");
    target.commentView = Utils.findRequiredView(source, R.id.btn_comment, "field 'commentView'");
    target.replyInputView = Utils.findRequiredViewAsType(source, R.id.input_reply, "field 'replyInputView'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails here with a clear message instead of a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.backView = null;
    target.cacheView = null;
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
    target.praiseEffectView = null;
    target.replyPanelView = null;
    target.sendView = null;
    target.commentView = null;
    target.replyInputView = null;

    // Dropping the target lets the activity be collected even while this binding object is still
    // referenced.
    this.target = null;
  }
}
