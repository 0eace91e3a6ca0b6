/*
 * Single-field Gson model holding a server timestamp, null when no value was set.
 */
package com.valvotro.moses2.support.config.remote.standardtime

import android.support.annotation.Keep

import com.google.gson.annotations.Expose

@Keep
internal data class StandardTimeEntity(
    @Expose var unixTimeStamp: Long? = null
)
