/*
 * Builds and caches one start configuration for the oral-evaluation SDK from settings read from
 * ConfigManager and AsrManager, and turns the SDK's JSON score result into a RecognizeBatch. The
 * first initSdkConfig call with a non-empty key creates the shared sdkConfig and applies every
 * setting that is present. Later calls reuse that object and only pass the new key to b.
 * parseScoreJson does not depend on that state: it maps the top-level score, then each entry of
 * "lines", then each entry of its "words".
 */
package com.syverex.la.strategy.asr.unisound.business

import android.text.TextUtils
import com.syverex.la.lib.asr.config.AsrManager
import com.syverex.la.lib.asr.model.RecognizeBatch
import com.syverex.la.lib.asr.model.RecognizeItem
import com.syverex.la.lib.asr.model.RecognizeParams
import com.syverex.la.strategy.asr.unisound.config.ConfigManager
import com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory
import org.json.JSONObject

/**
 * 云知声sdk配置
 */
class UnisoundConfig {

    companion object {

        /**
         * Held in the companion, so every caller shares one instance. It stays null until
         * initSdkConfig gets a non-empty key, and nothing here resets it.
         */
        private var sdkConfig: OralEvalSDKFactory.StartConfig? = null

        /**
         * Each lazy value is read once, on first access, so later changes in ConfigManager or
         * AsrManager are not picked up.
         */
        private val isVadAble by lazy { ConfigManager.isVadEnabled() }//开启VAD
        private val vadWaitMs by lazy { ConfigManager.getVadMs()?.toInt()}//VAD后端截止时长
        private val scoreAdjuest by lazy { ConfigManager.getSpeed() }//评速
        private val serviceType by lazy { ConfigManager.getServiceType() }//业务类型
        private val userInfo by lazy { ConfigManager.getUserInfo() }//用户信息
        private val volumeReport by lazy { ConfigManager.isVerbose() }//是否开启音量上报

        private val isDebug by lazy { AsrManager.isOffline }//调试参数

        /**
         * A null or empty key returns null and leaves any cached config as it is.
         */
        fun initSdkConfig(key: String?): OralEvalSDKFactory.StartConfig? {
            if (TextUtils.isEmpty(key)) {
                return null
            }
            // Each optional setting is applied only when its value is non-null, so a missing
            // setting keeps whatever default StartConfig has.
            if (sdkConfig == null) {
                sdkConfig = OralEvalSDKFactory.StartConfig(key)

                userInfo?.let {
                    sdkConfig!!.a(it.getUserId())
                }

                isVadAble?.let {
                    sdkConfig!!.a(it)
                }

                // The same millisecond value is passed to both a and b.
                vadWaitMs?.let {
                    sdkConfig!!.a(it)
                    sdkConfig!!.b(it)
                }

                scoreAdjuest?.let {
                    sdkConfig!!.a(it)
                }

                isDebug?.let {
                    sdkConfig!!.b(it)
                }

                serviceType?.let {
                    sdkConfig!!.c(it)
                }

                volumeReport?.let {
                    sdkConfig!!.e(it)
                }

                // Called with true on every newly built config, after the optional settings.
                sdkConfig!!.c(true)
            } else {
                // Reuse keeps every earlier setting; only the new key is handed to b, and the lazy
                // values are not read again.
                sdkConfig!!.b(key)
            }

            return sdkConfig
        }

        /**
         * 解析识别结果
         */
        fun parseScoreJson(json: String?): RecognizeBatch? {
            if (json == null) {
                return null
            }
            // Malformed JSON makes the JSONObject constructor throw JSONException, which is not
            // caught here.
            val jsonObj = JSONObject(json)
            // Without a top-level score the result is null, even when "lines" is present.
            if (!jsonObj.has("score")) {
                return null
            }
            val result = RecognizeBatch()
            // Doubles are truncated toward zero, so 87.9 becomes 87.
            val score = jsonObj.getDouble("score").toInt()
            result.code = score
            if (jsonObj.has("lines")) {
                val array = jsonObj.getJSONArray("lines")
                val arrayLen = array.length()
                // An empty or missing lines array leaves result.items unset instead of setting an
                // empty list.
                if (arrayLen > 0) {
                    val list = ArrayList<RecognizeParams>()
                    for (i in 0 until arrayLen) {
                        val cell: JSONObject = array.getJSONObject(i)
                        val obj = RecognizeParams()
                        // The four line scores are stored in these slots as they stand: fluency in
                        // minDuration, integrity in maxDuration, pronunciation in minVolume, and
                        // score in maxVolume.
                        if (cell.has("fluency")) {
                            val fluency = cell.getDouble("fluency").toInt()
                            obj.minDuration = (fluency)
                        }
                        if (cell.has("integrity")) {
                            val integrity = cell.getDouble("integrity").toInt()
                            obj.maxDuration=(integrity)
                        }
                        if (cell.has("pronunciation")) {
                            val pronunciation =
                                cell.getDouble("pronunciation").toInt()
                            obj.minVolume=(pronunciation)
                        }
                        if (cell.has("score")) {
                            val s = cell.getDouble("score").toInt()
                            obj.maxVolume=(s)
                        }
                        if (cell.has("words")) {
                            val wordsArray = cell.getJSONArray("words")
                            val len = wordsArray.length()
                            if (len > 0) {
                                val items = ArrayList<RecognizeItem>()
                                for (j in 0 until len) {
                                    val word = wordsArray.getJSONObject(j)
                                    val item = RecognizeItem()
                                    if (word.has("type")) {
                                        val type = word.getInt("type")
                                        // 类型 0 和 4 的词不计入结果
                                        if (type == 0) {
                                            continue
                                        }
                                        if (type == 4) {
                                            continue
                                        }
                                        if (type == 7) {
                                            item.finished=(true)
                                        }
                                    }
                                    if (word.has("text")) {
                                        val text = word.getString("text")
                                        item.text=(text)
                                    }
                                    if (word.has("score")) {
                                        // The word score is scaled by ten and then truncated, so
                                        // 8.76 becomes 87.
                                        item.sequence =((word.getDouble("score") * 10).toInt())
                                    }
                                    items.add(item)
                                }
                                obj.items=(items)
                            }
                        }
                        // Every line is added, even one without any recognized keys or kept words.
                        list.add(obj)
                    }
                    result.items=(list)
                }
            }
            return result
        }
    }

}
