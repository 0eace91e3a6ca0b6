/*
 * Decides when buffering has lasted long enough to count as lag: an active state starts one
 * delayed runnable, an inactive state cancels it and clears the lag, and nothing happens while
 * monitoring is off. All timing goes through one lazily created Handler, bound to the Looper of
 * the thread that first uses it, so disabling can drop every pending post at once.
 */
package com.syverex.la.allaboutplay.mediaplay

import android.os.Handler
import android.util.Log
import com.syverex.la.main.api.LogPoints

class BufferingLagMonitor(var callback: MediaPlayListeners.LagListener?) : MediaPlayListeners.PlaybackLagMonitor {

    // 缓冲持续超过该时长即显示卡顿UI
    private val lagThresholdMs = 10000L
    @Volatile
    private var lagJudging = false
    private val handler: Handler by lazy {
        Handler()
    }

    private val lagRunnable by lazy {
        Runnable {
            LogPoints.lagLog.d("judge->显示卡顿UI~")
            callback?.onLagShown()
        }
    }

    private var monitoringEnabled = false

    override fun onPlayerStateChanged(active: Boolean, playerState: Int) {
        if (!monitoringEnabled) {
            return
        }
        Log.e("MediaBufferingLag", "active $active, playerState: $playerState")

        if (active) {
            // The flag stops repeated active reports from rescheduling, so the count runs from the
            // first one: active at 0 ms and again at 4000 ms still fires at 10000 ms.
            if (!lagJudging) {
                LogPoints.lagLog.d("judge->开始判断是否是缓存卡顿~")
                lagJudging = true
                handler.postDelayed(lagRunnable, lagThresholdMs)
            }
        } else {
            LogPoints.lagLog.d("judge->正常流程~")
            handler.removeCallbacks(lagRunnable)
            lagJudging = false
            // onLagCleared is sent on every inactive state while monitoring is on, even if no lag
            // was shown.
            callback?.onLagCleared()
        }
    }

    override fun onPlaybackReset() {
        callback?.onLagReset()
    }

    override fun setMonitoringEnabled(enabled: Boolean) {
        if (monitoringEnabled != enabled) {
            monitoringEnabled = enabled
            if (!monitoringEnabled) {
                lagJudging = false
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

}
