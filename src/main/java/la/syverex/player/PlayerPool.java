/*
 * Hands out a player that fits a source, or null, and takes players back when done.
 */
package la.syverex.player;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import la.syverex.player.source.MediaSource;

public interface PlayerPool {
	@Nullable
	Player obtainPlayer(MediaSource source);

	void releasePlayer(@NonNull Player player);
}
