/*
 * Binds the activity's view fields to views found by id in the source view and wires three click
 * targets to the activity's onClick. The constructor looks up each required view and casts it to
 * its field's type. It keeps the back, video and audio views so unbind can detach their listeners
 * later. unbind clears every field and listener and then the target, so a second call throws
 * IllegalStateException.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class PsychologicalTrainingDetailActivity_ViewBinding<T extends PsychologicalTrainingDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as its already-cleared marker.
   */
  protected T target;

  private View tvBackView;

  private View clVideoView;

  /**
   * Kept only so its listener can be removed later, since the audio row has no field on the
   * activity.
   */
  private View rlAudioView;

  @UiThread
  public PsychologicalTrainingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards a click to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and cast for fields that need no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'mTvTab'", TextView.class);
    target.mTvTrainingName = Utils.findRequiredViewAsType(source, R.id.tv_training_name, "field 'mTvTrainingName'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'mTvLessonName'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_video, "field 'mClVideo' and method 'onClick'");
    target.mClVideo = Utils.castView(view, R.id.cl_video, "field 'mClVideo'", android.support.constraint.ConstraintLayout.class);
    clVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'mTvVideoName'", TextView.class);
    target.mLlExtendTraining = Utils.findRequiredViewAsType(source, R.id.ll_extend_training, "field 'mLlExtendTraining'", LinearLayout.class);
    target.mTvAudioTraining = Utils.findRequiredViewAsType(source, R.id.tv_audio_training, "field 'mTvAudioTraining'", TextView.class);
    // Only a listener is bound for rl_audio; its clicks reach the audio case in onClick.
    view = Utils.findRequiredView(source, R.id.rl_audio, "method 'onClick'");
    rlAudioView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, reading any of these fields gives null, and the activity no longer holds the
    // views.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mLlContent = null;
    target.mTvTab = null;
    target.mTvTrainingName = null;
    target.mIvPic = null;
    target.mTvLessonName = null;
    target.mTvTeacher = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mClVideo = null;
    target.mTvVideoName = null;
    target.mLlExtendTraining = null;
    target.mTvAudioTraining = null;

    // Removing the listeners stops the released views from calling back into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    clVideoView.setOnClickListener(null);
    clVideoView = null;
    rlAudioView.setOnClickListener(null);
    rlAudioView = null;

    this.target = null;
  }
}
