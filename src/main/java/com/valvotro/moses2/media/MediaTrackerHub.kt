/*
 * Produces per-playback operation trackers that turn play, pause and seek callbacks into action
 * events for the media category. The hub keeps the context received in attach; createTracker and
 * sendMediaEvent both need it and produce nothing while it is null. Each MediaOperationTracker
 * remembers its creation timestamp, tag and extra. It reports through the hub's sendMediaEvent,
 * which builds the event with MediaEventFactory and passes it to notifyEvent.
 */
package com.valvotro.moses2.media

import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.app.AppTracker
import com.valvotro.moses2.support.util.Preconditions2

class MediaTrackerHub : MediaEventModule() {

    private var mosesContext: MosesContext? = null

    override fun attach(mosesContext: MosesContext) {
        this.mosesContext = mosesContext
    }

    override fun start() {
        this.mosesContext = null
    }

    fun createTracker(operationType: String, extra: Map<String, Any>?): MediaTracker? {
        val context = mosesContext
        if (context != null) {
            val timestamp = context.deviceInfo.timestamp
            // A non-empty extra is copied, so later changes to the caller's map do not reach
            // events; null or empty becomes null.
            val tmpExtra = if (extra == null || extra.isEmpty()) null else HashMap(extra)
            return MediaOperationTracker(timestamp, operationType, tmpExtra)
        } else {
            return null
        }
    }

    private fun sendMediaEvent(eventType: String, beginTime: Long, action: Int, operationStart: Long, operationEnd: Long, extra: Map<String, Any>?) {
        val context = mosesContext
        if (context != null) {
            val appTracker = AppTracker.getInstance()
            // The current page from AppTracker becomes the event url, or "" when there is no
            // tracker instance or no page.
            val pageName = appTracker?.page ?: ""
            notifyEvent(MediaEventFactory.createActionEvent(context, eventType, beginTime, action, operationStart, operationEnd, pageName, extra))
        }
    }

    inner class MediaOperationTracker(private val timestamp: Long, private val operationType: String, private val extra: Map<String, Any>?) : MediaTracker() {
        private var playing: Boolean = false

        private var seekStart: Long = 0
        private var finished: Boolean = false

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, timestamp: Long) {
            checkNotFinished("onPlayWhenReadyChanged")
            // Only changes are reported, and playing starts false. The calls true, true, false
            // send action 1 once, then action 2, each with start and end both set to the callback
            // time.
            if (playing != playWhenReady) {
                playing = playWhenReady
                if (playing) {
                    sendMediaEvent(operationType, this.timestamp, 1, timestamp, timestamp, extra)
                } else {
                    sendMediaEvent(operationType, this.timestamp, 2, timestamp, timestamp, extra)
                }
            }
        }

        override fun onProgress(timestamp: Long) {
            checkNotFinished("onProgress")
        }

        override fun onSeekStart(timestamp: Long) {
            checkNotFinished("onSeekStart")
            seekStart = timestamp
        }

        override fun onSeekEnd(timestamp: Long) {
            checkNotFinished("onSeekEnd")
            // Reported only after an onSeekStart with a positive time, using that start and this
            // end. seekStart is not cleared here, so another onSeekEnd sends the same start again.
            if (seekStart > 0) {
                sendMediaEvent(operationType, this.timestamp, 3, seekStart, timestamp, extra)
            }
        }

        override fun onSeekComplete(timestamp: Long) {
            checkNotFinished("onSeekComplete")
        }

        override fun onComplete(timestamp: Long) {
            // a pending seek is dropped, so a later onSeekEnd reports nothing
            seekStart = 0
            finished = true
        }

        override fun onQuit(timestamp: Long) {
            // a pending seek is dropped, so a later onSeekEnd reports nothing
            seekStart = 0
            finished = true
        }

        override fun onBufferStart(timestamp: Long) {
            checkNotFinished("onBufferStart")
        }

        override fun onBufferEnd(timestamp: Long) {
            checkNotFinished("onBufferEnd")
        }

        override fun onLag(timestamp: Long, extra: Map<String, Any>?) {
            checkNotFinished("onLag")
        }

        /**
         * Every callback except onComplete and onQuit runs this check, so those two can be called
         * again after finishing.
         */
        private fun checkNotFinished(method: String) {
            Preconditions2.checkWithTag(!finished, "MediaOperationTracker", "Tracker method $method called after complete/quit")
        }
    }
}
