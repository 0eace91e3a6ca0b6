package com.valvotro.moses2.support.config.remote

import android.support.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * 拉取远程配置请求实体
 */
@Keep
data class RemoteReqParam(
        @Expose
        var serviceLine: String?,
        @Expose
        var clientVersion: String?,
        @Expose
        var appType: String = "android")
