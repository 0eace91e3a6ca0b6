/*
 * Connects KklPlayerActivity's view fields to the views of a layout and routes clicks on ten of
 * them to the activity's single onClick. The constructor looks up each id in source, checks its
 * type and stores it in the target; clickable views are also kept in this object's own fields so
 * unbind can remove their listeners. unbind nulls all 24 target fields and clears those listeners,
 * and a second call throws.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.FixedAspectLayout;

/**
 * The type parameter lets the same binding serve KklPlayerActivity and its subclasses.
 */
public class KklPlayerActivity_ViewBinding<T extends KklPlayerActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null is what marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * This and the following view fields exist only so unbind can detach the click listeners set on
   * them.
   */
  private View viewPlayerHead;

  private View viewHeadPortraitBack;

  private View viewLandscapeBack;

  private View viewMenu;

  private View viewDownload;

  private View viewPlayerBottom;

  private View viewPlayerOperate;

  private View viewEnlarge;

  private View viewPlayerInfo;

  private View viewPlayerTry;

  @UiThread
  public KklPlayerActivity_ViewBinding(final T target, View source) {
    // Every id must exist in source with the expected type; a missing or mismatched view throws,
    // and the quoted description names the field in the message.
    this.target = target;

    // Reused for each clickable lookup below.
    View view;
    target.mRlSurface = Utils.findRequiredViewAsType(source, R.id.rl_sv, "field 'mRlSurface'", RelativeLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mSurfaceView'", SurfaceView.class);
    // Clickable views are first found as plain View and then cast, because the same object goes
    // both into the target field and into this object's listener field.
    view = Utils.findRequiredView(source, R.id.kkl_player_head, "field 'mRlPlayerHead' and method 'onClick'");
    target.mRlPlayerHead = Utils.castView(view, R.id.kkl_player_head, "field 'mRlPlayerHead'", RelativeLayout.class);
    viewPlayerHead = view;
    // The debounce state in DebouncingOnClickListener is shared by all such listeners, so one
    // handled tap blocks taps on every bound control until it resets on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views call the same onClick, so the passed view is the activity's only
        // clue to which control was hit.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_portrait_back, "field 'mTvHeadPortraitBack' and method 'onClick'");
    target.mTvHeadPortraitBack = Utils.castView(view, R.id.tv_head_portrait_back, "field 'mTvHeadPortraitBack'", TextView.class);
    viewHeadPortraitBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id tv_landscape_back is stored in mTvBack; renaming the field means updating the
    // description string too.
    view = Utils.findRequiredView(source, R.id.tv_landscape_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_landscape_back, "field 'mTvBack'", TextView.class);
    viewLandscapeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'mTvMenu' and method 'onClick'");
    target.mTvMenu = Utils.castView(view, R.id.tv_menu, "field 'mTvMenu'", TextView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onClick'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kkl_player_bottom, "field 'mLlPlayerBottom' and method 'onClick'");
    target.mLlPlayerBottom = Utils.castView(view, R.id.kkl_player_bottom, "field 'mLlPlayerBottom'", LinearLayout.class);
    viewPlayerBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seek bar and both time labels are bound without any click listener.
    target.mSbProgress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'mSbProgress'", SeekBar.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
    // The id iv_player_operate is stored in mIvPause.
    view = Utils.findRequiredView(source, R.id.iv_player_operate, "field 'mIvPause' and method 'onClick'");
    target.mIvPause = Utils.castView(view, R.id.iv_player_operate, "field 'mIvPause'", ImageView.class);
    viewPlayerOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enlarge, "field 'mIvEnlarge' and method 'onClick'");
    target.mIvEnlarge = Utils.castView(view, R.id.iv_enlarge, "field 'mIvEnlarge'", ImageView.class);
    viewEnlarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kkl_player_info, "field 'mRlPlayerInfo' and method 'onClick'");
    target.mRlPlayerInfo = Utils.castView(view, R.id.kkl_player_info, "field 'mRlPlayerInfo'", RelativeLayout.class);
    viewPlayerInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvInfoSign = Utils.findRequiredViewAsType(source, R.id.tv_info_sign, "field 'mTvInfoSign'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mTvPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_player_info, "field 'mTvPlayerInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_player_try, "field 'mTvPlayerTry' and method 'onClick'");
    target.mTvPlayerTry = Utils.castView(view, R.id.tv_player_try, "field 'mTvPlayerTry'", TextView.class);
    viewPlayerTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are bound as ViewStub objects; once a stub is inflated it removes itself from the
    // hierarchy, but these fields still refer to the stub, not the inflated view.
    target.mVsCourseUnbuy = Utils.findRequiredViewAsType(source, R.id.vs_course_unbuy, "field 'mVsCourseUnbuy'", ViewStub.class);
    target.mVsCourseBuy = Utils.findRequiredViewAsType(source, R.id.vs_course_buy, "field 'mVsCourseBuy'", ViewStub.class);
    target.mVsCenterVp = Utils.findRequiredViewAsType(source, R.id.vs_center_vp, "field 'mVsCenterVp'", ViewStub.class);
    target.mVsIntro = Utils.findRequiredViewAsType(source, R.id.vs_intro, "field 'mVsIntro'", ViewStub.class);
    target.mVsLessonList = Utils.findRequiredViewAsType(source, R.id.vs_lesson_list, "field 'mVsLessonList'", ViewStub.class);
    // The lookup checks against the project's FixedAspectLayout, so the layout must use that exact
    // class for this id.
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FixedAspectLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, so lifecycle code must call it
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that still touches these fields sees null.
    target.mRlSurface = null;
    target.mSurfaceView = null;
    target.mRlPlayerHead = null;
    target.mTvHeadPortraitBack = null;
    target.mTvBack = null;
    target.mTvMenu = null;
    target.mTvDownload = null;
    target.mLlPlayerBottom = null;
    target.mSbProgress = null;
    target.mTvDuration = null;
    target.mTvCurrentTime = null;
    target.mIvPause = null;
    target.mIvEnlarge = null;
    target.mRlPlayerInfo = null;
    target.mTvInfoSign = null;
    target.mIvLoading = null;
    target.mTvPlayerInfo = null;
    target.mTvPlayerTry = null;
    target.mVsCourseUnbuy = null;
    target.mVsCourseBuy = null;
    target.mVsCenterVp = null;
    target.mVsIntro = null;
    target.mVsLessonList = null;
    target.mVideoContainer = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // listeners that reach the activity.
    viewPlayerHead.setOnClickListener(null);
    viewPlayerHead = null;
    viewHeadPortraitBack.setOnClickListener(null);
    viewHeadPortraitBack = null;
    viewLandscapeBack.setOnClickListener(null);
    viewLandscapeBack = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewPlayerBottom.setOnClickListener(null);
    viewPlayerBottom = null;
    viewPlayerOperate.setOnClickListener(null);
    viewPlayerOperate = null;
    viewEnlarge.setOnClickListener(null);
    viewEnlarge = null;
    viewPlayerInfo.setOnClickListener(null);
    viewPlayerInfo = null;
    viewPlayerTry.setOnClickListener(null);
    viewPlayerTry = null;

    // Done last, after every field and listener is cleared, so the null check above only fires
    // once cleanup has finished.
    this.target = null;
  }
}
