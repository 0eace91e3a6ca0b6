/*
 * Turns two touch-downs within one second into a retry call on a StateListener. Taps are counted
 * in pairs: the first records a time, and the second compares against it and then resets the
 * counter either way.
 */
package com.syverex.la.lib.a.stateview;

import android.view.MotionEvent;
import android.view.View;

public class DoubleTapListener implements View.OnTouchListener {
    private int tapCount = 0;
    private long firstTapTime = 0L;
    private long secondTapTime = 0L;
    private StateListener listener;

    public DoubleTapListener(StateListener listener) {
        this.listener = listener;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN counts, so a move or an up within a tap does not add taps.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tapCount++;
            if (tapCount == 1) {
                firstTapTime = System.currentTimeMillis();
            }
            else if (tapCount == 2) {
                secondTapTime = System.currentTimeMillis();
                // With taps at 0 ms and 800 ms, retry fires. With taps at 0 ms and 1500 ms,
                // nothing fires, and the next tap starts a new pair.
                if (secondTapTime - firstTapTime < 1000) {
                    onDoubleTap(v);
                }
                tapCount = 0;
                firstTapTime = 0;
                secondTapTime = 0;
            }
        }
        // Consumes every touch event, so views under this one receive none.
        return true;
    }

    /**
     * The listener may be null, in which case a double tap does nothing.
     */
    public void onDoubleTap(View view) {
        if (listener != null) {
            listener.onRetry();
        }
    }
}
