/*
 * Supplies device and session details through the DeviceInfo interface. Build-derived values are
 * read once when the object is created. Values that need the Android context are fetched lazily on
 * first access and then kept. User, device and channel identifiers are read from the shared
 * preferences on every access, so later preference writes show up immediately. Missing values
 * become empty strings.
 */
package com.valvotro.moses2.support

import android.os.Build
import android.os.SystemClock
import com.valvotro.moses2.DeviceInfo
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.util.DeviceUtils

class DeviceInfoImpl(val mosesContext: MosesContext) : DeviceInfo {

    override val brand: String = Build.BRAND ?: ""

    override val platform: String = "Android"

    override val platformVersion: String = Build.VERSION.RELEASE ?: ""

    override val mosesVersion: String = "2.0.90"

    override val model: String = Build.MODEL ?: ""

    override val appVersion: String
        get() = _appVersion

    override val phoneNumber: String
        get() = _phoneNumber

    override val imei: String
        get() = _imei

    override val imsi: String
        get() = _imsi

    override val resolution: String
        get() = _resolution

    override val language: String
        get() = _language

    override val carrier: String
        get() = _carrier

    override val deviceId: String
        get() = mosesContext.preferences.getString("deviceId", "")

    override val timestamp: Long
        get() {
            // A stored positive offset switches to the monotonic clock plus that offset; zero or a
            // negative value falls back to wall time. For example, diff 1000 with elapsedRealtime
            // 5000 gives 6000.
            val diff = mosesContext.preferences.getLong("serverTimeDiff", 0L)
            return if (diff > 0L) {
                SystemClock.elapsedRealtime() + diff
            } else {
                System.currentTimeMillis()
            }
        }

    override val userId: String
        get() = mosesContext.preferences.getString("userId", "")

    override val channel: String
        get() = mosesContext.preferences.getString("channel", "")

    /**
     * Each lazy value is computed at most once per instance, on first read, and a null result is
     * cached as an empty string.
     */
    private val _appVersion by lazy { DeviceUtils.getAppVersionName(mosesContext.context) ?: "" }

    private val _phoneNumber by lazy { DeviceUtils.getPhoneNumber(mosesContext.context) ?: "" }

    private val _imei by lazy { DeviceUtils.getDeviceId(mosesContext.context) ?: "" }

    private val _imsi by lazy { DeviceUtils.getImsi(mosesContext.context) ?: "" }

    private val _resolution by lazy { DeviceUtils.getScreenResolution(mosesContext.context) ?: "" }

    private val _carrier by lazy { DeviceUtils.getOperatorName(mosesContext.context) ?: "" }

    /**
     * Reads the locale of the context's configuration at first access only, so a later language
     * change is not reflected.
     */
    private val _language by lazy {
        mosesContext.context.resources.configuration.locale.language ?: ""
    }
}
