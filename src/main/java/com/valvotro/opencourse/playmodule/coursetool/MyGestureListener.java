/*
 * onDown resets the per-swipe state (step, volumeDelta) that the following onScroll calls share;
 * the first onScroll picks the swipe kind and each call then acts on it. Volume is set directly on
 * the music stream and brightness on the window attributes, while progress, volume percent and
 * brightness text go out as EventBus posts for the player screen.
 */
package com.valvotro.opencourse.playmodule.coursetool;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.valvotro.opencourse.playmodule.kklplayer.KklPlayerAdjustType;
import com.valvotro.opencourse.playmodule.kklplayer.KklPlayerGestureStep;

import org.simple.eventbus.EventBus;

/**
 * Gestures on the older course player's video: a tap shows the controls, a touch hides the
 * lesson list, a horizontal swipe seeks (KEY_SCORLL_PROGRESS 12 forward / 13 back), a vertical
 * swipe sets the brightness on the left half and the volume on the right half. One swipe keeps
 * the kind it started with.
 */
public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final Activity activity;
    private final View view;
    private final AudioManager audio;
    /**
     * 0 until the first scroll of a swipe chooses a KklPlayerGestureStep kind; onDown sets it back
     * to 0.
     */
    private int step;
    /**
     * Fraction of a volume step left over from earlier scroll calls, so slow drags still add up.
     */
    private float volumeDelta;

    public MyGestureListener(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        this.audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        step = 0;
        volumeDelta = 0f;
        EventBus.getDefault().post(0, "KEY_SCORLL_DOWN");
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        EventBus.getDefault().post(0, "KEY_SURFACE_VIEW_SINGLE_TAP");
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (step == 0) {
            // Ties go to seeking; a vertical swipe is split by where it started (e1), and without
            // e1 it adjusts the volume.
            step = Math.abs(distanceX) >= Math.abs(distanceY) ? KklPlayerGestureStep.STEP_PROGRESS
                    : e1 != null && e1.getX() < view.getWidth() / 2f ? KklPlayerGestureStep.STEP_BRIGHT : KklPlayerGestureStep.STEP_VOLUME;
        }
        // At least 1 so the divisions below never divide by zero before layout.
        int height = Math.max(1, view.getHeight());
        if (step == KklPlayerGestureStep.STEP_PROGRESS) {
            // distanceX is previous x minus current x, so a move to the right is negative and
            // seeks forward; each call posts one step.
            EventBus.getDefault().post(distanceX < 0 ? KklPlayerAdjustType.PLAYER_PROGRESS_FORWARD
                    : KklPlayerAdjustType.PLAYER_PROGRESS_BACKWARD, "KEY_SCORLL_PROGRESS");
        } else if (step == KklPlayerGestureStep.STEP_VOLUME) {
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A drag over the full height changes the full range; with max 15 and height 600,
            // distanceY 30 adds 0.75 (change 0), the next 30 makes 1.5, so the change is 1 and 0.5
            // is carried.
            volumeDelta += distanceY / height * max;
            int change = (int) volumeDelta;
            volumeDelta -= change;
            int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + change;
            volume = Math.max(0, Math.min(max, volume));
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            // Posted as a percent: volume 9 of max 15 gives 60.
            EventBus.getDefault().post(max == 0 ? 0 : volume * 100 / max, "KEY_SCORLL_VOLUME");
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // A negative screenBrightness means the window follows the system setting; the drag
            // then starts from 0.5.
            float bright = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
            // From 0.5, a 60 px drag up in a 600 px view gives 0.6, kept within 0.01 to 1.
            lp.screenBrightness = Math.max(0.01f, Math.min(1f, bright + distanceY / height));
            activity.getWindow().setAttributes(lp);
            // Posted as text, such as "60%".
            EventBus.getDefault().post(Math.round(lp.screenBrightness * 100) + "%", "KEY_SCORLL_BRIGHT");
        }
        return true;
    }
}
