/*
 * Converts config into a parcelable form.
 */
package com.valvotro.moses2.support.config

interface ParcelableConfigProvider {
    fun toParcelable(): ParcelableMosesConfig
}
