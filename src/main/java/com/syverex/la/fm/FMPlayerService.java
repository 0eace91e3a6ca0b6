/*
 * Runs playback of a list of FMItem entries in an Android service that is started by Intents from
 * the static build methods and bound through LocalBinder. onStartCommand routes the play, toggle
 * and stop actions, and playItem obtains a Player from the pool, attaches this service as its
 * listener and starts the item's MediaSource. Each player callback updates cached fields, then the
 * play lock, audio focus, foreground notification and statistics, and finally fans out to weakly
 * held PlayListener objects. New listeners get the cached state replayed at once, and detachPlayer
 * resets that state and releases the lock, focus and statistics together.
 */
package com.syverex.la.fm;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.kernal.dagger.annotation.ServiceScope;
import com.syverex.la.kernal.image.ImageLoadListener;
import com.syverex.la.kernal.image.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.time.DateUtils;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import la.syverex.player.PlayLock;
import la.syverex.player.Player;
import la.syverex.player.PlayerError;
import la.syverex.player.PlayerListener;
import la.syverex.player.PlayerPool;
import la.syverex.player.source.MediaSource;

import org.jetbrains.annotations.NotNull;

/**
 * Implements PlayLock.Callback so that losing the play lock stops playback, and PlayerListener so
 * it receives the callbacks of whichever Player is attached.
 */
public class FMPlayerService extends Service implements PlayLock.Callback, PlayerListener {
    @Inject
    PlayerPool playerManager;

    @Inject
    UserManager userManager;

    @Inject
    AuthResourceRepository resourceManager;

    /**
     * A fixed ID, so every startForeground call replaces the same notification instead of posting
     * another one.
     */
    private static final int PLAY_SERVICE_NOTIFICATION_ID = 200;

    /**
     * Intent extra key for the action code. A missing extra reads as 0 and falls to the default
     * branch of onStartCommand, which stops the service.
     */
    private static final String ACTION = "action";
    private static final int ACTION_PLAY = 1;
    private static final int ACTION_PLAY_PAUSE = 2;
    private static final int ACTION_STOP = 3;

    /**
     * Extra keys for the parcelable FMItem list and the start index, written by buildPlayIntent
     * and read back by playFromIntent.
     */
    private static final String LIST = "list";
    private static final String INDEX = "index";

    private ArrayList<FMItem> playList;
    /**
     * Index into playList of the item being played. It is -1 until playItem succeeds, and
     * currentItem returns null for any out-of-range value.
     */
    private int currentIndex = -1;
    private Player player;
    /**
     * Position saved by onError and applied once the player next reaches state 3. Zero means no
     * seek is pending.
     */
    private int pendingSeek;
    private Notification notification;
    private RemoteViews notificationViews;

    /**
     * Held weakly so that a listener referenced nowhere else can be collected. Cleared entries are
     * pruned during dispatch, reset and removal, always under the service monitor.
     */
    private ArrayList<WeakReference<PlayListener>> listeners = new ArrayList<>();

    /**
     * Last values reported by the player, cached so that syncListener can replay them to listeners
     * added later. resetPlaybackState restores the defaults.
     */
    private int position;
    private int duration;
    private int volume;
    private int playState;
    private boolean playWhenReady;
    private boolean seekable;
    /**
     * -1 means no buffer value is known yet, and syncListener then skips onBufferChanged.
     */
    private int bufferPercent;

    /**
     * Compared with item.id so that a bitmap loaded for an earlier item is never shown for the
     * current one.
     */
    private int currentThumbnailId;
    /**
     * Soft so the bitmap can be reclaimed under memory pressure. getCurrentThumbnail then returns
     * null, and refreshNotificationViews leaves the image view untouched.
     */
    private SoftReference<Bitmap> thumbnailRef;

    /**
     * True from the first state-3 callback until state 1 or 4 arrives without an error.
     * updateNotification does nothing while it is false.
     */
    private boolean foregroundActive;

    private IBinder binder = new LocalBinder();

