/*
 * Polls watch progress for a set of video keys on a 30-second Handler timer, and reloads the
 * homework's full video list when progress comes back. Keys arrive through onSyncedKeys, which
 * defers polling until onResume, or through setTrackedKeys, which starts at once. Each tick
 * snapshots trackedKeys and asks ProgressManager which keys are done. It tags those keys on the
 * view and then fetches the list. The requesting flag is a lock shared by the timer and the async
 * callbacks, so at most one progress-and-list round runs at a time, and each path that ends a
 * round has to clear it.
 */
package com.syverex.la.schoolwork.detail;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.syverex.la.coursedetails.progress.ProgressManager;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.mvp.EmptyView;
import com.valvotro.opencourse.entity.HomeworkVideoListData;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * 作业详情List轮询
 */
public class SchoolWorkDetailPresenter2 extends BasePresenter2 implements
    VideoListContract.VideoDurationRefreshView {

  /**
   * Set by SchoolWorkDetailPresenter_MembersInjector2 after construction, so it is still null
   * inside the constructor.
   */
  @Inject
  VideoListContract.VideoListPresenter mModel;

  /**
   * Blocks new key registration and the restart on resume; a timer that is already running keeps
   * going.
   */
  private boolean refreshDisabled = false;//开关，可直接关闭轮询功能
  private boolean polling = false;//是否在轮询trackedKeys里面的视频状态
  private boolean requesting = false;//请求进度期间锁住，不让后面的再进来
  private boolean reloadPending = false;//无进度返回时是否仍重新获取视频list
  private boolean pendingSync = false;//是否需要在onResume时恢复轮询
  private Set<String> completedKeys = new HashSet<>();//当前已完成的key
  private Set<String> trackedKeys = new HashSet<>();//要轮询的view的key
  private long pollIntervalMs = 30 * 1000;//轮询间隔
  /**
   * Created with the constructing thread's Looper, so each tick runs on that thread;
   * destroyPolling sets it to null, after which every start, stop and reschedule is skipped.
   */
  private Handler handler = new Handler();
  private String homeworkId = "";
  private String userId = "";
  /**
   * Removing all callbacks before re-posting keeps a single pending tick even if startPolling
   * posted one too. Rescheduling comes before the lock check, so a tick that finds a round still
   * in flight is skipped but the timer keeps running.
   */
  private Runnable pollRunnable = new Runnable() {
    @Override
    public void run() {
      if (handler != null) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(pollRunnable, pollIntervalMs);
      }
      if (!requesting) {
        requesting = true;
        fetchProgress();
      }
    }
  };

  @Inject
  public SchoolWorkDetailPresenter2(VideoListContract.VideoListView view) {
    super(view);
    // Read once; a later change of user does not reach this presenter.
    userId = UserSession.getInstance().getUserId();
  }

  @Override
  protected EmptyView getEmptyView() {
    return createEmptyView();
  }

  /**
   * Protected so a subclass can supply a different empty view.
   */
  protected VideoListContract.VideoListView createEmptyView() {
    return VideoListContract.EMPTY;
  }

  /**
   * 保存需要轮询的key，等到onResume时开始轮询
   */
  @Override
  public void onSyncedKeys(Set<String> keys) {
    if (refreshDisabled) {
      return;
    }
    // A null or empty set is ignored and leaves the earlier keys and pendingSync as they were.
    if (keys != null && !keys.isEmpty()) {
      pendingSync = true;
      trackedKeys.clear();
      trackedKeys.addAll(keys);
    }
  }

  /**
   * 注册需要轮询的key
   */
  @Override
  public void setTrackedKeys(Set<String> keys) {
    if (refreshDisabled) {
      return;
    }
    // Unlike onSyncedKeys, an empty set clears the keys here, and reloadIfNeeded then does not
    // start polling.
    trackedKeys.clear();
    trackedKeys.addAll(keys);
    reloadIfNeeded();
  }

  @Override
  public void setRefreshDisabled(String flag) {
    // parseBoolean gives true only for "true" in any letter case; null or any other text gives
    // false.
    this.refreshDisabled = Boolean.parseBoolean(flag);
  }

  @Override
  public void onCreate(Bundle savedInstanceState, Bundle extras) {
    super.onCreate(savedInstanceState, extras);
    // homeworkId is read only from the extras. Otherwise it stays "" and loadVideoList sends
    // no request.
    if (extras != null && extras.containsKey("tag_schoolwork_id")) {
      homeworkId = extras.getString("tag_schoolwork_id");
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Remembers that polling was running so that onResume restarts it.
    if (polling) {
      pendingSync = true;
      stopPolling();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (refreshDisabled) {
      return;
    }
    if (!pendingSync) {
      return;
    }
    pendingSync = false;
    // Makes the next round with no progress still reload the list once after resuming.
    reloadPending = true;
    reloadIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyPolling();
  }

  /**
   * 有需要轮询的key且未在轮询时开始轮询
   */
  private void reloadIfNeeded() {
    if (trackedKeys.isEmpty()) {
      return;
    }
    if (polling) {
      return;
    }
    startPolling();
  }

  /**
   * 获取trackedKeys的观看进度
   */
  private void fetchProgress() {
    // Copied so that the array sent out is the same array later used to read the results, even if
    // trackedKeys changes in between.
    Set<String> tracked = new HashSet<>(trackedKeys);
    final String[] keys = tracked.toArray(new String[tracked.size()]);
    ProgressManager.getInstance().fetchProgress(userId, keys, new ProgressManager.ResultCallback() {
      @Override
      public void onResult(boolean[] results) {
        handleProgress(results, keys);
      }

      @Override
      public void onError() {
        // Only the lock is released; polling continues and the next tick retries.
        requesting = false;
      }
    });
  }

  /**
   * 处理进度返回结果
   */
  private void handleProgress(boolean[] results, String[] keys) {
    Set<String> finished = new HashSet<>();
    if (results != null && keys != null) {
      // Results are matched to keys by index, and results beyond the last key are ignored.
      // Example: keys [a, b, c] with results [true, false, true] give finished {a, c}.
      for (int i = 0, size = results.length; i < size; i++) {
        if (results[i] && i < keys.length) {
          finished.add(keys[i]);
        }
      }
    }
    if (finished.isEmpty()) {//当前无观看记录，停掉轮询
      if (!completedKeys.isEmpty()) {
        completedKeys.clear();
      }
      stopPolling();
      // With no progress found, polling stops and only a pending reload still fetches the list; in
      // that case the lock is released by loadVideoList's callbacks instead of here.
      if (reloadPending) {
        loadVideoList();
        // Cleared after loadVideoList, which sets it to true on entry; a later onError from that
        // request sets it to true again and restarts polling.
        reloadPending = false;
      } else {
        requesting = false;
      }
      return;
    }
    ((VideoListContract.VideoListView) getView()).showVideoTags(finished);

    // Replaced rather than merged; the list shown on success is marked with these keys.
    completedKeys.clear();
    completedKeys.addAll(finished);
    loadVideoList();//获取全量list
  }

  /**
   * 获取全量list
   */
  private void loadVideoList() {
    // Marks a reload as pending, so that a later round with no progress still fetches the list.
    reloadPending = true;
    if (trackedKeys.isEmpty()) {
      requesting = false;
      return;
    }
    // If the extras gave no homework id, nothing is requested and the lock is released.
    if (!TextUtils.isEmpty(homeworkId)) {
      mModel.loadVideoList(homeworkId, new VideoListContract.DataCallback() {
        @Override
        public void onSuccess(HomeworkVideoListData data) {
          if (data != null) {
            data.totalSchedule = toMinutes(data.totalSchedule);//秒转换成分钟
            ((VideoListContract.VideoListView) getView()).showVideoListData(data, completedKeys);
          }
          requesting = false;
        }

        @Override
        public void onError() {
          requesting = false;
          if (!polling) {//请求失败且未在轮询时，重新开始轮询
            reloadPending = true;
            startPolling();
          }
        }
      });
    } else {
      requesting = false;
    }
  }

  private void startPolling() {
    if (handler != null) {
      // Clears any pending tick and posts one to run now, so the first progress check is
      // immediate.
      handler.removeCallbacksAndMessages(null);
      polling = true;
      handler.post(pollRunnable);
    }
  }

  private void stopPolling() {
    polling = false;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  private void destroyPolling() {
    polling = false;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      // After this, the handler checks in pollRunnable, startPolling and stopPolling all skip
      // their work.
      handler = null;
    }
  }

  private String toMinutes(String totalSchedule) {
    // Seconds are cut to whole minutes: "150" gives "2" and "59" gives "0". Empty, "0",
    // non-numeric or out-of-int-range text gives "0".
    if (TextUtils.isEmpty(totalSchedule) || TextUtils.equals("0", totalSchedule)) {
      return "0";
    }
    try {
      long min = Integer.parseInt(totalSchedule) / 60;
      return String.valueOf(min);
    } catch (NumberFormatException e) {
      return "0";
    }
  }

}
