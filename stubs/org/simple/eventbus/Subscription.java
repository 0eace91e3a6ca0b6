// Stand-in for AndroidEventBus (org.simple:androideventbus), not served: a registered object and
// one of its subscriber methods.
package org.simple.eventbus;

import java.lang.ref.WeakReference;

public class Subscription {
    /** Held weakly, so an object that is never unregistered can still be collected. */
    public final WeakReference<Object> subscriber;
    public final TargetMethod targetMethod;

    public Subscription(Object subscriber, TargetMethod targetMethod) {
        this.subscriber = new WeakReference<>(subscriber);
        this.targetMethod = targetMethod;
    }
}
