/*
 * Sealed root for payloads that carry an optional token.
 */
package com.syverex.la.allaboutplay.mediaplay.entity

sealed class TokenHolder(open val token: String?)
