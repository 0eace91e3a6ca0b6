/*
 * Deprecated static facade. It forwards page views, URL views and clicks to the AppTracker
 * singleton, and hands manually sent events straight to Moses with a new HttpReporter. Each
 * tracking call is skipped silently when AppTracker.getInstance() returns null. @JvmStatic and
 * @JvmOverloads let Java callers use the companion methods as plain static methods, with or
 * without the extra map.
 */
package com.valvotro.moses

import com.valvotro.moses2.app.AppTracker
import com.valvotro.moses2.common.reporter.HttpReporter
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.support.Moses

import java.util.HashMap

/**
 * 旧版 Moses 的打点入口，转发给 Moses2 的 [AppTracker]
 */
@Deprecated(message = "Use Moses2 API instead")
class MosesTracker {

    companion object {

        @Deprecated("not supported", ReplaceWith("Moses2.send()"))
        @JvmStatic
        fun sendManually(event: Event) {
            // Reported on its own through Moses2, under the sn of its @SN or of Moses2's SnRegistry.
            Moses.reportEvent(event, HttpReporter())
        }

        @JvmStatic
        fun sendPage(page: Any) {
            AppTracker.getInstance()?.trackPageView(page)
        }

        @JvmStatic
        fun sendUrl(url: String) {
            AppTracker.getInstance()?.trackPageView(url)
        }

        @JvmStatic
        @JvmOverloads
        fun trackPage(page: Any, extra: HashMap<String, Any>? = null) {
            AppTracker.getInstance()?.trackPageViewWithExtra(page, extra)
        }

        @JvmStatic
        @JvmOverloads
        fun trackUrl(url: String, extra: HashMap<String, Any>? = null) {
            // Casting to Any passes the url the same way trackPage passes a page object.
            AppTracker.getInstance()?.trackPageViewWithExtra(url as Any, extra)
        }

        @JvmStatic
        @JvmOverloads
        fun trackClick(id: Int, extra: HashMap<String, Any>? = null) {
            // Because extra defaults to null, trackClick(id) reports the click with no extra
            // parameters.
            AppTracker.getInstance()?.onClick(id, extra)
        }

    }

}
