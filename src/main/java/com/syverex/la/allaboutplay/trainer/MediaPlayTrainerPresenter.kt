/*
 * Runs a trainer load before the parent's playback info request. requestPlayInfo accepts only a
 * LessonEntity token, stores its arguments in currentAuthRequest and calls loadTrainer.
 * loadTrainer hides the chests and fetches trainer data through TrainerInfoManager on a background
 * task. The results fill the ChestsView's chest count, toast and quiz list, and the finish
 * callback passes the stored arguments to the parent's requestPlayInfo, so playback info is
 * requested only after the trainer call ends.
 */
package com.syverex.la.allaboutplay.trainer

import android.util.Log
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter2
import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.task.pool.AboveAction
import javax.inject.Inject

class MediaPlayTrainerPresenter @Inject constructor(
    private val trainerView: ChestsView,
    mediaPlayView: MediaPlayContract.MediaPlayView
) : MediaPlayPresenter2(mediaPlayView) {
    @Inject
    lateinit var trainerManager: TrainerInfoManager

    private lateinit var currentAuthRequest: AuthRequest

    override fun requestPlayInfo(
        ignoreConnectionType: Boolean,
        tokenHolder: TokenHolder?
    ) {
        // Any other token type shows error 10001 and returns before currentAuthRequest is set, so
        // neither a trainer load nor a parent request follows.
        if (tokenHolder !is LessonEntity) {
            Log.w("KklMediaPlay", "only MediaPlayAuth is permitted")
            view.showError(buildError(10001, null))
            return
        }

        val courseId = tokenHolder.courseId
        val lessonId = tokenHolder.lessonId

        // This must be set before loadTrainer starts, because resumePendingAuth reads this
        // lateinit field in the finish callback.
        this@MediaPlayTrainerPresenter.currentAuthRequest =
            AuthRequest(ignoreConnectionType, tokenHolder)
        loadTrainer(courseId, lessonId)
    }

    private fun loadTrainer(courseId: String, lessonId: String) {
        trainerView.hideChests()
        submitTask(object : BaseProgressCallback<Trainer>() {
            override fun onBackground(): HttpResponse3<Trainer> {
                return trainerManager.fetchTrainerInfo(lessonId)
            }

            override fun onBeforeCall(action: AboveAction<Trainer>?) {
                super.onBeforeCall(action)
                view.setProgressVisible(true)
            }

            override fun onFailure(response: HttpResponse3<Trainer>?) {
                super.onFailure(response)
                // On failure the view is reset to zero chests, a zero toast count and an empty
                // quiz list.
                trainerView.updateChestCount(0)
                trainerView.showChestToast(0)
                trainerView.showQuizzes(listOf())
            }

            override fun onSuccess(response: HttpResponse3<Trainer>?) {
                super.onSuccess(response)
                Log.d("Trainer", "result: $response")
                response ?: return
                val data = response.data()
                var boxRemainingNum = data.boxRemainingNum
                val quiz = data.quizzes
                // Counts quizzes with isDone 0 and pointType 1; two such quizzes plus one with
                // isDone 1 give 2, and a null list gives 0.
                val completedChests = quiz?.count {
                    it.isDone == 0 && it.pointType == 1
                } ?: 0
                // The toast gets the count only while boxRemainingNum is above zero: with count 2
                // and boxRemainingNum 0 the toast gets 0, while updateChestCount still gets 2.
                trainerView.showChestToast(if (boxRemainingNum > 0) completedChests else 0)
                trainerView.updateChestCount(completedChests)
                trainerView.showQuizzes(data.quizzes ?: listOf())
            }

            override fun onFinishCall(result: HttpResponse3<Trainer>) {
                super.onFinishCall(result)
                resumePendingAuth()
            }
        })
    }

    private fun resumePendingAuth() {
        val ignoreConnectionType = currentAuthRequest.ignoreConnectionType
        super.requestPlayInfo(ignoreConnectionType, currentAuthRequest.authCredential)
    }
}
