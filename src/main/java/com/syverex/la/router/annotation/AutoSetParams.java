/*
 * Memberless marker for fields; CLASS retention keeps it in class files but hides it from runtime
 * reflection.
 */
package com.syverex.la.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.CLASS)
public @interface AutoSetParams {
}
