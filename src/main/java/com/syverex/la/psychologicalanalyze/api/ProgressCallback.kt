package com.syverex.la.psychologicalanalyze.api

/**
 * Passes progress changes to the player, with fromUser marking changes the user made.
 */
interface ProgressCallback {
    /*
        通知播放器进度修改
     */
    fun onProgressChanged(progress: Int, fromUser: Boolean)
}
