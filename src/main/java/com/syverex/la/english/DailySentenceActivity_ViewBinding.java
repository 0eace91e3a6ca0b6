/*
 * Binds a DailySentenceActivity's view fields and click handling to the views inside a given root
 * view, and undoes that on unbind. The constructor looks up each id in source. Where the field has
 * a narrower type, it casts the view, then writes it into the target's field. For eight clickable
 * views it sets a debouncing listener that passes the clicked view to target.onViewClicked. Those
 * clickable views are also kept in private fields so unbind can detach their listeners. Unbind may
 * run only once: a second call throws.
 */
package com.syverex.la.english;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syverex.la.english.view.FloatingScreenView;
import com.syverex.la.framework.view.widget.BlnPlayView;
import com.syverex.la.framework.view.widget.RecordPlayView;
import com.syverex.la.framework.view.widget.RecordingView;
import com.valvotro.opencourse.R;

public class DailySentenceActivity_ViewBinding<T extends DailySentenceActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View viewFloatingScreen;

  private View viewRecordBtn;

  private View viewRadioPlayBtn;

  private View viewRecordPlayBtn;

  private View viewBack;

  private View viewRecord;

  private View viewAnim;

  private View viewRakingList;

  /**
   * Must run on the main thread. Each required lookup throws if source lacks the id, and the
   * message names the field or method. A layout missing any of these ids therefore fails here, not
   * later with a null field. A view of the wrong type also fails in the cast.
   */
  @UiThread
  public DailySentenceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEnglishTv = Utils.findRequiredViewAsType(source, R.id.daily_sentence_english_text, "field 'mEnglishTv'", TextView.class);
    target.mChineseTv = Utils.findRequiredViewAsType(source, R.id.daily_sentence_chinese_text, "field 'mChineseTv'", TextView.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.daily_sentence_loading_progressbar, "field 'mLoadingPb'", ProgressBar.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.daily_sentence_content_container, "field 'mContainerView'");
    // One id serves both the field and the click handler. The view is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.daily_sentence_raking_list_example, "field 'mFloatingScreenView' and method 'onViewClicked'");
    target.mFloatingScreenView = Utils.castView(view, R.id.daily_sentence_raking_list_example, "field 'mFloatingScreenView'", FloatingScreenView.class);
    viewFloatingScreen = view;
    // The anonymous listener captures target, so unbind has to detach it.
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_sentence_record_btn, "field 'mRecordBtn' and method 'onViewClicked'");
    target.mRecordBtn = Utils.castView(view, R.id.daily_sentence_record_btn, "field 'mRecordBtn'", RecordingView.class);
    viewRecordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_sentence_radio_play_btn, "field 'mRadioPlayBtn' and method 'onViewClicked'");
    target.mRadioPlayBtn = Utils.castView(view, R.id.daily_sentence_radio_play_btn, "field 'mRadioPlayBtn'", BlnPlayView.class);
    viewRadioPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_sentence_record_play_btn, "field 'mRecordPlayBtn' and method 'onViewClicked'");
    target.mRecordPlayBtn = Utils.castView(view, R.id.daily_sentence_record_play_btn, "field 'mRecordPlayBtn'", RecordPlayView.class);
    viewRecordPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordHintTv = Utils.findRequiredViewAsType(source, R.id.daily_sentence_record_hint, "field 'mRecordHintTv'", TextView.class);
    target.mRecordPlayHintVs = Utils.findRequiredViewAsType(source, R.id.daily_sentence_record_play_hint, "field 'mRecordPlayHintVs'", ViewStub.class);
    // The animation view is stored as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.animation_view, "field 'mAnimView' and method 'onViewClicked'");
    target.mAnimView = view;
    viewAnim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, record and ranking-list views are bound only for clicks. The target has no field
    // for them, so they are reachable only through these private fields.
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewRecord = Utils.findRequiredView(source, R.id.daily_sentence_record, "method 'onViewClicked'");
    viewRecord.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewRakingList = Utils.findRequiredView(source, R.id.daily_sentence_raking_list, "method 'onViewClicked'");
    viewRakingList.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading target into a local first lets the null check reject a second unbind before anything
   * changes. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the view fields first so the activity no longer holds the views.
    target.mEnglishTv = null;
    target.mChineseTv = null;
    target.mLoadingPb = null;
    target.mContainerView = null;
    target.mFloatingScreenView = null;
    target.mRecordBtn = null;
    target.mRadioPlayBtn = null;
    target.mRecordPlayBtn = null;
    target.mRecordHintTv = null;
    target.mRecordPlayHintVs = null;
    target.mAnimView = null;

    // Detaching each listener removes the listener's reference back to the activity. Any view that
    // outlives the activity then no longer keeps it reachable.
    viewFloatingScreen.setOnClickListener(null);
    viewFloatingScreen = null;
    viewRecordBtn.setOnClickListener(null);
    viewRecordBtn = null;
    viewRadioPlayBtn.setOnClickListener(null);
    viewRadioPlayBtn = null;
    viewRecordPlayBtn.setOnClickListener(null);
    viewRecordPlayBtn = null;
    viewAnim.setOnClickListener(null);
    viewAnim = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewRakingList.setOnClickListener(null);
    viewRakingList = null;

    // Clearing target last is what makes any later unbind throw.
    this.target = null;
  }
}
