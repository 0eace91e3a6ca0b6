/*
 * Returns a new random UUID string on each call.
 */
package com.valvotro.moses2.support.util

import java.util.UUID

object UuidGenerator {

    fun randomUuid(): String {
        return UUID.randomUUID().toString()
    }
}
