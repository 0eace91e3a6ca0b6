/*
 * Copies companion-level defaults into a read-only config. Callers chain the setDefault calls on
 * the companion, then build snapshots whatever values are current at that moment. Values persist
 * between builds, so setDefaultSpeed(1.5f).build() followed by another build() gives 1.5 both
 * times.
 */
package com.syverex.la.strategy.asr.unisound.config

import com.syverex.la.strategy.asr.unisound.constants.UnisoundServiceType
import com.syverex.la.strategy.asr.unisound.constants.UnisoundVadMs
import com.syverex.la.strategy.asr.unisound.info.UserInfo2

class UnisoundConfig(builder: Companion) {

    val vadEnabled: Boolean
    /**
     * This stays null until setDefaultUserInfo is called, and ConfigManager.validate rejects a
     * config where it is null.
     */
    val userInfo: UserInfo2?
    val vadMs: Long
    val speed: Float
    val serviceType: String
    val verbose: Boolean

    /**
     * The builder methods store their values as shared defaults that every new config picks up.
     */
    companion object {
        private var defaultUserInfo: UserInfo2? = null
        private var defaultVad: Boolean = false
        /**
         * The silence timeout defaults to 2000 ms.
         */
        private var defaultVadMs: Long = 2000L
        private var defaultSpeed: Float = 1f
        /**
         * With this empty default, OralEvalManager.start returns without doing anything.
         */
        private var defaultServiceType: String = ""
        private var defaultVerbose: Boolean = false

        fun setDefaultUserInfo(info: UserInfo2): Companion {
            defaultUserInfo = info
            return this
        }

        fun setDefaultVad(vad: Boolean): Companion {
            defaultVad = vad
            return this
        }

        fun setDefaultVadMs(@UnisoundVadMs.VadMs vadMs: Long): Companion {
            defaultVadMs = vadMs
            return this
        }

        /**
         * A null speed keeps the previous default. The range is not checked here;
         * ConfigManager.validate enforces it.
         */
        fun setDefaultSpeed(speed: Float?): Companion {
            if (speed != null) {
                defaultSpeed = speed
            }
            return this
        }

        fun setDefaultServiceType(@UnisoundServiceType.ServiceType type: String): Companion {
            defaultServiceType = type
            return this
        }

        fun build(): UnisoundConfig {
            return UnisoundConfig(this)
        }

    }

    /**
     * The values are read from the companion when the object is built, so later setDefault calls
     * do not change a config that already exists.
     */
    init {
        vadEnabled = defaultVad
        userInfo = defaultUserInfo
        vadMs = defaultVadMs
        speed = defaultSpeed
        serviceType = defaultServiceType
        verbose = defaultVerbose
    }
}
