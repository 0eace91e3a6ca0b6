/*
 * A Serializable key and value pair with a checked flag, defaulting to null, null and false.
 */
package com.syverex.la.fm.entity

import java.io.Serializable

data class FMStar(
        var key: String? = null,
        var value: String? = null,
        var isCheck: Boolean = false
) : RestrictedBase(), Serializable
