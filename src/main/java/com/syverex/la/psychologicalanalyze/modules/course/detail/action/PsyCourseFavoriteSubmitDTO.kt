/*
 * Mutable holder of the four favorite-request fields, marked @Keep against code shrinking.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

import android.support.annotation.Keep

@Keep
class PsyCourseFavoriteSubmitDTO(
        var source: String?,
        var subjectId: String?,
        var bizId: String?,
        var operator: String?
)
