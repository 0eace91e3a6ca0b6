/*
 * Combines section progress from three sources: a remote loader, a disk store of reported progress
 * and a local cache. initialize builds one shared instance, and getInstance returns null until
 * initialize has run. Writes go to the disk and local stores. subscribe attaches one observer per
 * course and section to all three sources, replacing any earlier observer for that key.
 * fetchProgress compares a batch of remote sets with the two stores. The subscribe, unsubscribe
 * and fetch methods are marked for the UI thread, and subscriptions live in a plain HashMap.
 */
package com.syverex.la.coursedetails.progress;

import android.content.Context;
import android.support.annotation.UiThread;

import java.util.HashMap;
import java.util.Map;

public class ProgressManager {
  private static ProgressManager instance;

  /**
   * Receives remote progress for a batch, where progresses[i] belongs to sectionIds[i], or is told
   * of a cancellation.
   */
  public interface BatchCallback {
    void onCancelled();

    void onLoaded(String courseId, String[] sectionIds, PageSet[] progresses);
  }

  public interface ValueCallback2 {
    void onValueChanged(String courseId, String sectionId, PageSet progress);
  }

  /**
   * onResult gets one flag per requested section from fetchProgress; onError is called when the
   * remote load is cancelled.
   */
  public interface ResultCallback {
    void onError();

    void onResult(boolean[] states);
  }

  public static void initialize(Context context) {
    // Double-checked locking: only the first call creates the instance, and later calls keep it,
    // even when they pass another Context.
    if (instance == null) {
      synchronized (ProgressManager.class) {
        if (instance == null) {
          instance =
              new ProgressManager(
                  new WatchProgressLoader(),
                  new ReportedProgressStore(context),
                  new LocalProgressCache(context));
        }
      }
    }
  }

  public static ProgressManager getInstance() {
    return instance;
  }

  private WatchProgressLoader remoteStore;
  private ReportedProgressStore diskStore;
  private LocalProgressCache localStore;
  /**
   * Active subscriptions keyed by buildKey(courseId, sectionId), with at most one per key.
   */
  private Map<String, Subscription> subscriptions = new HashMap<>();

  private ProgressManager(
      WatchProgressLoader remoteStore,
      ReportedProgressStore diskStore,
      LocalProgressCache localStore) {
    this.remoteStore = remoteStore;
    this.diskStore = diskStore;
    this.localStore = localStore;
  }

  /**
   * Records the position in the local cache only, through recordPlay, while saveProgress writes to
   * both stores.
   */
  public void saveLocal(String courseId, String sectionId, int position) {
    localStore.recordPlay(courseId, sectionId, position);
  }

  public void saveProgress(String courseId, String sectionId, int position) {
    diskStore.recordProgress(courseId, sectionId, position);
    localStore.recordWatch(courseId, sectionId, position);
  }

  @UiThread
  public void subscribe(String courseId, String sectionId, ProgressObserver listener) {
    String key = buildKey(courseId, sectionId);
    // Any earlier subscription for the same key is first detached from all three sources, so its
    // observer stops receiving updates.
    Subscription oldSubscription = subscriptions.remove(key);
    if (oldSubscription != null) {
      oldSubscription.unsubscribe();
    }

    Subscription subscription = new Subscription(courseId, sectionId, listener);
    subscriptions.put(key, subscription);
    subscription.subscribe();
  }

  @UiThread
  public void unsubscribe(String courseId, String sectionId, ProgressObserver listener) {
    String key = buildKey(courseId, sectionId);
    Subscription subscription = subscriptions.get(key);
    // Observers are compared by identity, so an observer that was replaced cannot remove the
    // subscription that replaced it.
    if (subscription != null && subscription.listener == listener) {
      subscription.unsubscribe();
      subscriptions.remove(key);
    }
  }

