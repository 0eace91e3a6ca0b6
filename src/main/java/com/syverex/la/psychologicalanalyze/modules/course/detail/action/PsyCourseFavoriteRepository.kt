/*
 * Sends a favorite request through BaseTask.execute with the favorite API and returns its
 * HttpResponse3 of String.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi

class PsyCourseFavoriteRepository : BaseTask() {
    fun submitFavorite(
            source: String?,
            subjectId: String?,
            bizId: String?,
            operator: String?
    ): HttpResponse3<String> {
        // All four arguments go unchanged into one DTO under the single key "favorite".
        return execute(
                PsychologicalAnalyzeApi.favoriteApi,
                mapOf(Pair("favorite", PsyCourseFavoriteSubmitDTO(source, subjectId, bizId, operator)))
        )
    }
}
