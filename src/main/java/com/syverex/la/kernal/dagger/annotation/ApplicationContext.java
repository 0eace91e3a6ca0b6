/*
 * Documented, runtime-retained javax.inject qualifier that tells apart bindings of the same type.
 */
package com.syverex.la.kernal.dagger.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
