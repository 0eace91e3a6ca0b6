/*
 * Callbacks for player events: state and play-when-ready changes, errors, position, duration,
 * volume, buffering, seekability and completed seeks.
 */
package la.syverex.player;

import android.support.annotation.NonNull;

public interface PlayerListener {
	void onStateChanged(@Player.PlayerState int playerState, boolean playWhenReady);

	void onError(@NonNull PlayerError error);

	void onCurrentPositionChanged(int currentMs);

	void onDurationChanged(int durationMs);

	void onVolumeChanged(int volume);

	void onBufferChanged(int percent);

	void onSeekableChanged(boolean seekable);

	void onSeekComplete();
}
