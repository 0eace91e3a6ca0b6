/*
 * Adds string and long writes to the read-only Preferences contract.
 */
package com.valvotro.moses2.support.config

import com.valvotro.moses2.Preferences

interface ConfigWriter : Preferences {
    fun putString(key: String, value: String)
    fun putLong(key: String, value: Long)
}
