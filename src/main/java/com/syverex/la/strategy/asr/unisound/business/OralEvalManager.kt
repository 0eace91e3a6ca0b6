/*
 * Runs one oral-evaluation session at a time through IOralEvalSDK. start checks the service type
 * and the started flag, arms a main-thread timeout, builds an SDK config with
 * UnisoundConfig.initSdkConfig and starts the SDK with an SdkListener attached. The SDK is held
 * only weakly: pause cancels it, resume stops it, and both clear the timeout first. When the
 * timeout fires it calls resume, so an expired session is stopped rather than cancelled.
 * SdkListener reposts every callback to the main thread under the sessionTag saved by start, and
 * its stop, error and one-argument a callbacks call release so that a later start can run.
 */
package com.syverex.la.strategy.asr.unisound.business

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.syverex.la.lib.asr.callback.AsrResultListener
import com.syverex.la.lib.asr.callback.AudioDataListener
import com.syverex.la.lib.asr.callback.ExtendedResultListener
import com.syverex.la.lib.asr.config.AsrManager
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK
import com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory
import com.unisound.edu.oraleval.sdk.sep15.SDKError
import java.lang.ref.Reference
import java.lang.ref.WeakReference

internal object OralEvalManager {

    /**
     * Blocks a second start while a session is running. It is set in start before the SDK exists
     * and cleared only by release.
     */
    @Volatile
    private var started: Boolean = false
    /**
     * 识别sessionTag
     */
    private var sessionTag: String? = null

    /**
     * Because the reference is weak, pause and resume do nothing once the SDK object has been
     * collected.
     */
    private var sdkRef: Reference<IOralEvalSDK>? = null

    private val mCx by lazy {
        AsrManager.context
    }

    private val mHande by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * This is the timeout action. It ends the session through resume, so it calls stop and not
     * cancel.
     */
    private val mRunnable by lazy {
        Runnable { resume() }
    }

    fun <T : AsrResultListener> start(sessionTag: String?, serviceType: String?, listener: T?) {
        // Uses a 60000 ms timeout and no audio listener.
        start(sessionTag, serviceType, listener, null, 60000L)
    }

    fun <T : AsrResultListener> start(
        sessionTag: String?,
        serviceType: String?,
        listener: T?,
        audioListener: AudioDataListener?,
        timeout: Long?,
        ) {
        if (TextUtils.isEmpty(serviceType)) return
        if (started) return
        // A null, zero or negative timeout arms no timer. The pending timeout is cleared first, so
        // at most one is queued. For example, 60000 makes resume run 60 s later unless pause or
        // resume runs before then.
        timeout?.let {
            if (it > 0L) {
                cancelTimeout()
                mHande.postDelayed(mRunnable, it)
            }
        }
        started = true
        this.sessionTag = sessionTag
        val sdkConfig = UnisoundConfig.initSdkConfig(serviceType)
        if (sdkConfig != null) {
            val context = mCx
            if (context != null) {
                val sdk = OralEvalSDKFactory.start(context, sdkConfig, createListener(listener, audioListener))
                if (sdk != null) {
                    // A reference is kept only if the factory returned an SDK.
                    sdkRef = WeakReference(sdk)
                }
            }
        }
    }

    fun pause() {
        cancelTimeout()
        // Ends the session through cancel, while resume and the timeout end it through stop.
        sdkRef?.get()?.cancel()
    }

    fun resume() {
        cancelTimeout()
        sdkRef?.get()?.stop()
    }

    private fun <T : AsrResultListener> createListener(
        listener: T?,
        audioListener: AudioDataListener?,
        ): IOralEvalSDK.ICallback {
        return SdkListener(audioListener, listener)
    }

    private class SdkListener<T : AsrResultListener>(
        private val audioListener: AudioDataListener?,
        private val resultListener: T?,
        ) :
        IOralEvalSDK.ICallback {

        override fun onCancel() {
            // Only an ExtendedResultListener is told about a cancel, and this path does not call
            // release.
            if (resultListener is ExtendedResultListener){
                Handler(Looper.getMainLooper()).post {
                    resultListener.onCancel(sessionTag)
                }
            }
        }

        override fun a() {
            // Reports failure code 1 after releasing.
            release()
            Handler(Looper.getMainLooper()).post {
                resultListener?.onFailure(sessionTag, 1L)
            }
        }

        override fun onStart(sdk: IOralEvalSDK?, status: Int) {
            Handler(Looper.getMainLooper()).post {
                resultListener?.onStart(sessionTag)
            }
        }

        override fun onStop(
            sdk: IOralEvalSDK?,
            key: String?,
            isFinal: Boolean,
            text: String?,
            result: IOralEvalSDK.EndReason?,
            ) {
            // release runs at once on the callback's thread, but the listener runs later on the
            // main thread. started is therefore already false when onResult is called, so a start
            // made from inside it is not rejected.
            release()
            Handler(Looper.getMainLooper()).post {
                resultListener?.onResult(
                    sessionTag,
                    text,
                    UnisoundConfig.parseScoreJson(key))
            }
        }

        override fun onError(
            sdk: IOralEvalSDK?,
            error: SDKError?,
            offlineError: IOralEvalSDK.OfflineSDKError?,
            ) {
            release()
            Handler(Looper.getMainLooper()).post {
                // Unknown_word maps to onFailure 2, and Network, Device and Server map to
                // onException 0, 1 and 2. Each return@post skips the fallback, so any other
                // category, or a null error, ends in onException 3.
                val category = error?.category
                if (category != null) {
                    when (category) {
                        SDKError.Category.Unknown_word -> {
                            resultListener?.onFailure(sessionTag, 2L)
                            return@post
                        }
                        SDKError.Category.Network -> {
                            resultListener?.onException(sessionTag, 0L)
                            return@post
                        }
                        SDKError.Category.Device -> {
                            resultListener?.onException(sessionTag, 1L)
                            return@post
                        }
                        SDKError.Category.Server -> {
                            resultListener?.onException(sessionTag, 2L)
                            return@post
                        }
                        else -> {

                        }
                    }
                }
                resultListener?.onException(sessionTag, 3L)
            }
        }

        /**
         * Partial results are dropped.
         */
        override fun a(sdk: IOralEvalSDK?, partial: String?) {

        }

        /**
         * Opus-encoded audio is dropped; only raw audio is forwarded.
         */
        override fun onOpusData(
            sdk: IOralEvalSDK?,
            audioBuffer: ByteArray?,
            offset: Int,
            length: Int,
            ) {

        }

        override fun onAudioData(
            sdk: IOralEvalSDK?,
            audioData: ByteArray?,
            offset: Int,
            length: Int,
            ) {
            // The buffer is passed on as received, along with its offset and length.
            Handler(Looper.getMainLooper()).post {
                audioListener?.onAudioData(sessionTag, audioData, offset, length)
            }
        }

        override fun onVolume(sdk: IOralEvalSDK?, state: Int) {
            // The volume level reaches the audio listener as onProgress.
            Handler(Looper.getMainLooper()).post {
                audioListener?.onProgress(sessionTag, state)
            }
        }

    }

    /**
     * 释放资源
     */
    private fun release() {
        // Resets the state so the next start can begin a new session.
        started = false
        sdkRef?.clear()
        sdkRef = null
    }

    private fun cancelTimeout() {
        // Clears everything queued on this handler, which only ever carries mRunnable.
        mHande?.removeCallbacksAndMessages(null)
    }

}
