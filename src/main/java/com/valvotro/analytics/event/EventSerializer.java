/*
 * Type-level annotation, kept at runtime, naming the serializer class tied to an event class.
 */
package com.valvotro.analytics.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventSerializer {
    Class<?> value();
}
