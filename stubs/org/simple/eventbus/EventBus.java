// Stand-in for AndroidEventBus (org.simple:androideventbus), not served: register objects with
// @Subscriber methods and post events to them by event class and tag, on the thread each method
// asks for.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps subscriptions in a map keyed by event type. On post, it collects every subscription whose
 * key accepts the event's class and tag, then calls each one. ASYNC methods run on a cached thread
 * pool. MAIN methods run on the main looper, and directly when the post is already on the main
 * thread. Any other mode runs on the posting thread. A subscriber's exception is logged rather
 * than passed to the poster.
 */
public class EventBus {
    private static final String TAG = "EventBus";
    private static volatile EventBus sDefaultBus;

    /** Read (and its hunter replaced) by reflection in EventBusAdapter: keep these public. */
    public final Map<EventType, CopyOnWriteArrayList<Subscription>> mSubcriberMap =
            new ConcurrentHashMap<>();
    public SubscriberMethodHunter mMethodHunter = new SubscriberMethodHunter(mSubcriberMap);

    private final ExecutorService mAsyncExecutor = Executors.newCachedThreadPool();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        if (sDefaultBus == null) {
            synchronized (EventBus.class) {
                if (sDefaultBus == null) {
                    sDefaultBus = new EventBus();
                }
            }
        }
        return sDefaultBus;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (this) {
            mMethodHunter.findSubcribeMethods(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (this) {
            mMethodHunter.removeMethodsFromMap(subscriber);
        }
    }

    public void post(Object event) {
        post(event, EventType.DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        Class<?> eventClass = event == null ? null : event.getClass();
        List<Subscription> targets = new ArrayList<>();
        for (Map.Entry<EventType, CopyOnWriteArrayList<Subscription>> entry : mSubcriberMap.entrySet()) {
            if (entry.getKey().accepts(eventClass, tag)) {
                targets.addAll(entry.getValue());
            }
        }
        for (Subscription subscription : targets) {
            deliver(subscription, event);
        }
    }

    private void deliver(final Subscription subscription, final Object event) {
        final Object subscriber = subscription.subscriber.get();
        if (subscriber == null) {
            return;
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                invoke(subscription, subscriber, event);
            }
        };
        ThreadMode mode = subscription.targetMethod.threadMode;
        if (mode == ThreadMode.ASYNC) {
            mAsyncExecutor.execute(call);
        } else if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler().post(call);
        } else {
            call.run();
        }
    }

    private void invoke(Subscription subscription, Object subscriber, Object event) {
        // An object unregistered between post and delivery no longer gets the event.
        boolean stillRegistered = false;
        for (CopyOnWriteArrayList<Subscription> list : mSubcriberMap.values()) {
            if (list.contains(subscription)) {
                stillRegistered = true;
                break;
            }
        }
        if (!stillRegistered) {
            return;
        }
        try {
            subscription.targetMethod.invoke(subscriber, event);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Log.e(TAG, "subscriber failed: " + subscription.targetMethod.method, e.getCause());
        } catch (Exception e) {
            Log.e(TAG, "cannot call " + subscription.targetMethod.method, e);
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }
}
