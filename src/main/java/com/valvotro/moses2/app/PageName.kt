package com.valvotro.moses2.app

/**
 * 页面名称的定义
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageName(val value: String)
