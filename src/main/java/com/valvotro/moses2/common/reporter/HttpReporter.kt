/*
 * Posts batches of events as forms to a URL read from preferences, on top of OkHttpReporter.
 * attach reads the URL and listens for changes, and start stops listening, so the preference is
 * followed only between attach and start. createRequest takes the sn and the serializer from the
 * first event of the batch, then builds a POST with the fields sn and log plus any extra headers.
 */
package com.valvotro.moses2.common.reporter

import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.upload.EventSerializer2
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.support.event.SN
import com.valvotro.moses2.support.reporter.OkHttpReporter
import okhttp3.FormBody
import okhttp3.Request

class HttpReporter(
        private val sn: String? = null,
        headers: Map<String, String>? = null) :
        OkHttpReporter(headers), Preferences.PreferenceListener {

    /**
     * Null until attach runs or while the preference is missing, and returned as the URL by
     * getUrl.
     */
    private var reportUrl: String? = null

    override fun getUrl(): String? {
        return reportUrl
    }

    override fun attach(mosesContext: MosesContext) {
        super.attach(mosesContext)
        reportUrl = mosesContext.preferences.getStringOrNull("reportUrl")
        mosesContext.preferences.addListener(this)
    }

    override fun start() {
        super.start()
        // Unregisters after the base start, so later preference changes no longer update
        // reportUrl.
        getContext()?.preferences?.removeListener(this)
    }

    override fun onChanged(config: Preferences) {
        reportUrl = config.getStringOrNull("reportUrl")
    }

    override fun createRequest(reportUrl: String, mosesContext: MosesContext, events: List<Event>): Request {
        // An sn passed to the constructor wins over any lookup. events[0] throws on an empty list,
        // and the first event decides the sn for the whole batch.
        val resolveSn = sn ?: resolveSn(events[0])
        if (resolveSn == null) {
            throw RuntimeException("Can't find sn for event ${events[0]::class}")
        }
        val parser: EventSerializer2? = findParser(mosesContext, events)
        if (parser == null) {
            throw RuntimeException("Can't find parser for event ${events[0]::class}")
        }
        return buildRequest(reportUrl, events, resolveSn, parser)
    }


    // Reads the sn from the event's @SN annotation, else from the context's SnRegistry.
    private fun resolveSn(event: Event): String? {
        val annotation: SN? = event.javaClass.getAnnotation(SN::class.java)
        return annotation?.value ?: getContext()?.getSnRegistry()?.findSN(event.javaClass)
    }

    private fun findParser(mosesContext: MosesContext, events: List<Event>): EventSerializer2? {
        var parser: EventSerializer2? = null
        // Tries getCategoryReporter first, then the context's serializer. It yields null for an
        // empty list or a first event without a category, and createRequest turns that null into
        // an exception.
        if (events.isNotEmpty()) {
            val category = events[0].category
            if (category != null) {
                parser = getCategoryReporter(category)
                if (parser == null) {
                    parser = mosesContext.getSerializer(category)
                }
            }
        }
        return parser
    }

    private fun buildRequest(reportUrl: String, events: List<Event>, sn:String, parser: EventSerializer2): Request {
        val logValue = parser.serialize(events)
        Logger.debug { "Reporting to $reportUrl -> $logValue" }

        // The form body has two fields: sn and the serialized log text.
        val bodyBuilder = FormBody.Builder().add("sn", sn).add("log", logValue)
        val reqBuilder = Request.Builder()
        reqBuilder.url(reportUrl)
        reqBuilder.post(bodyBuilder.build())
        headers?.forEach {
            reqBuilder.addHeader(it.key, it.value)
        }
        return reqBuilder.build()
    }


}
