/*
 * Builds media, search, filter and custom events from tracker calls and hands each one to
 * notifyEvent. Each method reads the stored context first and returns without emitting anything
 * while that context is null.
 */
package com.valvotro.moses2.app

import com.valvotro.moses2.MosesContext

internal class GenericEventSource : AppEventModule() {
    private var context: MosesContext? = null

    public override fun attach(mosesContext: MosesContext) {
        this.context = mosesContext
    }

    public override fun start() {
        context = null
    }

    fun trackMediaEvent(id: Long, type: Int, extra: Map<String, Any>?) {
        val c = context ?: return

        // A type of 1, 2 or 3 maps to "live", "video" or "fm", and any other type leaves the event
        // empty; for example, type 4 still emits a play event, with an empty event name.
        var event = ""
        when (type) {
            1 -> event = "live"
            2 -> event = "video"
            3 -> event = "fm"
        }
        val page = AppTracker.getInstance()?.page ?: ""
        val pageName = AppTracker.getInstance()?.pageName ?: ""
        notifyEvent(AppEventFactory.play(c, id, event, page, pageName, extra))
    }

    fun trackSearchEvent(keywords: String, filterIndex: Int, filterId: Long, extra: Map<String, Any>?) {
        val c = context ?: return

        val page = AppTracker.getInstance()?.page ?: ""
        // filterId is sent as a string, and search events carry the current page but not the
        // previous page.
        notifyEvent(AppEventFactory.search(c, page, keywords, filterIndex, filterId.toString(), extra))
    }

    fun trackIdEvent(selectId: Int, selectValue: Long, extra: Map<String, Any>?) {
        val c = context ?: return

        val page = AppTracker.getInstance()?.page ?: ""
        // selectValue is sent as a string, and the filter event carries only the current page.
        notifyEvent(AppEventFactory.filter(c, page, selectId, selectValue.toString(), extra))
    }

    fun trackEvent(eventType: String, extra: Map<String, Any>?) {
        val c = context ?: return

        // Custom events carry no page information, only the event type and extra.
        notifyEvent(AppEventFactory.event(c, eventType, extra))
    }
}
