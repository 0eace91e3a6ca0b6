package com.syverex.la.psychologicalanalyze.api

/**
 * Passes the player's state changes on: its playback state and whether it plays when ready.
 */
interface ProgressCallback {
    /*
        通知播放器进度修改
     */
    fun onStateChanged(playerState: Int, playWhenReady: Boolean)
}
