/*
 * Declares an empty annotation kept at runtime, nested in a class whose companion object has no
 * members.
 */
package com.syverex.la.strategy.asr.unisound.constants

import kotlin.annotation.AnnotationRetention

/**
 *@class name：UnisoundServiceType
 *@description 业务模式
 */
class UnisoundServiceType {
    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    annotation class ServiceType{}

    companion object
}
