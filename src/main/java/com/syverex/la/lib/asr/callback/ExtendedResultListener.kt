/*
 * Adds a cancel event to the recognition result callbacks.
 */
package com.syverex.la.lib.asr.callback

interface ExtendedResultListener : AsrResultListener {
    fun onCancel(sessionId:String?)
}
