// Stand-in for the KSYun player (com.ksyun.media.player.KSYMediaPlayer). Nothing is decoded: prepareAsync() opens the
// source on a background thread (timing the host lookup and the open for getMediaMeta(), reading duration and video
// size through the platform's metadata reader); an unreadable source reports an error. The position then advances with
// the elapsed real time while playing, and prepared, info, seek and completion callbacks are delivered on the looper of
// the thread that built the player.
package com.ksyun.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.ksyun.media.player.misc.KSYQosInfo;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;

public class KSYMediaPlayer implements IMediaPlayer {

    public enum KSYReloadMode {
        KSY_RELOAD_MODE_FAST,
        KSY_RELOAD_MODE_ACCURATE
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer(context);
        }
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_STOPPED = 7;
    private static final int STATE_ERROR = -1;
    private static final int STATE_RELEASED = -2;

    private final Handler handler;
    private final Runnable completionCheck = this::checkCompletion;

    private OnPreparedListener onPreparedListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnCompletionListener onCompletionListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private SurfaceHolder surfaceHolder;
    private boolean screenOnWhilePlaying;
    private int bufferSizeMb;
    private float bufferTimeMaxSec;
    private int prepareTimeoutSec;
    private int readTimeoutSec;
    private int codecFlag;
    private int videoScalingMode;

    private String path;
    private int openCount;
    private int state = STATE_IDLE;
    private boolean renderingStarted;
    private long durationMs;
    private int videoWidth;
    private int videoHeight;
    private long basePositionMs;
    private long baseElapsedMs;
    private final Bundle mediaMeta = new Bundle();
    private final KSYQosInfo qosInfo = new KSYQosInfo();

