/*
 * Keeps strategy parameters for event reporting: a cached copy lives in preferences under the key
 * "strategyParams", and a remote copy is fetched after each load. readCache parses the stored
 * JSON, and isValid writes every result back to that same key before accepting it. onLoaded drives
 * the network step. With no remoteConfUrl it finishes at once; otherwise it POSTs the product name
 * and app version, posts the first entity in resultList, and falls back through applyFallback when
 * the request fails. notifySuccess then copies each non-null field into the configManager
 * reporting settings.
 */
package com.valvotro.moses2.support.config.remote.strategyparams

import com.google.gson.reflect.TypeToken
import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.config.remote.AsyncConfigLoader
import com.valvotro.moses2.support.config.remote.CachedConfigLoader
import com.valvotro.moses2.support.config.remote.RemoteReqParam
import com.valvotro.moses2.support.config.remote.RemoteResp
import com.valvotro.moses2.support.util.JsonMedia
import com.valvotro.moses2.support.util.JsonUtils
import com.valvotro.moses2.support.util.PrefsProvider
import com.valvotro.moses2.support.util.RetryBackoff
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 策略参数
 */
internal class StrategyParamsConfig(retryBackoff: RetryBackoff? = null) : CachedConfigLoader<StrategyParamsEntity>(retryBackoff) {

    /**
     * The network request is issued in onLoaded instead.
     */
    override fun fetch() {
        //do nothing
    }

    override fun cacheKey(): String {
        // Same string as the preferences key written literally in readCache and isValid.
        return "strategyParams"
    }

    override fun clearData() {

    }

    override fun readCache(mosesContext: MosesContext): StrategyParamsEntity? {
        // 本地读取
        val savedJson = PrefsProvider.getPreferences(mosesContext).getString("strategyParams", null)
        // A missing or blank stored value yields null without calling the JSON parser.
        val entity = if (savedJson.isNullOrBlank()) null
            else JsonUtils.fromJson(savedJson, StrategyParamsEntity::class.java)
        entity?.let {
            Logger.debug { "Load strategy params from cache" }
            Logger.debug {
                "pageRowLimit=${it.pageRowLimit}, batchPageRowLimit=${it.batchPageRowLimit}" +
                    ", intervalTime=${it.intervalTime}, batchVideoRowLimit=${it.batchVideoRowLimit}"
            }
        }

        return entity
    }

    /**
     * Persisting happens here as a side effect, and the method returns true for every result, so
     * no fetched entity is rejected.
     */
    override fun isValid(mosesContext: MosesContext, result: StrategyParamsEntity): Boolean {
        // 缓存结果
        val json = JsonUtils.toJson(result)
        Logger.debug { "Save strategy params to cache: $json" }
        PrefsProvider.getPreferences(mosesContext).edit().putString("strategyParams", json).apply()
        return true
    }

    override fun onLoaded(fromCache: Boolean, loaded: Boolean, entity: StrategyParamsEntity?, isFirst: Boolean) {
        // Nothing is requested or posted while mosesContext is null.
        mosesContext?.run {
            val baseUrl: String? = preferences.getStringOrNull("remoteConfUrl")
            if (baseUrl == null) {
                postLoaded(true)
            } else {
                // 从服务器读取配置信息
                // 封装请求参数
                val productName = preferences.getString("productName", "unknown")
                // The systemType field of the request is filled with the app version.
                val systemType = this.deviceInfo.appVersion
                val param = RemoteReqParam(productName, systemType)
                val body = RequestBody.create(JsonMedia.JSON, JsonUtils.toJson(param))
                // 完整URL
                val url = baseUrl + (if (baseUrl.endsWith("/"))"" else "/") + "read/EWT/getGlobalConf/v1"
                val request = Request.Builder().url(url).post(body).build()
                AsyncConfigLoader.httpClient
                    .newCall(request)
                    .enqueue(object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            if (response.isSuccessful) {
                                var result: ArrayList<StrategyParamsEntity>? = null
                                try {
                                    // Any parse error, including a null body hitting !!, is
                                    // swallowed and leaves result null, which ends in
                                    // postLoaded(true).
                                    val resp = JsonUtils.fromJson<RemoteResp<ArrayList<StrategyParamsEntity>>>(response.body()!!.string(),
                                        object : TypeToken<RemoteResp<ArrayList<StrategyParamsEntity>>>() {}.type)
                                    result = resp?.resultList
                                } catch (e: Exception) {
                                    //ignore
                                }

                                // Only the first list entry is used; an empty or missing list is
                                // treated like a parse failure.
                                val entity = result?.firstOrNull()
                                if (entity != null) {
                                    postResult(entity)
                                } else {
                                    postLoaded(true)
                                }
                            } else{
                                // 请求返回失败
                                response.close()
                                // A non-success status is handled the same way as a transport
                                // failure.
                                applyFallback(loaded, entity)
                            }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            // 请求失败
                            applyFallback(loaded, entity)
                        }
                    })
            }
        }
    }

    /**
     * With loaded false, the entity handed to onLoaded is posted if present, else postLoaded(true)
     * is called; with loaded true, postLoaded(false) is called.
     */
    private fun applyFallback(loaded: Boolean, entity: StrategyParamsEntity?) {
        if (!loaded) {
            if (entity != null) {
                postResult(entity)
            } else {
                postLoaded(true)
            }
        } else {
            postLoaded(false)
        }
    }

    companion object {

    }

    override fun notifySuccess(result: StrategyParamsEntity) {
        super.notifySuccess(result)
        // 设置策略信息
        configManager?.run {
            // Only non-null fields overwrite the stored settings. Each put notifies on its own.
            result.pageRowLimit?.let { putInt("reportThreshold", it) }
            result.batchPageRowLimit?.let { putInt("reportBatchSize", it) }
            //两次上传之间的间隔时间,单位秒
            result.intervalTime?.let { putLong("reportPeriodicInterval", it * 1000) }
            result.batchVideoRowLimit?.let { putInt("reportPeriodicBatchSize", it) }
        }

        Logger.debug { "Load strategy params success" }
        Logger.debug {
            "pageRowLimit=${result.pageRowLimit}, batchPageRowLimit=${result.batchPageRowLimit}" +
                ", intervalTime=${result.intervalTime}, batchVideoRowLimit=${result.batchVideoRowLimit}"
        }
    }

    /**
     * Beyond the base handling, a failure only adds a log line.
     */
    override fun notifyFailed() {
        super.notifyFailed()
        Logger.debug { "Load strategy params failed" }
    }
}
