/*
 * Player fragment for psychology lessons that forwards its state to the injected presenter and
 * supplies tracking parameters. onResourcePlay records the resource id, and loadLesson passes that
 * id to the presenter as its lesson id before the base load runs. The presenter later sends it as
 * the resourceId request parameter. The PlayParamsProvider listener reads homework id, pending
 * course and lesson ids and scene entry each time it builds tracking data.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.valvotro.opencourse.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 心理课视频播放页 Fragment
 */

public class PsyTrainingVideoPlayFragment  extends LandscapePlayFragment  implements
    PsyTrainingVideoPlayContract.View2 {

  /**
   * Assigned by the members injector; package-level access lets its static injectPresenter set the
   * field.
   */
  @Inject PsyTrainingVideoPlayContract.Presenter mPresenter;

  private String resourceId;
  protected String homeworkId;

  @Override protected MediaPlayContract.MediaPlayPresenter getPresenter() {
    return injectedPresenter();
  }

  /**
   * resourceId is stored before delegating, so loadLesson can read it if the base class reaches it
   * during this call.
   */
  @Override public void onResourcePlay(String resourceId, String courseId, String lessonId, Boolean authenticate) {
    this.resourceId = resourceId;
    super.onResourcePlay(resourceId, courseId, lessonId, authenticate);

  }

  @Override public void setVideoEntrance(final String videoEntrance) {
    super.setVideoEntrance(videoEntrance);
    this.mPresenter.setEntrance(videoEntrance);

  }

  /**
   * The presenter's lesson id is set first, so it is in place for any fetch the base load
   * triggers.
   */
  @Override protected void loadLesson(String courseId, String lessonId, boolean needAuth) {

    mPresenter.setLessonId(currentResourceId());

    super.loadLesson(courseId, lessonId, needAuth);
  }

  private String currentResourceId(){
   return  this.resourceId;
  }

  private class PlayParamsProvider extends MediaPlayFragment.MediaPlayPlayerListener {
    public PlayParamsProvider(Context ctx) {
      super(ctx);
    }
    @Override
    protected Map<String, String> getTrackParams() {
      // Builds a fresh map on each call. resource, video_entrance, resource_type and sourceType
      // are fixed values, and homework_id may be null when none was set. scene_entry is added only
      // when source is non-empty.
      Map<String, String> param = new HashMap<>();
      param.put("homework_id", homeworkId);
      param.put("course_id", getPendingCourseId());
      param.put("lesson_id", getPendingLessonId());
      param.put("resource_id", currentResourceId());
      param.put("resource", "1");
      param.put("video_entrance", "0");
      param.put("video_cache_entrance", videoCacheEntrance);
      param.put("source_code", "Android");
      param.put("resource_type", "1");
      if (!TextUtils.isEmpty(source)){
        param.put("scene_entry", source);
      }

      param.put("sourceType", "1");
      return param;
    }
  }

  @NonNull
  @Override protected MediaPlayFragment.MediaPlayPlayerListener createPlayerListener() {
    return new PlayParamsProvider(mContext);
  }

  protected PsyTrainingVideoPlayContract.Presenter injectedPresenter() {
    return mPresenter;
  }
  public void setHomeworkId(String homeworkId) {
    this.homeworkId = homeworkId;
  }


  @Override
  protected int getMenuResId() {
    return R.menu.menu_empty;
  }

  @NonNull
  @Override
  public int getRootLayoutId() {
    return R.layout.fragment_psycho_lesson_detail;
  }
}
