/*
 * Static helpers for lesson downloads. Some derive file names and task ids from URLs and keys.
 * Others check whether the record that CacheHelper finds has reached completed state 5. One checks
 * whether AudioDownloadService is running. The rest pass calls straight through to the
 * DownloadManager singleton.
 */
package com.syverex.la.modules.downloadremark.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.modules.downloadremark.AudioDownloadService;
import com.syverex.la.modules.downloadremark.DownloadManager;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;

import java.util.List;

public class DownloadUtils {

  /**
   * 文件名获取方式
   */
  public static String buildCacheFileName(String url) {
    // Keeps the last "/" segment and prefixes it with the user id and "_". With user "42",
    // "a/b/v.ts" gives "42_v.ts". split drops trailing empty segments, so "a/b/" gives "42_b".
    String[] datas = url.split("/");
    return UserSession.getInstance().getUserId().concat("_").concat(datas[datas.length - 1]);
  }

  /** Id of the download task of a course's lesson, as the player's download service looks it up. */
  public static String createTaskId(String courseId, String lessonId) {
    // For example, course "c1" and lesson "l2" give "c1/l2".
    return courseId + "/" + lessonId;
  }

  public static String getFileNameFromUrl(String url) {
    // A null or empty URL returns "" before split runs.
    if (TextUtils.isEmpty(url)) {
      return "";
    }
    String[] datas = url.split("/");
    return datas[datas.length - 1];
  }

  public static boolean isDownloadComplete(String courseId, String lessonId) {
    MstCacheInfo info = CacheHelper.findCache(courseId, lessonId);
    // A missing record counts as not complete, and only state 5 counts as complete.
    return info == null ? false : info.getDownLoadState() == 5;
  }

  public static MstCacheInfo getCompletedRecord(String courseId, String lessonId) {
    MstCacheInfo info = CacheHelper.findCache(courseId, lessonId);
    // This applies the same test as isDownloadComplete, but returns the record instead of a flag.
    if (info == null || info.getDownLoadState() != 5) {
      return null;
    }
    return info;
  }

  public static void resetDownloadState() {
    DownloadManager.getInstance().clearFinished();
  }

  //判断服务是否正运行
  public static boolean isServiceRunning(Context context){
    if(context == null){
      return false;
    }
    boolean isServiceRunning = false;
    ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningServiceInfo> list = null;
    if(manager!=null){
      // MAX_VALUE asks for the whole list, so the service is not missed by being cut off.
      list = manager.getRunningServices(Integer.MAX_VALUE);
    }
    // A null manager or an empty list both mean the service is not running.
    if(list==null||list.size()==0){
      return false;
    }
    for (int i = 0; i < list.size(); i++) {
      // The match is on the fully qualified class name of each running service.
      if (list.get(i).service.getClassName().equals(AudioDownloadService.class.getName())) {
        isServiceRunning = true;
        break;
      }
    }
    return  isServiceRunning;
  }

  public static void setDownloadingEnabled(boolean enabled) {
    // The flag is passed to stopAll unchanged.
    DownloadManager.getInstance().stopAll(enabled);
  }

  public static void enqueueDownload(String cacheId, String lessonId, long cousECourseEndTime) {
    DownloadManager.getInstance().updateProgress(cacheId, lessonId, cousECourseEndTime);
  }

}
