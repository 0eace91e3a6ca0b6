/*
 * Bound service that plays FM audio through one KSYMediaPlayer. Clients reach it through
 * PlayerBinder. They set the URL, the clicked item id, autoPlay and a seek bar, then call
 * togglePlayPause, prepareMedia or playMedia. startPlayback rebuilds the player and, when autoPlay
 * is set, prepares it asynchronously with listeners. When preparation finishes, playback starts
 * and one background thread begins sampling the position every second. Position and state go out
 * to the UI as tagged EventBus posts, and to PlayerReceiver as broadcasts that update the
 * notification. Listening time is reported as the gap between the last sampled position and the
 * last reported one.
 */
package com.player.fm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;

import com.syverex.la.framework.utils.stats.ActivityClickTracker;
import com.syverex.la.framework.utils.toast.ToastUtils;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.manager.MstDownloadManager;
import com.valvotro.opencourse.download.manager.MstDownloadService;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Tools;

import java.io.IOException;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PlayerService extends IntentService {
    /**
     * onBind returns this binder, so bound clients call the service's public methods directly on
     * the same instance.
     */
    private final IBinder binder = new PlayerBinder();
    private final FmPlayStats.Listener playStatsListener = new FmPlayStatsListener();

    private KSYMediaPlayer mediaPlayer = null;

    private List<PlaylistItem> playList;
    private int currentPosition = 0;

    private SeekBar progressBar;
    private Handler handler = new Handler();
    /**
     * Guards the progress thread so that repeated preparations start it at most once per service
     * instance.
     */
    private Boolean progressThreadStarted = false;

    private String mediaUrl;
    private String clickId;
    private String listItemId;
    /**
     * Static, so setNotificationInfo can store the text before the service exists.
     * sendUpdateNameBroadcast reads it at every autoPlay start.
     */
    private static String notificationTitle;
    private static String notificationName;
    private Boolean autoPlay = false;
    /**
     * Last position sampled by the progress thread. onPrepared seeks here when seekOnPrepare is
     * set, and the listen-time reports measure from it.
     */
    private int seekPosition = 0;
    /**
     * Position up to which listening time has already been reported. Example: seekPosition 90000
     * and pauseTime 30000 report 60000, then pauseTime becomes 90000.
     */
    private int pauseTime = 0;
    /**
     * Set by errorListener. The next resume in togglePlayPause rebuilds the player instead of
     * calling start on the failed one.
     */
    private Boolean hasError = false;

    private MstDownloadManager downloadManager;
    private String sourceUrl;
    private Boolean seekOnPrepare;

    public PlayerService() {
        super("player!");
    }

    public PlayerService(String name) {
        super(name);
    }

    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public String getMediaUrl() {
        // Never returns null. Both null and empty come back as "".
        return TextUtils.isEmpty(mediaUrl) ? "" : mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        Log.d("test", "clickid " + clickId);
        this.clickId = clickId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestAudioFocus2();
    }

    /**
     * Returns 0 without a player. Otherwise it returns the current position in the same units as
     * getDuration, which is the seek bar's maximum.
     */
    public int getPlaybackPosition() {
        if (mediaPlayer == null) {
            return 0;
        } else {
            if (mediaPlayer.isPlaying()) {
                return (int) mediaPlayer.getCurrentPosition();
            } else {
                return (int) mediaPlayer.getCurrentPosition();
            }
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            // The stats listener gets the position from just before the seekTo call and from just
            // after it. With no player the call does nothing.
            playStatsListener.onSeekStart(getPlaybackPosition());
            mediaPlayer.seekTo(position);
            playStatsListener.onSeekEnd(getPlaybackPosition());
            currentPosition = position;
        }
    }

    public long getDuration() {
        if (mediaPlayer == null) {
            return 0;
        } else {
            return mediaPlayer.getDuration();
        }
    }

    public String getListItemId() {
        return listItemId;
    }

    public void setListItemId(String mListItemId) {
        this.listItemId = mListItemId;
    }

    /**
     * Builds the player only once. Later calls keep the existing instance.
     */
    public void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();
            mediaPlayer.setBufferTimeMax(1000);
        }
    }

    /**
     * An existing player is released and rebuilt, and the rebuilt one prepares the new URL with
     * only the error listener. The other listeners are set, and playback starts, only when
     * autoPlay is true.
     */
    private void startPlayback(String mediaUrl, Boolean seekOnPrepare) {
        // Keeps the URL as passed in. The rebuild branch below prepares this unrewritten value.
        sourceUrl = mediaUrl;
        if (mediaPlayer == null) {
            mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();
            mediaPlayer.setBufferTimeMax(1000);
        } else {
            mediaPlayer.release();
            mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();
            mediaPlayer.setBufferTimeMax(1000);
            try {
                mediaPlayer.setDataSource(sourceUrl);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnErrorListener(errorListener);
        }

        // Read later by preparedListener to decide whether to resume at seekPosition.
        this.seekOnPrepare = seekOnPrepare;
        if (!TextUtils.isEmpty(mediaUrl)) {
            if (mediaUrl.startsWith("http") && !mediaUrl.endsWith(".m3u8")) {
                mediaUrl = mediaUrl.replace("/mp4:", "/") + ".m3u8";
            }
        } else {
            ToastUtils.show(getApplication(), R.string.kkl_fm_error);
        }

        if (autoPlay) {
            try {
                sendUpdateNameBroadcast();
                // reset clears the source the rebuild branch may already have set and begun
                // preparing, so setDataSource can be called again.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mediaUrl);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.setOnInfoListener(infoListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
                EventBus.getDefault().post(false, "FM_IS_END");
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reports the unreported listening time first, then pauses. The posts set the play icon to its
     * paused state (1) and hide the FM icon (0).
     */
    public void pausePlayback() {
        if (seekPosition > pauseTime) {
            ActivityClickTracker.trackFmListenTime(getApplicationContext(), seekPosition - pauseTime);
            pauseTime = seekPosition;
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            EventBus.getDefault().post(1, "PLAY_FM_ICON_UPDATE");
            EventBus.getDefault().post(0, "SHOW_OR_HIDE_FM_ICON");
        }
    }

    /**
     * The "close" extra is added only when nothing is playing. While playing, the intent has no
     * action and the receiver ignores it.
     */
    public void sendCloseNotification() {
        Intent closeIntent = new Intent(this, PlayerReceiver.class);
        if (!isPlaying()) {
            closeIntent.putExtra("action", "close");
        }
        sendBroadcast(closeIntent);
    }

    /**
     * Differs from playMedia only in the flag. Here, preparation starts from the beginning instead
     * of from seekPosition.
     */
    public void prepareMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        startPlayback(mediaUrl, false);
        currentPosition = 0;
    }

    public void playMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        startPlayback(mediaUrl, true);
        currentPosition = 0;
    }

    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    /**
     * Acts only when both clickId and a player exist. If the clicked item is the current one,
     * playback toggles. Otherwise listItemId becomes clickId and the stats listener is told of the
     * switch. Local items are handed to the UI through "FM_ISLOCAL", and remote ones restart from
     * mediaUrl, which the caller must set beforehand. Example: current "a", click "b" gives
     * listItemId "b".
     */
    public void togglePlayPause(Boolean isLocal) {

        Log.d("test", "pause play clickId  " + clickId + "   currentListItemId" + listItemId);
        if (clickId != null && mediaPlayer != null) {
            if (clickId.equals(getListItemId())) {
                int state;
                if (mediaPlayer.isPlaying()) {
                    currentPosition = (int) mediaPlayer.getCurrentPosition();
                    mediaPlayer.pause();
                    playStatsListener.onPause(listItemId, getPlaybackPosition());
                    EventBus.getDefault().post(0, "SHOW_OR_HIDE_FM_ICON");
                    state = 1;
                } else {
                    // After an error the player is rebuilt, and it resumes at the last sampled
                    // position because seekOnPrepare is true.
                    if (hasError) {
                        hasError = false;
                        startPlayback(mediaUrl, true);
                    } else {
                        mediaPlayer.start();
                    }
                    EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
                    state = 0;
                }
                sendPlayStateBroadcast();
                // state 1 means paused and 0 means playing. pausePlayback and completionListener
                // use the same values.
                EventBus.getDefault().post(state, "PLAY_FM_ICON_UPDATE");
            } else {
                setListItemId(clickId);
                playStatsListener.onItemChanged(listItemId, getPlaybackPosition());
                if (isLocal) {
                    EventBus.getDefault().post(clickId, "FM_ISLOCAL");
                } else {
                    startPlayback(mediaUrl, false);
                }
                EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
            }
        }
    }

    public Boolean isCurrentItemPlaying() {
        // True only when the clicked item is the current item and the player is actually playing.
        if (mediaPlayer != null && clickId != null && clickId.equals(getListItemId()) && mediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setPlayList(List<PlaylistItem> playList) {
        this.playList = playList;
    }

    @Override
    public void onDestroy() {
        // Gives back the audio focus requested in onCreate.
        abandonAudioFocus2();
    }

    /**
     * Runs on the IntentService worker thread. "pause" toggles through the same path as a click,
     * so it does something only when clickId equals listItemId.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getStringExtra("action");
        Log.d("intent", action);
        if (action.equals("pause")) {
            togglePlayPause(false);
        } else if (action.equals("recreate")) {
            EventBus.getDefault().post(0, "FM_ACTIVITY_RECREATE");
        }
    }

    /**
     * The action describes the current state. "playing" goes out while stopped and "pause" while
     * playing, and the receiver picks the button image to match.
     */
    private void sendPlayStateBroadcast() {
        Intent buttonIntent = new Intent(this, PlayerReceiver.class);
        Log.d("isPlaying", "" + isPlaying());
        if (!isPlaying()) {
            buttonIntent.putExtra("action", "playing");
        } else {
            buttonIntent.putExtra("action", "pause");
        }
        sendBroadcast(buttonIntent);
    }


    public static void setNotificationInfo(String title, String name) {
        notificationTitle = title;
        notificationName = name;

    }

    private void sendUpdateNameBroadcast() {
        Intent updateIntent = new Intent(this, PlayerReceiver.class);
        updateIntent.putExtra("action", "update_name");
        updateIntent.putExtra("title", notificationTitle);
        updateIntent.putExtra("name", notificationName);
        sendBroadcast(updateIntent);
    }

    /**
     * Static form for callers that have no service instance. It sends the same "update_name"
     * broadcast with the given text.
     */
    public static void sendNotificationUpdate(Context context, String title, String name) {
        Intent updateIntent = new Intent(context, PlayerReceiver.class);
        updateIntent.putExtra("action", "update_name");
        updateIntent.putExtra("title", title);
        updateIntent.putExtra("name", name);
        context.sendBroadcast(updateIntent);
    }

    public void setProgressBar(SeekBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Loops for the service's lifetime. Position sampling for stats happens on this thread. Seek
     * bar updates, the time event and the save are posted to handler, which runs them on the
     * thread that built the service.
     */
    private class PlaybackProgressThread extends Thread {
        @Override
        public void run() {
            while (true) {
                if (clickId != null) {
                    if (clickId.equals(listItemId)) {
                        if (mediaPlayer.isPlaying()) {
                            playStatsListener.onProgress(listItemId, getPlaybackPosition());
                            if (progressBar != null) {
                                handler.post(new Runnable() {
                                    public void run() {
                                        if (progressBar != null && mediaPlayer != null) {
                                            seekPosition = getPlaybackPosition();
                                            progressBar.setProgress(seekPosition);
                                            // The UI receives the sampled position plus 1000.
                                            EventBus.getDefault().post(seekPosition + 1000, "FM_PLAY_TIME_UPDATE");
                                            savePlayTime(clickId, seekPosition);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.e("error", e.getLocalizedMessage());
                        // Restores the interrupt flag. The loop does not exit on it.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    /**
     * Starts playback, resuming at seekPosition when requested. Only when a seek bar is set does
     * it size the bar to the duration, post "FM_TOTAL_TIME_UPDATE" and start the progress thread.
     * Without a bar, no play time is sampled or saved.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            EventBus.getDefault().post(0, "PLAY_FM_ICON_UPDATE");
            sendPlayStateBroadcast();
            if (seekOnPrepare) {
                mediaPlayer.seekTo(seekPosition);
            }
            mediaPlayer.start();
            if (progressBar != null) {
                int duration = (int) mediaPlayer.getDuration();
                progressBar.setMax(duration);
                EventBus.getDefault().post(duration, "FM_TOTAL_TIME_UPDATE");
                if (!progressThreadStarted) {
                    PlaybackProgressThread progressThread = new PlaybackProgressThread();
                    progressThread.start();
                    progressThreadStarted = true;
                    Log.d("ThreadStart", "ThreadStart");
                }
            }
        }
    };

    /**
     * Posts the error code under the "FM_PLAY_ERROE" tag and marks the error for the next resume.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            EventBus.getDefault().post(i, "FM_PLAY_ERROE");
            hasError = true;
            return false;
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
            // Codes other than buffering start and end are ignored but still reported as handled.
            switch (i) {
                case 701: // buffering started
                    playStatsListener.onBufferingStart(listItemId, getPlaybackPosition());
                    break;
                case 702: // buffering ended
                    playStatsListener.onBufferingEnd(listItemId, getPlaybackPosition());
                    break;
            }
            return true;
        }
    };

    /**
     * Saves the last sampled position and reports any unreported listening time. It then zeroes
     * pauseTime and currentPosition so the next item counts from the start. After pausing,
     * sendCloseNotification carries "close", because nothing is playing any more.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            playStatsListener.onComplete(listItemId, getPlaybackPosition());
            Log.d("test", "mSeek = " + seekPosition + " pauseTime = " + pauseTime + " currentTime = " + currentPosition);
            savePlayTime(clickId, seekPosition);
            if (seekPosition > pauseTime) {
                ActivityClickTracker.trackFmListenTime(getApplicationContext(), seekPosition - pauseTime);
                pauseTime = seekPosition;
            }
            pauseTime = 0;
            currentPosition = 0;
            mediaPlayer.pause();
            EventBus.getDefault().post(1, "PLAY_FM_ICON_UPDATE");
            EventBus.getDefault().post(0, "SHOW_OR_HIDE_FM_ICON");
            EventBus.getDefault().post(true, "FM_IS_END");
            sendCloseNotification();
        }
    };

    /**
     * Skipped in tour mode. The download manager is fetched on first use and cached. Times are
     * stored under the fixed "fm1000" key with the item id.
     */
    private void savePlayTime(String itemId, int time) {
        if (!Tools.isTourMode(MstApplication.getFMApplication())) {
            if (downloadManager == null) {
                downloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
            }
            if (downloadManager != null) {
                downloadManager.saveVideoPlayTime("fm1000", itemId, time);
            }
        }
    }

    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    /**
     * Requests focus with a null listener, so focus loss is never reported back to this service.
     */
    private void requestAudioFocus2() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Request audio focus for playback
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                // Use the music stream.
                AudioManager.AUDIOFOCUS_GAIN);
    }

    private void abandonAudioFocus2() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(null);
    }
}
