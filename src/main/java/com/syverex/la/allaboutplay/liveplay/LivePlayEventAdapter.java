/*
 * Subclasses MediaTracker with an empty body for each seek, progress, completion, quit, lag,
 * play-when-ready and buffering callback, so all of these events are dropped here. A subclass can
 * override only the callbacks it needs and leave the rest silent.
 */
package com.syverex.la.allaboutplay.liveplay;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import com.valvotro.moses2.media.MediaTracker;

public class LivePlayEventAdapter extends MediaTracker {
    @Override
    public void onSeekStart(long position) {
    }

    @Override
    public void onSeekEnd(long position) {
    }

    @Override
    public void onSeekComplete(long position) {
    }

    @Override
    public void onProgress(long position) {
    }

    @Override
    public void onComplete(long position) {
    }

    @Override
    public void onQuit(long position) {
    }

    @Override
    public void onLag(long duration, @Nullable Map<String, ?> info) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, long position) {
    }

    @Override
    public void onBufferEnd(long position) {
    }

    @Override
    public void onBufferStart(long position) {
    }
}
