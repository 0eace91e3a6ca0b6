/*
 * Annotates a field with a name, a ParamType defaulting to STRING, and an alias; each member has a
 * default, so it can be applied bare.
 */
package com.syverex.la.router.annotation;

import com.syverex.la.router.ParamType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.CLASS)
public @interface ParamName {

    String name() default "";

    ParamType parmType() default ParamType.STRING;

    String outAlias() default "";
}
