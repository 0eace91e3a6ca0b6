// Stand-in for AndroidEventBus (org.simple:androideventbus), not served: key of a subscription
// (parameter class + tag).
package org.simple.eventbus;

public class EventType {
    public static final String DEFAULT_TAG = "default_tag";

    /** Boxed parameter class of the subscriber method; null for a method without parameter. */
    Class<?> paramClass;
    public String tag = DEFAULT_TAG;

    public EventType(Class<?> paramClass) {
        this(paramClass, DEFAULT_TAG);
    }

    public EventType(Class<?> paramClass, String tag) {
        this.paramClass = paramClass;
        this.tag = tag;
    }

    /** True when an event of class eventClass, posted with eventTag, is for this key. */
    boolean accepts(Class<?> eventClass, String eventTag) {
        if (tag == null ? eventTag != null : !tag.equals(eventTag)) {
            return false;
        }
        // A method without parameter takes every event of its tag; a null event fits any class.
        return paramClass == null || eventClass == null || paramClass.isAssignableFrom(eventClass);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventType)) {
            return false;
        }
        EventType other = (EventType) o;
        return (paramClass == null ? other.paramClass == null : paramClass.equals(other.paramClass))
                && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    @Override
    public int hashCode() {
        int h = paramClass == null ? 0 : paramClass.hashCode();
        return h * 31 + (tag == null ? 0 : tag.hashCode());
    }

    @Override
    public String toString() {
        return "EventType{" + (paramClass == null ? "-" : paramClass.getName()) + ", " + tag + "}";
    }
}
