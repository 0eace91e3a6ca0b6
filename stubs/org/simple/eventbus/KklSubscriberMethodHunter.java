// Stand-in for the project's KklSubscriberMethodHunter (package org.simple.eventbus, imported by
// EventBusAdapter but absent from the sources): the hunter EventBusAdapter puts into the bus.
// Besides the one-parameter methods it also takes @Subscriber methods without parameter (e.g.
// CacheGoingFragment's "THE_COUNT"), called for any event of their tag, and builds
// KklTargetMethod entries.
package org.simple.eventbus;

import java.lang.reflect.Method;
import java.util.Map;

public class KklSubscriberMethodHunter extends SubscriberMethodHunter {

    @SuppressWarnings("rawtypes")
    public KklSubscriberMethodHunter(Map subscriberMap) {
        super(subscriberMap);
    }

    @Override
    protected boolean acceptsParameters(Class<?>[] params) {
        return params.length <= 1;
    }

    @Override
    protected TargetMethod createTargetMethod(Method method, EventType eventType, ThreadMode mode) {
        return new KklTargetMethod(method, eventType, mode);
    }
}
