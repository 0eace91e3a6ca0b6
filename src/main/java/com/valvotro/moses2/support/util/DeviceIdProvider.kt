/*
 * Produces one device UUID and caches it in the shared "moses" preferences. deviceUuid returns a
 * stored non-blank value when there is one. Otherwise it reads the Android id, the telephony
 * device and subscriber ids, and the Wi-Fi MAC. Each comes from a private helper that swallows
 * exceptions and gives back an empty string when a permission is missing or the value is
 * unavailable. The chosen identifiers are hashed into a name-based UUID, with a random UUID as the
 * last resort, and the result is written back so later calls are served from the cache.
 */
package com.valvotro.moses2.support.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.telephony.TelephonyManager
import com.valvotro.moses2.MosesContext
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

class DeviceIdProvider(
    private val mosesContext: MosesContext
) {

    fun deviceUuid(): String {
        val deviceUuidKey = "device_uuid"

        // A missing key yields null and a blank stored value is ignored, so both cases fall
        // through to recomputation.
        val cachedDeviceUuid = PrefsProvider.getPreferences(mosesContext).getString(deviceUuidKey, null)
        if (!cachedDeviceUuid.isNullOrBlank()) {
            return cachedDeviceUuid
        }

        // 基于设备id、wifi mac地址，保证重装App之后的uuid相同，当没有读取设备id权限时，退化为wifi mac地址
        var androidId: String? = getAndroidId(mosesContext.context)
        var imei = getImei(mosesContext.context)
        val imsi = getImsi(mosesContext.context)
        // Whether the Android id itself was missing, before falling back to the IMSI
        val androidIdMissing = androidId.isNullOrBlank()

        // The IMSI stands in only when the Android id is blank, and a blank IMSI leaves androidId
        // null.
        if (androidIdMissing) {
            androidId = if (!imsi.isNullOrBlank()) imsi else null
        }

        // The Wi-Fi MAC is consulted only when the original Android id was missing. If the Android
        // id existed, a blank IMEI becomes null instead.
        if (imei.isNullOrBlank()) {
            imei = if (androidIdMissing) {
                getWifiMacAddress(mosesContext.context).takeIf { !it.isNullOrBlank() }
            } else {
                null
            }
        }

        // Reaching here means the cached value is null or blank, so the random fallback below
        // still runs when nothing gets hashed.
        var deviceUuid: String? = cachedDeviceUuid
        if (!androidId.isNullOrBlank() || !imei.isNullOrBlank()) {
            try {
                // nameUUIDFromBytes is deterministic, so the same identifier string always maps to
                // the same UUID.
                deviceUuid = UUID.nameUUIDFromBytes((androidId + imei).toByteArray(Charset.forName("utf8"))).toString()
            } catch (ignore: UnsupportedEncodingException) {
                // UTF-8 is built-in
            }
        }

        // The random UUID becomes stable only because it is persisted below. Clearing the
        // preferences produces a new one.
        if (deviceUuid.isNullOrBlank()) {
            deviceUuid = UUID.randomUUID().toString()
        }

        PrefsProvider.getPreferences(mosesContext).edit().putString(deviceUuidKey, deviceUuid).apply()

        return deviceUuid
    }

    /**
     * Returns the secure Android id, or an empty string when the lookup throws or returns one
     * fixed rejected value.
     */
    private fun getAndroidId(context: Context): String {
        try {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if ("9774d56d682e549c" != androidId) {
                return androidId
            }
        } catch (ignore: Exception) {
        }

        return ""
    }

    @SuppressLint("MissingPermission")
    private fun getImei(context: Context): String? {
        try {
            // Without READ_PHONE_STATE the telephony manager is never queried and the result is an
            // empty string.
            val hasPermission = ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
            var imei: String? = null
            if (hasPermission) {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.apply {
                    imei = deviceId
                }
            }

            if (imei == null) {
                imei = ""
            }

            // One fixed value is treated as no IMEI and mapped to an empty string.
            if ("000000000000000" != imei) {
                return imei
            }
        } catch (ignore: Exception) {
        }

        return ""
    }

    @SuppressLint("MissingPermission")
    private fun getImsi(context: Context): String? {
        try {
            val hasPhoneStatePermission = ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
            var imsi: String? = null
            if (hasPhoneStatePermission) {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.apply {
                    imsi = subscriberId
                }
            }

            // A null subscriber id becomes empty, so callers need only a blank check.
            return imsi ?: ""
        } catch (ignore: Exception) {
        }

        return ""
    }

    @SuppressLint("MissingPermission")
    private fun getWifiMacAddress(context: Context): String? {
        try {
            // This needs ACCESS_WIFI_STATE. A null connectionInfo or address also ends as an empty
            // string.
            val hasWifiStatePermission = ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED
            var wifiMacAddress: String? = null
            if (hasWifiStatePermission) {
                (context.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.apply {
                    connectionInfo?.also { wifiMacAddress = it.macAddress }
                }
            }

            if (wifiMacAddress == null) {
                wifiMacAddress = ""
            }

            return wifiMacAddress
        } catch (ex: Exception) {
            return ""
        }
    }

    companion object
}
