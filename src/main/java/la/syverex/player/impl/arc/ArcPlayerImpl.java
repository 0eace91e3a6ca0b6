/*
 * Adapts ArcMediaPlayer to BasePlayer, keeping its own nine-value state and mapping it through
 * applyStateChange to the five player-state codes that setPlayerState receives. The native player
 * reports back through the listener interfaces this class implements; those callbacks update
 * state, duration, buffering and seekability, and each setter notifies the listener only when a
 * value changes. Video output comes from a SurfaceHolder or a TextureView and always reaches the
 * native player through setSurface, which releases only surfaces created here. The constructor
 * loads the native libraries and ends with release(), leaving the player in STATE_IDLE, the only
 * state in which setMediaSource opens a source.
 */
package la.syverex.player.impl.arc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.talmerex.MediaPlayer.ArcMediaPlayer;

import la.syverex.player.BasePlayer;
import la.syverex.player.PlayerError;
import la.syverex.player.PlayerListener;
import la.syverex.player.exception.UnsupportedMediaSourceException;
import la.syverex.player.source.MediaSource;
import la.syverex.player.source.PreprocessMediaSource;

public class ArcPlayerImpl extends BasePlayer implements ArcMediaPlayer.OnBufferingUpdateListener, ArcMediaPlayer.OnCompletionListener, ArcMediaPlayer.OnErrorListener, ArcMediaPlayer.OnInfoListener, ArcMediaPlayer.OnPreparedListener, ArcMediaPlayer.OnSeekCompleteListener, ArcMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Internal states; applyStateChange maps them to player-state codes 1 to 5.
     */
    final int STATE_IDLE = 1;
    final int STATE_PREPARING = 2;
    final int STATE_PREPARED = 3;
    final int STATE_PLAYING = 4;
    final int STATE_PAUSED = 5;
    final int STATE_STOPPED = 6;
    final int STATE_COMPLETED = 7;
    final int STATE_RELEASED = 8;
    final int STATE_ERROR = 9;

    /**
     * Created once in the constructor with every callback pointing back at this object.
     */
    private ArcMediaPlayer mediaPlayer;

    private SurfaceHolder surfaceHolder;
    private TextureView textureView;
    /**
     * The surface currently given to the native player; it is released here only when surfaceOwned
     * is true, which holds for surfaces wrapped around a SurfaceTexture and not for SurfaceHolder
     * surfaces.
     */
    private Surface surface;
    private ArcTextureListener textureListener;
    private boolean surfaceOwned; // 是否是自己生成的surface

    /**
     * One of the STATE_ values once the constructor's release() has run.
     */
    private int state;
    private int duration;
    private int position;
    private PlayerError playerError;
    private boolean buffering;
    /**
     * -1 after release() or stop() means no value; setListener replays it only when buffering and
     * non-negative.
     */
    private int bufferPercent;
    /**
     * This flag is passed to updateSeekable as its mediaSeekable argument. Only
     * MEDIA_INFO_NOT_SEEKABLE clears it; stop() and release() set it again.
     */
    private boolean mediaSeekable = true;
    /**
     * Derived by updateSeekable from mediaSeekable and the player state; seekTo ignores requests
     * while it is false.
     */
    private boolean seekable = false;
    /**
     * Kept in 0..100 by setVolume and re-applied by release().
     */
    private int volume = 50;

    @SuppressWarnings("ConstantConditions")
    public ArcPlayerImpl(final Context context, String appKey, String appSecret, String token) {

        // Runs first so that, when generation succeeds, the ini file at the path passed below
        // already exists.
        ArcLibraryInitializer.initialize(context);

        mediaPlayer = new ArcMediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setConfigFile(context, context.getFilesDir().getAbsolutePath() + "/MV3Plugin.ini");

        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setHardwareMode(true);
        mediaPlayer.validate(context, appKey, appSecret, token);
        // Resets the native player, applies the default volume of 50 and moves to STATE_IDLE so
        // setMediaSource accepts a source.
        release();
    }

    /**
     * Moves surfaceCallback from the old holder to the new one, then pushes the new holder's
     * current surface; passing the same holder returns early so the callback is not added twice.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (this.surfaceHolder == surfaceHolder) {
            return;
        }

        Log.d("ArcPlayerImpl", "setSurfaceHolder " + this.surfaceHolder);
        if (this.surfaceHolder != null) {
            this.surfaceHolder.removeCallback(surfaceCallback);
        }

        this.surfaceHolder = surfaceHolder;
        if (this.surfaceHolder != null) {
            this.surfaceHolder.addCallback(surfaceCallback);
        }

        updateSurface(surfaceHolder);
    }

    public void clearSurfaceHolder(SurfaceHolder surfaceHolder) {
        // Only the holder currently attached can be cleared, so a stale view cannot detach a newer
        // one.
        if (surfaceHolder == null || surfaceHolder != this.surfaceHolder) {
            return;
        }
        setSurfaceHolder(null);
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        setSurfaceHolder(surfaceView != null ? surfaceView.getHolder() : null);
    }

    /**
     * 方法直接播放器设置surface
     */
    private synchronized void setSurface(Surface surface, boolean owned) {
        // An invalid surface is treated as null before it reaches the native player.
        Surface newSurface = surface != null && surface.isValid() ? surface : null;
        mediaPlayer.setSurface(newSurface);
        // The previous surface is released only if this class created it and it is being replaced.
        if (this.surface != null && this.surface != surface && surfaceOwned) {
            this.surface.release();
        }

        this.surface = newSurface;
        this.surfaceOwned = owned;
    }

    @Override
    public void clearSurfaceView(SurfaceView surfaceView) {
        clearSurfaceHolder(surfaceView != null ? surfaceView.getHolder() : null);
    }

    @Override
    public void setTextureView(TextureView textureView) {
        if (textureView == null) {
            // Passing owned=true lets setSurface release a previously created TextureView surface.
            setSurface(null, true);
        } else {
            if (textureListener == null) {
                textureListener = new ArcTextureListener();
            }
            this.textureView = textureView;
            // The listener is registered first, so a texture that becomes available later still
            // reaches setSurface.
            this.textureView.setSurfaceTextureListener(textureListener);
            SurfaceTexture surfaceTexture =
                    textureView.isAvailable() ? textureView.getSurfaceTexture() : null;
            // 对应textureListener的三个方法，如果可用，则主动调用可用设置surface，如果不可用，则添加listener等待
            setSurface(surfaceTexture == null ? null : new Surface(surfaceTexture), true);
        }
    }

    @Override
    public void clearTextureView(TextureView textureView) {
        // Same stale-view guard as clearSurfaceHolder.
        if (textureView == null || textureView != this.textureView) {
            return;
        }
        setTextureView(null);
    }

    @Override
    public synchronized void setListener(PlayerListener listener) {
        // Replays the current snapshot to a newly set listener so it does not depend on events
        // sent before it was attached.
        super.setListener(listener);

        sendStateChanged(getPlayerState(), getPlayWhenReady());
        notifyCurrentPosition(position);
        notifyDuration(duration);
        notifySeekable(seekable);
        notifyVolume(volume);

        if (buffering && bufferPercent >= 0) {
            notifyBufferChanged(bufferPercent);
        }
        if (playerError != null) {
            notifyError(playerError);
        }
    }

    protected final void setState(int newState) {
        // Repeated states are ignored; otherwise the player state and seekability are updated
        // before onStateChanged decides on the progress ticker.
        if (state != newState) {
            int oldState = state;
            state = newState;
            applyStateChange(state, buffering);
            onStateChanged(oldState, newState);
        }
    }

    private void applyStateChange(int state, boolean buffering) {
        // Example: STATE_PLAYING gives 3, or 2 while buffering; STATE_ERROR gives 5. Any unlisted
        // value throws.
        switch (state) {
            case STATE_IDLE:
            case STATE_STOPPED:
            case STATE_RELEASED:
                setPlayerState(1);
                break;
            case STATE_PREPARING:
                setPlayerState(2);
                break;
            case STATE_PREPARED:
            case STATE_PLAYING:
            case STATE_PAUSED:
                setPlayerState(buffering ? 2 : 3);    // 设置loading状态
                break;
            case STATE_COMPLETED:
                setPlayerState(4);
                break;
            case STATE_ERROR:
                setPlayerState(5);
                break;
            default:
                throw new IllegalArgumentException("Invalid arc state: " + state);
        }
        // Seekability follows the new player state, so moving to STATE_ERROR (code 5) makes
        // seekable false.
        updateSeekable(mediaSeekable, getPlayerState());
    }

    private boolean isSupportedSource(MediaSource mediaSource) {
        return mediaSource instanceof ArcMediaSource || mediaSource instanceof PreprocessArcMediaSource;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public synchronized void setMediaSource(MediaSource mediaSource) {
        // Unsupported types throw even in states where the call would otherwise be ignored.
        if (!isSupportedSource(mediaSource)) {
            throw new UnsupportedMediaSourceException(this, mediaSource);
        }
        // Other states return silently; only release() and the constructor put the player back in
        // STATE_IDLE.
        if (!isInAnyState(STATE_IDLE)) {
            return;
        }

        // Entering STATE_PREPARING first lets openSource's guard pass; preprocess results that
        // arrive after the state has moved on, for example after release(), are dropped.
        setState(STATE_PREPARING);
        if (mediaSource instanceof ArcMediaSource) {
            openSource((ArcMediaSource) mediaSource);
        } else if (mediaSource instanceof PreprocessArcMediaSource) {
            ((PreprocessArcMediaSource) mediaSource).preprocess(new PreprocessMediaSource.Callback<ArcMediaSource>() {
                @Override
                public void onPrepared(ArcMediaSource mediaSource) {
                    openSource(mediaSource);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Takes the same lock as the synchronized methods before checking and changing
                    // state.
                    synchronized (ArcPlayerImpl.this) {
                        if (!isInAnyState(STATE_PREPARING)) {
                            return;
                        }
                        setState(STATE_ERROR);
                        setPlayerError(new ArcError(throwable));
                    }
                }
            });
        }
    }

    private synchronized void openSource(ArcMediaSource mediaSource) {
        if (!isInAnyState(STATE_PREPARING)) {
            return;
        }
        try {
            // Token and ticket are set as two user-info entries only when both are non-null.
            mediaPlayer.setDataSource(mediaSource.getUrl(), mediaSource.getHeaders());
            String u = mediaSource.getToken();
            String v = mediaSource.getTicket();
            if (u != null && v != null) {
                mediaPlayer.setUserInfo(83886329, u);
                mediaPlayer.setUserInfo(83886330, v);
            }
            // The result arrives later through onPrepared or onError; any exception thrown here
            // moves the player to STATE_ERROR.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
            setPlayerError(new ArcError(e));
        }
    }

    @Override
    protected synchronized void notifyPlayWhenReady(boolean playWhenReady) {
        super.notifyPlayWhenReady(playWhenReady);

        // Acts on the current state: prepared or paused starts playback, playing pauses it; in
        // STATE_PREPARING, onPrepared later reads getPlayWhenReady() instead.
        switch (state) {
            case STATE_PREPARED:
            case STATE_PAUSED:
                startPlayback();
                break;
            case STATE_PLAYING:
                pausePlayback();
                break;
        }
    }

    private void startPlayback() {
        // The native call comes before setState so onStateChanged sees the new state when it
        // starts or stops the ticker.
        mediaPlayer.start();
        setState(STATE_PLAYING);
    }

    private void pausePlayback() {
        mediaPlayer.pause();
        setState(STATE_PAUSED);
    }

    @Override
    public synchronized void prepare() {
        // From the listed states this stops the native player and enters STATE_STOPPED, which maps
        // to player state 1; other states are left alone.
        if (!isInAnyState(STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_COMPLETED, STATE_ERROR)) {
            return;
        }
        mediaPlayer.stop();
        setState(STATE_STOPPED);
    }

    @Override
    public synchronized void seekTo(int position) {
        // Seeking is allowed after completion, matching player state 4 counting as seekable.
        if (!isInAnyState(STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_COMPLETED)) {
            return;
        }

        // Targets outside 0..duration are dropped. With duration 60000, seekTo(60001) and
        // seekTo(-1) do nothing, as does any seek while seekable is false.
        if (seekable && position >= 0 && position <= duration) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public synchronized void stop() {
        // Releases the native player and, if owned, the current surface, then resets the cached
        // values; the final STATE_RELEASED is not STATE_IDLE, so setMediaSource is ignored
        // afterwards.
        mediaPlayer.release();
        if (surface != null && surfaceOwned) {
            surface.release();
            surface = null;
        }
        setPosition(0);
        setDuration(0);
        setMediaSeekable(true);
        setBufferPercent(-1);
        setState(STATE_RELEASED);
        setPlayerError(null);
        cancelCallbacks();
    }

    @Override
    public synchronized void release() {
        // Resets the native player and re-sends the stored volume, then returns every cached value
        // to its initial form and enters STATE_IDLE.
        mediaPlayer.reset();
        setVolume(volume);
        setPosition(0);
        setDuration(0);
        setMediaSeekable(true);
        setBufferPercent(-1);
        setState(STATE_IDLE);
        setPlayerError(null);
    }

    protected void onStateChanged(int oldState, int newState) {
        // Only transitions into or out of STATE_PLAYING affect the progress ticker.
        if (oldState == STATE_PLAYING || newState == STATE_PLAYING) {
            updateBufferingPlayback();
        }
    }

    public void setVolume(int volume) {
        // Clamped to 0..100 and scaled for the native player: 150 becomes 100 and 1.0f, -5 becomes
        // 0, and 50 becomes 0.5f.
        this.volume = Math.max(0, Math.min(volume, 100));
        float volumeF = (float) this.volume / 100;
        mediaPlayer.setVolume(volumeF, volumeF);
        notifyVolume(this.volume);
    }

    @Override
    public int getCurrentPosition() {
        // Reads the native player each time; the position field is the last value sent to the
        // listener.
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public PlayerError getPlayerError() {
        return playerError;
    }

    private void updateBufferingPlayback() {
        // The ticker runs only while playing and seekable; each tick, onProgress copies the native
        // position into position.
        if (isSeekable() && state == STATE_PLAYING) {
            startProgressTicker();
        } else {
            stopProgressTicker();
        }
    }

    @Override
    protected void onProgress() {
        setPosition(getCurrentPosition());
    }

    private synchronized void setMediaSeekable(boolean mediaSeekable) {
        if (this.mediaSeekable != mediaSeekable) {
            this.mediaSeekable = mediaSeekable;
            updateSeekable(this.mediaSeekable, getPlayerState());
        }
    }

    /**
     * Seekable only when the media allows it and the player state is 2, 3 or 4; after
     * MEDIA_INFO_NOT_SEEKABLE it stays false until release() or stop().
     */
    private synchronized void updateSeekable(boolean mediaSeekable, int playerState) {
        boolean seekable = mediaSeekable
                && (playerState == 3
                || playerState == 2
                || playerState == 4);
        if (this.seekable != seekable) {
            this.seekable = seekable;
            notifySeekable(this.seekable);
        }
    }

    private synchronized void setDuration(int duration) {
        if (this.duration != duration) {
            this.duration = duration;
            notifyDuration(this.duration);
        }
    }

    private synchronized void setPosition(int position) {
        if (this.position != position) {
            this.position = position;
            notifyCurrentPosition(this.position);
        }
    }

    /**
     * Re-runs applyStateChange with the unchanged state, so playback flips between codes 3 and 2
     * without setState or onStateChanged.
     */
    private synchronized void setBuffering(boolean buffering) {
        if (this.buffering != buffering) {
            this.buffering = buffering;
            applyStateChange(state, this.buffering);
        }
    }

    private synchronized void setBufferPercent(int bufferPercent) {
        if (this.bufferPercent != bufferPercent) {
            this.bufferPercent = bufferPercent;
            notifyBufferChanged(this.bufferPercent);
        }
    }

    /**
     * Setting null clears the stored error without notifying the listener.
     */
    private synchronized void setPlayerError(PlayerError playerError) {
        this.playerError = playerError;
        if (this.playerError != null) {
            notifyError(this.playerError);
        }
    }

    protected boolean isInAnyState(int... states) {
        for (int candidate : states) {
            if (candidate == state) {
                return true;
            }
        }
        return false;
    }

    protected boolean isNotInAnyState(int... states) {
        for (int candidate : states) {
            if (candidate == state) {
                return false;
            }
        }
        return true;
    }

    // OnPreparedListener
    @Override
    public void onPrepared(ArcMediaPlayer mp) {
        // Duration is stored before the state change so listeners see it once prepared; playback
        // starts at once when playWhenReady is set.
        setDuration(mp.getDuration());
        setState(STATE_PREPARED);
        if (getPlayWhenReady()) {
            startPlayback();
        }
    }

    // OnBufferingUpdateListener
    @Override
    public void onBufferingUpdate(ArcMediaPlayer mp, int percent) {
        setBufferPercent(percent);
    }

    // OnCompletionListener
    @Override
    public synchronized void onCompletion(ArcMediaPlayer mp) {
        // Completion is ignored in STATE_ERROR; otherwise the reported position is set to the full
        // duration.
        if (isNotInAnyState(STATE_ERROR)) {
            setPosition(duration);
            setState(STATE_COMPLETED);
        }
    }

    // OnErrorListener
    @Override
    public boolean onError(ArcMediaPlayer mp, int what, int extra) {
        // onCompletion checks for STATE_ERROR, so a completion after this does not replace the
        // error state.
        setState(STATE_ERROR);
        setPlayerError(new ArcError(what, extra));
        return false;
    }

    // OnInfoListener
    @Override
    public boolean onInfo(ArcMediaPlayer mp, final int what, int extra) {
        // Info codes are compared against android.media.MediaPlayer constants; buffering start and
        // end switch the player state between 2 and 3, and any other code is ignored.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                setBuffering(true);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                setBuffering(false);
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                setMediaSeekable(false);
                break;
        }
        return false;
    }

    @Override
    public void onSeekComplete(ArcMediaPlayer mp) {
        notifySeekComplete();
    }

    @Override
    public void onVideoSizeChanged(ArcMediaPlayer mp, int width, int height) {
    }

    /**
     * Surfaces from a SurfaceHolder are passed as not owned, so this class never releases them;
     * destruction only detaches the native player from the surface.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            updateSurface(holder);
            Log.d("ArcPlayerImpl", "mSurface created");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.d("ArcPlayerImpl", "mSurface changed ");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            updateSurface(null);
            Log.d("ArcPlayerImpl", "mSurface destroyed");
        }
    };

    private synchronized void updateSurface(SurfaceHolder holder) {
        // A null holder or a holder without a surface detaches the native player's output.
        setSurface(holder != null && holder.getSurface() != null ? holder.getSurface() : null, false);
    }

    /**
     * Wraps each available SurfaceTexture in a new owned Surface; on destruction setSurface
     * releases it, and returning true lets the TextureView release the SurfaceTexture itself.
     */
    private final class ArcTextureListener implements TextureView.SurfaceTextureListener {

        ArcTextureListener() {
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            Log.d("ArcPlayerImpl", "onSurfaceTextureAvailable: width. " + width + ", height: " + height);
            setSurface(new Surface(surfaceTexture), true);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            Log.d("ArcPlayerImpl", "onSurfaceTextureSizeChanged");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            setSurface(null, true);
            Log.d("ArcPlayerImpl", "onSurfaceTextureDestroyed");
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            Log.d("ArcPlayerImpl", "onSurfaceTextureUpdated");
        }
    }
}
