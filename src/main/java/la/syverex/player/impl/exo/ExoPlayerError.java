package la.syverex.player.impl.exo;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

import la.syverex.player.PlayerError;

/**
 * PlayerError of the exo player; the code is the type of the playback exception.
 */
public class ExoPlayerError implements PlayerError {
    private final ExoPlaybackException error;

    ExoPlayerError(ExoPlaybackException error) {
        this.error = error;
    }

    @Override
    public int getCode() {
        return error.type;
    }

    @Override
    public String getMessage() {
        Throwable cause = error.getCause();
        String message = cause == null ? error.getMessage() : cause.getMessage();
        return String.format("Exo error (%d), cause: %s", error.type, message);
    }

    @Nullable
    @Override
    public Throwable getCause() {
        return error.getCause();
    }

    @Override
    public boolean canRetry() {
        // Source errors (network, loading) may pass on a new try; renderer and unexpected errors
        // repeat.
        return error.type == ExoPlaybackException.TYPE_SOURCE;
    }
}
