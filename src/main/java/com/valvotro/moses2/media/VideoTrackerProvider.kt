package com.valvotro.moses2.media

import android.os.SystemClock
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.app.AppTracker

/**
 * Trackers for video and fm play (types 2 and 3 of [MediaTracker.createTracker]).
 *
 * The player passes its play position as the timestamp of each callback; it is reported as
 * pointId, which VideoProgressStrategy reads as the learning progress.
 */
class VideoTrackerProvider : MediaEventModule() {

    companion object {
        /** Play started. */
        private const val STATUS_START = "1"
        /** Still playing, sent each [REPORT_PERIOD] ms of play. */
        private const val STATUS_PLAYING = "2"
        /** Paused. */
        private const val STATUS_PAUSE = "3"
        /** Completed or quit. */
        private const val STATUS_END = "4"

        const val REPORT_PERIOD = 60_000L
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
     * Returns null before attach. [type] becomes the event type ("video" or "fm"). An empty extra
     * becomes null; a non-empty one is copied.
     */
    fun createTracker(type: String, extra: Map<String, Any>?): MediaTracker? {
        val context = mosesContext ?: return null
        val tmpExtra = if (extra == null || extra.isEmpty()) null else HashMap(extra)
        return VideoTracker(type, context.deviceInfo.timestamp, tmpExtra)
    }

    private fun sendVideoEvent(type: String, beginTime: Long, status: String, stayTime: Long, position: Long, extra: Map<String, Any>?) {
        val context = mosesContext ?: return
        val pageName = AppTracker.getInstance()?.page ?: ""
        val pointTime = context.deviceInfo.timestamp.toString()
        notifyEvent(MediaEventFactory.createEvent(context, type, beginTime, status, stayTime, position.toString(), pointTime, pageName, extra))
    }

    /**
     * stayTime counts the milliseconds played since the tracker was created.
     */
    inner class VideoTracker(private val type: String, private val beginTime: Long, private val extra: Map<String, Any>?) : MediaTracker() {

        private var playing = false
        private var playStart = 0L
        private var stayTime = 0L
        private var reportedStayTime = 0L
        private var position = 0L
        private var finished = false

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, timestamp: Long) {
            if (finished || playing == playWhenReady) return
            position = timestamp
            playing = playWhenReady
            if (playing) {
                playStart = SystemClock.elapsedRealtime()
                send(STATUS_START)
            } else {
                addStayTime()
                send(STATUS_PAUSE)
            }
        }

        override fun onProgress(timestamp: Long) {
            if (finished) return
            position = timestamp
            if (playing) {
                addStayTime()
                if (stayTime - reportedStayTime >= REPORT_PERIOD) {
                    send(STATUS_PLAYING)
                }
            }
        }

        override fun onSeekStart(timestamp: Long) {}

        override fun onSeekEnd(timestamp: Long) {
            if (!finished) position = timestamp
        }

        override fun onSeekComplete(timestamp: Long) {
            if (!finished) position = timestamp
        }

        override fun onBufferStart(timestamp: Long) {}

        override fun onBufferEnd(timestamp: Long) {}

        override fun onLag(timestamp: Long, extra: Map<String, Any>?) {}

        override fun onComplete(timestamp: Long) {
            finish(timestamp)
        }

        override fun onQuit(timestamp: Long) {
            finish(timestamp)
        }

        private fun finish(timestamp: Long) {
            if (finished) return
            position = timestamp
            if (playing) {
                addStayTime()
                playing = false
            }
            send(STATUS_END)
            finished = true
        }

        private fun send(status: String) {
            reportedStayTime = stayTime
            sendVideoEvent(type, beginTime, status, stayTime, position, extra)
        }

        private fun addStayTime() {
            val now = SystemClock.elapsedRealtime()
            stayTime += now - playStart
            playStart = now
        }
    }
}
