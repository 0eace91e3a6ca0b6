/*
 * Pairs a lag monitor, fed player state and an on/off switch, with a listener told of shown,
 * cleared and reset lag.
 */
package com.syverex.la.allaboutplay.mediaplay

interface MediaPlayListeners {

    interface PlaybackLagMonitor {

        fun onPlayerStateChanged(active: Boolean, playerState: Int)

        fun onPlaybackReset()

        fun setMonitoringEnabled(enabled: Boolean)
    }

    interface LagListener {

        fun onLagShown()

        fun onLagCleared()

        fun onLagReset()
    }

}
