/*
 * Receives per-session volume levels and ranges of raw audio bytes.
 */
package com.syverex.la.lib.asr.callback

interface AudioDataListener {
    fun onProgress(sessionId:String?, currentVolume: Int)

    fun onAudioData(sessionId:String?, data: ByteArray?, offset: Int, length: Int)

}
