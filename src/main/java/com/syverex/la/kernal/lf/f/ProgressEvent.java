/*
 * Carries a progress count, a total and any payload, built only through of. Progress is stored as
 * a float and truncated back by getProgress, so of(3, 10, x) gives 3.
 */
package com.syverex.la.kernal.lf.f;

/**
 * progress event
 *
 */
public class ProgressEvent
{
    private float progress;
    private int   total;

    Object payload;

    private ProgressEvent()
    {

    }

    public static ProgressEvent of(int progress, int total, Object payload)
    {
        ProgressEvent event = new ProgressEvent();
        event.progress = progress;
        event.total = total;
        event.payload = payload;
        return event;
    }

    public int getProgress()
    {
        return (int) progress;
    }

}
