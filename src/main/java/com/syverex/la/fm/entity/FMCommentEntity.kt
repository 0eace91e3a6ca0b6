/*
 * Serializable holder for a single up count, zero by default.
 */
package com.syverex.la.fm.entity

import java.io.Serializable

data class FMCommentEntity(
    var up: Int = 0
) : Serializable
