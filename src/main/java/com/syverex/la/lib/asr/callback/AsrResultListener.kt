/*
 * Receives speech recognition events tagged by session id: start, failure or exception codes
 * marked with AsrCode annotations, and text with its RecognizeBatch.
 */
package com.syverex.la.lib.asr.callback

import com.syverex.la.lib.asr.constants.AsrCode
import com.syverex.la.lib.asr.model.RecognizeBatch

interface AsrResultListener {
    fun onStart(sessionId:String?)

    fun onFailure(sessionId:String?, @AsrCode.RecognizeFailure errorCode: Long)

    fun onResult(sessionId:String?, rawText: String?, resultLists: RecognizeBatch?)

    fun onException(sessionId:String?, @AsrCode.RecognizeException before: Long)
}
