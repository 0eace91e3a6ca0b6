package com.valvotro.moses2.app

/**
 * 页面跳过或者忽略
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ExcludePage
