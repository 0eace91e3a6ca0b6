/*
 * Runs an app-wide heartbeat once a minute. init creates one instance, which registers for
 * activity lifecycle callbacks and starts a Timer. Started and stopped activities are counted to
 * tell whether the app is in the foreground. Each foreground, logged-in tick either sends a
 * heartbeat, replaying any stored offline timestamps, or appends the current time to
 * OfflineTimeStorageHelper's file when there is no network. A failed request also appends a
 * timestamp, and a successful offline replay clears the file.
 */
package com.valvotro.opencourse.ui.heartbeat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.util.network.NetworkUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 心跳计时器
 */
public class HeartBeatTimer implements Application.ActivityLifecycleCallbacks {

    /**
     * Created once by init, so later init calls do nothing.
     */
    private static HeartBeatTimer mInstance;
    public static final long PERIOD = 60 * 1000;
    private Timer mTimer;
    private Application mApplication;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped on the main thread,
     * and read on the Timer thread.
     */
    private int mActivityCount = 0;

    public static void init(Application application) {
        if (mInstance == null) {
            mInstance = new HeartBeatTimer(application);
            mInstance.start();
        }
    }

    private HeartBeatTimer(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        mApplication = application;
        mTimer = new Timer();
    }

    private void start() {
        // The first tick fires 3 seconds after start, then every PERIOD, which is 60000 ms.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the Timer thread. A tick does nothing in the background or unless
                // isLoggedIn() is true.
                if (isForeground() && UserSession.getInstance().isLoggedIn()) {
                    // Ticks without network only record the time locally, and a later connected
                    // tick uploads the stored times.
                    if (NetworkUtil.isConnected(mApplication)) {
                        heartBeatRequest();
                    } else {
                        OfflineTimeStorageHelper.storeLocalTime(mApplication);
                    }
                }
            }
        }, 3 * 1000, PERIOD);
    }

    private boolean isForeground() {
        return mActivityCount > 0;
    }

    private void heartBeatRequest() {
        BaseProgressCallback task = new BaseProgressCallback() {
            // Records which request onBackground chose, so onSuccess knows whether stored times
            // were sent and can be cleared.
            boolean isOfflineMode;

            @Override
            public HttpResponse3 onBackground() {
                HeartBeatManager manager = new HeartBeatManager();
                String times = OfflineTimeStorageHelper.getLocalTimes(mApplication);
                // Example: a file holding ",1000,2000" reads as "1000,2000", so the offline
                // request carries [1000, 2000]. With no file the result is null and a plain insert
                // is sent.
                if (TextUtils.isEmpty(times)) {
                    isOfflineMode = false;
                    return manager.doInsertReq();
                } else {
                    isOfflineMode = true;
                    return manager.doInsertOffLineReq(times);
                }
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                if (isOfflineMode) {
                    // The file is cleared only after the server has accepted the stored times.
                    OfflineTimeStorageHelper.clearLocalTime(mApplication);
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
                super.onFailure(response);
                // A failed heartbeat is also stored as a timestamp, to be sent with the next
                // offline request.
                OfflineTimeStorageHelper.storeLocalTime(mApplication);
            }
        };
        // Every heartbeat uses the same task name and this instance's group.
        TaskFacade.request("HeartBeatRequest", groupName(), task, task);
    }

    public String groupName() {
        // The class name followed by this object's hash code.
        return getClass().getName() + hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        mActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
