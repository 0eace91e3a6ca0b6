// Stand-in for the Arc native media player SDK (com.talmerex.MediaPlayer.ArcMediaPlayer), which no registry serves.
// Plays nothing: prepareAsync reads the duration (the #EXTINF sum of an HLS list, or the platform's metadata
// reader), reports prepared, and while started the position advances with the elapsed real time until completion.
// Callbacks arrive on the looper of the thread that created the player.
package com.talmerex.MediaPlayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ArcMediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(ArcMediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(ArcMediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(ArcMediaPlayer mp, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(ArcMediaPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(ArcMediaPlayer mp, int width, int height);
    }

    public interface OnErrorListener {
        boolean onError(ArcMediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(ArcMediaPlayer mp, int what, int extra);
    }

    public interface onMessageListener {
        boolean onMessage(ArcMediaPlayer mp, int first, int second);
    }

    /** Error code given when the source cannot be opened. */
    private static final int ERROR_OPEN = 100002;

    private final Handler handler;
    private final Map<Integer, String> userInfo = new HashMap<>();

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    /**
     * Kept but never called by this stub, while the native player reports the video width and
     * height through it once known.
     */
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private onMessageListener onMessageListener;

    private String path;
    private Map<String, String> headers;
    private volatile boolean prepared;
    private boolean playing;
    private boolean looping;
    private int durationMs;
    private long basePositionMs;
    private long startRealtimeMs;
    /** Counts data sources, so a late prepare result of an older one is dropped. */
    private int generation;

    /**
     * End of play is found by this poll every 100 ms, so onCompletion can come up to 100 ms after
     * the position reaches the duration, while the native player reports the end of the media
     * itself.
     */
    private final Runnable completionCheck = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (durationMs > 0 && getCurrentPosition() >= durationMs) {
                if (looping) {
                    basePositionMs = 0;
                    startRealtimeMs = SystemClock.elapsedRealtime();
                } else {
                    basePositionMs = durationMs;
                    playing = false;
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(ArcMediaPlayer.this);
                    }
                    return;
                }
            }
            handler.postDelayed(this, 100);
        }
    };

    public ArcMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnMessageListener(onMessageListener listener) {
        onMessageListener = listener;
    }

    /** The plug-in configuration of the native SDK; nothing to load here. */
    public void setConfigFile(Context context, String configFile) {
    }

    /** Licence check of the native SDK against its own server; not made by this stand-in. */
    public void validate(Context context, String appKey, String appSecret, String token) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setHardwareMode(boolean hardware) {
    }

    /**
     * Empty body, as is setDisplay below: no video is drawn, whereas the native player renders its
     * frames onto the surface given.
     */
    public void setSurface(Surface surface) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Ignored, since no sound is made; the native player applies these gains to its audio output.
     */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setUserInfo(int key, String value) {
        userInfo.put(key, value);
    }

    public void setDataSource(String path) throws IOException {
        setDataSource(path, null);
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        if (path == null) {
            throw new IllegalArgumentException("path is null");
        }
        this.path = path;
        this.headers = headers;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        setDataSource(context, uri, null);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        setDataSource(uri.toString(), headers);
    }

    public void prepareAsync() {
        if (path == null) {
            throw new IllegalStateException("no data source");
        }
        final int token = ++generation;
        final String source = path;
        final Map<String, String> sourceHeaders = headers;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int duration;
                try {
                    duration = readDurationMs(source, sourceHeaders);
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (token == generation && onErrorListener != null) {
                                onErrorListener.onError(ArcMediaPlayer.this, ERROR_OPEN, 0);
                            }
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token != generation) {
                            return;
                        }
                        durationMs = duration;
                        basePositionMs = 0;
                        prepared = true;
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(ArcMediaPlayer.this);
                        }
                        if (onBufferingUpdateListener != null) {
                            // Buffering is reported full at once, whereas a player streaming from
                            // the network reports it rising as data arrives.
                            onBufferingUpdateListener.onBufferingUpdate(ArcMediaPlayer.this, 100);
                        }
                    }
                });
            }
        }, "ArcMediaPlayer-prepare").start();
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (durationMs > 0 && basePositionMs >= durationMs) {
            basePositionMs = 0;
        }
        playing = true;
        startRealtimeMs = SystemClock.elapsedRealtime();
        handler.removeCallbacks(completionCheck);
        handler.post(completionCheck);
    }

    public void pause() {
        if (playing) {
            basePositionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completionCheck);
        }
    }

    public void stop() {
        pause();
        prepared = false;
        basePositionMs = 0;
    }

    public void seekTo(int msec) {
        if (!prepared) {
            return;
        }
        long target = Math.max(0, durationMs > 0 ? Math.min(msec, durationMs) : msec);
        basePositionMs = target;
        startRealtimeMs = SystemClock.elapsedRealtime();
        // The seek is done at once and reported on the next turn of the looper, whereas the native
        // player calls back only after it has repositioned within the media.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(ArcMediaPlayer.this);
                }
            }
        });
    }

    public void reset() {
        generation++;
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        path = null;
        headers = null;
        durationMs = 0;
        basePositionMs = 0;
        userInfo.clear();
    }

    public void release() {
        reset();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        long position = basePositionMs;
        if (playing) {
            position += SystemClock.elapsedRealtime() - startRealtimeMs;
        }
        if (durationMs > 0 && position > durationMs) {
            position = durationMs;
        }
        return (int) position;
    }

    public int getDuration() {
        return durationMs;
    }

    /** Bandwidth of the playing variant; the stand-in plays none. */
    public int getCurrentBandwidth() {
        return 0;
    }

    public void setCurrentBandwidthByIndex(int index) {
    }

    /**
     * An HLS list gives the sum of its #EXTINF durations; other media the platform's metadata
     * reader's duration, or 0 when unknown.
     */
    private static int readDurationMs(String source, Map<String, String> headers) throws IOException {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        boolean remote = "http".equals(scheme) || "https".equals(scheme);
        if (source.contains(".m3u8")) {
            InputStream in;
            HttpURLConnection connection = null;
            if (remote) {
                connection = (HttpURLConnection) new URL(source).openConnection();
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(scheme == null ? source : uri.getPath());
            }
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                double seconds = 0;
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.startsWith("#EXTINF:")) {
                        String value = line.substring(8);
                        int comma = value.indexOf(',');
                        seconds += Double.parseDouble((comma >= 0 ? value.substring(0, comma) : value).trim());
                    }
                }
                return (int) Math.round(seconds * 1000);
            } finally {
                in.close();
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        if (!remote && !new File(scheme == null ? source : uri.getPath()).exists()) {
            throw new IOException("No such file: " + source);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) {
                retriever.setDataSource(source, headers != null ? headers : new HashMap<String, String>());
            } else {
                retriever.setDataSource(scheme == null ? source : uri.getPath());
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing held.
            }
        }
    }
}
