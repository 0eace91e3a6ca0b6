/*
 * Sends one quiz answer to the insertInteractionAnswer endpoint through BaseTask's execute and
 * returns the typed response.
 */
package com.syverex.la.allaboutplay.trainer

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.kernal.http.HttpResponse3
import javax.inject.Inject

class AnswerQuizManager @Inject constructor() : BaseTask() {

    private val answerApi: ApiRequest = ApiRequest.NG(
        "course.InteractionFacade.insertInteractionAnswer",
        AnswerResult::class.java
    )

    /**
     * The lessonId argument is sent under the interactionId key, together with the answer text and
     * the answer time.
     */
    fun submitAnswer(
        lessonId: String,
        answer: String,
        answerTime: Int
    ): HttpResponse3<AnswerResult> {
        return super.execute(
            answerApi,
            mapOf("interactionId" to lessonId, "answer" to answer, "answerTime" to answerTime)
        )
    }
}
