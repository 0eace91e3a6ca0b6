/*
 * Type-level runtime annotation supplying the integer that Event.getType returns.
 */
package com.valvotro.analytics.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventType {
    int value();
}
