// Stand-in for AndroidEventBus (org.simple:androideventbus), not served: finds the @Subscriber
// methods of an object and keeps them in the bus's subscription map.
package org.simple.eventbus;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscriberMethodHunter {
    protected final Map<EventType, CopyOnWriteArrayList<Subscription>> mSubcriberMap;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SubscriberMethodHunter(Map subscriberMap) {
        this.mSubcriberMap = subscriberMap;
    }

    /** Adds a subscription for each @Subscriber method of subscriber and of its superclasses. */
    public void findSubcribeMethods(Object subscriber) {
        Class<?> clazz = subscriber.getClass();
        while (clazz != null && !isSystemClass(clazz.getName())) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (!acceptsParameters(params)) {
                    continue;
                }
                Class<?> paramClass = params.length == 0 ? null : boxed(params[0]);
                EventType eventType = new EventType(paramClass, annotation.tag());
                TargetMethod target = createTargetMethod(method, eventType, annotation.mode());
                subscribe(eventType, target, subscriber);
            }
            clazz = clazz.getSuperclass();
        }
    }

    /** Removes every subscription of subscriber (and the ones whose object is gone). */
    public void removeMethodsFromMap(Object subscriber) {
        Iterator<Map.Entry<EventType, CopyOnWriteArrayList<Subscription>>> entries =
                mSubcriberMap.entrySet().iterator();
        while (entries.hasNext()) {
            CopyOnWriteArrayList<Subscription> subscriptions = entries.next().getValue();
            for (Subscription subscription : subscriptions) {
                Object registered = subscription.subscriber.get();
                if (registered == null || registered == subscriber) {
                    subscriptions.remove(subscription);
                }
            }
            if (subscriptions.isEmpty()) {
                entries.remove();
            }
        }
    }

    /** A subscriber method takes exactly one parameter, the event. */
    protected boolean acceptsParameters(Class<?>[] params) {
        return params.length == 1;
    }

    protected TargetMethod createTargetMethod(Method method, EventType eventType, ThreadMode mode) {
        return new TargetMethod(method, eventType, mode);
    }

    private void subscribe(EventType eventType, TargetMethod target, Object subscriber) {
        CopyOnWriteArrayList<Subscription> subscriptions = mSubcriberMap.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            mSubcriberMap.put(eventType, subscriptions);
        }
        List<Subscription> list = subscriptions;
        for (Subscription s : list) {
            if (s.subscriber.get() == subscriber && s.targetMethod.method.equals(target.method)) {
                return;
            }
        }
        subscriptions.add(new Subscription(subscriber, target));
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin.jvm.") || name.startsWith("kotlin.Any");
    }

    static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
