/*
 * Drives one pooled player at a time through a view tree that the view builds itself. A pool must
 * be given through setPlayerManager before setData. setData takes a player from the pool, binds it
 * to the surface, the controller and the PlayerEvents listener, and opens the source; resetPlayer
 * undoes all of that and returns the player to the pool. The player, the source and the staged
 * seek position are shared by the play controls, the gesture callbacks inherited from
 * KklGestureDetectorLayout and the player's event callbacks. Window brightness, stream volume and
 * system UI flags are changed on the hosting activity, found through the context.
 */
package com.syverex.la.playerui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import la.syverex.player.Player;
import la.syverex.player.PlayerError;
import la.syverex.player.PlayerListener;
import la.syverex.player.PlayerPool;
import la.syverex.player.source.MediaSource;

/**
 * Video view of every play screen: a surface for the player obtained from the player pool, the
 * overlays added by the screen, a loading indicator, an error view, the top toolbar and the bottom
 * controller. Taps toggle the controls, a double tap toggles play and pause, horizontal drags stage
 * a seek that is made on release, and vertical drags change brightness (left half) or volume
 * (right half).
 *
 * Children declared in the layout replace the default parts: a KpvPlayerController, a
 * KpvTopToolbar, a PlayerOverlay (error view) or a LoadingStateListener view; any other child is
 * kept as an overlay.
 */
public class KklPlayerView extends KklGestureDetectorLayout {

    /** Staged seek step of one horizontal drag event. */
    private static final int SEEK_STEP_MS = 1000;
    /** Brightness and volume steps of one vertical drag event, in percent. */
    private static final int ADJUST_STEP_PERCENT = 2;
    /**
     * Indicators stay up this long after a touch ends; each release restarts the wait and each
     * vertical drag event cancels it.
     */
    private static final long INDICATOR_HIDE_DELAY_MS = 800;

    /**
     * The bottom-most child; a player is bound to it only between setData and resetPlayer.
     */
    private final SurfaceView surfaceView;
    /**
     * Holds the overlays from addOverlay and the unmatched layout children, drawn above the
     * surface and below the other parts.
     */
    private final FrameLayout overlayContainer;

    /**
     * Replaced in onFinishInflate when the layout declares its own controller; every later call
     * reads this field, so it reaches the current controller.
     */
    private KpvPlayerController controller;
    private KpvTopToolbar topToolbar;
    /**
     * Typed by interface, so it may be any PlayerOverlay; View calls on it are made only after an
     * instanceof check.
     */
    private PlayerOverlay errorView;
    private LoadingStateListener playerIndicator;
    private final KpvFloatPlayerProgressView floatProgressView;
    private final KpvBrightnessIndicator brightnessIndicator;
    private final KpvVolumeIndicator volumeIndicator;

    @Nullable
    private PlayerPool playerManager;
    /**
     * Set only by setData and cleared by resetPlayer; while it is set, its listener is
     * playerListener and it is bound to surfaceView.
     */
    @Nullable
    private Player player;
    /**
     * Kept across resetPlayer so startPlayer can build a new player for it; cleared only by
     * releasePlayer.
     */
    @Nullable
    private MediaSource mediaSource;
    @Nullable
    private DefaultPlayerViewListener playViewListener;
    @Nullable
    private KpvPlayerController.OnControllerEventListener controllerEventListener;
    /**
     * One listener object serves each player in turn; resetPlayer detaches it, so a player back in
     * the pool no longer drives this view.
     */
    private final PlayerListener playerListener = new PlayerEvents();

    /** Whether the current player has left its first idle state since setData. */
    private boolean started;

    /**
     * Pushed to the toolbar by setTopToolbarShowForever; onControllerHidden reads it to decide
     * whether to keep the toolbar up.
     */
    private boolean topToolbarShowForever;
    /**
     * Only updateTopToolbar applies this to the menu.
     */
    private boolean definitionVisible = true;
    /** Position of a horizontal drag seek not yet made, or -1. */
    private long stagingPosition = -1;
    /**
     * Stays -1 until the first brightness drag reads the window; later drags step from this kept
     * value, so 30 becomes 32 after one upward step.
     */
    private int brightnessPercent = -1;

