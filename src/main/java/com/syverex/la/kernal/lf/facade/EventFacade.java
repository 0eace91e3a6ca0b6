/*
 * Forwards register, unregister and post to the registry's EventBus2.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.eventbus.EventBus2;

/**
 * App层传送消息的门面
 *
 */
public final class EventFacade {
    /**
     * This is read when the class loads, so ServiceRegistry.instance must already exist; if its
     * bus was still null at that point, the getter fetches it again on later calls.
     */
    private static EventBus2 eventManager = ServiceRegistry.instance.eventManager;

    private static EventBus2 getEventManager() {
        if (null == eventManager) {
            eventManager = ServiceRegistry.instance.eventManager;
        }
        return eventManager;
    }

    public static void register(Object subscriber) {
        getEventManager().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        getEventManager().unregister(subscriber);
    }

    public static void post(Object event) {
        getEventManager().post(event);
    }
}
