/*
 * Contract for a media player that takes a media source and render views, is driven by prepare,
 * seek, stop and release, and reports to one PlayerListener.
 */
package la.syverex.player;

import android.view.SurfaceView;
import android.view.TextureView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import la.syverex.player.source.MediaSource;

public interface Player {
    /**
     * Kept only in source, so it serves as a compile-time marker on int state values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PlayerState {
    }

    void setListener(PlayerListener listener);

    void setSurfaceView(SurfaceView surfaceView);

    void setTextureView(TextureView textureView);

    void setMediaSource(MediaSource mediaSource);

    void clearSurfaceView(SurfaceView surfaceView);

    void clearTextureView(TextureView textureView);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlayerState();

    void seekTo(int positionMs);

    void prepare();

    void stop();

    void release();

    int getCurrentPosition();

    int getDuration();

    PlayerError getPlayerError();

    /**
     * Runs the runnable on the player's own thread rather than the caller's.
     */
    void post(Runnable runnable);
}
