/*
 * Runtime-visible, inherited class annotation holding one string value.
 */
package com.valvotro.moses2.support.event

import java.lang.annotation.Inherited

@Inherited
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SN(val value: String)
