/*
 * Runtime-retained markers for Long recognizer failure and exception codes.
 */
package com.syverex.la.lib.asr.constants

class AsrCode {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RecognizeException

    @Retention(AnnotationRetention.RUNTIME)
    annotation class RecognizeFailure
}
