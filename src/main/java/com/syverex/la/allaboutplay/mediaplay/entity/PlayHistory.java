/*
 * Holds a saved playback point for one lesson of one course. Its chained setters each return the
 * same instance, which the presenter relies on when it builds a resume prompt. Being Serializable,
 * it can be put into a Bundle or Intent.
 */
package com.syverex.la.allaboutplay.mediaplay.entity;

import android.support.annotation.IntRange;

import java.io.Serializable;

/**
 * Description : 播放历史记录
 */

public class PlayHistory implements Serializable {
  private String mCourseId;
  private String mLessonId;
  /**
   * Position in milliseconds, as read by getPositionInMs. The presenter stores playSchedule here
   * after scaling it from seconds by 1000. The lower bound of 0 is a lint check only and is not
   * enforced at runtime.
   */
  private @IntRange(from = 0) long mPosition;

  public PlayHistory() {
  }

  public PlayHistory position(long position) {
    mPosition = position;
    return this;
  }

  public PlayHistory courseId(String courseId) {
    mCourseId = courseId;
    return this;
  }

  public PlayHistory lessonId(String lessonId) {
    mLessonId = lessonId;
    return this;
  }

  public long getPositionInMs() {
    return mPosition;
  }

  public String courseId() {
    return mCourseId;
  }

  public String lessonId() {
    return mLessonId;
  }

  @Override public String toString() {
    return "PlayHistory{"
        + "mCourseId='"
        + mCourseId
        + '\''
        + ", mLessonId='"
        + mLessonId
        + '\''
        + ", mPosition="
        + mPosition
        + '}';
  }
}
