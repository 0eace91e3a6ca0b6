/*
 * Wraps the shared DownloadTaskManager singleton in a service. Clients start or bind it through
 * the static helpers and reach the instance through LocalBinder. Its methods send task changes to
 * the manager and read task queries from CacheHelper. While it is alive it registers a listener
 * under tag "service" that rewrites a custom notification and keeps the service in the foreground.
 * It also gives the manager a callback that removes that notification and stops the service, and
 * onDestroy unregisters both.
 */
package com.syverex.la.modules.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.main.modules.video.VideoSettings;
import com.syverex.la.modules.download.ui.CacheRefreshListener;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.manager.DownloadTaskManager;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;

import java.util.ArrayList;

/**
 * 下载service
 */
public class PlayerDownloadService extends Service {

    private DownloadTaskManager mDownloadManager;
    /**
     * Returns this same instance, so only clients in the same process can use it.
     */
    private final IBinder mBinder = new LocalBinder();
    private RemoteViews mRemoteViews;
    private NotificationCompat.Builder mNotificationBuilder;
    private PendingIntent mContentIntent;
    private Intent mForwardIntent;
    /**
     * Key for the listener registered in onCreate; onDestroy removes it with the same key.
     */
    private String mTag = "service";


    public static void start(Context context) {
        Intent intent = new Intent(context, PlayerDownloadService.class);
        context.startService(intent);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running.
     */
    public static void bind(Context context, ServiceConnection conn) {
        Intent intent = new Intent(context, PlayerDownloadService.class);
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, PlayerDownloadService.class);
        context.stopService(intent);
    }

    public class LocalBinder extends Binder {
        public PlayerDownloadService getService() {
            return PlayerDownloadService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDownloadManager = DownloadTaskManager.getInstance();
        initNotification();
        // When the manager signals a refresh, the notification is removed and the service asks to
        // stop. A bound service is destroyed only once its clients have also unbound.
        mDownloadManager.setServiceCallback(new CacheRefreshListener() {
            @Override
            public void onRefresh() {
                stopForeground(true);
                stopSelf();
            }
        });

        addListener(mTag, new DownloadTaskListener() {
            @Override
            public void startTaskSuccess(MstCacheInfo task) {

            }

            @Override
            public void startTaskError(MstCacheInfo task) {

            }

            @Override
            public void onDownloadInfo(MstCacheInfo task) {
                // The notification shows the manager's current task, not the task passed in; when
                // there is none, nothing changes.
                MstCacheInfo download_task = mDownloadManager.getCurrentTask();
                if (download_task != null) {
                    mRemoteViews.setTextViewText(R.id.notification_download_title, download_task.getLessonName());
                    // Progress is read as a percentage: a value of 42 shows "42%" and fills the
                    // bar to 42 of 100.
                    mRemoteViews.setTextViewText(R.id.notification_download_ratio, download_task.getProgressDercent() + "%");
                    mRemoteViews.setTextViewText(R.id.notification_download_text, "共" + getTaskCount() + "节");
                    mRemoteViews.setProgressBar(R.id.notification_download_percent, 100, download_task.getProgressDercent(), false);
                    mRemoteViews.setTextViewText(R.id.notification_download_speed, "缓存中");

                    //发出通知
                    Notification notification = mNotificationBuilder.build();
                    // Using the same id of 1 every time replaces one notification in place instead
                    // of posting new ones.
                    startForeground(1, notification);
                }
            }

            @Override
            public void onDownloadError(MstCacheInfo task) {
                // Runs only when CacheHelper reports no finished groups. The loading row is then
                // swapped for the completion row, which shows the failure text.
                if (getTaskList() == null || getTaskList().size() == 0) {
                    mRemoteViews.setViewVisibility(R.id.notification_download_loading_rr, View.GONE);
                    mRemoteViews.setViewVisibility(R.id.notification_download_cp_rr, View.VISIBLE);
                    mRemoteViews.setTextViewText(R.id.notification_download_speed, "缓存失败");

                    //发出通知
                    Notification notification = mNotificationBuilder.build();
                    startForeground(1, notification);
                }
            }

            @Override
            public void onDownloadCompleted(MstCacheInfo task) {
                if (getTaskList() == null || getTaskList().size() == 0) {
                    mRemoteViews.setViewVisibility(R.id.notification_download_loading_rr, View.GONE);
                    mRemoteViews.setViewVisibility(R.id.notification_download_cp_rr, View.VISIBLE);
                    mRemoteViews.setTextViewText(R.id.notification_download_speed, "缓存完成");

                    //发出通知
                    Notification notification = mNotificationBuilder.build();
                    startForeground(1, notification);
                }
            }

            @Override
            public void deleteTask(ArrayList<MstCacheInfo> tasks) {
                if (getTaskList() == null || getTaskList().size() == 0) {
                    // Only the notification is removed here; the service itself keeps running.
                    stopForeground(true);
                }
            }
        });

    }


