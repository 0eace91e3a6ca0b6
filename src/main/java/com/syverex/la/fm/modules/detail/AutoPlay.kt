/*
 * Qualifier annotation, kept at runtime, for injecting the auto-play Boolean.
 */
package com.syverex.la.fm.modules.detail

import javax.inject.Qualifier

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AutoPlay
