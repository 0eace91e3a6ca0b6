/*
 * Holds an empty runtime-retained annotation and an empty companion object.
 */
package com.syverex.la.strategy.asr.unisound.constants

import kotlin.annotation.AnnotationRetention

class UnisoundVadMs {

    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    annotation class VadMs{}

    companion object
}
