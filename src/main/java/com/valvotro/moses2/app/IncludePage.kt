package com.valvotro.moses2.app

/**
 * 标记需要收集的页面
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IncludePage
