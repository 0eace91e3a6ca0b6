/*
 * Submits a quiz answer through AnswerQuizManager on a background task and maps the outcome onto
 * the ResultView. A submitting state appears only if the call is still running one second after it
 * starts. A response carrying data goes to onResult, while an empty success or most failures hand
 * the original arguments back through onInteraction.
 */
package com.syverex.la.allaboutplay.trainer

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.util.process.ProcessUtils
import javax.inject.Inject

class QuizAnswerPresenter @Inject constructor(view: TrainerContract.ResultView) :
    BasePresenter2<TrainerContract.ResultView>(view),
    TrainerContract.InteractionListener {
    @Inject
    lateinit var quizMgr: AnswerQuizManager

    override fun getEmptyView(): EmptyView {
        return createView()
    }

    override fun onAnswer(interactionId: String, answer: String, answerTime: Int) {
        submitTask(object : BaseProgressCallback<AnswerResult>() {
            override fun onBackground(): HttpResponse3<AnswerResult> {
                return quizMgr.submitAnswer(interactionId, answer, answerTime)
            }

            override fun onBeforeCall(action: AboveAction<AnswerResult>?) {
                super.onBeforeCall(action)
                // The check runs 1000 ms later on the main thread, so a call that finishes within
                // a second never triggers onSubmitting.
                ProcessUtils.runOnMainThreadDelayed({
                    if (action == null || !action.isDone) {
                        view.onSubmitting()
                    }
                }, 1000)
            }

            override fun onSuccess(response: HttpResponse3<AnswerResult>?) {
                super.onSuccess(response)
                val data = response?.data()
                if (data == null) {
                    view.onInteraction(interactionId, answer, answerTime)
                } else {
                    // The second argument is true only when the submitted answer is the string
                    // "-1".
                    view.onResult(data, answer == "-1")
                }
            }

            override fun onFailure(response: HttpResponse3<AnswerResult>?) {
                super.onFailure(response)
                // Only error data equal to "1000002" ends the flow with onFinish; any other
                // failure, including a null response, goes to onInteraction.
                if (response?.errorData() == "1000002") {
                    view.onFinish()
                } else {
                    view.onInteraction(interactionId, answer, answerTime)
                }
            }
        })
    }

    fun createView(): TrainerContract.ResultView {
        return TrainerContract.getEmptyView()
    }
}
