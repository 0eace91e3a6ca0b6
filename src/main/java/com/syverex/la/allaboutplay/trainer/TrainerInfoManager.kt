/*
 * Fetches a lesson's interaction data as a Trainer response through BaseTask's execute.
 */
package com.syverex.la.allaboutplay.trainer

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.kernal.http.HttpResponse3
import javax.inject.Inject

class TrainerInfoManager @Inject constructor() : BaseTask() {

    private val infoApi: ApiRequest = ApiRequest.NG(
        "course.InteractionFacade.listLessonInteractionInfo",
        Trainer::class.java
    )

    fun fetchTrainerInfo(lessonId: String): HttpResponse3<Trainer> {
        // lessonId must be a decimal integer string, because toInt throws NumberFormatException
        // before any request is made.
        return super.execute(infoApi, mapOf("lessonId" to lessonId.toInt()))
    }
}
