/*
 * Forwards each FM player event, with the caller's Context, to the matching MotionEventRecorder
 * call. It keeps no state of its own, so the calls may come in any order or be repeated.
 */
package com.syverex.la.framework.utils.stats;

import android.content.Context;

import com.valvotro.opencourse.utils.MotionEventRecorder;

/** The older FM player's notification buttons and listening time, counted by MotionEventRecorder. */
public class ActivityClickTracker {

    public static void trackFmPlaying(Context context) {
        MotionEventRecorder.FmNotificationPlay(context);
    }

    public static void trackFmPause(Context context) {
        MotionEventRecorder.FmNotificationPause(context);
    }

    public static void trackFmClose(Context context) {
        MotionEventRecorder.FmNotificationClose(context);
    }

    public static void trackFmListenTime(Context context, int time) {
        MotionEventRecorder.FmPlayTime(context, time);
    }
}
