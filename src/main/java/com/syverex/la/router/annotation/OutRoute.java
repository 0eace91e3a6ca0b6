/*
 * Marks a type with an optional string value; CLASS retention means runtime reflection cannot read
 * it.
 */
package com.syverex.la.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.CLASS)
public @interface OutRoute {
    String value() default "";
}
