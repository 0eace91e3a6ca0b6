/*
 * Declares the app-level tracking API and the process-wide tracker behind it. init builds a page
 * source, a click source and a generic source, and registers each of them as a module on the
 * MosesContext. When the context is ready, init also installs an "app" strategy, event store,
 * uploader and serializer, taking each one from the category router if it has one and otherwise
 * using a default. The resulting DelegatingTracker forwards each call to one of the three sources.
 * getInstance returns null until init has finished, and the click and generic sources read page
 * data back through it.
 */
package com.valvotro.moses2.app

import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.common.CommonDatabaseHelper
import com.valvotro.moses2.common.databaseName
import com.valvotro.moses2.common.gen.EventDaoMaster
import com.valvotro.moses2.common.reporter.HttpReporter
import com.valvotro.moses2.strategy.EventStrategy
import com.valvotro.moses2.support.reporter.JsonEventSerializer
import com.valvotro.moses2.support.greendao.GreenDaoEventStore
import com.valvotro.moses2.support.strategy.GenericStrategy
import com.valvotro.moses2.support.util.RetryBackoff

/**
 * 埋点事件收集接口
 */
abstract class AppTracker {

    abstract fun trackPageView(page: Any)

    abstract fun trackPageViewWithExtra(page: Any, extra: Map<String, Any>?)

    abstract fun onClick(clickIdResource: Int, extra: Map<String, Any>? = null)

    abstract fun onClick(clickId: String, extra: Map<String, Any>?)

    abstract fun trackMediaEvent(videoId: Long, mediaType: Int, extra: Map<String, Any>?)

    abstract fun trackSearchEvent(keywords: String, filterIndex: Int, filterId: Long, extra: Map<String, Any>?)

    abstract fun trackIdEvent(selectId: Int, selectValue: Long, extra: Map<String, Any>?)

    abstract fun trackEvent(eventType: String, extra: Map<String, Any>?)

    abstract val page:String?
    abstract val pageName:String?

    companion object Companion {
        // Both fields are volatile so that the unlocked check in init and the reads in getInstance
        // see values written under the lock by another thread.
        @Volatile
        private var INSTANCE: AppTracker? = null

        @Volatile
        private var INITIALIZED: Boolean = false

        @JvmStatic
        fun init(mosesContext: MosesContext, sn: String) {
            // Double-checked locking means only the first call builds anything, so later calls
            // with a different context or sn are ignored.
            if (!INITIALIZED) {
                synchronized(this) {
                    if (!INITIALIZED) {
                        val pageSource = PageTracker()
                        val clickSource = ClickEventSource()
                        val genericSource = GenericEventSource()
                        mosesContext.registerModule(pageSource)
                        mosesContext.registerModule(clickSource)
                        mosesContext.registerModule(genericSource)

                        // If the context is not ready, the modules are still registered and the
                        // tracker is still created, but this call installs no "app" strategy,
                        // handler, uploader or serializer.
                        if (mosesContext.isReady) {
                            // A component from the category router always takes priority, and a
                            // default is built only when the router is null or has nothing for
                            // "app".
                            var strategy: EventStrategy? = mosesContext.categoryRouter?.getSink("app")
                            if (strategy == null) {
                                strategy = GenericStrategy()
                                strategy.timer = RetryBackoff(5000, 10000,
                                        300000, -1)
                            }
                            mosesContext.putStrategy("app", strategy)

                            val databaseName = databaseName(mosesContext, false)
                            var store = mosesContext.categoryRouter?.getHandler("app")
                            if (store == null) {
                                // The lambda is how the store gets its session: it opens a
                                // writable database through CommonDatabaseHelper with the name and
                                // version it is given, and wraps that database in a new
                                // EventDaoMaster session.
                                store = GreenDaoEventStore(databaseName, 10) { context, databaseName, version ->
                                    val openHelper = CommonDatabaseHelper(context, databaseName, version)
                                    EventDaoMaster(openHelper.writableDb).newSession()
                                }
                            }
                            mosesContext.putEventHandler("app", store)

                            var uploader = mosesContext.categoryRouter?.getUploader("app")
                            if (uploader == null) {
                                // The default uploader is the only place where sn is used.
                                uploader = HttpReporter(sn)
                            }
                            mosesContext.putUploader("app", uploader)

                            var serializer = mosesContext.categoryRouter?.getSerializer("app")
                            if (serializer == null) {
                                serializer = JsonEventSerializer()
                            }
                            mosesContext.putSerializer("app", serializer)
                        }

                        val instance = DelegatingTracker(pageSource, clickSource, genericSource)
                        // INSTANCE is set before INITIALIZED, so a thread that sees INITIALIZED as
                        // true also sees the instance.
                        INSTANCE = instance
                        INITIALIZED = true
                    }
                }
            }
        }

        @JvmStatic
        fun getInstance(): AppTracker? = INSTANCE
    }

    /**
     * Holds no state of its own, and every call goes straight to the source that owns that event
     * kind.
     */
    private class DelegatingTracker(
            private val pageEventSource: PageTracker,
            private val clickEventSource: ClickEventSource,
            private val genericAppEventSource: GenericEventSource
    ) : AppTracker() {

        override val page: String?
            get() = pageEventSource.pageIdentifier

        /**
         * This returns the page source's previous page, not the name of the current page.
         */
        override val pageName: String?
            get() = pageEventSource.getPreviousPage()

        /**
         * A String page is treated as an H5 page, and any other object is treated as a native view
         * page.
         */
        override fun trackPageView(page: Any) {
            if (page is String) {
                pageEventSource.onH5PageStart(page)
            } else {
                pageEventSource.onViewPageStart(page)
            }
        }

        override fun trackPageViewWithExtra(page: Any, extra: Map<String, Any>?) {
            // The map is copied before the end call, so changes the caller makes to its map
            // afterwards do not reach the end event.
            val extraCopy: HashMap<String, Any>? = if (extra == null) null else HashMap(extra)
            if (page is String) {
                pageEventSource.onH5PageEnd(page, extraCopy)
            } else {
                pageEventSource.onViewPageEnd(page, extraCopy)
            }
        }

        override fun onClick(clickIdResource: Int, extra: Map<String, Any>?) {
            clickEventSource.onClick(clickIdResource, extra)
        }

        override fun onClick(clickId: String, extra: Map<String, Any>?) {
            clickEventSource.onClick(clickId, extra)
        }

        override fun trackMediaEvent(videoId: Long, mediaType: Int, extra: Map<String, Any>?) {
            genericAppEventSource.trackMediaEvent(videoId, mediaType, extra)
        }

        override fun trackSearchEvent(keywords: String, filterIndex: Int, filterId: Long, extra: Map<String, Any>?) {
            genericAppEventSource.trackSearchEvent(keywords, filterIndex, filterId, extra)
        }

        override fun trackIdEvent(selectId: Int, selectValue: Long, extra: Map<String, Any>?) {
            genericAppEventSource.trackIdEvent(selectId, selectValue, extra)
        }

        override fun trackEvent(eventType: String, extra: Map<String, Any>?) {
            genericAppEventSource.trackEvent(eventType, extra)
        }
    }
}
