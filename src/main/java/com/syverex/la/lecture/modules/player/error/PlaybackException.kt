/*
 * Player error with an optional message and retry flag, falling back to a fixed default message, a
 * constant code and no cause.
 */
package com.syverex.la.lecture.modules.player.error

import la.syverex.player.PlayerError

class PlaybackException(private val msg: String? = null, private val canRetry: Boolean = true) : PlayerError {
    override fun getMessage(): String {
        return msg ?: "播放失败"
    }

    override fun getCode(): Int {
        return -11
    }

    override fun canRetry(): Boolean {
        return canRetry
    }

    override fun getCause(): Throwable? {
        return null
    }

}
