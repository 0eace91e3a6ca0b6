/*
 * Reports a playback lag: report takes a stream URL from the media source and hands a
 * LagReportTask and a LagReportCallback to TaskFacade. The task gathers network details in the
 * background, and the callback logs them and passes them with the playback position to
 * MediaTracker.onLag. Missing inputs or an empty URL stop the report with only a log line.
 */
package com.syverex.la.allaboutplay.mediaplay

import android.content.Context
import com.syverex.la.framework.ui.NetworkProbe
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.lf.facade.TaskFacade
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.task.pool.BackgroundWork
import com.syverex.la.kernal.task.pool.TaskCallback
import com.syverex.la.main.api.LogPoints
import com.valvotro.moses2.media.MediaTracker
import com.valvotro.opencourse.R
import java.net.URI
import la.syverex.player.impl.arc.ArcMediaSource
import la.syverex.player.source.KklMediaSource
import la.syverex.player.source.MediaSource
import la.syverex.player.source.UriMediaSource

/**
 * 卡顿上报：
 *          1.LagReportTask在后台通过collectNetworkInfo收集网络信息。
 *          2.LagReportCallback收到信息后交给MediaTracker上报。
 */
class LagReporter {

    companion object reporter {
        fun report(mediaSource: MediaSource?, currentPosition: Int?, mediaTracker: MediaTracker?) {
            // The toast is shown on every call, before the inputs are checked.
            ToastUtil.show(R.string.str_report_success)
            if (currentPosition != null && mediaTracker != null && mediaSource != null) {
                // Only these three source types yield a URL; any other type leaves it empty, and
                // the report is dropped.
                var url: String? = ""
                if (mediaSource is ArcMediaSource) {
                    url = mediaSource.url
                } else if (mediaSource is KklMediaSource) {
                    url = mediaSource.uri.toString()
                } else if (mediaSource is UriMediaSource) {
                    url = mediaSource.uri.toString()
                }
                if (url != null && url.isNotEmpty()) {
                    // The first argument to TaskFacade.request is the current time in
                    // milliseconds, as a string.
                    TaskFacade.request(System.currentTimeMillis().toString(), "lagReport", LagReportTask(url), LagReportCallback(mediaTracker, currentPosition))
                } else {
                    LogPoints.lagLog.d("report->未获取到url,该卡顿不进行上报~")
                }
            } else {
                LogPoints.lagLog.d("report->缺少相关数据,该卡顿不进行上报-pos->$currentPosition,mediaTracker->${mediaTracker},mediaSource->$mediaSource")
            }
        }


        class LagReportTask(val url: String) : BackgroundWork<Any?> {
            /**
             * The declared return is a Map even though the type argument is Any?; the callback
             * casts the result back to a map.
             */
            override fun onBackground(): Map<String, String> {
                return collectReportInfo()
            }

            private fun collectReportInfo(): Map<String, String> {
                val context = AppContext.getContext()
                return LagReporter.reporter.collectNetworkInfo(context, url)
            }
        }

        /**
         * 网络任务回调，收到信息后交给MediaTracker上报；失败时只记录日志。
         */
        class LagReportCallback(private val mediaTracker: MediaTracker, private val position: Int) : TaskCallback<Any?> {
            override fun onCancelled() {

            }

            override fun onBeforeCall(action: AboveAction<Any?>?) {
                LogPoints.lagLog.d("report->开始获取相关信息~")
            }

            override fun onComplete(obj: Any?) {
                // The unchecked cast expects the map that LagReportTask produces; a null result
                // arrives here as a null map.
                onReportInfoReceived(obj as Map<String, String>?)
            }

            fun onReportInfoReceived(reportMap: Map<String, String>?) {
                reportMap?.let { map ->
                    for ((name, value) in reportMap.entries) {
                        LogPoints.lagLog.d("report->$name->$value")
                    }
                }
                // MediaTracker is called even when reportMap is null, with the position widened to
                // Long.
                mediaTracker.onLag(position.toLong(), reportMap)
                LogPoints.lagLog.d("report->上报完成~")
            }

            /**
             * This handler only logs and does not call MediaTracker.
             */
            override fun onException(ex: Throwable?) {
                LogPoints.lagLog.d("report->获取信息出错~")
            }

            override fun onAfterCall() {
                LogPoints.lagLog.d("report->获取信息结束~")
            }
        }

        /**
         * Builds an ordered map of up to four entries: the first DNS server if any, the CDN
         * address for the stream host if non-null, and two status flags that start at "2" and
         * become "1" only when NetworkProbe.checkUrl returns true for their probe URL. URI(url)
         * throws URISyntaxException on a malformed URL, inside the background task.
         */
        fun collectNetworkInfo(context: Context, url: String): Map<String, String> {
            val networkAddrs = LinkedHashMap<String, String>()
            val dnsServers = NetworkProbe.dnsServers(context)
            if (dnsServers.isNotEmpty()) {
                networkAddrs["dns_addr"] = dnsServers.first()
            }
            val host = URI(url).host
            val cdn = NetworkProbe.cdnAddress(host)
            cdn?.let {
                networkAddrs["cdn_addr"] = it
            }
            networkAddrs["talmerex_status"] = "2"
            if (NetworkProbe.checkUrl("http://talmerex-test.example/target/hls/2017/07/20/arcjsonptest.html?cb=archandler&_=${System.currentTimeMillis()}") == true) {
                networkAddrs["talmerex_status"] = "1"
            }
            networkAddrs["streamsys_status"] = "2"
            if (NetworkProbe.checkUrl("http://vod.example/jsonptest.html?cb=handler&_=${System.currentTimeMillis()}") == true) {
                networkAddrs["streamsys_status"] = "1"
            }
            return networkAddrs
        }
    }

}