    KSYMediaPlayer(Context context) {
        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    /**
     * This stub gives a fixed text, not the SDK version string that the KSYun player reports.
     */
    public static String getVersion() {
        return "stand-in";
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    /**
     * The holder is kept only for keep-screen-on, and this stub draws nothing on its surface,
     * while the KSYun player renders video into it.
     */
    public void setDisplay(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        if (surfaceHolder != null) {
            surfaceHolder.setKeepScreenOn(screenOn && state == STATE_STARTED);
        }
    }

    /** Buffer size in MB. */
    public void setBufferSize(int sizeMb) {
        // This value is only stored, as are the buffer time, timeout, codec and scaling settings
        // below, and nothing in this stub reads them. The KSYun player applies them, but here
        // prepare never times out and buffering never stalls.
        bufferSizeMb = sizeMb;
    }

    /** Longest buffer in seconds. */
    public void setBufferTimeMax(float timeSec) {
        bufferTimeMaxSec = timeSec;
    }

    /** Prepare and read timeouts in seconds. */
    public void setTimeout(int prepareTimeoutSec, int readTimeoutSec) {
        this.prepareTimeoutSec = prepareTimeoutSec;
        this.readTimeoutSec = readTimeoutSec;
    }

    /** 1 software, 2 hardware decoding; nothing is decoded by the stand-in. */
    public void setCodecFlag(int flag) {
        codecFlag = flag;
    }

    public void setVideoScalingMode(int mode) {
        videoScalingMode = mode;
    }

    public void setDataSource(String path) throws IOException {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (path == null || path.isEmpty()) {
            throw new IOException("Empty data source");
        }
        this.path = path;
        state = STATE_INITIALIZED;
    }

    public void prepareAsync() {
        if (state != STATE_INITIALIZED && state != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        open(0);
    }

    /** Switches to another url; the accurate mode keeps the position. */
    public void reload(String url, boolean flushBuffer, KSYReloadMode mode) {
        // This stub ignores flushBuffer, while the KSYun player uses it to drop buffered data.
        // Each reload here reopens the source through the same open path as prepareAsync.
        long positionMs = mode == KSYReloadMode.KSY_RELOAD_MODE_ACCURATE ? getCurrentPosition() : 0;
        path = url;
        open(positionMs);
    }

    private void open(final long startPositionMs) {
        handler.removeCallbacks(completionCheck);
        final int open = ++openCount;
        final String openPath = path;
        state = STATE_PREPARING;
        renderingStarted = false;
        new Thread("KSYMediaPlayer-open") {
            @Override
            public void run() {
                final Bundle meta = new Bundle();
                final long[] info = probe(openPath, meta);
                handler.post(() -> onOpened(open, info, meta, startPositionMs));
            }
        }.start();
    }

    /** {duration ms (-1 when unreadable), width, height, bytes}; fills meta with the opening times. */
    private static long[] probe(String path, Bundle meta) {
        long start = SystemClock.elapsedRealtime();
        Uri uri = Uri.parse(path);
        boolean remote = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) {
                InetAddress.getByName(uri.getHost());
                meta.putInt(KSYMediaMeta.KEY_DNS_TIME, (int) (SystemClock.elapsedRealtime() - start));
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource("file".equals(uri.getScheme()) ? uri.getPath() : path);
            }
            meta.putInt(KSYMediaMeta.KEY_CONNECT_TIME, (int) (SystemClock.elapsedRealtime() - start));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            meta.putInt(KSYMediaMeta.KEY_FIRST_DATA_TIME, (int) (SystemClock.elapsedRealtime() - start));
            long bytes = remote ? 0 : new File("file".equals(uri.getScheme()) ? uri.getPath() : path).length();
            return new long[] {duration == null ? 0 : Long.parseLong(duration), width == null ? 0 : Long.parseLong(width),
                    height == null ? 0 : Long.parseLong(height), bytes};
        } catch (IOException | RuntimeException e) {
            return new long[] {-1, 0, 0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing held.
            }
        }
    }

    private void onOpened(int open, long[] info, Bundle meta, long startPositionMs) {
        if (open != openCount || state != STATE_PREPARING) {
            return;
        }
        if (info[0] < 0) {
            state = STATE_ERROR;
            // This stub reports every failed open with these same two codes, whatever the cause,
            // while the KSYun player passes codes specific to the failure.
            if (onErrorListener == null || !onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO)) {
                notifyCompletion();
            }
            return;
        }
        durationMs = info[0];
        videoWidth = (int) info[1];
        videoHeight = (int) info[2];
        // Only the total sizes are filled, from the local file length, so remote streams report 0.
        // The KSYun player fills its QoS figures from the data it reads.
        qosInfo.totalDataSize = (int) Math.min(Integer.MAX_VALUE, info[3]);
        qosInfo.videoTotalDataSize = videoWidth > 0 ? qosInfo.totalDataSize : 0;
        mediaMeta.clear();
        mediaMeta.putAll(meta);
        basePositionMs = clamp(startPositionMs);
        state = STATE_PREPARED;
        if (onBufferingUpdateListener != null) {
            // Buffering jumps straight to 100 once per open, and no buffering start or end info is
            // ever sent. The KSYun player reports buffering progress as data arrives and when
            // playback stalls.
            onBufferingUpdateListener.onBufferingUpdate(this, 100);
        }
        if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    public void start() {
        if (state == STATE_COMPLETED) {
            basePositionMs = 0;
        }
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            state = STATE_STARTED;
            baseElapsedMs = SystemClock.elapsedRealtime();
            setScreenOnWhilePlaying(screenOnWhilePlaying);
            if (!renderingStarted) {
                renderingStarted = true;
                if (onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            }
            scheduleCompletionCheck();
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            basePositionMs = getCurrentPosition();
            state = STATE_PAUSED;
            handler.removeCallbacks(completionCheck);
            setScreenOnWhilePlaying(screenOnWhilePlaying);
        }
    }

    public void stop() {
        if (state == STATE_RELEASED) {
            return;
        }
        basePositionMs = getCurrentPosition();
        handler.removeCallbacks(completionCheck);
        openCount++;
        state = STATE_STOPPED;
    }

    public void reset() {
        handler.removeCallbacks(completionCheck);
        openCount++;
        state = STATE_IDLE;
        path = null;
        durationMs = 0;
        videoWidth = 0;
        videoHeight = 0;
        basePositionMs = 0;
    }

    public void release() {
        reset();
        state = STATE_RELEASED;
        surfaceHolder = null;
    }

    public void seekTo(long positionMs) {
        if (state != STATE_PREPARED && state != STATE_STARTED && state != STATE_PAUSED && state != STATE_COMPLETED) {
            return;
        }
        basePositionMs = clamp(positionMs);
        baseElapsedMs = SystemClock.elapsedRealtime();
        if (state == STATE_COMPLETED) {
            state = STATE_PAUSED;
        }
        scheduleCompletionCheck();
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (state == STATE_STARTED) {
            return clamp(basePositionMs + SystemClock.elapsedRealtime() - baseElapsedMs);
        }
        return basePositionMs;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /** Opening times of the current source (see KSYMediaMeta.parse). */
    public Bundle getMediaMeta() {
        return new Bundle(mediaMeta);
    }

    /** Null until a source is prepared. */
    public KSYQosInfo getStreamQosInfo() {
        return state == STATE_IDLE || state == STATE_INITIALIZED || state == STATE_PREPARING || state == STATE_RELEASED
                ? null : qosInfo;
    }

    /** The stand-in decodes no frames. */
    public float getVideoDecodeFramesPerSecond() {
        return 0f;
    }

    private long clamp(long positionMs) {
        positionMs = Math.max(0, positionMs);
        return durationMs > 0 ? Math.min(positionMs, durationMs) : positionMs;
    }

    private void scheduleCompletionCheck() {
        handler.removeCallbacks(completionCheck);
        if (state == STATE_STARTED && durationMs > 0) {
            handler.postDelayed(completionCheck, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void checkCompletion() {
        if (state != STATE_STARTED || durationMs <= 0) {
            return;
        }
        if (getCurrentPosition() < durationMs) {
            scheduleCompletionCheck();
            return;
        }
        basePositionMs = durationMs;
        state = STATE_COMPLETED;
        setScreenOnWhilePlaying(screenOnWhilePlaying);
        notifyCompletion();
    }

    private void notifyCompletion() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }
}
