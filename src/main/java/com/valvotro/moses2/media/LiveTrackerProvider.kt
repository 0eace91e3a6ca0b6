package com.valvotro.moses2.media

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.app.AppTracker

/**
 * Trackers for live play (type 1 of [MediaTracker.createTracker]).
 *
 * A live stream has no end of its own, so while it plays a [Watchdog] ticks on the Moses looper
 * and reports the time watched so far. When no progress came during a whole period the play is
 * taken as broken off, and the next progress starts it again.
 */
class LiveTrackerProvider : MediaEventModule() {

    companion object {
        /** Play started. */
        private const val STATUS_START = "1"
        /** Still playing, sent on each watchdog tick. */
        private const val STATUS_PLAYING = "2"
        /** Paused, or broken off for lack of progress. */
        private const val STATUS_PAUSE = "3"
        /** Completed or quit. */
        private const val STATUS_END = "4"
    }

    private var mosesContext: MosesContext? = null

    override fun attach(mosesContext: MosesContext) {
        this.mosesContext = mosesContext
    }

    /**
     * Clears the context, like [MediaTrackerHub.start]; later trackers are null and events are
     * dropped.
     */
    override fun start() {
        this.mosesContext = null
    }

    /**
     * Returns null before attach. An empty extra becomes null; a non-empty one is copied.
     */
    fun createTracker(extra: Map<String, Any>?): MediaTracker? {
        val context = mosesContext ?: return null
        val tmpExtra = if (extra == null || extra.isEmpty()) null else HashMap(extra)
        return LiveTracker(context.looper, context.deviceInfo.timestamp, tmpExtra)
    }

    private fun sendLiveEvent(beginTime: Long, status: String, stayTime: Long, extra: Map<String, Any>?) {
        val context = mosesContext ?: return
        // The url field carries the current page name, as in MediaTrackerHub.
        val pageName = AppTracker.getInstance()?.page ?: ""
        notifyEvent(MediaEventFactory.createLiveEvent(context, beginTime, status, stayTime, pageName, extra))
    }

    /**
     * stayTime counts the milliseconds played since the tracker was created.
     */
    inner class LiveTracker(looper: Looper, private val beginTime: Long, private val extra: Map<String, Any>?) :
            MediaTracker(), Watchdog.Listener {

        private val watchdog = Watchdog(looper, this)
        private var playWhenReady = false
        private var playing = false
        private var playStart = 0L
        private var stayTime = 0L
        private var finished = false

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, timestamp: Long) {
            if (finished || this.playWhenReady == playWhenReady) return
            this.playWhenReady = playWhenReady
            if (playWhenReady) startPlay() else stopPlay(STATUS_PAUSE)
        }

        override fun onProgress(timestamp: Long) {
            if (finished) return
            watchdog.feed()
            // Progress after a break-off starts the play again.
            if (playWhenReady && !playing) startPlay()
        }

        override fun onSeekStart(timestamp: Long) {}

        override fun onSeekEnd(timestamp: Long) {}

        override fun onSeekComplete(timestamp: Long) {}

        override fun onBufferStart(timestamp: Long) {}

        override fun onBufferEnd(timestamp: Long) {}

        override fun onLag(timestamp: Long, extra: Map<String, Any>?) {}

        override fun onComplete(timestamp: Long) {
            finish()
        }

        override fun onQuit(timestamp: Long) {
            finish()
        }

        override fun onHeartbeat() {
            if (playing) {
                addStayTime()
                sendLiveEvent(beginTime, STATUS_PLAYING, stayTime, extra)
            }
        }

        override fun onDiscontinuity() {
            stopPlay(STATUS_PAUSE)
        }

        private fun finish() {
            if (finished) return
            stopPlay(STATUS_END)
            finished = true
        }

        private fun startPlay() {
            playing = true
            playStart = SystemClock.elapsedRealtime()
            watchdog.start()
            sendLiveEvent(beginTime, STATUS_START, stayTime, extra)
        }

        private fun stopPlay(status: String) {
            if (playing) {
                addStayTime()
                playing = false
                watchdog.stop()
                sendLiveEvent(beginTime, status, stayTime, extra)
            } else if (status == STATUS_END) {
                sendLiveEvent(beginTime, status, stayTime, extra)
            }
        }

        private fun addStayTime() {
            val now = SystemClock.elapsedRealtime()
            stayTime += now - playStart
            playStart = now
        }
    }

    /**
     * Ticks every [period] ms on the given looper while started. A tick with progress seen in the
     * last period is a heartbeat; a tick without is a discontinuity, after which it stops.
     */
    class Watchdog(looper: Looper, private val listener: Listener, private val period: Long = PERIOD) {

        interface Listener {
            fun onHeartbeat()

            fun onDiscontinuity()
        }

        /**
         * elapsedRealtime of the last start or progress.
         */
        private var lastTimestamp = 0L

        private val handler = MessageHandler(looper, this)

        fun start() {
            lastTimestamp = SystemClock.elapsedRealtime()
            handler.removeMessages(MSG_CHECK)
            handler.sendEmptyMessageDelayed(MSG_CHECK, period)
        }

        fun feed() {
            lastTimestamp = SystemClock.elapsedRealtime()
        }

        fun stop() {
            handler.removeMessages(MSG_CHECK)
        }

        private fun checkPlayState() {
            Logger.debug(WatchdogPlayStateLog(this))
            if (SystemClock.elapsedRealtime() - lastTimestamp < period) {
                listener.onHeartbeat()
                handler.sendEmptyMessageDelayed(MSG_CHECK, period)
            } else {
                checkDiscontinuity()
            }
        }

        private fun checkDiscontinuity() {
            Logger.debug(WatchdogDiscontinuityLog(this))
            listener.onDiscontinuity()
        }

        class MessageHandler(looper: Looper, val watchdog: Watchdog) : Handler(looper) {
            override fun handleMessage(msg: Message) {
                Logger.debug(WatchdogMessageLog(this))
                if (msg.what == MSG_CHECK) {
                    watchdog.checkPlayState()
                }
            }
        }

        companion object {
            private const val MSG_CHECK = 1
            const val PERIOD = 60_000L

            fun lastTimestamp(watchdog: Watchdog): Long = watchdog.lastTimestamp
        }
    }
}
