// Stand-in for ijkplayer's VideoView (tv.danmaku.ijk.media.widget.VideoView). Nothing is decoded: opening a path reads its
// duration through the platform's metadata reader on a background thread (an unreadable path reports an error), and the
// position then advances with the elapsed real time while playing. Prepared, buffering, info and completion callbacks are
// delivered on the main thread.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoView extends SurfaceView {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;
    private static final int STATE_ERROR = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completionCheck = this::checkCompletion;
    private final IMediaPlayer mediaPlayer = new IMediaPlayer() {
        @Override
        public long getCurrentPosition() {
            return VideoView.this.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return VideoView.this.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return VideoView.this.isPlaying();
        }
    };

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private View bufferingIndicator;

    private String path;
    private int openCount;
    private int state = STATE_IDLE;
    private boolean startWhenPrepared;
    private long durationMs;
    private long basePositionMs;
    private long baseElapsedMs;
    private long pendingSeekMs;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Shown while the video opens or buffers. */
    public void setMediaBufferingIndicator(View indicator) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
        bufferingIndicator = indicator;
        showBuffering(state == STATE_PREPARING);
    }

    public void setVideoPath(String path) {
        this.path = path;
        pendingSeekMs = 0;
        openVideo();
    }

    private void openVideo() {
        if (path == null) {
            return;
        }
        handler.removeCallbacks(completionCheck);
        final int open = ++openCount;
        final String openPath = path;
        state = STATE_PREPARING;
        basePositionMs = 0;
        durationMs = 0;
        showBuffering(true);
        new Thread("VideoView-open") {
            @Override
            public void run() {
                final long duration = readDurationMs(openPath);
                handler.post(() -> onOpened(open, duration));
            }
        }.start();
    }

    /** Duration in ms, 0 when unknown, -1 when the path cannot be opened. */
    private static long readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path.startsWith("file://") ? path.substring(7) : path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing held.
            }
        }
    }

    private void onOpened(int open, long duration) {
        if (open != openCount || state != STATE_PREPARING) {
            return;
        }
        showBuffering(false);
        if (duration < 0) {
            state = STATE_ERROR;
            if (onErrorListener != null) {
                // Every failure to read the path gives the same error pair, whatever its cause,
                // while the real player reports codes that depend on the failure.
                onErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        durationMs = duration;
        state = STATE_PREPARED;
        basePositionMs = clamp(pendingSeekMs);
        if (onBufferingUpdateListener != null) {
            // Buffering progress is reported once, as 100, when preparing ends, while the real
            // player reports it step by step as a stream loads.
            onBufferingUpdateListener.onBufferingUpdate(mediaPlayer, 100);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mediaPlayer);
        }
        if (startWhenPrepared && state == STATE_PREPARED) {
            start();
        }
    }

    public void start() {
        startWhenPrepared = true;
        if (state == STATE_COMPLETED) {
            basePositionMs = 0;
        }
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            boolean first = state == STATE_PREPARED;
            state = STATE_PLAYING;
            baseElapsedMs = SystemClock.elapsedRealtime();
            if (first && onInfoListener != null) {
                // Rendering start is sent as soon as playback begins, though no frame is drawn,
                // while the real player sends it after its first frame renders.
                onInfoListener.onInfo(mediaPlayer, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
            scheduleCompletionCheck();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == STATE_PLAYING) {
            basePositionMs = getCurrentPosition();
            state = STATE_PAUSED;
            handler.removeCallbacks(completionCheck);
        }
    }

    /** Opens the current path again, at the position reached. */
    public void resume() {
        pendingSeekMs = getCurrentPosition();
        openVideo();
    }

    public void stopPlayback() {
        handler.removeCallbacks(completionCheck);
        openCount++;
        state = STATE_IDLE;
        startWhenPrepared = false;
        basePositionMs = 0;
        durationMs = 0;
        showBuffering(false);
    }

    public void seekTo(long positionMs) {
        if (state == STATE_PREPARING || state == STATE_IDLE) {
            pendingSeekMs = positionMs;
            return;
        }
        if (state == STATE_ERROR) {
            return;
        }
        // The seek finishes at once, with buffering start and end sent one right after the other,
        // while the real player seeks asynchronously.
        if (onInfoListener != null) {
            onInfoListener.onInfo(mediaPlayer, IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        }
        basePositionMs = clamp(positionMs);
        baseElapsedMs = SystemClock.elapsedRealtime();
        if (state == STATE_COMPLETED) {
            state = STATE_PAUSED;
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(mediaPlayer, IMediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        }
        scheduleCompletionCheck();
    }

    public long getCurrentPosition() {
        if (state == STATE_PLAYING) {
            return clamp(basePositionMs + SystemClock.elapsedRealtime() - baseElapsedMs);
        }
        return basePositionMs;
    }

    public long getDuration() {
        return durationMs;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    private long clamp(long positionMs) {
        positionMs = Math.max(0, positionMs);
        return durationMs > 0 ? Math.min(positionMs, durationMs) : positionMs;
    }

    private void scheduleCompletionCheck() {
        handler.removeCallbacks(completionCheck);
        if (state == STATE_PLAYING && durationMs > 0) {
            handler.postDelayed(completionCheck, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void checkCompletion() {
        if (state != STATE_PLAYING || durationMs <= 0) {
            return;
        }
        if (getCurrentPosition() < durationMs) {
            scheduleCompletionCheck();
            return;
        }
        basePositionMs = durationMs;
        state = STATE_COMPLETED;
        startWhenPrepared = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