    /**
     * audioFocusHeld stops repeated focus requests. pausedByFocusLoss marks that the next state
     * change follows a focus-loss pause, and resumeAfterFocus, derived from it, lets a later focus
     * gain restart playback.
     */
    private boolean audioFocusHeld;
    private boolean pausedByFocusLoss;
    private boolean resumeAfterFocus;

    private MediaSource mediaSource;

    /**
     * A permanent or transient loss pauses playback that was requested. A gain resumes only when
     * resumeAfterFocus was set after such a pause. Other focus codes match no case and are
     * ignored.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (player != null && playWhenReady) {
                        player.setPlayWhenReady(false);
                        // Read and cleared by the next onStateChanged call.
                        pausedByFocusLoss = true;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    // The playWhenReady check keeps a gain that arrives while playback is already
                    // requested from starting it again.
                    if (player != null && !playWhenReady && resumeAfterFocus) {
                        player.setPlayWhenReady(true);
                    }
                    break;
            }
        }
    };

    /**
     * Guards attach and release of statsTracker so that each happens once per start/stop cycle.
     */
    private boolean statisticsStarted;

    /**
     * Registered as a PlayListener only between startStatistics and stopStatistics.
     */
    private PlayStatsListener statsTracker = new PlayStatsListener();

    /**
     * Used only by reportStatistics, independently of the item that is actually playing.
     */
    public void setMediaSource(@NotNull MediaSource source) {
        this.mediaSource = source;
    }

    public void clearMediaSource() {
        this.mediaSource = null;
    }

    /**
     * The list travels as parcelable extras, so FMItem must be Parcelable.
     */
    public static Intent buildPlayIntent(Context context, ArrayList<FMItem> list, int index) {
        Intent intent = new Intent(context, FMPlayerService.class);
        intent.putExtra(ACTION, ACTION_PLAY);
        intent.putParcelableArrayListExtra(LIST, list);
        intent.putExtra(INDEX, index);
        return intent;
    }

    public static Intent buildStopIntent(Context context) {
        Intent intent = new Intent(context, FMPlayerService.class);
        intent.putExtra(ACTION, ACTION_STOP);
        return intent;
    }

    public static Intent buildTogglePlayIntent(Context context) {
        Intent intent = new Intent(context, FMPlayerService.class);
        intent.putExtra(ACTION, ACTION_PLAY_PAUSE);
        return intent;
    }

    /**
     * Delivers ACTION_STOP through startService, so a service that is not running is created only
     * to stop itself.
     */
    public static void requestStop(Context context) {
        context.startService(buildStopIntent(context));
    }

