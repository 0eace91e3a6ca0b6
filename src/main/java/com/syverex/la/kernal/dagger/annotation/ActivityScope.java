/*
 * Runtime-retained javax.inject scope; Dagger keeps one instance per component carrying it.
 */
package com.syverex.la.kernal.dagger.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
