package com.valvotro.moses2.support.util

/**
 * How long a cached remote config stays fresh, in the units of DeviceInfo.timestamp (ms).
 */
class ExpireTime(val expireTime: Long) {

    companion object {
        /**
         * One day.
         */
        @JvmField
        val EXPIRE_TIME_DEFAULT = ExpireTime(24L * 60 * 60 * 1000)
    }
}
