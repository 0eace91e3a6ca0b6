/*
 * Adds optional subtitle and summary text to the base push message.
 */
package com.syverex.la.lib.push.model

open class DetailedPushMessage:PushMessage() {
    var subtitle:String?=null
    var summary:String?=null

    companion object
}
