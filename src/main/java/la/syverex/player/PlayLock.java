/*
 * Hands play rights between callbacks: exclusive acquisition evicts every other holder, while
 * shared acquisition lets many hold at once but first evicts an exclusive holder. Evicted
 * callbacks get onUnlocked, new holders get onLocked, and all of it runs under the lock's monitor.
 * lock and unlock use the one SHARED instance.
 */
package la.syverex.player;

import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PlayLock {
	public static final PlayLock SHARED = new PlayLock();

	public static void lock(@NonNull Callback callback) {
		SHARED.acquire(callback);
	}

	public static void unlock(@NonNull Callback callback) {
		SHARED.release(callback);
	}

	public @interface Mode {
	}

	// 0: free, 1: exclusive, 2: shared
	private int mode = 0;
	private Set<Callback> callbacks = new HashSet<>();

	public synchronized void acquire(@NonNull Callback callback) {
		acquireWithMode(callback, 1);
	}

	public synchronized void acquireWithMode(@NonNull Callback callback, @Mode int mode) {
		if (callback == null) throw new IllegalArgumentException("Callback is null");
		switch (mode) {
			case 1:
				acquireExclusive(callback);
				break;
			case 2:
				acquireShared(callback);
				break;
			// Any other mode value, 0 included, is ignored.
			default:
				break;
		}
	}

	private void acquireExclusive(Callback callback) {
		boolean already = false;
		// Removes through the iterator so the set can change mid-loop; a caller that already holds
		// the lock gets no second onLocked.
		for (Iterator<Callback> itr = callbacks.iterator(); itr.hasNext(); ) {
			Callback cb = itr.next();
			if (cb != callback) {
				itr.remove();
				cb.onUnlocked(this);
			} else {
				already = true;
			}
		}
		if (!already) {
			callbacks.add(callback);
			callback.onLocked(this);
		}
		this.mode = 1;
	}

	private void acquireShared(Callback callback) {
		// After an exclusive hold every holder is dropped, the caller too, so an exclusive holder
		// switching to shared gets onUnlocked and then onLocked.
		if (mode == 1) {
			for (Callback cb : callbacks) {
				cb.onUnlocked(this);
			}
			callbacks.clear();
		}
		if (callbacks.add(callback)) {
			callback.onLocked(this);
		}
		this.mode = 2;
	}

	public synchronized void release(@NonNull Callback callback) {
		// Release sends no callback; the lock goes free only when its last holder leaves.
		if (callbacks.remove(callback) && callbacks.size() == 0) {
			mode = 0;
		}
	}

	public interface Callback {
		void onLocked(PlayLock lock);

		void onUnlocked(PlayLock lock);
	}
}
