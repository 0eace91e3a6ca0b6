package com.syverex.la.strategy.asr.unisound.config

import com.syverex.la.strategy.asr.unisound.constants.UnisoundServiceType
import com.syverex.la.strategy.asr.unisound.constants.UnisoundVadMs
import com.syverex.la.strategy.asr.unisound.info.UserInfo2

class UnisoundConfig(builder: Builder) {

    val vadEnabled: Boolean
    val userInfo: UserInfo2?
    val vadMs: Long
    val speed: Float
    val serviceType: String
    val verbose: Boolean

    /**
     * The builder methods store their values as shared defaults that every new config picks up.
     */
    companion object Builder {
        private var defaultUserInfo: UserInfo2? = null
        private var defaultVad: Boolean = false
        private var defaultVadMs: Long = 2000L
        private var defaultSpeed: Float = 1f
        private var defaultServiceType: String = ""
        private var defaultVerbose: Boolean = false

        fun setUserInfo(info: UserInfo2): Builder {
            defaultUserInfo = info
            return this
        }

        fun setVad(vad: Boolean): Builder {
            defaultVad = vad
            return this
        }

        fun setVadMs(@UnisoundVadMs.VadMs vadMs: Long): Builder {
            defaultVadMs = vadMs
            return this
        }

        fun setSpeed(speed: Float?): Builder {
            if (speed != null) {
                defaultSpeed = speed
            }
            return this
        }

        fun setServiceType(@UnisoundServiceType.ServiceType type: String): Builder {
            defaultServiceType = type
            return this
        }

        fun build(): UnisoundConfig {
            return UnisoundConfig(this)
        }

    }

    init {
        vadEnabled = defaultVad
        userInfo = defaultUserInfo
        vadMs = defaultVadMs
        speed = defaultSpeed
        serviceType = defaultServiceType
        verbose = defaultVerbose
    }
}
