package com.syverex.la.modules.downloadremark.manager;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.modules.download.ui.CacheRefreshListener;

import java.util.ArrayList;

/**
 * Task contract used by DownloadManager and AudioDownloadService. Rows are identified by course id
 * and lesson id. stopTask, reloadTask and restartTask take lessonId first, while updateProgress
 * takes courseId first.
 */
public interface TaskManager {

  /**
   * 添加缓存任务
   * @param cacheInfo 缓存数据
   */
  void addTask(MstCacheInfo cacheInfo);

  /**
   * 暂停缓存
   * @param lessonId 课时id
   * @param courseId 课程id
   */
  void stopTask(String lessonId,  String courseId);

  /**
   * 重新加载
   * @param lessonId 课时id
   * @param courseId 课程id
   */
  void reloadTask(String lessonId, String courseId);

  /**
   * 重新开始
   * @param lessonId 课时id
   * @param courseId 课程id
   */
  void restartTask(String lessonId,String courseId);

  /**
   * 更新播放进度
   * @param courseId 课程id
   * @param lessonId 课时id
   * @param progress 播放进度
   */
  void updateProgress(String courseId,String lessonId, long progress);

  /**
   * 重新开始所有任务
   */
  void restartAll();

  /**
   * 停止全部
   */
  void stopAll(boolean clearRunning);

  /**
   * 删除缓存
   * @param tasks 缓存数据
   */
  void deleteTasks(ArrayList<MstCacheInfo> tasks);

  /**
   * 清除完成
   */
  void clearFinished();

  /**
   * 获取当前的缓存任务数据
   * @return 当前缓存任务数据
   */
  MstCacheInfo getCurrentTask();

  /**
   * 获取缓存任务个数
   */
  int getRunningCount();
  /**
   * 添加请求Service连接请求
   */
  void setServiceCallback(CacheRefreshListener callback);

  //注册缓存状态重新监听
  void addListener(String tag, DownloadTaskListener listener);

  //注销缓存状态重新监听
  void removeListener(String tag);
}