    // Lifecycle

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate, following the dagger.android convention, so
        // the pool and repositories exist before any command arrives.
        AndroidInjection.inject(this);
        super.onCreate();
        // Sets the cached fields to their defaults. No listeners exist yet, so nothing is
        // dispatched.
        resetPlaybackState();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra yields 0, which stops the service.
        int action = intent != null ? intent.getIntExtra(ACTION, 0) : 0;
        switch (action) {
            case ACTION_PLAY:
                playFromIntent(intent);
                break;
            case ACTION_PLAY_PAUSE:
                togglePlayPauseIfActive();
                break;
            case ACTION_STOP:
                stopPlayback();
                break;
            default:
                stopSelf();
                break;
        }
        // With START_NOT_STICKY the system does not restart the service with a null intent after
        // killing it, so a play list is never restored that way.
        return START_NOT_STICKY;
    }

    private void playFromIntent(Intent intent) {
        // Releases the old player first, so its callbacks stop and the cached state is reset
        // before the new list is installed.
        detachPlayer();
        playList = intent.getParcelableArrayListExtra(LIST);
        // Defaults to the first item. An out-of-range index makes playItem return false and leaves
        // no player attached.
        currentIndex = intent.getIntExtra(INDEX, 0);
        playItem(currentIndex);
    }

    private void stopPlayback() {
        // stopSelf only requests destruction, so the player is detached and the notification
        // removed right away. onDestroy repeats both, and detachPlayer is a no-op once the player
        // is null.
        stopSelf();
        detachPlayer();
        stopForegroundNotification();
    }

    private void togglePlayPauseIfActive() {
        // Only states 2 and 3 toggle. In any other state the notification's play button does
        // nothing.
        if (playState == 2 || playState == 3) {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPlayer();
        stopForegroundNotification();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The same LocalBinder goes to every client and exposes the service object directly, so it
        // serves only clients in this process.
        return binder;
    }

    // List Operation

    private boolean playItem(int index) {
        // Cleared up front so that a seek saved after an error on the previous item is not applied
        // to this one.
        pendingSeek = 0;
        if (playList != null && index >= 0 && index < playList.size()) {
            FMItem item = playList.get(index);
            MediaSource source = null;
            if (item != null) {
                source = item.mediaSource;
            }
            // Sources that implement FMResultListener receive the auth repository before use.
            if (source instanceof FMResultListener) {
                ((FMResultListener) source).setAuthInfo(resourceManager);
            }
            if (source != null) {
                // currentIndex changes only once a playable source exists. On any failure it keeps
                // its old value and the method returns false.
                currentIndex = index;
                // Copied to locals so the posted runnable reports the list and index of this call,
                // even if the fields change before it runs.
                ArrayList<FMItem> playList = this.playList;
                int playIndex = currentIndex;
                Player player = playerManager.obtainPlayer(source);
                if (player != null) {
                    // attachPlayer detaches any previous player, which resets the cached state and
                    // pushes the defaults to listeners.
                    attachPlayer(player);
                    this.player.post(new Runnable() {
                        @Override
                        public void run() {
                            dispatchToListeners(new ListenerDispatcher() {
                                @Override
                                public void dispatch(PlayListener listener) {
                                    listener.onPlayListChanged(playList, playIndex);
                                }
                            });
                        }
                    });
                    // The listener is already attached, so state changes caused by setMediaSource
                    // and setPlayWhenReady reach this service.
                    this.player.setMediaSource(source);
                    this.player.setPlayWhenReady(true);
                    // The load listener drops a bitmap that arrives after the current item has
                    // changed.
                    loadThumbnail(item);
                    return true;
                }
            }
        }
        return false;
    }

    private FMItem currentItem() {
        if (playList != null && currentIndex >= 0 && currentIndex < playList.size()) {
            return playList.get(currentIndex);
        }
        return null;
    }

    // Operation

    public void togglePlay() {
        if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    /**
     * The tracker gets the cached position and the target as one span before the player seeks.
     */
    public void seekTo(int position) {
        if (player != null) {
            if (statsTracker != null) {
                statsTracker.beginPlayback(this.position);
                statsTracker.endPlayback(position);
            }
            player.seekTo(position);
        }
    }

    /**
     * Retries only after an error: the same Player is released and given the current item's source
     * again. pendingSeek, set by onError, restores the position once state 3 is reached.
     */
    public void reloadCurrentItem() {
        if (player != null && player.getPlayerError() != null) {
            FMItem item = currentItem();
            MediaSource source = null;
            if (item != null) {
                source = item.mediaSource;
            }
            if (source != null) {
                player.release();
                player.setMediaSource(source);
            }
        }
    }

    public PlayerError getPlayerError() {
        return player != null ? player.getPlayerError() : null;
    }

    // Listener

    public void addListener(PlayListener listener) {
        // Null is ignored. Adding the same listener twice stores two references, so it receives
        // each event twice until removeListener drops both.
        if (listener != null) {
            synchronized (this) {
                listeners.add(new WeakReference<PlayListener>(listener));
                // Replayed while holding the monitor, so no dispatch to this listener can run in
                // between.
                syncListener(listener);
            }
        }
    }

    /**
     * Replays the cached state in a fixed order: list, error, state, volume, seekable, position,
     * duration, then buffer. Nothing is sent for the list when currentIndex is out of range.
     */
    private void syncListener(PlayListener listener) {
        if (playList != null && currentIndex >= 0 && currentIndex < playList.size()) {
            listener.onPlayListChanged(playList, currentIndex);
        }

        if (player != null && player.getPlayerError() != null) {
            listener.onError(player.getPlayerError());
        }

        listener.onStateChanged(playState, playWhenReady);
        listener.onVolumeChanged(volume);
        listener.onSeekableChanged(seekable);
        listener.onCurrentPositionChanged(position);
        listener.onDurationChanged(duration);

        // Buffer is replayed only in state 2, and only after a value has been reported.
        if (playState == 2
                && bufferPercent >= 0) {
            listener.onBufferChanged(bufferPercent);
        }
    }

    /**
     * Removes every entry for this listener and prunes cleared references in the same pass.
     */
    public void removeListener(PlayListener listener) {
        if (listener != null) {
            synchronized (this) {
                Iterator<WeakReference<PlayListener>> it = listeners.iterator();
                while (it.hasNext()) {
                    PlayListener itemListener = it.next().get();
                    if (itemListener == null || itemListener == listener) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Runs each callback on the calling thread while holding the service monitor, so a slow
     * listener blocks addListener, removeListener and other dispatches.
     */
    private void dispatchToListeners(ListenerDispatcher dispatcher) {
        synchronized (this) {
            Iterator<WeakReference<PlayListener>> it = listeners.iterator();
            while (it.hasNext()) {
                PlayListener itemListener = it.next().get();
                if (itemListener != null) {
                    dispatcher.dispatch(itemListener);
                } else {
                    it.remove();
                }
            }
        }
    }

    // Player handle

    private void attachPlayer(Player player) {
        // Java monitors are reentrant, so the nested synchronized block in detachPlayer does not
        // deadlock.
        synchronized (this) {
            detachPlayer();
            this.player = player;
            this.player.setListener(this);
        }
    }

    private void detachPlayer() {
        synchronized (this) {
            if (player != null) {
                // Removed first so the stopped player no longer calls back into this service.
                player.setListener(null);
                resetPlaybackState();
                player.stop();
                player = null;
                // State 1 is passed explicitly because no onStateChanged arrives once the listener
                // is gone. It unlocks the play lock, abandons focus and stops statistics.
                updatePlayLock(1, false);
                updateAudioFocus(1, false);
                updateStatistics(1, false);
            }
        }
    }

    /**
     * Defaults are seekable true, state 1, position and duration 0, and buffer -1. Every live
     * listener is then resynced with them, and cleared references are pruned.
     */
    private void resetPlaybackState() {
        synchronized (this) {
            seekable = true;
            duration = 0;
            position = 0;
            playState = 1;
            playWhenReady = false;
            bufferPercent = -1;
            Iterator<WeakReference<PlayListener>> it = listeners.iterator();
            while (it.hasNext()) {
                PlayListener listener = it.next().get();
                if (listener != null) {
                    syncListener(listener);
                } else {
                    it.remove();
                }
            }
        }
    }

    // PlayerListener

    @Override
    public void onStateChanged(final int playState, boolean playWhenReady) {
        this.playState = playState;
        this.playWhenReady = playWhenReady;
        // True only when this change follows a focus-loss pause and playback is not requested.
        // Clearing pausedByFocusLoss makes it affect exactly one change.
        resumeAfterFocus = pausedByFocusLoss && (playState != 3 || playState != 2) && !playWhenReady;
        pausedByFocusLoss = false;
        // Each helper reacts to particular states: lock to 1, 2 and 3, focus to 2 and 3 against
        // all others, foreground to 1, 3 and 4, and statistics to 1, 3 and 5.
        updatePlayLock(playState, playWhenReady);
        updateAudioFocus(playState, playWhenReady);
        updateForegroundState(playState, playWhenReady);
        updateStatistics(playState, playWhenReady);

        // Example: onError at position 42000 stores pendingSeek 42000. After reloadCurrentItem the
        // player reaches state 3, seeks to 42000, and pendingSeek returns to 0.
        if (playState == 3 && pendingSeek > 0) {
            player.seekTo(this.pendingSeek);
            pendingSeek = 0;
        }

        dispatchToListeners(new ListenerDispatcher() {
            @Override
            public void dispatch(PlayListener listener) {
                listener.onStateChanged(FMPlayerService.this.playState, FMPlayerService.this.playWhenReady);
            }
        });
    }

    @Override
    public void onCurrentPositionChanged(final int position) {
        this.position = position;
        // Refreshed on every position change, but only while foregroundActive is true.
        updateNotification(playList.get(currentIndex), playState, playWhenReady, FMPlayerService.this.position, FMPlayerService.this.duration, getCurrentThumbnail());
        dispatchToListeners(new ListenerDispatcher() {
            @Override
            public void dispatch(PlayListener listener) {
                listener.onCurrentPositionChanged(position);
            }
        });
    }

    @Override
    public void onDurationChanged(final int duration) {
        this.duration = duration;
        updateNotification(playList.get(currentIndex), playState, playWhenReady, FMPlayerService.this.position, FMPlayerService.this.duration, getCurrentThumbnail());
        dispatchToListeners(new ListenerDispatcher() {
            @Override
            public void dispatch(PlayListener listener) {
                listener.onDurationChanged(duration);
            }
        });
    }

    @Override
    public void onVolumeChanged(final int volume) {
        this.volume = volume;
        dispatchToListeners(new ListenerDispatcher() {
            @Override
            public void dispatch(PlayListener listener) {
                listener.onVolumeChanged(volume);
            }
        });
    }

    @Override
    public void onBufferChanged(final int bufferPercent) {
        this.bufferPercent = bufferPercent;
        dispatchToListeners(new ListenerDispatcher() {
            @Override
            public void dispatch(PlayListener listener) {
                listener.onBufferChanged(bufferPercent);
            }
        });
    }

    @Override
    public void onSeekableChanged(final boolean seekable) {
        this.seekable = seekable;
        dispatchToListeners(new ListenerDispatcher() {
            @Override
            public void dispatch(PlayListener listener) {
                listener.onSeekableChanged(seekable);
            }
        });
    }

    @Override
    public void onSeekComplete() {
        // Reads the position back from the player rather than keeping the requested target.
        position = player.getCurrentPosition();
        dispatchToListeners(new ListenerDispatcher() {
            @Override
            public void dispatch(PlayListener listener) {
                listener.onSeekComplete();
            }
        });
    }

    @Override
    public void onError(final PlayerError error) {
        // Zero is not saved, so an error at the very start leads to no seek on recovery.
        if (this.position > 0) {
            this.pendingSeek = this.position;
        }
        dispatchToListeners(new ListenerDispatcher() {
            @Override
            public void dispatch(PlayListener listener) {
                listener.onError(error);
            }
        });
    }

    // Notification

    private void updateForegroundState(int playState, boolean playWhenReady) {
        // State 3 enters the foreground. States 1 and 4 leave it unless the player has an error,
        // so the notification stays up after a failure. Other states change nothing.
        switch (playState) {
            case 3:
                foregroundActive = true;
                updateNotification(playList.get(currentIndex), playState, playWhenReady, FMPlayerService.this.position, FMPlayerService.this.duration, getCurrentThumbnail());
                break;
            case 1:
            case 4:
                if (player.getPlayerError() == null) {
                    foregroundActive = false;
                    stopForegroundNotification();
                }
                break;
        }
    }

    private void updateNotification(FMItem item, int playState, boolean playWhenReady, int position, int duration, Bitmap bitmap) {
        // Builds the notification once, refreshes its views each time, and reposts it through
        // startForeground under the same ID.
        if (foregroundActive) {
            buildNotification(item, playState, playWhenReady, position, duration, bitmap);
            refreshNotificationViews(item, playState, playWhenReady, position, duration, bitmap);
            startForeground(PLAY_SERVICE_NOTIFICATION_ID, notification);
        }
    }

    private void stopForegroundNotification() {
        stopForeground(true);
        clearNotification();
    }

    private void buildNotification(FMItem item, int playState, boolean playWhenReady, int position, int duration, Bitmap bitmap) {
        // Built once per foreground session. The content intent opens the detail screen of the
        // item that is current at build time, and clearNotification forces a rebuild.
        if (notification == null) {
            notificationViews = new RemoteViews(getPackageName(), R.layout.notification_fm_play);

            // Request codes 0, 1 and 2 keep the PendingIntents distinct, since the two service
            // intents differ only in extras. FLAG_CANCEL_CURRENT replaces an earlier one with the
            // same code.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    MainActivity.createForwardIntent(this, FmDetailActivity.createIntent(this, item.id)), PendingIntent.FLAG_CANCEL_CURRENT);
            notificationViews.setOnClickPendingIntent(R.id.notification_container, pendingIntent);

            pendingIntent = PendingIntent.getService(this, 1, FMPlayerService.buildTogglePlayIntent(this), PendingIntent.FLAG_CANCEL_CURRENT);
            notificationViews.setOnClickPendingIntent(R.id.fm_play, pendingIntent);

            pendingIntent = PendingIntent.getService(this, 2, buildStopIntent(this), PendingIntent.FLAG_CANCEL_CURRENT);
            notificationViews.setOnClickPendingIntent(R.id.fm_close, pendingIntent);

            notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(getNotificationIcon())
                    .setOngoing(true)
                    .setTicker(item.title)
                    .setCustomContentView(notificationViews)
                    .build();
        }
    }

    private void refreshNotificationViews(FMItem item, int playState, boolean playWhenReady, int position, int duration, Bitmap bitmap) {
        notificationViews.setTextViewText(R.id.fm_title, item.title);
        // Shows remaining time. With duration 185000 and position 65000, (185000 - 65000) / 1000
        // gives 120, which is formatted and prefixed with a minus sign.
        notificationViews.setTextViewText(R.id.fm_time, "-" + DateUtils.formatDuration((duration - position) / 1000));
        notificationViews.setProgressBar(R.id.fm_progress, duration, position, false);
        // Pause icon while in state 3 with playback requested, play icon otherwise.
        notificationViews.setImageViewResource(R.id.fm_play, (playState == 3 && playWhenReady) ? R.drawable.fm_pause_icon_n : R.drawable.video_play_download_icon_play);
        // The id check keeps a bitmap loaded for another item from being shown.
        if (currentThumbnailId == item.id && bitmap != null && !bitmap.isRecycled()) {
            notificationViews.setImageViewBitmap(R.id.fm_image, bitmap);
        }
    }

    private void clearNotification() {
        notification = null;
        notificationViews = null;
    }

    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notification;
        } else {
            return R.drawable.title_icon;
        }
    }

    /**
     * Null when the current item differs from the loaded one or when the soft reference has been
     * cleared.
     */
    private Bitmap getCurrentThumbnail() {
        FMItem item = currentItem();
        if (item != null && item.id == currentThumbnailId && thumbnailRef != null) {
            return thumbnailRef.get();
        }
        return null;
    }

    /**
     * Nothing is loaded when item.imageUrl is empty. A loaded bitmap is kept only if the same item,
     * compared by item.id, is still current. A failed load is ignored, leaving the notification
     * without a thumbnail.
     */
    private void loadThumbnail(final FMItem item) {
        if (!TextUtils.isEmpty(item.imageUrl)) {
            ImageOptions options = ImageOptions.create()
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.fm_thumbnail_width))
                    .setHeight(getResources().getDimensionPixelSize(R.dimen.fm_thumbnail_height));
            ImageFacade.display(item.imageUrl, options, new ImageLoadListener() {
                @Override
                public void onLoadSuccess(View view, Bitmap bitmap) {
                    FMItem playItem = currentItem();
                    if (playItem != null && playItem.id == item.id) {
                        currentThumbnailId = item.id;
                        thumbnailRef = new SoftReference<Bitmap>(bitmap);
                        updateNotification(playItem, playState, playWhenReady, FMPlayerService.this.position, FMPlayerService.this.duration, bitmap);
                    }
                }

                @Override
                public void onLoadFail(String s, View view, Throwable throwable) {

                }
            });
        }
    }

    // Play lock

    private void updatePlayLock(int playState, boolean playWhenReady) {
        // State 1 releases the play lock and states 2 and 3 take it. Other states leave it
        // unchanged.
        switch (playState) {
            case 1:
                PlayLock.unlock(this);
                break;
            case 2:
            case 3:
                PlayLock.lock(this);
                break;
        }
    }

    @Override
    public void onLocked(PlayLock observable) {

    }

    @Override
    public void onUnlocked(PlayLock observable) {
        // Losing the lock stops playback entirely, the same way ACTION_STOP does.
        stopPlayback();
    }

    // Audio focus

    private void updateAudioFocus(int playState, boolean playWhenReady) {
        // States 2 and 3 hold focus, and any other state gives it up.
        switch (playState) {
            case 2:
            case 3:
                requestAudioFocus();
                break;
            default:
                abandonAudioFocus();
                break;
        }
    }

    private void requestAudioFocus() {
        if (!audioFocusHeld) {
            AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (manager != null) {
                manager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            // Set after the request, so later calls in states 2 and 3 do nothing.
            audioFocusHeld = true;
        }
    }

    private void abandonAudioFocus() {
        if (audioFocusHeld) {
            AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (manager != null) {
                manager.abandonAudioFocus(audioFocusListener);
            }
            audioFocusHeld = false;
        }
    }

    // Statistics

    private void updateStatistics(int playState, boolean playWhenReady) {
        // State 3 starts tracking and states 1 and 5 stop it. Others leave it as is.
        switch (playState) {
            case 3:
                startStatistics();
                break;
            case 1:
            case 5:
                stopStatistics();
                break;
        }
    }

    private void startStatistics() {
        if (!statisticsStarted) {
            // attach gets the current player and params before addListener, which replays the
            // cached state to the tracker at once.
            statsTracker.attach(player, buildStatsParams());
            addListener(statsTracker);
            statisticsStarted = true;
        }
    }

    private void stopStatistics() {
        if (statisticsStarted) {
            removeListener(statsTracker);
            // Removed from the listeners before release, so no event reaches a released tracker.
            statsTracker.release();
            statisticsStarted = false;
        }
    }

    public void reportStatistics() {
        if (statsTracker != null) {
            // Reports the source set through setMediaSource, which is null after clearMediaSource.
            statsTracker.reportMediaSource(mediaSource, buildStatsParams());
        }
    }

    private HashMap<String, Object> buildStatsParams() {
        // Always carries source_code. fm_id is added only when a current item exists.
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_code", "Android");
        FMItem item = currentItem();
        if (item != null) {
            params.put("fm_id", item.id);
        }
        return params;
    }

    /**
     * Adds the play-list callback to the player events. The index is the position within that
     * list.
     */
    public interface PlayListener extends PlayerListener {
        void onPlayListChanged(ArrayList<FMItem> playList, int index);
    }

    /**
     * Lets dispatchToListeners apply one callback to each live listener.
     */
    private interface ListenerDispatcher {
        void dispatch(PlayListener listener);
    }

    /**
     * Hands the service object to same-process clients that bind through onBind.
     */
    public class LocalBinder extends Binder {
        public FMPlayerService getService() {
            return FMPlayerService.this;
        }
    }

    /**
     * Service-scoped injector used by AndroidInjection.inject in onCreate.
     */
    @ServiceScope
    @Subcomponent
    public interface FMPlayerSubcomponent extends AndroidInjector<FMPlayerService> {
        @Subcomponent.Builder
        abstract class FMPlayerSubcomponentBuilder extends Builder<FMPlayerService> {
        }
    }

    /**
     * Declares the service subcomponent so that a parent component can include it.
     */
    @dagger.Module(subcomponents = FMPlayerSubcomponent.class)
    public abstract class FMPlayerModule {
    }
}
