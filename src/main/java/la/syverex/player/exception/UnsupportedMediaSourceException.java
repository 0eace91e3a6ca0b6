/*
 * Thrown when a player can't play a media source; the message names the runtime classes of both.
 */
package la.syverex.player.exception;

import android.support.annotation.NonNull;

import la.syverex.player.Player;
import la.syverex.player.source.MediaSource;

public class UnsupportedMediaSourceException extends RuntimeException {

	public UnsupportedMediaSourceException(@NonNull Player player, @NonNull MediaSource source) {
		super(String.format("Player<%s>, MediaSource<%s>", player.getClass(), source.getClass()));
	}
}
