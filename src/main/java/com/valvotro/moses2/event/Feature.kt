package com.valvotro.moses2.event

import java.lang.annotation.Inherited

/**
 * 事件的一些属性，具体参考Event.FEATURE_XXX
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Feature(val value: Int)
