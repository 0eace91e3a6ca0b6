/*
 * Serializable pair of nullable lists: FMStar anchors and FMCategory types.
 */
package com.syverex.la.fm.entity

import java.io.Serializable

data class FMFiltersEntity(
    var anchorList: List<FMStar>? = null,
    var typeList: List<FMCategory>? = null
) : Serializable
