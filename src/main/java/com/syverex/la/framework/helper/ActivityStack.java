/*
 * Tracks the activities of one application through lifecycle callbacks and tells listeners when
 * the app switches between having a resumed activity and having none. Two stacks share the work:
 * created activities stay listed from onCreate to onDestroy, and finishAll uses them; resumed
 * activities drive onForeground and onBackground whenever that list becomes non-empty or empty.
 * Nothing is tracked until register has been called with a context. A later call with a different
 * application resets both stacks and drops the listeners. One shared instance is reached through
 * getInstance.
 */
package com.syverex.la.framework.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack {
    private boolean registered = false;
    /** The application the callbacks are registered on. */
    private Context application;
    private static ActivityStack instance;
    /**
     * Activities currently between resume and pause; only its emptiness decides the foreground and
     * background calls.
     */
    private Stack<Activity> resumedActivities = new Stack<>();
    /**
     * Public and iterated directly inside the lifecycle callbacks.
     */
    public List<ActivityListener> listeners = new ArrayList<>();
    /**
     * Activities between create and destroy, finished together by finishAll.
     */
    private Stack<Activity> createdActivities = new Stack<>();

    private ActivityStack() {
        // use ActivityStack.getInstance()
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the callbacks once per application. The double check on registered keeps repeated
     * calls from adding a second set of callbacks.
     */
    public void register(Context context) {
        // Compares the application context by identity, so a new Application object in the same
        // process is treated as a new application.
        if (application != context.getApplicationContext()) {
            // The host starts an Application for each test in one process: a new one is tracked
            // afresh. The last one's listeners see it go to the background, then are let go.
            if (application != null) {
                for (ActivityListener listener : listeners) {
                    // Listeners must accept a null activity, which they get here instead of the
                    // last paused one.
                    listener.onBackground(null);
                }
                listeners.clear();
            }
            resumedActivities.clear();
            createdActivities.clear();
            application = context.getApplicationContext();
            // Cleared so the callbacks below are registered on the new application as well.
            registered = false;
        }
        if (!registered) {
            synchronized (this) {
                if (!registered) {
                    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
                    registered = true;
                }
            }
        }
    }

    public void finishAll() {
        if (createdActivities != null) {
            for (Activity activity : createdActivities) {
                // Each activity leaves the stack later through onActivityDestroyed, not here.
                activity.finish();
            }
        }
    }

    public void addListener(ActivityListener listener) {
        listeners.add(listener);
    }

    private class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            createdActivities.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Foreground fires only when the list goes from empty to one, before the activity is
            // added. For example, A resumes with nothing resumed, so onForeground(A) runs; if B
            // then resumes while A is still listed, no call is made.
            if (resumedActivities.isEmpty()) {
                if (!listeners.isEmpty()) {
                    for (ActivityListener listener : listeners) {
                        listener.onForeground(activity);
                    }
                }
            }
            resumedActivities.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumedActivities.remove(activity);
            // Background fires only when the last resumed activity pauses, and that activity is
            // passed to the listeners.
            if (resumedActivities.isEmpty()) {
                if (!listeners.isEmpty()) {
                    for (ActivityListener listener : listeners) {
                        listener.onBackground(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing destroyed activities keeps finishAll from finishing them a second time.
            createdActivities.remove(activity);
        }
    }

    public interface ActivityListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
