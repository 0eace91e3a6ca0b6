/*
 * Loads a URL blacklist by POSTing the product name and app version to a remote config endpoint,
 * and caches it on disk as one JSON object per line in blacklist.txt. onLoaded builds the request
 * URL from preferences and enqueues it. A parsed list goes to postResult. Network errors and
 * non-2xx replies go through dispatchResult, which falls back to the local result passed in.
 * notifySuccess copies successful results into configManager as a string array of URLs. readCache
 * and isValid are the read and write sides of the same cache file.
 */
package com.valvotro.moses2.support.config.remote.blacklist

import com.google.gson.reflect.TypeToken

import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.config.remote.AsyncConfigLoader
import com.valvotro.moses2.support.config.remote.CachedConfigLoader
import com.valvotro.moses2.support.config.remote.RemoteReqParam
import com.valvotro.moses2.support.config.remote.RemoteResp
import com.valvotro.moses2.support.util.CacheDirectory
import com.valvotro.moses2.support.util.JsonMedia
import com.valvotro.moses2.support.util.JsonUtils
import com.valvotro.moses2.support.util.RetryBackoff

import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class BlackListRepository(backoff: RetryBackoff? = null) :
    CachedConfigLoader<List<BlackListEntity>>(backoff) {
    override fun cacheKey(): String {
        return "blacklist"
    }

    override fun notifySuccess(result: List<BlackListEntity>) {
        super.notifySuccess(result)

        // Stores only the URLs: entries whose url is null are dropped, so [{url=a}, {url=null}]
        // stores ["a"] under blackList. Nothing is stored when configManager is null.
        configManager?.also {
            it.putStringArray(
                key = "blackList",
                value = result.mapNotNull(BlackListEntity::url)
                    .toTypedArray()
            )
        }

        Logger.debug { "Load black list success (total ${result.size})" }
        result.forEachIndexed { i, entity ->
            Logger.debug { "($i) ${entity.url}" }
        }
    }

    override fun notifyFailed() {
        super.notifyFailed()
        Logger.debug { "Load black list failed" }
    }

    override fun fetch() {
        //do nothing
    }

    override fun onLoaded(
        force: Boolean,
        keepLocal: Boolean,
        localResult: List<BlackListEntity>?,
        retry: Boolean
    ) {
        // With no context, the method returns without posting any outcome.
        val context = mosesContext ?: return

        val url: String? = context.preferences.getStringOrNull(key = "remoteConfUrl")
        // Without a configured endpoint, the load is reported as failed before any request is
        // made.
        if (url == null) {
            postLoaded(failed = true)
            return
        }
        val product = context.preferences.getString(key = "productName", defaultValue = "unknown")
        // androidId is filled from deviceInfo.appVersion; together with product it forms the
        // RemoteReqParam JSON body.
        val androidId = context.deviceInfo.appVersion
        val postParam = JsonUtils.toJson(RemoteReqParam(product, androidId))

        val reqBody = RequestBody.create(JsonMedia.JSON, postParam)
        val appendSlash = if (url.endsWith("/")) "" else "/"
        val re = "$url${appendSlash}read/EWT/urlBlackList/v1"

        val request = Request.Builder().url(re).post(reqBody).build()
        AsyncConfigLoader.httpClient.newCall(request)
            .enqueue(object : Callback {
                // Network errors fall back to the local result instead of being reported as a
                // failed load.
                override fun onFailure(call: Call, e: IOException) {
                    dispatchResult(keepLocal = keepLocal, remoteResultList = localResult)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        var list: List<BlackListEntity>? = null

                        // Any parse exception, a null response object or a null resultList leaves
                        // list null, which is reported as a failed load.
                        try {
                            val body = response.body()!!.string()
                            val type = object :
                                TypeToken<RemoteResp<ArrayList<BlackListEntity>>>() {

                            }.type
                            val resp: RemoteResp<ArrayList<BlackListEntity>>? =
                                JsonUtils.fromJson(
                                    body,
                                    type
                                )

                            resp?.also { r -> list = r.resultList }
                        } catch (e: Exception) {
                            /* ignored, parse resp failed */
                        }

                        if (list != null) {
                            postResult(list!!)
                        } else {
                            postLoaded(failed = true)
                        }
                    } else {
                        // Non-2xx responses close the body and then fall back exactly like a
                        // network error.
                        response.body()?.close()
                        dispatchResult(keepLocal = keepLocal, remoteResultList = localResult)
                    }
                }
            })
    }

    /**
     * Settles the outcome when no fresh remote list is available. With keepLocal, the load
     * finishes as not failed and no list is posted. Otherwise the given list is posted; callers
     * pass localResult here. If that list is null, the load still finishes as not failed.
     */
    private fun dispatchResult(keepLocal: Boolean, remoteResultList: List<BlackListEntity>?) {
        if (keepLocal) {
            postLoaded(failed = false)
            return
        } else {
            if (remoteResultList != null) {
                postResult(remoteResultList)
            } else {
                postLoaded(failed = false)
            }
        }
    }

    override fun clearData() {
        /*no-op*/
    }

    fun reset() {
        /*no-op*/
    }

    /**
     * Parses blacklist.txt one JSON entity per line and skips lines that parse to null. Returns
     * null when there is no cache directory or no file. An empty file gives an empty list. The
     * list is created before reading, so an error midway returns the entries read so far.
     */
    override fun readCache(mosesContext: MosesContext): List<BlackListEntity>? {
        var blackList: MutableList<BlackListEntity>? = null

        val cacheDir = CacheDirectory.instance.ensureCacheDir(mosesContext)
        if (cacheDir != null) {
            try {
                val file = File(cacheDir, "blacklist.txt")
                if (file.exists()) {
                    Logger.debug { "Load blacklist cache from ${cacheDir.absolutePath}" }
                    FileReader(file).buffered(1024).useLines {
                        blackList = ArrayList()
                        it.forEach {
                            val entity: BlackListEntity? = JsonUtils.fromJson(
                                it,
                                BlackListEntity::class.java
                            )
                            if (entity != null) {
                                blackList!!.add(entity)
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger.error({ "Load blacklist cache error" }, e)
            }
        }

        blackList?.also { list ->
            list.forEachIndexed { i, blackListEntity ->
                Logger.debug { "$i ${blackListEntity.url}" }
            }
        }

        return blackList
    }

    /**
     * Writes the result to blacklist.txt, replacing any old file, one JSON entity per line so
     * readCache can parse it back. Returns false only on IOException. With no cache directory, or
     * if createNewFile returns false, nothing is written and true is returned.
     */
    override fun isValid(mosesContext: MosesContext, result: List<BlackListEntity>): Boolean {
        val cacheDir = CacheDirectory.instance.ensureCacheDir(mosesContext)
        if (cacheDir != null) {
            Logger.debug { "Cache blacklist at ${cacheDir.absolutePath}" }

            try {
                val file = File(cacheDir, "blacklist.txt")
                if (file.exists()) {
                    file.delete()
                }
                if (file.createNewFile()) {
                    val writer = BufferedWriter(FileWriter(file))
                    try {
                        result.forEach {
                            writer.write(JsonUtils.toJson(it))
                            writer.write("\n")
                        }
                        writer.flush()
                    } finally {
                        writer.close()
                    }
                }
            } catch (error: IOException) {
                Logger.error({ "Save blacklist to cache error" }, error)
                return false
            }
        }
        return true
    }

    companion object
}
