package com.syverex.la.lib.push.handler.message

/**
 * Turns a pushed payload into a push message.
 */
interface MessageParser {
    fun parse(body: String?): Any?
}
