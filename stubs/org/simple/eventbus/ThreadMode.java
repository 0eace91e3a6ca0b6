// Stand-in for AndroidEventBus (org.simple:androideventbus), not served: thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main (UI) thread. */
    MAIN,
    /** On the thread that posts the event. */
    POST,
    /** On a background thread. */
    ASYNC
}
