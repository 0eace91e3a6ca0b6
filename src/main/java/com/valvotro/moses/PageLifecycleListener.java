package com.valvotro.moses;

/**
 * Listener for page start and end.
 */
public interface PageLifecycleListener {
    /**
     * Called when a page starts. onMosesPageEnd is the matching call when it ends.
     */
    void onMosesPageStart();

    void onMosesPageEnd();
}
