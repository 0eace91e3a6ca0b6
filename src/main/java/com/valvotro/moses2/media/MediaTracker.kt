/*
 * Defines the playback callbacks a media tracker receives, and the factory that wires the media
 * category into a MosesContext and hands out trackers. start must run once before createTracker
 * yields anything. It registers the live, video and hub modules, installs the media strategy,
 * event handler, uploader and serializer, then publishes the three modules in shared volatile
 * fields. createTracker pairs a provider tracker with a hub operation tracker inside a
 * CompositeTracker, so each player callback reaches both.
 */
package com.valvotro.moses2.media

import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.common.CommonDatabaseHelper
import com.valvotro.moses2.common.databaseName
import com.valvotro.moses2.common.gen.EventDaoMaster
import com.valvotro.moses2.common.reporter.HttpReporter
import com.valvotro.moses2.support.reporter.JsonEventSerializer
import com.valvotro.moses2.support.greendao.GreenDaoEventStore
import com.valvotro.moses2.support.strategy.PeriodicStrategy

abstract class MediaTracker {

    abstract fun onPlayWhenReadyChanged(playWhenReady: Boolean, timestamp: Long)

    abstract fun onProgress(timestamp: Long)

    abstract fun onSeekStart(timestamp: Long)

    abstract fun onSeekEnd(timestamp: Long)

    abstract fun onSeekComplete(timestamp: Long)

    abstract fun onBufferStart(timestamp: Long)

    abstract fun onBufferEnd(timestamp: Long)

    abstract fun onLag(timestamp: Long, extra: Map<String, Any>?)

    abstract fun onComplete(timestamp: Long)

    abstract fun onQuit(timestamp: Long)

    /**
     * Fans every callback out to the wrapped trackers in the order given, skipping null slots. A
     * missing provider or hub therefore never stops the other one from being called.
     */
    private class CompositeTracker(vararg trackers: MediaTracker?) : MediaTracker() {

        private val trackers: Array<out MediaTracker?>

        init {
            this.trackers = trackers
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onPlayWhenReadyChanged(playWhenReady, timestamp)
            }
        }

        override fun onProgress(timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onProgress(timestamp)
            }
        }

        override fun onSeekStart(timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onSeekStart(timestamp)
            }
        }

        override fun onSeekEnd(timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onSeekEnd(timestamp)
            }
        }

        override fun onSeekComplete(timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onSeekComplete(timestamp)
            }
        }

        override fun onBufferStart(timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onBufferStart(timestamp)
            }
        }

        override fun onBufferEnd(timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onBufferEnd(timestamp)
            }
        }

        override fun onLag(timestamp: Long, extra: Map<String, Any>?) {
            for (tracker in trackers) {
                tracker?.onLag(timestamp, extra)
            }
        }

        override fun onComplete(timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onComplete(timestamp)
            }
        }

        override fun onQuit(timestamp: Long) {
            for (tracker in trackers) {
                tracker?.onQuit(timestamp)
            }
        }
    }

    /**
     * Shared state is written only inside start's synchronized block and read without locking by
     * createTracker, so every field is volatile.
     */
    companion object TrackerFactory {

        @Volatile
        private var isInitialized: Boolean = false

        @Volatile
        private var liveProvider: LiveTrackerProvider? = null

        @Volatile
        private var videoProvider: VideoTrackerProvider? = null

        @Volatile
        private var hub: MediaTrackerHub? = null

        @JvmOverloads
        @JvmStatic
        fun createTracker(type: Int, extra: Map<String, Any>? = null): MediaTracker? {
            // Returns null until start has completed, before the type is even checked.
            if (!isInitialized) return null
            // Type 1 uses the live provider with hub tag "live_oper". Types 2 and 3 both use the
            // video provider, tagged "video"/"video_oper" and "fm"/"fm_oper".
            return when (type) {
                1 -> {
                    val provider = liveProvider?.createTracker(extra)
                    val mediaTracker = hub?.createTracker("live_oper", extra)

                    // Either part may be null, for instance when the hub has no context, and the
                    // composite is still returned, so callers never get null here after start.
                    CompositeTracker(provider, mediaTracker)
                }
                2 -> {
                    val provider = videoProvider?.createTracker("video", extra)
                    val mediaTracker = hub?.createTracker("video_oper", extra)
                    CompositeTracker(provider, mediaTracker)
                }
                3 -> {
                    val provider = videoProvider?.createTracker("fm", extra)
                    val mediaTracker = hub?.createTracker("fm_oper", extra)

                    CompositeTracker(provider, mediaTracker)
                }
                else -> {
                    // Any other type, such as 0 or 4, is rejected with an exception even after
                    // start.
                    throw IllegalArgumentException()
                }
            }
        }

        @JvmOverloads
        @JvmStatic
        fun start(mosesContext: MosesContext, sn: String, debug: Boolean = false) {
            // Unlocked fast path; the second check inside the lock stops two racing callers from
            // registering the modules twice.
            if (isInitialized) return
            synchronized(this) {
                if (isInitialized) return
                val live = LiveTrackerProvider()
                val video = VideoTrackerProvider()
                val tmpHub = MediaTrackerHub()

                mosesContext.registerModule(live)
                mosesContext.registerModule(video)
                mosesContext.registerModule(tmpHub)

                // For each of the four media components, a non-null categoryRouter entry wins;
                // otherwise a built-in default is used.
                mosesContext.putStrategy("media", mosesContext.categoryRouter?.getSink("media") ?: PeriodicStrategy())
                val databaseName = databaseName(mosesContext, debug)

                // The default store opens the database named from the context and debug flag, and
                // gets a session from its writable connection.
                mosesContext.putEventHandler("media", mosesContext.categoryRouter?.getHandler("media") ?: GreenDaoEventStore(databaseName, 10) { context, dbName, version ->
                    val openHelper = CommonDatabaseHelper(context, dbName, version)
                    EventDaoMaster(openHelper.writableDb).newSession()
                })

                mosesContext.putUploader("media", mosesContext.categoryRouter?.getUploader("media") ?: HttpReporter(sn))
                mosesContext.putSerializer("media", mosesContext.categoryRouter?.getSerializer("media") ?: JsonEventSerializer())
                // The modules are published only after every component is installed.
                liveProvider = live
                videoProvider = video
                hub = tmpHub
                // Written last: since it is volatile, a thread reading true in createTracker also
                // sees the three module fields assigned above.
                isInitialized = true
            }
        }
    }
}
