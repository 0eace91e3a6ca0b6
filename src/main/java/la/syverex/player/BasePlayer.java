/*
 * Base for players that keep the play-when-ready flag, state and seekability, and hand every
 * change to the listener as a Message on the player's looper. Subclasses call setPlayerState and
 * the notify methods from any thread; a CallbackHandler then calls the PlayerListener later, on
 * the looper thread. A separate ProgressHandler on the same looper calls onProgress once a second
 * between startProgressTicker and stopProgressTicker. cancelCallbacks drops everything still
 * queued on all three handlers.
 */
package la.syverex.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class BasePlayer implements Player {
	private final String tag = getClass().getSimpleName();

	private Handler handler;
	private Looper looper;
	protected PlayerListener listener;
	private volatile CallbackHandler listenerHandler;
	private ProgressHandler progressHandler;
	private boolean playWhenReady;
	private int playerState;
	private boolean seekable = true;

	protected BasePlayer() {
		this(null);
	}

	/**
	 * Uses the given looper, else the calling thread's looper, else the main looper, so a player
	 * built on a thread without a looper still has one.
	 */
	protected BasePlayer(@Nullable Looper looper) {
		if (looper != null) {
			setLooper(looper);
		} else {
			setLooper(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		}
	}

	protected void setLooper(Looper looper) {
		if (this.looper != null && handler != null) {
			handler.removeCallbacks(null);
		}
		this.looper = looper;
		handler = new Handler(looper);
	}

	@Override
	public void post(@NonNull Runnable runnable) {
		if (handler != null) {
			new Handler(looper).post(runnable);
		}
	}

	/**
	 * Each field is read once into a local so the null check and the call see the same handler
	 * even if another thread swaps the field.
	 */
	protected final void cancelCallbacks() {
		Handler handler = this.handler;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler != null) {
			listenerHandler.removeCallbacksAndMessages(null);
		}
		ProgressHandler progressHandler = this.progressHandler;
		if (progressHandler != null) {
			progressHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void setListener(@Nullable PlayerListener listener) {
		// Setting the same listener again is ignored; messages queued for the old listener are
		// dropped so it gets no more callbacks after the switch.
		if (this.listener == listener) return;
		if (listenerHandler != null)
			listenerHandler.removeCallbacksAndMessages(null);
		this.listener = listener;
		listenerHandler = this.listener != null ? new CallbackHandler(looper, this.listener) : null;
	}

	@Override
	public boolean getPlayWhenReady() {
		return playWhenReady;
	}

	@Override
	public void setPlayWhenReady(boolean playWhenReady) {
		// Only a real change reaches the listener.
		if (playWhenReady == this.playWhenReady) return;
		this.playWhenReady = playWhenReady;
		notifyPlayWhenReady(playWhenReady);
	}

	/**
	 * Overridable hook; by default reports the current state together with the new flag.
	 */
	protected void notifyPlayWhenReady(boolean playWhenReady) {
		sendStateChanged(playerState, playWhenReady);
	}

	@Override
	public int getPlayerState() {
		return playerState;
	}

	protected void setPlayerState(@PlayerState int state) {
		// Repeated states are ignored, so the listener sees each transition once.
		if (playerState == state) return;
		int prev = playerState;
		playerState = state;
		notifyStateChanged(prev, state);
	}

	protected void notifyStateChanged(int prevState, @PlayerState int newState) {
		sendStateChanged(newState, playWhenReady);
	}

	/**
	 * Message codes shared by the notify methods and CallbackHandler's switch.
	 */
	private static final int WHAT_STATE = 1;
	private static final int WHAT_POS = 2;
	private static final int WHAT_TOTAL = 3;
	private static final int WHAT_VOLUME = 4;
	private static final int WHAT_BUFFER = 5;
	private static final int WHAT_SEEKABLE = 6;
	private static final int WHAT_FINISHED = 7;
	private static final int WHAT_ERROR = 8;

	protected void sendStateChanged(@PlayerState int state, boolean playWhenReady) {
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler == null) return;
		// The boolean travels in arg2 as 1 or 0 and is read back with arg2 == 1.
		listenerHandler.obtainMessage(WHAT_STATE, state, playWhenReady ? 1 : 0).sendToTarget();
	}

	protected void notifyCurrentPosition(int position) {
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler == null) return;
		listenerHandler.obtainMessage(WHAT_POS, position, 0).sendToTarget();
	}

	protected void notifyDuration(int duration) {
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler == null) return;
		listenerHandler.obtainMessage(WHAT_TOTAL, duration, 0).sendToTarget();
	}

	protected void notifyVolume(int volume) {
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler == null) return;
		listenerHandler.obtainMessage(WHAT_VOLUME, volume, 0).sendToTarget();
	}

	protected void notifyBufferChanged(int percent) {
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler == null) return;
		listenerHandler.obtainMessage(WHAT_BUFFER, percent, 0).sendToTarget();
	}

	protected void notifySeekable(boolean seekable) {
		// The flag is stored even when no listener is set, so isSeekable stays correct.
		this.seekable = seekable;
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler == null) return;
		listenerHandler.obtainMessage(WHAT_SEEKABLE, seekable ? 1 : 0, 0).sendToTarget();
	}

	protected void notifySeekComplete() {
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler == null) return;
		listenerHandler.obtainMessage(WHAT_FINISHED).sendToTarget();
	}

	protected void notifyError(PlayerError error) {
		CallbackHandler listenerHandler = this.listenerHandler;
		if (listenerHandler == null) return;
		// An error isn't an int, so it travels in obj and is cast back on delivery.
		listenerHandler.obtainMessage(WHAT_ERROR, error).sendToTarget();
	}

	/**
	 * Does nothing if already running; the first tick is handled as soon as the looper gets to it,
	 * and each tick then schedules the next one 1000 ms later.
	 */
	public synchronized void startProgressTicker() {
		if (progressHandler != null || looper == null) return;
		progressHandler = new ProgressHandler(looper);
		progressHandler.obtainMessage(ProgressHandler.WHAT_TICK).sendToTarget();
	}

	public synchronized void stopProgressTicker() {
		if (progressHandler != null) {
			// Clearing the field also stops a tick already being handled, because it reschedules
			// only while progressHandler is still itself.
			progressHandler.removeMessages(ProgressHandler.WHAT_TICK);
			progressHandler = null;
		}
	}

	/**
	 * Called on the looper thread once per tick; the default does nothing.
	 */
	protected void onProgress() {
	}

	public boolean isSeekable() {
		return seekable;
	}

	private class ProgressHandler extends Handler {
		ProgressHandler(@NonNull Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == WHAT_TICK) {
				onProgress();
				// Checked under the player's monitor so it can't race stopProgressTicker into
				// scheduling one more tick.
				synchronized (BasePlayer.this) {
					if (progressHandler == this) scheduleTick();
				}
			}
		}

		private void scheduleTick() {
			sendMessageDelayed(obtainMessage(WHAT_TICK), 1000);
		}

		private static final int WHAT_TICK = 1;
	}

	/**
	 * Static, so it keeps only the listener and no reference to the player.
	 */
	private static class CallbackHandler extends Handler {
		private PlayerListener listener;

		CallbackHandler(@NonNull Looper looper, @NonNull PlayerListener listener) {
			super(looper);
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case WHAT_STATE:
					listener.onStateChanged(msg.arg1, msg.arg2 == 1);
					break;
				case WHAT_TOTAL:
					listener.onDurationChanged(msg.arg1);
					break;
				case WHAT_POS:
					listener.onCurrentPositionChanged(msg.arg1);
					break;
				case WHAT_VOLUME:
					listener.onVolumeChanged(msg.arg1);
					break;
				case WHAT_BUFFER:
					listener.onBufferChanged(msg.arg1);
					break;
				case WHAT_SEEKABLE:
					listener.onSeekableChanged(msg.arg1 == 1);
					break;
				case WHAT_FINISHED:
					listener.onSeekComplete();
					break;
				case WHAT_ERROR:
					listener.onError((PlayerError) msg.obj);
					break;
			}
		}
	}
}
