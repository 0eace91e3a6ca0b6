/*
 * Fetches each subscribed lesson's played ranges from the server and keeps polling every 10
 * seconds until the subscriber leaves. Subscribing stores one callback per key and starts a fetch.
 * Each fetch, successful or not, posts a delayed message to a main-thread Handler, which refetches
 * only while a callback is still registered for that key. fetchServerProgress does the batch
 * request as a background task and turns the response into one set per requested lesson, in
 * request order.
 */
package com.syverex.la.coursedetails.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.kernal.task.pool.TaskCallback;

import java.util.HashMap;
import java.util.Map;

public class WatchProgressLoader {

    private ApiRequest api = ApiRequest.NG(
            "course.LessonLearnProcessFacade.queryMemberLearnProcessByLessonIds",
            new TypeToken<PageList<WatchProgressEntity>>(){}.getType());

    private Map<String, ProgressManager.ValueCallback2> listeners = new HashMap<>();

    /**
     * The message obj is the interned key. removeMessages in cancelRefresh matches obj by
     * reference, so it finds messages that scheduleRefresh posted for an equal key string.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                String next = (String) message.obj;
                // Checking the listener here ends the polling loop: a refresh scheduled by a fetch
                // still in flight at unsubscribe time finds no callback and does nothing.
                if (next != null) {
                    String[] ids = ProgressManager.splitKey(next);
                    ProgressManager.ValueCallback2 cb = listeners.get(next);
                    if (ids != null && cb != null) {
                        fetchAndDeliver(ids[0], ids[1]);
                    }
                }
            }
        }
    };

    /**
     * Any current subscription for the lesson is removed first, which cancels its pending refresh.
     * The new callback is then stored and fetched at once; a null callback only unsubscribes.
     */
    public void subscribe(String courseId, String lessonId, ProgressManager.ValueCallback2 callback) {
        String key = ProgressManager.buildKey(courseId, lessonId);
        ProgressManager.ValueCallback2 entry = listeners.get(key);
        if (entry != null) {
            unsubscribe(courseId, lessonId, entry);
        }

        if (callback != null) {
            listeners.put(key, callback);
            fetchAndDeliver(courseId, lessonId);
        }
    }

    /**
     * Only the registered callback, compared by reference, can unsubscribe.
     */
    void unsubscribe(String courseId, String lessonId, ProgressManager.ValueCallback2 callback) {
        if (callback != null) {
            String key = ProgressManager.buildKey(courseId, lessonId);
            ProgressManager.ValueCallback2 entry = listeners.get(key);
            if (entry == callback) {
                listeners.remove(key);
                cancelRefresh(key);
            }
        }
    }


    private void notifyListener(String courseId, String lessonId, PageSet points) {
        String key = ProgressManager.buildKey(courseId, lessonId);
        ProgressManager.ValueCallback2 cb = listeners.get(key);
        if (cb != null && points != null) {
            cb.onValueChanged(courseId, lessonId, points);
        }
    }

    /**
     * Wraps one lesson into a single-element batch. Both success and failure schedule the next
     * refresh in 10,000 ms, so errors do not end polling.
     */
    private void fetchAndDeliver(String courseId, String lessonId) {
        String key = ProgressManager.buildKey(courseId, lessonId);
        String[] lessonIds = {lessonId};
        fetchServerProgress(courseId, lessonIds, new ProgressManager.BatchCallback() {
            @Override
            public void onLoaded(String courseId, String[] lessonIds, PageSet[] results) {
                PageSet points = results[0];

                notifyListener(courseId, lessonIds[0], points);
                scheduleRefresh(key, 10 * 1000);
            }

            @Override
            public void onCancelled() {
                scheduleRefresh(key, 10 * 1000);
            }
        });

    }

    private void cancelRefresh(String key) {
        handler.removeMessages(1, key.intern());
    }

    private void scheduleRefresh(String key, long delayMs) {
        Message message = handler.obtainMessage(1, key.intern());
        handler.sendMessageDelayed(message, delayMs);
    }

    /**
     * The request runs as a TaskFacade background task named by the current elapsedRealtime and
     * sends the user's memberId and the lessonIdList. Exceptions, cancellation and empty responses
     * all end in callback.onCancelled.
     */
    public void fetchServerProgress(
            final String courseId,
            final String[] lessonIds,
            final ProgressManager.BatchCallback callback) {

        TaskCallback<HttpResponse3> listener = new TaskCallback<HttpResponse3>() {

            @Override
            public void onComplete(HttpResponse3 httpResponse3) {
                deliverResponse(httpResponse3);
            }

            @Override
            public void onException(Throwable throwable) {
                callback.onCancelled();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {

            }

            @Override
            public void onAfterCall() {

            }

            @Override
            public void onCancelled() {
                callback.onCancelled();
            }

            protected void deliverResponse(HttpResponse3<PageList<WatchProgressEntity>> response) {

                if(response == null || response.data() == null) {
                    callback.onCancelled();
                } else {
                    // Entries without a lessonId or playsPointArr are dropped; for a repeated
                    // lessonId the later entry wins.
                    Map<String, WatchProgressEntity> entityMap = new HashMap<>();

                    if(response.data().resultList != null) {
                        for(WatchProgressEntity entity : response.data().resultList) {

                            if(!TextUtils.isEmpty(entity.lessonId) && !TextUtils.isEmpty(entity.playsPointArr)) {
                                entityMap.put(entity.lessonId, entity);
                            }
                        }
                    }

                    // results[i] matches lessonIds[i]. A lesson absent from the response gets an
                    // empty set instead of null, so asking for three lessons when the server
                    // returns one still yields three sets.
                    PageSet[] results = new PageSet[lessonIds.length];

                    for(int i = 0; i < lessonIds.length; i++) {

                        WatchProgressEntity entity = entityMap.get(lessonIds[i]);
                        if (entity != null) {
                            results[i] = PageSet.parseRangesDefault(entity.playsPointArr);
                        } else {
                            results[i] = PageSet.createEmpty();
                        }
                    }
                    callback.onLoaded(courseId, lessonIds, results);
                }
            }
        };

        TaskFacade.request(Long.toString(SystemClock.elapsedRealtime()), "fetchServerProgress", new BackgroundWork() {
            @Override
            public Object onBackground() {
                return requestProgress();
            }

            public HttpResponse3 requestProgress() {
                Map<String, Object> parameters = new HashMap<>();
                parameters.put("memberId", UserSession.getInstance().getUserId());
                parameters.put("lessonIdList", lessonIds);
                return RequestExecutor.execute(api, parameters);
            }
        }, listener);
    }
}
