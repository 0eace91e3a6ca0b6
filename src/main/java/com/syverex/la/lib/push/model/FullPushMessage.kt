/*
 * Extends the detailed message with an optional image address field.
 */
package com.syverex.la.lib.push.model

open class FullPushMessage:DetailedPushMessage() {
    val imageUrl:String?=null

    companion object
}