    private void initNotification() {
        mRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_download_layout);

        // A tap on the notification goes through MainActivity's forward intent to
        // CacheManagerActivity. FLAG_UPDATE_CURRENT with request code 1 reuses one PendingIntent
        // and refreshes its extras.
        mForwardIntent = MainActivity.createForwardIntent(this, new Intent(this, CacheManagerActivity.class));

        mContentIntent = PendingIntent.getActivity(this, 1, mForwardIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.notification_download_rl, mContentIntent);
        mNotificationBuilder = new NotificationCompat.Builder(this);
        // The builder keeps this RemoteViews, so each later build() carries whatever text the
        // listener last set on it.
        mNotificationBuilder.setContent(mRemoteViews);
        mNotificationBuilder.setContentIntent(mContentIntent);
        mNotificationBuilder.setSmallIcon(R.drawable.title_icon);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The manager is a singleton that outlives the service, so both the listener and the
        // callback are cleared here.
        removeListener(mTag);
        mDownloadManager.setServiceCallback(null);
        super.onDestroy();
    }

    public void addTask(MstCacheInfo task) {
        mDownloadManager.addTask(task);
    }

    public void stopTask(String fileName) {
        // The argument is matched as a task id built by DownloadUtils.createTaskId, not as a file
        // name; an unknown id is ignored.
        MstCacheInfo task = findTaskById(fileName);
        if (task != null) mDownloadManager.stopTask(task.getLessonId(), task.getCourseId());
    }

    public void deleteTask(String fileName){
        MstCacheInfo task = findTaskById(fileName);
        // The single task is wrapped in a new ArrayList because deleteTasks takes an ArrayList.
        if (task != null) mDownloadManager.deleteTasks(new ArrayList<>(java.util.Collections.singletonList(task)));
    }

    public void pauseAll() {
        mDownloadManager.stopAll(false);
    }

    public void setAllowMobileData(boolean value) {
        // Changes the global video setting instead of the manager.
        VideoSettings.getInstance().setVideoDownSwitch(value);
    }

    public void addTasks(ArrayList<MstCacheInfo> playVideos) {
        // The tasks are stored ones whose file is gone: they download again.
        for (MstCacheInfo task : playVideos) mDownloadManager.reloadTask(task.getLessonId(), task.getCourseId());
    }

    public void addTaskByUrl(String vod_url, String filename) {
        // The task gets only a URL and a file name; no lesson or course id is set.
        MstCacheInfo task = new MstCacheInfo();
        task.setDownLoadUrl(vod_url);
        task.setFileName(filename);
        mDownloadManager.addTask(task);
    }

    /**
     * Task queries go through CacheHelper, while task changes go through the manager.
     */
    public int getTaskStatus(MstCacheInfo task) {
        return CacheHelper.getState(task);
    }

    /** Status of the task with this id (DownloadUtils.createTaskId): -1 none, 5 done. */
    public int getTaskStatus(String taskId) {
        // -1 stands for no matching cache.
        MstCacheInfo task = findTaskById(taskId);
        return task == null ? -1 : CacheHelper.getState(task);
    }

    private MstCacheInfo findTaskById(String taskId) {
        // A linear scan over every cache that rebuilds each id and returns the first match.
        for (MstCacheInfo task : CacheHelper.getAllCaches()) {
            if (DownloadUtils.createTaskId(task.getCourseId(), task.getLessonId()).equals(taskId)) return task;
        }
        return null;
    }

    public ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> getTaskList() {
        // The notification conditions in onCreate test this list of finished groups.
        return CacheHelper.getFinishedGroups();
    }

    public int getTaskCount() {
        return CacheHelper.countFinished();
    }

    public int getDownloadingCount() {
        // Counts running tasks from the manager, whereas getTaskCount counts finished caches from
        // CacheHelper.
        return mDownloadManager.getRunningCount();
    }

    public ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> getCompletedList() {
        return CacheHelper.getFinishedGroupsWithDetail();
    }

    public MstCacheInfo findTask(String vod_url, String filename_net) {
        // Looks a cache up by its download URL and network file name.
        return CacheHelper.findCache(vod_url, filename_net);
    }

    public void addListener(String tag, DownloadTaskListener mDownloadListener) {
        mDownloadManager.addListener(tag, mDownloadListener);
    }

    public void removeListener(String tag) {
        mDownloadManager.removeListener(tag);
    }

}
