/*
 * Gives every caller the same private "moses" preferences file, which DeviceIdProvider uses to
 * cache its UUID.
 */
package com.valvotro.moses2.support.util

import android.content.Context
import android.content.SharedPreferences
import com.valvotro.moses2.MosesContext

object PrefsProvider {

    fun getPreferences(mosesContext: MosesContext): SharedPreferences {
        return mosesContext.context.getSharedPreferences("moses", Context.MODE_PRIVATE)
    }
}
