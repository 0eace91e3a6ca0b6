/*
 * Turns click calls into click events, stamping each one with the current page, the previous page
 * and the network type before handing it to notifyEvent.
 */
package com.valvotro.moses2.app

import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.util.NetworkMonitor

internal class ClickEventSource : AppEventModule() {
    private var context: MosesContext? = null

    override fun attach(mosesContext: MosesContext) {
        this.context = mosesContext
    }

    override fun start() {
        context = null
    }

    /**
     * The resource id is resolved to its string through the context's resources and is then
     * handled like a string click id.
     */
    fun onClick(clickIdRes: Int, extra: Map<String, Any>?) {
        val context = context ?: return
        val id = context.context.resources.getString(clickIdRes)
        onClick(id, extra)
    }

    fun onClick(clickId: String, extra: Map<String, Any>?) {
        val c = context ?: return

        // If there is no tracker yet, or no page, the event carries empty strings.
        val page = AppTracker.getInstance()?.page ?: ""
        val pageName = AppTracker.getInstance()?.pageName ?: ""
        notifyEvent(AppEventFactory.click(c, page, pageName, NetworkMonitor.getNetworkType(c), clickId, extra))
    }
}
