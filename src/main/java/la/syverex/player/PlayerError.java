/*
 * Describes a playback failure by code, message, optional cause and whether retrying makes sense.
 */
package la.syverex.player;

import android.support.annotation.Nullable;

public interface PlayerError {
    int getCode();

    String getMessage();

    @Nullable
    Throwable getCause();

    boolean canRetry();
}
