/*
 * Builds a player that suits a media source, or returns null.
 */
package la.syverex.player;

import android.support.annotation.Nullable;

import la.syverex.player.source.MediaSource;

public interface PlayerFactory {
	@Nullable
	Player createPlayer(MediaSource mediaSource);
}
