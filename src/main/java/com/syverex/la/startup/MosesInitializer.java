/*
 * Startup task that starts the Moses event-logging system. It picks the remote-config host from
 * the environment, builds a MosesConfig and calls Moses.start. When start completes, the callback
 * sets up the app and media trackers, two media progress strategies each backed by its own local
 * database, the learning-progress manager, JSON serializers, and an interceptor that enriches app
 * start events and triggers location reports. The user id is set right after start is called,
 * without waiting for the callback. The task returns false.
 */
package com.syverex.la.startup;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.syverex.la.coursedetails.LessonLearnReporter;
import com.syverex.la.coursedetails.PsyTrainingReporter;
import com.syverex.la.coursedetails.VideoProgressStrategy;
import com.syverex.la.coursedetails.VideoSourceFilter;
import com.syverex.la.coursedetails.progress.ProgressManager;
import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.env.Environment2;
import com.syverex.la.framework.env.OnlineEnv;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.valvotro.moses2.Logger;
import com.valvotro.moses2.MosesContext;
import com.valvotro.moses2.app.AppTracker;
import com.valvotro.moses2.app.AppV2Event;
import com.valvotro.moses2.common.CommonDatabaseHelper;
import com.valvotro.moses2.common.gen.EventDaoMaster;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.event.EventInterceptor;
import com.valvotro.moses2.event.InterceptorChain;
import com.valvotro.moses2.media.MediaTracker;
import com.valvotro.moses2.support.AndroidLogger;
import com.valvotro.moses2.support.Moses;
import com.valvotro.moses2.support.MosesConfig;
import com.valvotro.moses2.support.StartCallback;
import com.valvotro.moses2.support.reporter.JsonEventSerializer;
import com.valvotro.moses2.support.greendao.GreenDaoEventStore;
import com.valvotro.opencourse.location.MosesLocationReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 日志系统初始化
 */
public class MosesInitializer extends InitTask {

    /**
     * Interceptor that acts only on AppV2Event start and end events. On start, it records whether
     * notifications are enabled as "push_status" "on" or "off". On both start and end, it starts a
     * location report when hasDeniedPermission reports no denied location permission. Every event,
     * enriched or not, continues down the chain.
     */
    private static class MosesEventListener implements EventInterceptor {

        private Context appContext;

        private NotificationManagerCompat notifications;

        MosesEventListener(Context context) {
            // Keeping the application context rather than the one passed in avoids holding on to a
            // shorter-lived context for the listener's lifetime.
            this.appContext = context.getApplicationContext();
            notifications = NotificationManagerCompat.from(appContext);
        }

