/*
 * Holds the shared OkHttp media type for UTF-8 JSON bodies.
 */
package com.valvotro.moses2.support.util

import okhttp3.MediaType

object JsonMedia {
    @JvmField
    val JSON: MediaType = MediaType.parse("application/json; charset=utf-8")!!
}
