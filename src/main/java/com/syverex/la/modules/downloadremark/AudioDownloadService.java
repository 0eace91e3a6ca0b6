/*
 * Runs as a started Android service that shows download progress in a custom RemoteViews
 * notification. onCreate takes the shared DownloadTaskManager and builds the layout, whose tap
 * opens CacheManagerActivity via MainActivity's forward intent. It gives the manager a callback
 * that stops the service and registers a listener under tag "service". Listener events redraw the
 * RemoteViews and repost them through PushNotificationManager under the key
 * "playerDownloadService". Binding is refused, so callers use the two static start and stop
 * helpers.
 */
package com.syverex.la.modules.downloadremark;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RemoteViews;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.lib.push.business.manager.PushNotificationManager;
import com.syverex.la.modules.download.ui.CacheRefreshListener;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.manager.DownloadTaskManager;
import com.syverex.la.modules.downloadremark.manager.TaskManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;

import java.util.ArrayList;

public class AudioDownloadService extends Service {

  /**
   * Key in the manager's listener map; registering again under the same tag replaces the earlier
   * listener.
   */
  private String tag = "service";
  private Intent contentIntent;
  private PendingIntent pendingIntent;
  private RemoteViews remoteViews;

  private TaskManager taskManager;

  /**
   * startService on a running service does not create a second instance, so onCreate and its
   * listener registration run once per service lifetime.
   */
  public static void startDownloadService(Context context) {
    context.startService(new Intent(context, AudioDownloadService.class));
  }

  public static void stopDownloadService(Context context) {
    context.stopService(new Intent(context, AudioDownloadService.class));
  }

  @Nullable @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    taskManager = DownloadTaskManager.getInstance();
    initNotification();
    // The manager keeps this callback in a SoftReference and calls it when scheduling finds no
    // waiting rows. It removes the notification and ends the service.
    taskManager.setServiceCallback(new CacheRefreshListener() {
      @Override public void onRefresh() {
        stopForeground(true);
        stopSelf();
      }
    });
    registerListener(tag, downloadListener);
  }

  private void initNotification() {
    remoteViews = new RemoteViews(getPackageName(), R.layout.notification_download_layout);

    contentIntent = MainActivity.createForwardIntent(this, new Intent(this, CacheManagerActivity.class));
    // Fixed request code 1 with FLAG_UPDATE_CURRENT means repeated creation reuses one
    // PendingIntent and only refreshes its extras.
    pendingIntent = PendingIntent.getActivity(this, 1, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    remoteViews.setOnClickPendingIntent(R.id.notification_download_rl, pendingIntent);
  }

  DownloadTaskListener downloadListener = new DownloadTaskListener() {

    // Ignores the reported progressInfo and shows the manager's first running task instead, so
    // with several concurrent tasks only that one appears. Nothing is drawn when none is running.
    @Override public void onDownloadInfo(MstCacheInfo progressInfo) {
      MstCacheInfo cacheInfo = taskManager.getCurrentTask();
      if (cacheInfo == null) {
        return;
      }
      remoteViews.setViewVisibility(R.id.notification_download_loading_rr, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.notification_download_cp_rr, View.GONE);

      remoteViews.setTextViewText(R.id.notification_download_title, cacheInfo.getLessonName());
      // The same percent drives both the text and the progress bar, whose maximum is 100.
      remoteViews.setTextViewText(R.id.notification_download_ratio, cacheInfo.getProgressDercent() + "%");
      // The count comes from CacheHelper.countFinished(), not from the number of running tasks.
      remoteViews.setTextViewText(R.id.notification_download_text, "共" + getLessonCount() + "节");

      remoteViews.setProgressBar(R.id.notification_download_percent, 100, cacheInfo.getProgressDercent(), false);
      remoteViews.setTextViewText(R.id.notification_download_speed, "缓存中");

      PushNotificationManager.INSTANCE.showNotification(remoteViews, "playerDownloadService");
    }

    @Override public void startTaskError(MstCacheInfo progressInfo) {

    }

    @Override public void startTaskSuccess(MstCacheInfo progressInfo) {

    }

    @Override public void onDownloadError(MstCacheInfo progressInfo) {
      // The failure view is drawn only when getFinishedGroups() returns null or empty; otherwise
      // the notification is left unchanged.
      if (getTasks() == null || getTasks().size() == 0) {
        remoteViews.setViewVisibility(R.id.notification_download_loading_rr, View.GONE);
        remoteViews.setViewVisibility(R.id.notification_download_cp_rr, View.VISIBLE);
        remoteViews.setTextViewText(R.id.notification_download_speed, "缓存失败");
        PushNotificationManager.INSTANCE.showNotification(remoteViews, "playerDownloadService");
      }
    }

    @Override public void onDownloadCompleted(MstCacheInfo cacheInfo) {
      if (getTasks() == null || getTasks().size() == 0) {
        remoteViews.setViewVisibility(R.id.notification_download_loading_rr, View.GONE);
        remoteViews.setViewVisibility(R.id.notification_download_cp_rr, View.VISIBLE);
        remoteViews.setTextViewText(R.id.notification_download_speed, "缓存完成");
        PushNotificationManager.INSTANCE.showNotification(remoteViews, "playerDownloadService");
      }
    }

    // Only removes the foreground notification; the service itself keeps running.
    @Override public void deleteTask(ArrayList<MstCacheInfo> tasks) {
      if (getTasks() == null || getTasks().size() == 0) {
        stopForeground(true);
      }
    }
  };

  public int getLessonCount() {
    return CacheHelper.countFinished();
  }

  public ArrayList<MultiItemEntity> getTasks() {
    return CacheHelper.getFinishedGroups();
  }

  public void registerListener(String sourceTag, DownloadTaskListener listener) {
    taskManager.addListener(sourceTag, listener);
  }
}
