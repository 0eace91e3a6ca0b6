package com.syverex.la.framework.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the wrapped listener only when the last passed click is at least the
 * interval (ms) ago, so a double tap acts once.
 */
public class DebouncedClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final long interval;
    private long lastClick;

    public DebouncedClickListener(View.OnClickListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick == 0 || now - lastClick >= interval) {
            lastClick = now;
            listener.onClick(v);
        }
    }
}
