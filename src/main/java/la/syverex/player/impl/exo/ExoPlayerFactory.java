/*
 * Decides whether this ExoPlayer-backed implementation handles a source and, if so, creates a new
 * ExoMediaPlayer on the application context. The accepted types are the four ExoMediaPlayer can
 * resolve, and any other source, including null, yields null.
 */
package la.syverex.player.impl.exo;

import android.content.Context;
import android.support.annotation.Nullable;

import la.syverex.player.Player;
import la.syverex.player.PlayerFactory;
import la.syverex.player.source.KklCourseMediaSource;
import la.syverex.player.source.KklMediaSource;
import la.syverex.player.source.MediaSource;
import la.syverex.player.source.UriMediaSource;

public class ExoPlayerFactory implements PlayerFactory {

    private Context appContext;

    public ExoPlayerFactory(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    @Nullable
    public Player createPlayer(MediaSource source) {
        // Only the type is checked, so a UriMediaSource with an unhandled scheme still gets a
        // player and then fails in setMediaSource.
        if (source instanceof ExoMediaSource //ExoPlayer related MediaSource
                || source instanceof UriMediaSource //Regular Uri MediaSource
                || source instanceof KklMediaSource //Kkl Video MediaSource
                || source instanceof KklCourseMediaSource) { //Kkl Course MediaSource
            // Each accepted source gets a new player with its own ExoPlayer instance.
            return new ExoMediaPlayer(appContext);
        }
        return null;
    }
}
