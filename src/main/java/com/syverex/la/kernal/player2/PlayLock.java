/*
 * Arbitrates access to the player through one shared PlayLock instance that keeps a set of
 * LockCallback holders and a current mode. An exclusive request keeps only the caller, removing
 * every other holder and calling its onReleased. A shared request first drops all holders if the
 * mode was exclusive, then adds the caller. A caller newly added to the set gets onAcquired, while
 * one already present is not notified again. The public instance methods are synchronized, so the
 * callbacks run while the lock's monitor is held.
 */
package com.syverex.la.kernal.player2;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 对播放器的访问进行加锁。
 * <p>
 * 独占模式下只保留一个持有者，其余持有者会被移除并回调释放；
 * 共享模式下可以有多个持有者，若之前处于独占模式则先释放原有的持有者。
 */
public class PlayLock {
    public static final int MODE_EXCLUSIVE = 0x01;
    public static final int MODE_SHARED = 0x02;

    public static final PlayLock INSTANCE = new PlayLock();

    /**
     * 0 means no holder; acquisition sets it, and only removeCallback resets it to 0, when the set
     * becomes empty.
     */
    private int mode = 0;
    private Set<LockCallback> callbacks = new HashSet<>();

    public static void acquire(@NonNull LockCallback callback) {
        INSTANCE.acquireExclusive(callback);
    }

    public static void release(@NonNull LockCallback callback) {
        INSTANCE.removeCallback(callback);
    }

    public synchronized void acquireExclusive(@NonNull LockCallback callback) {
        acquireWithMode(callback, MODE_EXCLUSIVE);
    }

    /**
     * An unknown lockMode falls to the default branch and changes neither the holders nor the
     * mode.
     */
    public synchronized void acquireWithMode(@NonNull LockCallback callback, @Mode int lockMode) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback is null");
        }
        switch (lockMode) {
            case MODE_EXCLUSIVE:
                acquireExclusiveLocked(callback);
                break;
            case MODE_SHARED:
                acquireSharedLocked(callback);
                break;
            default:
                break;
        }
    }

    /**
     * Other holders are dropped through the iterator so the set can shrink during the loop; e.g.
     * holders {A, B} with caller A leave {A}, call B.onReleased and do not call A.onAcquired
     * again.
     */
    private void acquireExclusiveLocked(LockCallback callback) {
        boolean hasAdded = false;
        Iterator<LockCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            LockCallback lockCallback = iterator.next();
            if (lockCallback == callback) {
                hasAdded = true;
            } else {
                iterator.remove();
                lockCallback.onReleased(this);
            }
        }
        if (!hasAdded) {
            callbacks.add(callback);
            callback.onAcquired(this);
        }
        mode = MODE_EXCLUSIVE;
    }

    /**
     * From exclusive mode even the current holder is released; e.g. exclusive holder A followed by
     * a shared request from B leaves {B}. In shared mode holders accumulate.
     */
    private void acquireSharedLocked(LockCallback callback) {
        if (mode == MODE_EXCLUSIVE) {
            for (LockCallback lockCallback : callbacks) {
                lockCallback.onReleased(this);
            }
            callbacks.clear();
        }
        if (callbacks.add(callback)) {
            callback.onAcquired(this);
        }
        mode = MODE_SHARED;
    }

    /**
     * Removal calls no onReleased callback, and a callback not in the set leaves both the set and
     * the mode unchanged.
     */
    public synchronized void removeCallback(@NonNull LockCallback callback) {
        if (callbacks.remove(callback)) {
            if (callbacks.size() == 0) {
                mode = 0;
            }
        }
    }

    @IntDef({MODE_EXCLUSIVE, MODE_SHARED})
    public @interface Mode {
    }

    public interface LockCallback {
        void onAcquired(PlayLock lock);
        void onReleased(PlayLock lock);
    }
}
