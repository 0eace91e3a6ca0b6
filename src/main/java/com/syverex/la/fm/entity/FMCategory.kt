/*
 * Key/value category whose isCheck selection flag defaults to false, unselected.
 */
package com.syverex.la.fm.entity

import java.io.Serializable

data class FMCategory(
    var key: String? = null,
    var value: String? = null,
    var isCheck: Boolean = false
) : Serializable, RestrictedBase()
