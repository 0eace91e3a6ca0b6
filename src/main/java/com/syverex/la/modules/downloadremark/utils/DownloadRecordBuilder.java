/*
 * Builds MstCacheInfo rows that describe a lesson download. createRecord is the base: it fills
 * lesson, course and user fields and sets state 0. The token and media-source variants call it
 * first and then add fields on top. createSimpleRecord fills only the course and lesson keys plus
 * the user. Every builder stamps the user id that UserSession holds at call time.
 */
package com.syverex.la.modules.downloadremark.utils;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.helper.UserSession;

import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.source.KklMediaSource;
import la.syverex.player.source.MediaSource;

public class DownloadRecordBuilder {

  public static MstCacheInfo createRecordWithToken(String videoAllTime,
      String fileId,
      String courseName,
      String courseId,
      String lessonId,
      String lessonName,
      long cousECourseEndTime,
      String courseType,
      String token) {
    MstCacheInfo info = createRecord( videoAllTime,
        fileId,
        courseName,
        courseId,
        lessonId,
        lessonName,
        cousECourseEndTime,
        courseType);
    // The field name is the literal "token", and the value is the caller's token.
    info.setExtensionField("token");
    info.setExtensionValue(token);

    return info;
  }

  public static MstCacheInfo createRecord(String videoAllTime,
      String fileId,
      String courseName,
      String courseId,
      String lessonId,
      String lessonName,
      long cousECourseEndTime,
      String courseType) {
    MstCacheInfo info = new MstCacheInfo();
    // 0 is WATING in CacheState.
    info.setDownLoadState(0);
    info.setResourceId(fileId);
    // A null or non-numeric duration is stored as 0 instead of failing. For example, "95" gives
    // 95, while "1:35" throws inside valueOf, so 0 is stored.
    try {
      long allTime = Long.valueOf(videoAllTime);
      info.setVideoAllTime(allTime);
    } catch (Exception e) {
      info.setVideoAllTime(0);
    }
    info.setUserId(UserSession.getInstance().getUserId());
    info.setCourseName(courseName);
    info.setCourseId(courseId);
    info.setLessonId(lessonId);
    info.setLessonName(lessonName); //课程名称
    // The end time is stored as its decimal text, so 1500 becomes "1500".
    info.setCourseExpiedTime("" + cousECourseEndTime);
    info.setVideoEntrance(courseType);
    return info;
  }
  public static MstCacheInfo createRecordFromSource(String videoAllTime,
      String fileId,
      String courseName,
      String courseId,
      String lessonId,
      String lessonName,
      long cousECourseEndTime,
      String courseType,
      MediaSource source) {

    MstCacheInfo info =  createRecord(videoAllTime,
        fileId,
        courseName,
        courseId,
        lessonId,
        lessonName,
        cousECourseEndTime,
        courseType);

    // A null source, or one that is neither type below, leaves the download URL and both ids as
    // createRecord left them.
    if (source != null) {
      if (source instanceof ArcMediaSource) {
        ArcMediaSource arcMediaSource = (ArcMediaSource) source;
        info.setDownLoadUrl(arcMediaSource.getUrl());
        // A null token or ticket is stored as an empty string.
        info.setArcCustomId(arcMediaSource.getToken() == null ? "" : arcMediaSource.getToken());
        info.setArcContentId(arcMediaSource.getTicket() == null ? "" : arcMediaSource.getTicket());
      } else if (source instanceof KklMediaSource) {
        // This branch takes the URL from the source's URI and sets both ids to empty strings.
        info.setDownLoadUrl(((KklMediaSource) source).getUri().toString());
        info.setArcCustomId("");
        info.setArcContentId("");
      }
    }

    return info;
  }

  /**
   * Fills only the key fields and the user, so the result suits lookups rather than a new
   * download.
   */
  public static MstCacheInfo createSimpleRecord(String courseId,
      String lessonId) {
    MstCacheInfo info = new MstCacheInfo();
    info.setCourseId(courseId);
    info.setLessonId(lessonId);
    info.setUserId(UserSession.getInstance().getUserId());

    return info;
  }
}
