/*
 * Contract for sending event batches: upload reports each batch back through UploadCallback, and
 * state listeners receive the uploader with a boolean uploading flag.
 */
package com.valvotro.moses2.upload

import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.event.Event

/**
 * 事件上传组件
 */
interface EventUploader : Lifecycle {

    /**
     * 上传结果回调
     */
    interface UploadCallback {
        /**
         * Both callbacks receive an event list, so the caller can tell which batch succeeded or
         * failed.
         */
        fun onSuccess(events: List<Event>)
        fun onFailure(events: List<Event>)
    }

    /**
     * 上传状态变化监听
     */
    interface UploadStateListener {
        fun onStateChanged(uploader: EventUploader, uploading: Boolean)
    }

    fun addListener(listener: UploadStateListener)

    fun removeListener(listener: UploadStateListener)

    /**
     * 上传[events]，结果通过[callback]返回
     */
    fun upload(events: List<Event>, callback: UploadCallback)

    /**
     * @return 正在上报数据
     */
    fun isUploading(): Boolean

    /**
     * @return 数据上报过程是否已经暂停
     */
    fun isPaused(): Boolean

}
