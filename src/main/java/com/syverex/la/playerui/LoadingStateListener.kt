package com.syverex.la.playerui

/**
 * Receives loading state changes from the player.
 */
interface LoadingStateListener {
    /**
     * 加载状态变化的回调
     * @param active 为 true 时表示正在加载
     * @param playerState 播放器状态
     */
    fun setLoading(active: Boolean, playerState: Int)
}
