/*
 * Implements sendEvents with an OkHttp client owned by each reporter, taking the URL from getUrl
 * and the request from createRequest, both supplied by subclasses. Each outcome first calls
 * clearReporting and then the listener, so the next upload can start. Any HTTP response counts as
 * success whatever its status, and a failed request build is also reported as success. A missing
 * context or URL, or a transport error, is reported as failure.
 */
package com.valvotro.moses2.support.reporter

import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.event.Event
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class OkHttpReporter(headers: Map<String, String>?) : BaseReporter(headers), Preferences.PreferenceListener {

    private val client: OkHttpClient = OkHttpClient.Builder().build()

    override fun sendEvents(events: List<Event>, listener: EventUploader.UploadCallback?) {
        val url = getUrl()
        val context: MosesContext?
        var request: Request? = null
        context = getContext()
        if (context != null && url != null) {
            try {
                // An exception here is logged and leaves request null, which leads to the success
                // branch below.
                request = createRequest(url, context, events)
            } catch (e: Exception) {
                Logger.error({ "Create okHttp request error: ${e.message}" }, e)
            }
            if (request != null) {
                client.newCall(request).enqueue(object : Callback {
                    override fun onResponse(call: Call?, response: Response?) {
                        // The status code is not read; the response is only closed.
                        response?.close()
                        // Cleared before the callback so that a listener which uploads again is
                        // not rejected as busy.
                        clearReporting()
                        if (listener != null) {
                            listener.onSuccess(events)
                        }
                    }

                    override fun onFailure(call: Call?, e: IOException?) {
                        Logger.error({ "Report event error: ${e?.message}" }, e)

                        clearReporting()
                        if (listener != null) {
                            listener.onFailure(events)
                        }
                    }
                })
            } else {
                // 创建HTTP请求出错，成功处理
                clearReporting()
                listener?.onSuccess(events)
            }
        } else {
            // Reached when attach was never called or getUrl returned null.
            Logger.error({ "Report event error: context=$context, url=$url" })

            clearReporting()
            if (listener != null) {
                listener.onFailure(events)
            }
        }
    }

    /**
     * Returning null makes each send fail without building a request.
     */
    protected abstract fun getUrl(): String?

    /**
     * 创建请求
     */
    protected abstract fun createRequest(url: String, context: MosesContext, events: List<Event>): Request
}
