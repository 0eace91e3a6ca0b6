/*
 * Pairs an auth credential with a flag for ignoring connection type.
 */
package com.syverex.la.allaboutplay.trainer

import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder

data class AuthRequest(
        val ignoreConnectionType: Boolean,
        val authCredential: TokenHolder
)
