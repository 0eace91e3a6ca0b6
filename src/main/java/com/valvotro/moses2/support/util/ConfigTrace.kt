package com.valvotro.moses2.support.util

import com.valvotro.moses2.Logger

/**
 * Records the steps of the config sources (attach / detach) in the Moses log.
 */
object ConfigTrace {

    @JvmStatic
    fun trace(step: String) {
        Logger.verbose("ConfigTrace") { step }
    }
}
