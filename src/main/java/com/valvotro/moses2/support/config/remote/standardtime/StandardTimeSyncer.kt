/*
 * Estimates the server clock and stores its offset in preferences. loadData POSTs to the path
 * under the remoteConfUrl preference and reads the first entry of the response's result list. It
 * adds half the measured round trip and hands the timestamp to postResult. notifySuccess writes
 * the timestamp minus elapsedRealtime under "serverTimeDiff". Every failure path ends in
 * postLoaded(false), and this class writes nothing then, so callers keep using system time.
 */
package com.valvotro.moses2.support.config.remote.standardtime

import android.os.SystemClock

import com.google.gson.reflect.TypeToken
import com.valvotro.moses2.Logger
import com.valvotro.moses2.support.config.ConfigWriter
import com.valvotro.moses2.support.config.remote.AsyncConfigLoader
import com.valvotro.moses2.support.config.remote.RemoteResp
import com.valvotro.moses2.support.util.JsonMedia
import com.valvotro.moses2.support.util.JsonUtils
import com.valvotro.moses2.support.util.RetryBackoff

import java.io.IOException
import java.util.ArrayList
import java.util.Date

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 服务器标准时间同步器
 *
 * 获取服务器时间戳，并记录与系统时间的差值存入配置文件中。
 * 如时间同步失败，则直接使用系统时间。
 */
internal class StandardTimeSyncer(retryBackoff: RetryBackoff? = null)
	: AsyncConfigLoader<StandardTimeEntity>(retryBackoff) {

	override fun fetch() {
	}

	override fun notifySuccess(result: StandardTimeEntity) {
		super.notifySuccess(result)
		val timestamp = result.unixTimeStamp
		if (timestamp != null) {
			// The stored value is server time minus time since boot, so adding a later
			// elapsedRealtime reading gives a server-time estimate; e.g. timestamp 1,000,000 at
			// elapsedRealtime 400 stores 999,600.
			mosesContext?.preferences?.let {
				(it as? ConfigWriter)?.putLong("serverTimeDiff", timestamp - SystemClock.elapsedRealtime())
			}
			Logger.debug { "Sync server time success: ${Date(timestamp)}" }
		} else {
			Logger.debug { "Sync server time failed (invalid timestamp), use system time" }
		}
	}

	override fun notifyFailed() {
		super.notifyFailed()
		Logger.debug { "Sync server time failed, use system time" }
	}

	override fun clearData() {
	}

	override fun loadData(newFetch: Boolean, isRefresh: Boolean) {
		val context = mosesContext ?: return
		// With no configured URL the load is reported as done without posting a result.
		val baseUrl = context.preferences.getStringOrNull("remoteConfUrl") ?: run {
			postLoaded(true)
			return
		}
		val body = RequestBody.create(JsonMedia.JSON, "")
		// Avoids a doubled or missing slash whether or not the base URL ends in one.
		val url = baseUrl + (if (baseUrl.endsWith("/")) "" else "/") + "read/EWT/nowTimestamp/v1"
		val request = Request.Builder().url(url).post(body).build()
		val startTime = SystemClock.elapsedRealtime()
		AsyncConfigLoader.httpClient.newCall(request).enqueue(object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				postLoaded(false)
			}

			override fun onResponse(call: Call, response: Response) {
				// 认为前半段时间(来回时间的一半)花在服务器处理上，作为执行时间
				val execTime = (SystemClock.elapsedRealtime() - startTime) / 2
				if (response.isSuccessful) {
					// Parse errors are swallowed as null so they fall through to the failure path
					// below.
					val resultList = try {
						JsonUtils.fromJson<RemoteResp<ArrayList<StandardTimeEntity>>>(
								response.body()!!.string(), object : TypeToken<RemoteResp<ArrayList<StandardTimeEntity>>>() {}.type)?.resultList
					} catch (ignored: Exception) {
						null
					}
					val result = resultList?.firstOrNull()?.unixTimeStamp
					if (result != null) {
						postResult(StandardTimeEntity().apply {
							// E.g. an 800 ms round trip gives execTime 400, so a server stamp of
							// 1000 is posted as 1400.
							unixTimeStamp = result + execTime
						})
						return
					}
				}
				response.close()
				postLoaded(false)
			}
		})
	}

	companion object
}
