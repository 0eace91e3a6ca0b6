package com.valvotro.moses2.event

import java.lang.annotation.Inherited

/**
 * 事件所属的目录，按目录选取 Strategy、存储与上报
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Category(val value: String)