        @Override
        public @Nullable Event intercept(Event event, InterceptorChain chain) {
            if (event instanceof AppV2Event) {
                AppV2Event ae = ((AppV2Event) event);
                switch (ae.eventType) {
                    case "app_start":
                        boolean enabled = notifications.areNotificationsEnabled();
                        // The extra map is changed in place, so the flag travels with this same
                        // event to later interceptors.
                        ae.extra.put("push_status", enabled ? "on" : "off");
                        // 启动和终止都上报一次定位
                        if (!PermissionNavigator.hasDeniedPermission(appContext,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            MosesLocationReporter reporter = new MosesLocationReporter(appContext);
                            reporter.startReport();
                        }
                        break;
                    case "app_end":
                        // 终止时也上报一次定位
                        if (!PermissionNavigator.hasDeniedPermission(appContext,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            MosesLocationReporter reporter = new MosesLocationReporter(appContext);
                            reporter.startReport();
                        }
                        break;
                }
            }
            // Returning chain.proceed lets later interceptors run; no event is dropped here.
            return chain.proceed(event);
        }

    }

    public MosesInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) throws Throwable {
        Environment2 environment2 = EnvManager.getEnv();
        // Starts with the production host. An OnlineEnv whose lowercased toString is not "online"
        // switches to the staging host, and any other environment type keeps the default.
        String remote = "http://dataapi.example";
        if (environment2 instanceof OnlineEnv) {
            if (!TextUtils.equals(environment2.toString().toLowerCase(), "online")) {
                remote = "http://dataapi.staging.example";
            }
        }
        // the host setting (OnlineEnv.HOST_PROPERTY) points this host too, like every base URL
        remote = OnlineEnv.resolve(remote);
        List<Logger> loggers = new ArrayList<>();
        loggers.add(new AndroidLogger());
        MosesConfig config = new MosesConfig.Builder()
                // 应用配置
                .setProductName("kkl")
                .setDebug(AppDebugHelper.isDebuggable())
                .setLogLevel(!AppDebugHelper.isDebuggable() ? 3 : 1)
                .setLoggers(loggers.toArray(new Logger[loggers.size()]))// Logger
                // 后台URL配置
                .setReportUrl(EnvManager.getEnv().getLogUrl())// 收集日志
                .setRemoteConfUrl(remote)// 远程配置
                .setChannel(AppInfo.getChannel()).build();
        // 日志接口初始化
        final String packageName = context.getPackageName();
        // The only module name registered is the app's own package.
        final String[] moduleNames = new String[]{packageName};
        Moses.start(context, config, packageName, moduleNames, new StartCallback() {
            @Override
            public void onContextReady(@NotNull MosesContext mosesContext, boolean firstProcess) {

            }

            @Override
            public void onStarted(@NotNull MosesContext mosesContext, boolean firstProcess) {
                // 初始化应用事件采集
                AppTracker.init(mosesContext, "moses_kkl_app");

                // 初始化音频事件采集
                MediaTracker.start(mosesContext, "moses_kkl_video");

                // 心理训练上报
                VideoSourceFilter psyProgressFilter = new VideoSourceFilter(5000L, 20);
                // Each media strategy gets its own store name and database opener, so
                // psychological-training and video progress events are stored apart.
                psyProgressFilter.setEventStore(new GreenDaoEventStore(
                        "javaPsychic",
                        20,
                        MosesInitializer::openPsychicSession));
                psyProgressFilter.setReporter(new PsyTrainingReporter());
                mosesContext.putStrategy("media", psyProgressFilter);

                // 视频播放上报
                VideoProgressStrategy progressFilter = new VideoProgressStrategy(5000L, 20);
                progressFilter.setEventStore(new GreenDaoEventStore(
                        "javaVideo",
                        20,
                        MosesInitializer::openVideoSession));
                progressFilter.setReporter(new LessonLearnReporter());
                mosesContext.putStrategy("media", progressFilter);

                // 初始化学习进度管理
                ProgressManager.initialize(context);

                // 日志序列化
                mosesContext.putSerializer("push", new JsonEventSerializer());
                mosesContext.putSerializer("direct", new JsonEventSerializer());
                MosesEventListener mosesEventListener = new MosesEventListener(context);
                mosesContext.addEventListener(mosesEventListener);
            }

        });
        // Runs right after Moses.start is called, not inside onStarted.
        Moses.setUserId(UserSession.getInstance().getAccount());
        return false;
    }

    /**
     * Opens a writable database with the given name and version and returns a new DAO session on
     * it; each call creates a new helper.
     */
    private static AbstractDaoSession openPsychicSession(Context context, String name, Integer version) {
        CommonDatabaseHelper helper = new CommonDatabaseHelper(context, name, version);
        final Database db = helper.getWritableDb();
        return new EventDaoMaster(db).newSession();
    }

    /**
     * Same steps as openPsychicSession; this opener serves the video progress store.
     */
    private static AbstractDaoSession openVideoSession(Context context, String name, Integer version) {
        CommonDatabaseHelper helper = new CommonDatabaseHelper(context, name, version);
        final Database db = helper.getWritableDb();
        return new EventDaoMaster(db).newSession();
    }
}