    private boolean autoImmersiveFullscreen;
    /**
     * The last flags taken by saveSystemUiFlags, and 0 until the first save; restoreSystemUiFlags
     * writes them back.
     */
    private int savedSystemUiFlags;

    /**
     * Posted by onTouchRelease; removed before each vertical adjustment, so an indicator is not
     * hidden in the middle of a drag.
     */
    private final Runnable hideIndicators = new Runnable() {
        @Override
        public void run() {
            brightnessIndicator.hide();
            volumeIndicator.hide();
        }
    };

    public KklPlayerView(Context context) {
        this(context, null);
    }

    public KklPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque black background behind all the parts.
        setBackgroundColor(0xFF000000);

        surfaceView = new SurfaceView(context);
        // Children are drawn in the order they are added here: surface, overlays, loading
        // indicator, error view, seek progress, brightness, volume, toolbar and, on top, the
        // controller.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        overlayContainer = new FrameLayout(context);
        addView(overlayContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LoadingIndicator loadingIndicator = new LoadingIndicator(context, null);
        // The default loading and error parts start hidden; showProgressIndicator and showError
        // make them visible.
        loadingIndicator.setVisibility(View.GONE);
        addView(loadingIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playerIndicator = loadingIndicator;

        KklPlayerErrorView errorLayout = new KklPlayerErrorView(context);
        errorLayout.setVisibility(View.GONE);
        addView(errorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = errorLayout;

        floatProgressView = new KpvFloatPlayerProgressView(context);
        floatProgressView.setVisibility(View.GONE);
        addView(floatProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        brightnessIndicator = new KpvBrightnessIndicator(context);
        brightnessIndicator.setVisibility(View.GONE);
        addView(brightnessIndicator);

        volumeIndicator = new KpvVolumeIndicator(context, null);
        volumeIndicator.setVisibility(View.GONE);
        addView(volumeIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        topToolbar = new KpvTopToolbar(context);
        addView(topToolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        controller = new KpvPlayerController(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // No player or controller listener exists yet, so this passes nulls and mainly installs
        // the visibility listener; setData and setControllerEventListener fill in the rest later.
        attachController(controller);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout come after the default parts; they replace them or become
        // overlays.
        List<View> declared = new ArrayList<>();
        // Children are collected first because the removeView calls below would shift the indices
        // this loop walks.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Identity checks against each default part leave only the views that came from the
            // layout.
            if (child != surfaceView && child != overlayContainer && child != playerIndicator && child != errorView
                    && child != floatProgressView && child != brightnessIndicator && child != volumeIndicator
                    && child != topToolbar && child != controller) {
                declared.add(child);
            }
        }
        for (View child : declared) {
            // The types are checked in this order, so a view that matches several of them replaces
            // only the first part it matches.
            if (child instanceof KpvPlayerController) {
                removeView(controller);
                controller = (KpvPlayerController) child;
                // The new controller gets the current player and listener, and reports hiding the
                // same way the default controller did.
                attachController(controller);
            } else if (child instanceof KpvTopToolbar) {
                removeView(topToolbar);
                // The replacement does not get topToolbarShowForever here; call
                // setTopToolbarShowForever after inflation to apply it.
                topToolbar = (KpvTopToolbar) child;
            } else if (child instanceof PlayerOverlay) {
                removeView((View) errorView);
                errorView = (PlayerOverlay) child;
                child.setVisibility(View.GONE);
            } else if (child instanceof LoadingStateListener) {
                removeView((View) playerIndicator);
                playerIndicator = (LoadingStateListener) child;
                child.setVisibility(View.GONE);
            } else {
                // The child's own layout params are taken before removal and reused in the overlay
                // container.
                ViewGroup.LayoutParams params = child.getLayoutParams();
                removeView(child);
                overlayContainer.addView(child, params);
            }
        }
        // Toolbar and controller stay on top of the parts declared in the layout.
        topToolbar.bringToFront();
        // The controller is brought forward last, so it ends up above the toolbar.
        controller.bringToFront();
    }

    /**
     * Only a hide is passed on: onControllerHidden then hides the toolbar and tells the play view
     * listener.
     */
    private void attachController(KpvPlayerController controller) {
        controller.setPlayer(player);
        controller.setOnControllerEventListener(controllerEventListener);
        controller.setVisibilityChangeListener(new KpvPlayerController.VisibilityChangeListener() {
            @Override
            public void onVisibilityChanged(boolean isShowing) {
                if (!isShowing) {
                    onControllerHidden();
                }
            }
        });
    }

    // ---- player ----

    public void setPlayerManager(@Nullable PlayerPool playerManager) {
        // Without a pool, setData only remembers the source, and startPlayer calls setData with it
        // again on each call.
        this.playerManager = playerManager;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    /**
     * Plays the source with a new player from the pool; the previous player goes back to the pool.
     */
    public void setData(@NonNull MediaSource source, boolean autoPlay) {
        // The error view is cleared and the old player reset first, so the listener hears
        // onPlayerReset for the old player before onPlayerCreated for the new one.
        refreshErrorView();
        resetPlayer();
        // Stored before the pool check, so a later startPlayer can retry once a pool or a player
        // is available.
        mediaSource = source;
        if (playerManager == null) {
            return;
        }
        Player newPlayer = playerManager.obtainPlayer(source);
        // The pool may have no player to give; the view then stays without one but keeps the
        // source.
        if (newPlayer == null) {
            return;
        }
        player = newPlayer;
        // started is cleared so that the idle state a fresh player reports is not passed on as a
        // stop.
        started = false;
        // The listener and the surface are attached before the source is set, so events raised
        // while opening it reach PlayerEvents.
        newPlayer.setListener(playerListener);
        newPlayer.setSurfaceView(surfaceView);
        controller.setPlayer(newPlayer);
        newPlayer.setPlayWhenReady(autoPlay);
        newPlayer.setMediaSource(source);
        // The loading indicator appears at once only when autoPlay is true; a load without
        // autoPlay shows nothing here.
        if (autoPlay) {
            showProgressIndicator(true, newPlayer.getPlayerState());
        }
        if (playViewListener != null) {
            playViewListener.onPlayerCreated(newPlayer);
        }
    }

    /**
     * With no player, it builds one through setData with autoPlay on, which needs a stored source
     * and a pool.
     */
    public void startPlayer() {
        Player player = this.player;
        if (player == null) {
            if (mediaSource != null) {
                setData(mediaSource, true);
            }
            return;
        }
        // A stopped player (idle) opens its source again.
        if (player.getPlayerState() == 1 && mediaSource != null) {
            player.setPlayWhenReady(true);
            player.setMediaSource(mediaSource);
        } else {
            // Any state other than 1 resumes with playWhenReady alone.
            player.setPlayWhenReady(true);
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Stops playback; the player and its source stay, so startPlayer opens it again.
     */
    public void stopPlayer() {
        // Unlike resetPlayer, this leaves the player bound to the view, so the controls and events
        // keep working on it.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
        setKeepScreenOn(false);
    }

    /**
     * Gives the player back to the pool. The listener hears onPlayerReset first, while the
     * position can still be read.
     */
    public void resetPlayer() {
        // The listener is told first, while this.player is still set and the old player can still
        // be read through getPlayer and getPosition.
        Player player = this.player;
        if (player == null) {
            return;
        }
        if (playViewListener != null) {
            playViewListener.onPlayerReset();
        }
        // The field and the staged seek are cleared, then the listener and surface are unhooked
        // before the pool gets the player back, so the pooled player no longer reaches this view.
        this.player = null;
        stagingPosition = -1;
        player.setListener(null);
        player.clearSurfaceView(surfaceView);
        controller.setPlayer(null);
        if (playerManager != null) {
            playerManager.releasePlayer(player);
        } else {
            player.stop();
        }
        // Hidden with state 1, the same state showProgressIndicator(boolean) uses when there is no
        // player.
        showProgressIndicator(false, 1);
        setKeepScreenOn(false);
    }

    /**
     * Gives the player back and forgets the source.
     */
    public void releasePlayer() {
        // After this, startPlayer does nothing until setData gets a new source.
        resetPlayer();
        mediaSource = null;
    }

    /**
     * The position is narrowed to int milliseconds, which covers about 24 days; larger values wrap
     * in the cast.
     */
    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo((int) positionMs);
        }
    }

    /**
     * Returns 0 without a player, so callers such as getStagingPosition get 0 rather than an
     * error.
     */
    public long getPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    /**
     * The position a drag seek will go to, or the playback position when no drag is on.
     */
    public long getStagingPosition() {
        // Example: with no drag, stagingPosition is -1 and the player's position, say 42000, is
        // returned; after one forward drag event the result is 43000 until release.
        return stagingPosition >= 0 ? stagingPosition : getPosition();
    }

    public boolean isPlaying() {
        Player player = this.player;
        // True only when play is wanted and the state is 3; a paused player or one in state 2
        // gives false.
        return player != null && player.getPlayWhenReady() && player.getPlayerState() == 3;
    }

    /**
     * Whether the player holds a loaded lesson (buffering or ready), paused or not: the pages pause
     * such a player and start it again (MediaPlayFragment.resumePlayback, onResume).
     */
    public boolean isPlayingOrBuffering() {
        Player player = this.player;
        if (player == null) {
            return false;
        }
        int state = player.getPlayerState();
        return state == 2 || state == 3;
    }

    // ---- listeners ----

    public void setPlayViewListener(@Nullable DefaultPlayerViewListener listener) {
        this.playViewListener = listener;
    }

    /**
     * The listener is stored as well, so a controller installed later through attachController
     * gets it too.
     */
    public void setControllerEventListener(@Nullable KpvPlayerController.OnControllerEventListener listener) {
        this.controllerEventListener = listener;
        controller.setOnControllerEventListener(listener);
    }

    // ---- parts ----

    public PlayerOverlay getErrorView() {
        return errorView;
    }

    public LoadingStateListener getPlayerIndicator() {
        return playerIndicator;
    }

    @Nullable
    public KpvTopToolbar getTopToolbar() {
        return topToolbar;
    }

    @Nullable
    public KpvPlayerController getKpvController() {
        return controller;
    }

    /**
     * A view can have only one parent, so it is taken from its old parent first; addView would
     * throw otherwise.
     */
    public void addOverlay(View overlay) {
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlayContainer.addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showProgressIndicator(boolean visible) {
        // Without a player, state 1 is passed.
        showProgressIndicator(visible, player != null ? player.getPlayerState() : 1);
    }

    public void showProgressIndicator(boolean visible, int playerState) {
        // The indicator is typed by interface: its visibility changes only when it is also a View,
        // while setLoading always runs.
        if (playerIndicator instanceof View) {
            ((View) playerIndicator).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        playerIndicator.setLoading(visible, playerState);
    }

    public void showError(PlayerError error, Function0<Unit> action) {
        // The loading indicator and the controller are hidden first, so only the error view shows;
        // action runs when the error view's retry is used.
        showProgressIndicator(false, 5);
        controller.hide();
        if (errorView instanceof View) {
            ((View) errorView).setVisibility(View.VISIBLE);
        }
        errorView.show(error, action);
    }

    /**
     * Takes the error view away, e.g. before a retry.
     */
    public void refreshErrorView() {
        // hide is called on the overlay and its View is also set to GONE, so both kinds of error
        // view end up hidden.
        errorView.hide();
        if (errorView instanceof View) {
            ((View) errorView).setVisibility(View.GONE);
        }
    }

    public void setTopToolbarShowForever(boolean showForever) {
        // The flag is kept whether or not there is a toolbar, and onControllerHidden reads it.
        topToolbarShowForever = showForever;
        if (topToolbar != null) {
            topToolbar.setShowForever(showForever);
            if (showForever) {
                // Turning the flag off does not hide the toolbar here; the toolbar hides with the
                // controller the next time.
                topToolbar.show();
            }
        }
    }

    public void setDefinitionVisible(boolean visible) {
        definitionVisible = visible;
    }

    /**
     * Applies the definition and playlist choices to the toolbar's menu items.
     */
    public void updateTopToolbar() {
        // Missing menu items are skipped; the playlist item is left as it is when no play view
        // listener is set.
        if (topToolbar == null) {
            return;
        }
        Menu menu = topToolbar.getMenu();
        MenuItem definitions = menu.findItem(R.id.definitions);
        if (definitions != null) {
            definitions.setVisible(definitionVisible);
        }
        MenuItem playlist = menu.findItem(R.id.action_playlist);
        if (playlist != null && playViewListener != null) {
            playlist.setVisible(playViewListener.canOpenPlaylist());
        }
    }

    public void showController() {
        // The toolbar comes up with the controller whatever topToolbarShowForever says.
        controller.show();
        if (topToolbar != null) {
            topToolbar.show();
        }
    }

    public void hideController() {
        // Through onControllerHidden, this also hides the toolbar, unless it is shown forever, and
        // tells the listener.
        controller.hide();
        onControllerHidden();
    }

    private void onControllerHidden() {
        if (topToolbar != null && !topToolbarShowForever) {
            topToolbar.hide();
        }
        if (playViewListener != null) {
            playViewListener.hideController();
        }
    }

    // ---- gestures ----

    @Override
    public void onSingleTap() {
        // A single tap toggles on the controller's visibility, and the toolbar follows it.
        if (controller.isVisible()) {
            hideController();
        } else {
            showController();
        }
    }

    @Override
    public void onDoubleTap() {
        if (player == null) {
            return;
        }
        // Pauses only when a player in state 2 or 3 wants to play; otherwise startPlayer runs, and
        // it reopens the source of an idle player.
        if (isPlayingOrBuffering() && player.getPlayWhenReady()) {
            pausePlayer();
        } else {
            startPlayer();
        }
        // The buttons are refreshed at once instead of waiting for the next state event.
        controller.updatePlayPauseButtons();
    }

    @Override
    public void onHorizontalSeek(boolean forward) {
        Player player = this.player;
        // The listener gets the first say, even without a player; returning true skips the staged
        // seek.
        if (playViewListener != null && playViewListener.onSeekAdjust(forward, player)) {
            return;
        }
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        // Without a known duration (0 or less), nothing is staged.
        if (duration <= 0) {
            return;
        }
        // Steps from the staged position, so drag events add up. Example: at position 5000 with
        // duration 5500, a forward step gives 6000, clamped to 5500; a backward step from 500
        // gives -500, clamped to 0.
        long position = getStagingPosition() + (forward ? SEEK_STEP_MS : -SEEK_STEP_MS);
        stagingPosition = Math.max(0, Math.min(position, duration));
        floatProgressView.setVisibility(View.VISIBLE);
        floatProgressView.showProgress(forward, stagingPosition, duration);
        // The controls are shown while the drag lasts.
        showController();
    }

    @Override
    public void onVerticalSeek(boolean lightMode, boolean backward) {
        // backward means lowering, so isAdd is its inverse.
        boolean isAdd = !backward;
        if (playViewListener != null && playViewListener.onBrightnessOrVolumeAdjust(lightMode, isAdd, player)) {
            return;
        }
        // Cancels a pending hide, so the indicator stays up through the drag.
        removeCallbacks(hideIndicators);
        if (lightMode) {
            adjustBrightness(isAdd);
        } else {
            adjustVolume(isAdd);
        }
    }

    @Override
    public void onTouchRelease() {
        // The staged seek is made once, on release, then cleared, so the next drag starts from the
        // playback position.
        if (stagingPosition >= 0) {
            seekTo(stagingPosition);
            stagingPosition = -1;
            floatProgressView.hide();
        }
        removeCallbacks(hideIndicators);
        // The indicators hide INDICATOR_HIDE_DELAY_MS after the last release.
        postDelayed(hideIndicators, INDICATOR_HIDE_DELAY_MS);
    }

    private void adjustBrightness(boolean isAdd) {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        if (brightnessPercent < 0) {
            // A negative window brightness means the window sets none of its own, so 50 percent is
            // the starting point; otherwise a value such as 0.3 becomes 30.
            brightnessPercent = attributes.screenBrightness < 0 ? 50 : (int) (attributes.screenBrightness * 100);
        }
        // Clamped to 1..100, so a drag never sets brightness 0; 30 plus one upward step gives 32,
        // written as 0.32.
        brightnessPercent = Math.max(1, Math.min(100, brightnessPercent + (isAdd ? ADJUST_STEP_PERCENT : -ADJUST_STEP_PERCENT)));
        attributes.screenBrightness = brightnessPercent / 100f;
        activity.getWindow().setAttributes(attributes);
        brightnessIndicator.setVisibility(View.VISIBLE);
        brightnessIndicator.showBrightness(brightnessPercent);
    }

    private void adjustVolume(boolean isAdd) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (max <= 0) {
            return;
        }
        // Volume moves by one system step per event, not by ADJUST_STEP_PERCENT; flags 0 asks for
        // no system volume UI.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                isAdd ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        // Integer percent of the stream maximum: volume 7 of 15 gives 46.
        int percent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
        volumeIndicator.setVisibility(View.VISIBLE);
        volumeIndicator.showVolume(percent);
    }

    // ---- full screen ----

    /**
     * When on, entering landscape hides the status bar and leaving it shows the bar again.
     */
    public void setAutoImmersiveFullscreen(boolean autoImmersiveFullscreen) {
        this.autoImmersiveFullscreen = autoImmersiveFullscreen;
    }

    /**
     * Hides (true) or shows (false) the status and navigation bars of the hosting activity.
     */
    public void enableImmersiveFullscreenSimple(boolean enable) {
        // Without a hosting activity, this does nothing.
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        if (enable) {
            // These flags hide the status and navigation bars and lay the content out under them;
            // with sticky immersive mode, a swipe shows the bars only for a while.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so it clears all the flags above at once.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Shows or hides the status bar for the player.
     */
    public void setStatusBarVisible(boolean visible) {
        enableImmersiveFullscreenSimple(!visible);
        // The flags are saved after they are applied, so restoreSystemUiFlags later returns to
        // this state.
        saveSystemUiFlags();
    }

    public void saveSystemUiFlags() {
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // Reads the decor view's current flags; without an activity, the last saved value
            // stays.
            savedSystemUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
        }
    }

    public void restoreSystemUiFlags() {
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(savedSystemUiFlags);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (autoImmersiveFullscreen) {
            // Any orientation other than landscape, including portrait, shows the bar.
            setStatusBarVisible(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // Unwraps ContextWrappers until it reaches an Activity; an application context or a
        // context that is not a wrapper gives null, and callers then skip their window changes.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Player events: they update the controls and go on to the play view listener.
     */
    private class PlayerEvents implements PlayerListener {

        @Override
        public void onStateChanged(int playerState, boolean playWhenReady) {
            // Loading shows only when play is wanted and the state is 2; the screen stays on while
            // play is wanted in state 2 or 3.
            showProgressIndicator(playWhenReady && playerState == 2, playerState);
            setKeepScreenOn(playWhenReady && (playerState == 2 || playerState == 3));
            controller.updatePlayPauseButtons();
            // a new player is idle (1) till its source opens: only an idle after that is a stop
            started |= playerState != 1;
            // Example: a fresh player reports 1, which is not forwarded, then 2, which sets
            // started and is forwarded; a later 1 after stopPlayer is forwarded.
            if (playViewListener != null && started) {
                playViewListener.onStateChanged(playerState, playWhenReady);
            }
        }

        @Override
        public void onError(@NonNull final PlayerError error) {
            // The retry action only hides the error and tells the listener; reopening the source
            // is left to onPlayerRetry.
            showError(error, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    refreshErrorView();
                    if (playViewListener != null) {
                        playViewListener.onPlayerRetry(error);
                    }
                    return Unit.INSTANCE;
                }
            });
            // The listener's onError comes after the error view is shown.
            if (playViewListener != null) {
                playViewListener.onError(error);
            }
        }

        @Override
        public void onCurrentPositionChanged(int currentMs) {
            // Position, duration and seek-complete events each refresh the controller's progress
            // before the listener hears of them.
            controller.updateProgress();
            if (playViewListener != null) {
                playViewListener.onCurrentPositionChanged(currentMs);
            }
        }

        @Override
        public void onDurationChanged(int durationMs) {
            controller.updateProgress();
            if (playViewListener != null) {
                playViewListener.onDurationChanged(durationMs);
            }
        }

        @Override
        public void onVolumeChanged(int volume) {
            if (playViewListener != null) {
                playViewListener.onVolumeChanged(volume);
            }
        }

        @Override
        public void onBufferChanged(int percent) {
            // The buffer percent feeds the controller's secondary progress.
            controller.setSecondaryProgress(percent);
            if (playViewListener != null) {
                playViewListener.onBufferChanged(percent);
            }
        }

        @Override
        public void onSeekableChanged(boolean seekable) {
            // The seek bar is enabled or disabled to match the source's seekability.
            controller.setSeekBarEnabled(seekable);
            if (playViewListener != null) {
                playViewListener.onSeekableChanged(seekable);
            }
        }

        @Override
        public void onSeekComplete() {
            controller.updateProgress();
            if (playViewListener != null) {
                playViewListener.onSeekComplete();
            }
        }
    }

    /**
     * Listener of a play view: the player's events, the player's life (created, reset, retry after
     * an error) and the gestures, each with a default that does nothing.
     */
    public static class DefaultPlayerViewListener implements PlayerListener {

        @Override
        public void onStateChanged(int playerState, boolean playWhenReady) {
        }

        @Override
        public void onError(@NonNull PlayerError error) {
        }

        @Override
        public void onCurrentPositionChanged(int currentMs) {
        }

        @Override
        public void onDurationChanged(int durationMs) {
        }

        @Override
        public void onVolumeChanged(int volume) {
        }

        @Override
        public void onBufferChanged(int percent) {
        }

        @Override
        public void onSeekableChanged(boolean seekable) {
        }

        @Override
        public void onSeekComplete() {
        }

        /** A player from the pool now plays the view's source. */
        public void onPlayerCreated(@Nullable Player player) {
        }

        /** The player goes back to the pool; its position can still be read. */
        public void onPlayerReset() {
        }

        /** The retry button of the error view was pressed. */
        public void onPlayerRetry(@NonNull PlayerError retryError) {
        }

        /** Whether the toolbar offers the playlist. */
        public boolean canOpenPlaylist() {
            // false keeps the playlist menu item hidden when updateTopToolbar runs.
            return false;
        }

        /** A horizontal drag; true when handled here, so the view stages no seek. */
        public boolean onSeekAdjust(boolean forward, @Nullable Player player) {
            // false lets onHorizontalSeek stage its own seek.
            return false;
        }

        /** A vertical drag; true when handled here, so the view changes nothing. */
        public boolean onBrightnessOrVolumeAdjust(boolean isWindow, boolean isAdd, @Nullable Player player) {
            // false lets onVerticalSeek change window brightness or stream volume; isWindow
            // receives the view's lightMode.
            return false;
        }

        /** The controller was hidden. */
        public void hideController() {
        }
    }
}
