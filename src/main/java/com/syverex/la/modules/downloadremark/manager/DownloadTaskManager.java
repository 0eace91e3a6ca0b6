/*
 * Process-wide singleton that schedules cache downloads from rows stored through CacheHelper and
 * DownloadDataSource. Public operations change a row's state and call scheduleTasks. That method
 * fills free slots up to taskQueue.getMaxCount() by starting one M3u8UrlTask per queried row and
 * adding it to runningTasks. Tasks report back as TaskListener, where onTaskFinish removes the
 * task and schedules again. They also report as DownloadListener, whose events go out to every
 * listener registered by tag. stopAll(true) may set runningTasks to null; restoreTasks rebuilds it
 * lazily.
 */
package com.syverex.la.modules.downloadremark.manager;

import android.text.TextUtils;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.storage.StorageUtils;
import com.syverex.la.modules.download.ui.CacheRefreshListener;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.download2.AbsTask;
import com.syverex.la.modules.downloadremark.download2.DownloadListener;
import com.syverex.la.modules.downloadremark.download2.DownloadTask;
import com.syverex.la.modules.downloadremark.download2.M3u8UrlTask;
import com.syverex.la.modules.downloadremark.log.DownloadLog;
import com.syverex.la.modules.downloadremark.datasource.DownloadDataSource;
import com.syverex.la.modules.downloadremark.datasource.DownloadDataSourceImpl;
import com.valvotro.opencourse.ui.MstApplication;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTaskManager implements TaskManager, AbsTask.TaskListener, DownloadListener {

  static volatile DownloadTaskManager instance;
  /**
   * Copy-on-write list, so a removal in onTaskFinish does not disturb a loop iterating it in
   * findRunner. It may be null after stopAll(true).
   */
  private volatile List<AbsTask<MstCacheInfo>> runningTasks;
  private DownloadDataSource taskQueue = new DownloadDataSourceImpl();//数据库管理
  /**
   * One listener per tag; a later put under the same tag replaces the earlier one.
   */
  private Map<String, DownloadTaskListener> listeners = new HashMap<>();//监听集合
  /**
   * Soft reference, so the callback can be cleared under memory pressure; scheduleTasks then skips
   * it.
   */
  private SoftReference<CacheRefreshListener> serviceCallback;//Service监听

  private DownloadTaskManager() {
    restoreTasks();
  }

  /**
   * Works only while runningTasks is null, which happens at construction and after stopAll(true).
   * It rewrites every row from getCachesWithTask: state 5 stays, any other becomes 3, and every
   * row is updated, even an unchanged one.
   */
  private void restoreTasks() {
    if (runningTasks == null) {
      runningTasks = new CopyOnWriteArrayList<>();
      ArrayList<MstCacheInfo> mstCacheInfos = CacheHelper.getCachesWithTask();
      if (mstCacheInfos != null && mstCacheInfos.size() != 0) {
        for (MstCacheInfo cacheInfo : mstCacheInfos) {
          if (cacheInfo.getDownLoadState() != 5) {
            cacheInfo.setDownLoadState(3);
          }
          CacheHelper.update(cacheInfo);
        }
      }
    }
  }

  public static DownloadTaskManager getInstance() {
    if (instance == null) {
      synchronized (DownloadTaskManager.class) {
        if (instance == null) {
          instance = new DownloadTaskManager();
        }
      }
    }
    return instance;
  }

  @Override
  public void addListener(String tag, DownloadTaskListener listener) {
    listeners.put(tag, listener);
  }

  @Override
  public void setServiceCallback(CacheRefreshListener serviceCallback) {
    this.serviceCallback = new SoftReference<>(serviceCallback);
  }

  @Override
  public void removeListener(String tag) {
    listeners.remove(tag);
  }

  @Override
  public MstCacheInfo getCurrentTask() {
    // The first element is the earliest added task still in the list.
    if (runningTasks != null && runningTasks.size() > 0) {
      return runningTasks.get(0).getResult();
    }
    return null;
  }

  @Override
  public int getRunningCount() {
    if (runningTasks != null && runningTasks.size() > 0) {
      return runningTasks.size();
    }
    return 0;
  }

  //重新加载缓存任务
  @Override public void reloadTask(String lessonId, String courseId) {
    // The API takes lessonId first, but CacheHelper.findCache takes courseId first.
    MstCacheInfo cacheInfo = CacheHelper.findCache(courseId, lessonId);
    if (cacheInfo == null) {
      DownloadLog.logger.d("reLoadTask download db is not this data : " + lessonId);
      return;
    }
    //强制重新下载
    cacheInfo.setDownLoadState(0);
    // reloadTask and restartTask do identical work: set state 0, update the row, then schedule.
    CacheHelper.update(cacheInfo);
    scheduleTasks();
  }

  //添加缓存任务
  @Override public void addTask(MstCacheInfo cacheInfo) {
    // Duplicates are matched by courseId plus lessonId; a duplicate only gets a toast and is
    // neither saved nor scheduled.
    if (CacheHelper.findCache(cacheInfo.getCourseId(), cacheInfo.getLessonId()) != null) {
      ToastUtil.show("任务重复，请检查后重试");
    } else {
      CacheHelper.save(cacheInfo);
      scheduleTasks();
    }
  }

  //重新开始缓存任务
  @Override public void restartTask(String lessonId, String courseId) {
    MstCacheInfo cacheInfo = CacheHelper.findCache(courseId, lessonId);
    if (cacheInfo == null) {
      DownloadLog.logger.d("reStartTask download db is not this data : lessonId: " + lessonId);
      return;
    }
    //强制重新下载
    cacheInfo.setDownLoadState(0);
    CacheHelper.update(cacheInfo);
    scheduleTasks();
  }

  //重新开始所有任务
  @Override public void restartAll() {
    // Every row from getFinishedList is reset to 0. Scheduling runs even when that list is empty.
    ArrayList<MstCacheInfo> cacheInfos = CacheHelper.getFinishedList();
    if (cacheInfos == null || cacheInfos.size() == 0) {
      //没有等待的任务
    } else {
      for (int i = 0; i < cacheInfos.size(); i++) {
        cacheInfos.get(i).setDownLoadState(0);
        CacheHelper.update(cacheInfos.get(i));
      }
    }
    scheduleTasks();
  }

  //清除完成的任务
  @Override
  public void clearFinished() {
    // Passes every stored row to deleteTasks, so running rows get cancelAndDelete and the rest lose their
    // files and database rows.
    ArrayList<MstCacheInfo> list = CacheHelper.getAllCaches();
    if (list != null && list.size() != 0) {
      deleteTasks(list);
    }
  }

  //停止全部
  @Override public void stopAll(boolean clearRunning) {
    ArrayList<MstCacheInfo> cacheInfos = CacheHelper.getUnfinishedList();
    if (cacheInfos == null || cacheInfos.size() == 0) {
      ///没有正在进行的任务
    } else {
      // A row with a live runner is cancelled and left to that task to update; a row without one
      // is set to state 3 directly.
      for (MstCacheInfo cacheInfo : cacheInfos) {
        AbsTask<MstCacheInfo> runner = findRunner(cacheInfo);
        if (runner != null) {
          runner.cancel();
        } else {
          cacheInfo.setDownLoadState(3);
          CacheHelper.update(cacheInfo);
        }
      }
    }
    // Drops the list without touching tasks still finishing. Their onTaskFinish then does nothing,
    // and the next scheduleTasks rebuilds the list through restoreTasks, resetting stored states.
    if (clearRunning) {
      runningTasks = null;
    }
  }

  @Override
  public void updateProgress(String courseId, String lessonId, long playTime) {
    MstCacheInfo cacheInfo = CacheHelper.findCache(courseId, lessonId);
    if (cacheInfo != null) {
      cacheInfo.setVideoPlayTime(playTime);
      CacheHelper.update(cacheInfo);
    }
  }

  ///查找缓存任务
  private AbsTask<MstCacheInfo> findRunner(MstCacheInfo cacheInfo) {
    // Linear scan matching courseId and lessonId with TextUtils.equals, where two nulls count as
    // equal. Returns the first match or null.
    if (runningTasks == null) {
      return null;
    }
    int index = 0;
    //查找是否奔跑的track中是否包含该track
    boolean contain = false;
    for (; index < runningTasks.size(); index++) {
      MstCacheInfo task = runningTasks.get(index).getResult();
      if (TextUtils.equals(task.getCourseId(), cacheInfo.getCourseId()) && TextUtils.equals(task.getLessonId(),
          cacheInfo.getLessonId())) {
        contain = true;
        break;
      }
    }
    if (contain) {
      return runningTasks.get(index);
    }
    return null;
  }

  ///删除缓存任务
  @Override
  public void deleteTasks(ArrayList<MstCacheInfo> tasks) {
    // Collects only rows with no runner; running ones are deleted by cancelAndDelete and are left
    // out of the deleteTask notification below.
    ArrayList<MstCacheInfo> deleteList = new ArrayList<>();
    for (int i = 0; i < tasks.size(); i++) {
      MstCacheInfo task = tasks.get(i);
      AbsTask<MstCacheInfo> runner = findRunner(task);
      //runner是正在进行的任务
      if (runner != null) {
        ((DownloadTask) runner).cancelAndDelete();//所以需要调用cancelAndDelete()
      } else {
        deleteList.add(task);
        // Looks the row up again so the file path comes from the stored record rather than the
        // caller's copy. Rows already gone are skipped, yet still reported to listeners.
        MstCacheInfo cacheInfo = CacheHelper.findCache(tasks.get(i).getCourseId(), tasks.get(i).getLessonId());
        if (cacheInfo == null) {
        } else {
          //删除文件
          if (!TextUtils.isEmpty(cacheInfo.getFileWorkPath())) {
            StorageUtils.deleteRecursively(new File(cacheInfo.getFileWorkPath()));
          }
          //删除数据库数据
          CacheHelper.delete(cacheInfo);
        }
      }
    }
    //通知观察者
    if (deleteList.size() > 0) {
      // Each listener receives the whole batch in one call.
      for (DownloadTaskListener taskListener : listeners.values()) {
        taskListener.deleteTask(deleteList);
      }
    }
  }

  //暂停下载任务
  @Override public void stopTask(String lessonId, String courseId) {
    MstCacheInfo cacheInfo = CacheHelper.findCache(courseId, lessonId);
    if (cacheInfo == null) {
      DownloadLog.logger.d("stopTask download db is not this data : lessonId: " + lessonId);
      return;
    }
    // Same split as stopAll: cancel a live runner, otherwise mark the stored row with state 3.
    AbsTask<MstCacheInfo> runner = findRunner(cacheInfo);
    if (runner != null) {
      runner.cancel();
    } else {
      cacheInfo.setDownLoadState(3);
      CacheHelper.update(cacheInfo);
    }
  }

  //开始下载任务
  private void scheduleTasks() {
    restoreTasks();
    List<MstCacheInfo> taskInfos = new ArrayList<>();
    int max = taskQueue.getMaxCount();
    // Example: max 3 with 1 running gives canUse 2, so at most 2 waiting rows are queried and
    // started.
    int canUse = max - runningTasks.size();
    if (canUse == 0) {
      DownloadLog.logger.d("download task is full");
      return;
    }
    List<MstCacheInfo> temp = taskQueue.queryTableData(canUse);
    // A null query result is treated as no waiting rows.
    if (temp != null) {
      taskInfos = temp;
    }
    if (taskInfos.size() > 0) {
      for (int i = 0; i < taskInfos.size(); i++) {
        startRunner(taskInfos.get(i));
      }
    } else {
      DownloadLog.logger.d("db is not wait data");
      if (serviceCallback != null && serviceCallback.get() != null) {
        // With nothing left to start, the service callback runs; AudioDownloadService uses it to
        // drop its notification and stop itself.
        serviceCallback.get().onRefresh();
      }
    }
  }

  ///下载
  private void startRunner(MstCacheInfo track) {
    // The task receives this both in its constructor and through setListener.
    AbsTask<MstCacheInfo> runner = new M3u8UrlTask(track, this);
    runner.setListener(this);
    // Called again because stopAll(true) may have nulled the list. The runner is added before
    // start so it already counts against the slot limit.
    restoreTasks();
    runningTasks.add(runner);
    runner.start();
  }

  ///通知缓存启动状态
  @Override
  public void onStart(MstCacheInfo cacheInfo) {
    // Start events for rows no longer stored are ignored.
    MstCacheInfo temp = CacheHelper.findCache(cacheInfo.getCourseId(), cacheInfo.getLessonId());
    if (temp == null) {
      return;
    }
    for (DownloadTaskListener listener : listeners.values()) {
      listener.startTaskSuccess(cacheInfo);
    }
  }

  //缓存进度
  @Override
  public void onProgress(MstCacheInfo cacheInfo) {
    // Progress is forwarded without checking that the row still exists.
    for (DownloadTaskListener listener : listeners.values()) {
      listener.onDownloadInfo(cacheInfo);
    }
  }

  ///通知缓存错误消息和缓存状态的改变
  @Override
  public void onError(MstCacheInfo cacheInfo, int errorCode) {
    MstCacheInfo temp = CacheHelper.findCache(cacheInfo.getCourseId(), cacheInfo.getLessonId());
    if (temp == null) {
      return;
    }
    String context = "";
    // Codes 1 and 2 go to startTaskError; 3, 4, 5, 6 and any other code go to onDownloadError.
    // Every code also shows a toast.
    if (errorCode == 1) {
      context = "缓存失败，下载地址为空；";
      notifyStartError(cacheInfo);
    } else if (errorCode == 2) {
      context = "缓存失败，m3u8下载失败；";
      notifyStartError(cacheInfo);
    } else if (errorCode == 3) {
      context = "缓存失败，请检查后重试；";
      notifyDownloadError(cacheInfo);
    } else if (errorCode == 5) {
      context = "文件写入失败，请检查后重试；";
      notifyDownloadError(cacheInfo);
    } else if (errorCode == 4) {
      context = "当前网络有问题，请检查后重试；";
      notifyDownloadError(cacheInfo);
    } else if (errorCode == 6) {
      context = "文件解析失败，请检查后重试";
      notifyDownloadError(cacheInfo);
    } else {
      context = "缓存系统开小差了，请检查后重试；";
      notifyDownloadError(cacheInfo);
    }
    ToastUtil.show(context);
  }

  //通知启动失败
  private void notifyStartError(MstCacheInfo cacheInfo) {
    for (DownloadTaskListener listener : listeners.values()) {
      listener.startTaskError(cacheInfo);
    }
  }

  //通知下载错误
  private void notifyDownloadError(MstCacheInfo cacheInfo) {
    for (DownloadTaskListener listener : listeners.values()) {
      listener.onDownloadError(cacheInfo);
    }
  }

  ///下载完成
  @Override
  public void onComplete(MstCacheInfo cacheInfo) {
    MstCacheInfo finishedData = CacheHelper.findCache(cacheInfo.getCourseId(), cacheInfo.getLessonId());
    // A completion for a row missing from the database shows a debug toast and notifies no
    // listener.
    if (finishedData == null) {
      ToastUtil.show(MstApplication.getFMApplication(), "complete but taskId is not find in db",
          1);
      DownloadLog.logger.d("onDownloadCompleted download db is not this data : " + cacheInfo.getTaskId());
      return;
    }
    ToastUtil.show(finishedData.getCourseName() + ":" + finishedData.getLessonName() + "下载成功");
    for (DownloadTaskListener taskListener : listeners.values()) {
      taskListener.onDownloadCompleted(cacheInfo);
    }
  }

  ///取消下载
  @Override
  public void onCancel(MstCacheInfo cacheInfo) {
    for (DownloadTaskListener taskListener : listeners.values()) {
      // A fresh single-element list is built for each listener.
      ArrayList<MstCacheInfo> infos = new ArrayList<>();
      infos.add(cacheInfo);
      taskListener.deleteTask(infos);
    }
  }

  @Override
  public void onTaskStart(AbsTask task) {
  }

  @Override
  public void onTaskFinish(AbsTask task) {
    if (runningTasks != null) {
      // Removing the finished task frees a slot, and scheduleTasks then fills it. Nothing happens
      // while the list is null.
      runningTasks.remove(task);
      scheduleTasks();
    }
  }
}
