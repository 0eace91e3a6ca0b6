package com.valvotro.moses2.support;

import android.os.HandlerThread;
import com.valvotro.moses2.app.AppTracker;
import com.valvotro.moses2.event.EventSource;
import com.valvotro.moses2.media.MediaTracker;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The tracker starts once per process, bound to that process's Application, report URL and remote
 * settings; this JVM runs many applications: lets the next application start it afresh (as
 * MosesUploadTest does), ending the worker thread of the last start.
 */
public final class TrackerRestart {

    private TrackerRestart() {
    }

    public static void restart() throws Exception {
        Field launcher = Moses.class.getDeclaredField("launcher");
        launcher.setAccessible(true);
        Object started = launcher.get(null);
        if (started != null) {
            Field thread = started.getClass().getDeclaredField("mainThread");
            thread.setAccessible(true);
            ((HandlerThread) thread.get(started)).quitSafely();
        }
        for (Object[] once : new Object[][]{{Moses.class, "initialized"}, {Moses.class, "starting"},
                {AppTracker.class, "INITIALIZED"}, {MediaTracker.class, "isInitialized"}}) {
            Field field = ((Class<?>) once[0]).getDeclaredField((String) once[1]);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        // the channel of Moses.reportEvent joins the next start's collector
        Field reportStarted = Moses.class.getDeclaredField("reportStarted");
        reportStarted.setAccessible(true);
        ((AtomicBoolean) reportStarted.get(null)).set(false);
        Field channel = Moses.class.getDeclaredField("eventChannel");
        channel.setAccessible(true);
        ((EventSource) channel.get(null)).setCollector(null);
    }
}
