/*
 * Process-wide facade over DownloadTaskManager and CacheHelper used by the UI. Operations that
 * add, pause, resume, reload or query a task ask for the notification service first, then delegate
 * to the task manager. stopAll cancels work before stopping that service. Read-only lookups go
 * straight to CacheHelper.
 */
package com.syverex.la.modules.downloadremark;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.manager.DownloadTaskManager;
import com.syverex.la.modules.downloadremark.manager.TaskManager;

import java.util.ArrayList;

public class DownloadManager {

  private static DownloadManager instance;
  private TaskManager taskManager;
  private Context context;

  private DownloadManager() {
    taskManager = DownloadTaskManager.getInstance();
    context = AppContext.getContext();
  }

  /**
   * Created lazily on first call; the lock is taken only while no instance exists yet.
   */
  public static DownloadManager getInstance() {
    if (instance == null) {
      synchronized (DownloadManager.class) {
        if (instance == null) {
          instance = new DownloadManager();
        }
      }
    }
    return instance;
  }

  //添加缓存
  public void addTask(MstCacheInfo cacheInfo) {
    // startService is asynchronous, so the service's onCreate and listener registration may run
    // after this task has already been scheduled.
    AudioDownloadService.startDownloadService(context);
    taskManager.addTask(cacheInfo);
  }

  //暂停缓存
  public void stopTask(String lessonId, String courseId) {
    AudioDownloadService.startDownloadService(context);
    taskManager.stopTask(lessonId, courseId);
  }

  //重新开始缓存
  public void restartTask(String lessonId, String courseId) {
    AudioDownloadService.startDownloadService(context);
    taskManager.restartTask(lessonId, courseId);
  }

  //开始所有缓存
  public void restartAll() {
    // Unlike single-task restarts, this does not request the notification service.
    taskManager.restartAll();
  }

  //停止所有缓存
  public void stopAll(boolean clearRunning) {
    // Cancels tasks first and then stops the service. With clearRunning true the manager also
    // drops its running list.
    taskManager.stopAll(clearRunning);
    AudioDownloadService.stopDownloadService(context);
  }


  //删除缓存
  public void deleteTasks(ArrayList<MstCacheInfo> list) {
    taskManager.deleteTasks(list);
  }

  public void reloadTask(String lessonId, String courseId) {
    AudioDownloadService.startDownloadService(context);
    taskManager.reloadTask(lessonId, courseId);
  }

  /**
   * 更新播放进度
   *
   * @param courseId 课程id
   * @param lessonId 课时id
   * @param progress 播放进度
   */
  public void updateProgress(String courseId, String lessonId, long progress) {
    taskManager.updateProgress(courseId, lessonId, progress);
  }


  //清楚完成缓存
  public void clearFinished() {
    taskManager.clearFinished();
  }


  /**
   * Also starts the notification service as a side effect of a state lookup.
   */
  public int getTaskState(MstCacheInfo cacheInfo) {
    AudioDownloadService.startDownloadService(context);
    return CacheHelper.getState(cacheInfo);
  }

  public ArrayList<MultiItemEntity> getTaskList() {
    return CacheHelper.getFinishedGroups();
  }

  public int getRunningCount() {
    return taskManager.getRunningCount();
  }

  public ArrayList<MultiItemEntity> getCompletedTasks() {
    return CacheHelper.getFinishedGroupsWithDetail();
  }

  //查找缓存任务
  public MstCacheInfo findTask(String courseId, String lessonId) {
    return CacheHelper.findCache(courseId, lessonId);
  }

  //注册缓存状态重新监听
  public void addListener(String tag, DownloadTaskListener listener) {
    taskManager.addListener(tag, listener);
  }

  //注销缓存状态重新监听
  public void removeListener(String tag) {
    taskManager.removeListener(tag);
  }
}
