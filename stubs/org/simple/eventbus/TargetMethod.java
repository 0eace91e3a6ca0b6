// Stand-in for AndroidEventBus (org.simple:androideventbus), not served: one subscriber method with
// its key and thread.
package org.simple.eventbus;

import java.lang.reflect.Method;

public class TargetMethod {
    public Method method;
    public EventType eventType;
    public ThreadMode threadMode;

    public TargetMethod(Method method, EventType eventType, ThreadMode threadMode) {
        this.method = method;
        this.method.setAccessible(true);
        this.eventType = eventType;
        this.threadMode = threadMode;
    }

    /** Calls the method on subscriber, passing event when the method takes a parameter. */
    void invoke(Object subscriber, Object event) throws Exception {
        if (method.getParameterTypes().length == 0) {
            method.invoke(subscriber);
        } else {
            method.invoke(subscriber, event);
        }
    }
}
