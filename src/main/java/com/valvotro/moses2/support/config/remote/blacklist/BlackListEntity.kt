/*
 * Maps one JSON blacklist entry, holding a URL and a client version.
 */
package com.valvotro.moses2.support.config.remote.blacklist

import android.support.annotation.Keep

import com.google.gson.annotations.Expose

@Keep
data class BlackListEntity(@Expose var url: String? = null, @Expose var clientVersion: String? = null)
