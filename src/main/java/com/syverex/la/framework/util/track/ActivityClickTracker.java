/*
 * Forwards each tap on the FM detail page to its own MotionEventRecorder method, passing the
 * caller's Context straight through. The class keeps no state and needs no call order. Attempts
 * and their outcomes go to separate recorder methods: the praise click and praise success, comment
 * send and comment success, reply send and reply success. It shares its simple name with the
 * notification tracker in the stats package, so an import decides which set of events a call
 * reaches.
 */
package com.syverex.la.framework.util.track;

import android.content.Context;

import com.valvotro.opencourse.utils.MotionEventRecorder;

/** Clicks on the older FM page, counted under the FM detail events of MotionEventRecorder. */
public class ActivityClickTracker {

    public static void trackViewAllComments(Context context) {
        MotionEventRecorder.FmDetailAllComment(context);
    }

    /**
     * Praise on a reply under a comment; a praise on the FM itself goes through trackPraiseFm.
     */
    public static void trackPraiseComment(Context context) {
        MotionEventRecorder.FmDetailSubCommentPraise(context);
    }

    public static void trackReplyComment(Context context) {
        MotionEventRecorder.FmDetailSubCommentAnswer(context);
    }

    public static void trackPraiseFm(Context context) {
        MotionEventRecorder.FmDetailPraiseClick(context);
    }

    /**
     * Reported apart from the click in trackPraiseFm, so a praise that fails adds only the click
     * event.
     */
    public static void trackPraiseFmSuccess(Context context) {
        MotionEventRecorder.FmDetailPraiseSuccess(context);
    }

    public static void trackOpenCommentEditor(Context context) {
        MotionEventRecorder.FmDetailMainComment(context);
    }

    public static void trackSendComment(Context context) {
        MotionEventRecorder.FmDetailMainCommentSend(context);
    }

    public static void trackSendCommentSuccess(Context context) {
        MotionEventRecorder.FmDetailMainCommentSuccess(context);
    }

    public static void trackSendReply(Context context) {
        MotionEventRecorder.FmDetailSubCommentSend(context);
    }

    public static void trackSendReplySuccess(Context context) {
        MotionEventRecorder.FmDetailSubCommentSuccess(context);
    }

    public static void trackFmPlay(Context context) {
        MotionEventRecorder.FmDetailPlayClick(context);
    }

    public static void trackFmPause(Context context) {
        MotionEventRecorder.FmDetailPauseClick(context);
    }

    /**
     * One event per call, with no position or amount passed along.
     */
    public static void trackSeek(Context context) {
        MotionEventRecorder.FmDetailSeekBar(context);
    }

    /** The page rebuilt for the FM playing, on the way back from the notification. */
    public static void trackFmActivityRecreate(Context context) {
        MotionEventRecorder.FmNotificationBack(context);
    }
}
