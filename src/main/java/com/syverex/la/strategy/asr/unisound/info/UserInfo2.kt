/*
 * Supplies the user identity a config carries, and the id it returns may be null.
 */
package com.syverex.la.strategy.asr.unisound.info

interface UserInfo2 {
    /**
     * userId
     */
    fun getUserId(): String?
}
