/*
 * Landscape lesson-player screen for psychology courses that configures the player fragment
 * declared in its layout. start packs the lesson list, index, course data and scene entry into the
 * Intent. afterViewBind restores the scene entry from the Intent or from saved state before the
 * base setup runs. setupFragment then hands entrance, scene entry, player listener and homework id
 * to the fragment, and playLesson blocks lessons the user cannot access.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 心理课视频播放页 Activity
 */

public class PsyTrainingVideoPlayActivity extends LandscapePlayActivity{

  private static String HOMEWORK_ID_KEY = "homework_id";

  /**
   * lessons is cast to ArrayList for putParcelableArrayListExtra, so it must be an ArrayList at
   * runtime or the cast throws. canTrySee is stored under is_local_play and source under
   * sceneEntry.
   */
  public static void start(Context ctx, String courseId, String homeworkId, List<LessonsWrapper.Lesson> lessons,
                            String courseTitle, int index,
                            int lessonNum, boolean canTrySee, String entrance,String source) {
    Intent intent = new Intent(ctx, PsyTrainingVideoPlayActivity.class);
    intent.putParcelableArrayListExtra("lesson_list", (ArrayList<? extends Parcelable>) lessons);
    intent.putExtra("course_name", courseTitle);
    intent.putExtra("video_index", index);
    intent.putExtra("course_id", courseId);
    intent.putExtra(HOMEWORK_ID_KEY, homeworkId);
    intent.putExtra("lesson_num", lessonNum);
    intent.putExtra("is_local_play", canTrySee);
    intent.putExtra("entrance", entrance);
    intent.putExtra("sceneEntry",source);
    ctx.startActivity(intent);
  }

  private String sceneEntry=null;


  @Override public void afterViewBind(View root, Bundle savedInstanceState) {
    // A fresh launch reads the Intent, while a recreated instance reads the value written by
    // onSaveInstanceState. The value is assigned before super.afterViewBind, so setupFragment sees
    // it if it runs during that call.
    if(savedInstanceState == null){
      sceneEntry = getIntent().getStringExtra("sceneEntry");
    }else {
      sceneEntry = savedInstanceState.getString("sceneEntry");
    }
    super.afterViewBind(root, savedInstanceState);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("sceneEntry",sceneEntry);
  }

  @Override protected void setupFragment() {
    FragmentManager fm = getSupportFragmentManager();
    if (fm == null) return;
    // The fragment must be declared in the layout with this id and must be a
    // PsyTrainingVideoPlayFragment. Otherwise the cast throws or the following calls hit null.
    playFragment = (PsyTrainingVideoPlayFragment) fm.findFragmentById(R.id.psy_training_video_play);
    playFragment.setVideoEntrance(entrance);
    playFragment.setSource(sceneEntry);
    playFragment.setPlayerListener(playHelper);
    ((PsyTrainingVideoPlayFragment) playFragment).setHomeworkId(getIntent().getStringExtra(
        HOMEWORK_ID_KEY));
  }

  /**
   * 播放指定课时，未购买时只提示
   * @param lesson 需要播放的课时
   */
  @Override protected void playLesson(LessonsWrapper.Lesson lesson) {
    if (lesson == null) return;
    // An inaccessible lesson only gets a toast and nothing is loaded. An accessible lesson is
    // played with authentication requested.
    if (!isLessonAccessible(lesson)) {
      ToastUtil.show(this, R.string.str_no_buy_cant_see,0);
      return;
    }
    playFragment.setTitle(lesson.title);
    playFragment.onResourcePlay(lesson.resourceId, courseId, String.valueOf(lesson.lessonId), true);
  }
  @Override
  public int getRootLayoutId() {
    return R.layout.activity_psy_training_video_play;
  }

}