  @UiThread
  public void fetchProgress(String courseId, String[] sectionIds, final ResultCallback callback) {
    remoteStore.fetchServerProgress(
        courseId,
        sectionIds,
        new BatchCallback() {
          @Override
          public void onLoaded(String courseId, String[] sectionIds, PageSet[] progresses) {
            // results[i] is true when the disk store or the local cache holds a page that the
            // remote progress for sectionIds[i] lacks.
            boolean[] results = new boolean[sectionIds.length];
            for (int i = 0; i < sectionIds.length; ++i) {
              results[i] =
                  hasMissing(
                      progresses[i],
                      diskStore.getProgress(courseId, sectionIds[i]),
                      localStore.getPoints(courseId, sectionIds[i]));
            }

            callback.onResult(results);
          }

          @Override
          public void onCancelled() {
            callback.onError();
          }
        });
  }

  /**
   * isSubsetOf(x) is true when every page set in x is also in requiredSet. This returns true when
   * either subset holds a page outside requiredSet; a null subset counts as holding none.
   */
  private static boolean hasMissing(PageSet requiredSet, PageSet subSet1, PageSet subSet2) {
    return !requiredSet.isSubsetOf(subSet1) || !requiredSet.isSubsetOf(subSet2);
  }

  public static String buildKey(String courseId, String sectionId) {
    return courseId + "@" + sectionId;
  }

  /**
   * Splits at the first '@', so "c1@s@2" gives c1 and s@2. Returns null for null input, for no
   * '@', or for an empty part on either side; a course id containing '@' therefore does not
   * round-trip through buildKey.
   */
  public static String[] splitKey(String key) {
    int index;
    if (key == null || (index = key.indexOf("@")) <= 0 || index >= key.length() - 1) {
      return null;
    }

    return new String[] {key.substring(0, index), key.substring(index + 1)};
  }

  /**
   * Binds one observer to one course section and keeps the latest set from each source; each of
   * the three stays null until its source reports.
   */
  private class Subscription {
    final String courseId;
    final String sectionId;
    final ProgressObserver listener;

    private PageSet remoteProgress;
    private PageSet diskProgress;
    private PageSet localProgress;

    /**
     * Each callback stores its source's set and then notifies. The course and section arguments
     * are ignored, since the subscription already fixes them, and the same callback objects are
     * later passed to the remove calls.
     */
    private ValueCallback2 diskListener =
        new ValueCallback2() {
          @Override
          public void onValueChanged(String courseId, String sectionId, PageSet progress) {
            diskProgress = progress;
            notifyListener();
          }
        };

    private ValueCallback2 localListener =
        new ValueCallback2() {
          @Override
          public void onValueChanged(String courseId, String sectionId, PageSet progress) {
            localProgress = progress;
            notifyListener();
          }
        };

    private ValueCallback2 remoteListener =
        new ValueCallback2() {
          @Override
          public void onValueChanged(String courseId, String sectionId, PageSet progress) {
            remoteProgress = progress;
            notifyListener();
          }
        };

    public Subscription(String courseId, String sectionId, ProgressObserver listener) {
      this.courseId = courseId;
      this.sectionId = sectionId;
      this.listener = listener;
    }

    /**
     * Registers with the disk, local and remote sources in that order; unsubscribe detaches the
     * same three callbacks.
     */
    public void subscribe() {
      diskStore.addListener(courseId, sectionId, diskListener);
      localStore.addListener(courseId, sectionId, localListener);
      remoteStore.subscribe(courseId, sectionId, remoteListener);
    }

    public void unsubscribe() {
      diskStore.removeListener(courseId, sectionId, diskListener);
      localStore.removeListener(courseId, sectionId, localListener);
      remoteStore.unsubscribe(courseId, sectionId, remoteListener);
    }

    private void notifyListener() {
      // Arguments go in the order remote, disk, local, so the observer's localProgress receives
      // the disk-store set and playerProgress receives the local-cache set.
      listener.onChanged(remoteProgress, diskProgress, localProgress);
    }
  }
}
