/*
 * Wraps another MediaPlayEventListener, forwarding every event to it, and adds timed quizzes
 * during playback. Subclasses supply the player fragment through getPlayFragment, which is read
 * lazily once, and quizzes must be assigned before any quiz can appear. On each position update
 * while playing, showQuiz picks the first due quiz, forces landscape, pauses the player and swaps
 * a QuizViewFragment into the player's container. That fragment's callbacks consume a chest on
 * answer and resume playback on dismiss.
 */
package com.syverex.la.allaboutplay.trainer

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Log
import com.syverex.la.allaboutplay.mediaplay.MediaPlayEventListener
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment
import com.syverex.la.framework.ui.ActivityUtils
import la.syverex.player.source.MediaSource

abstract class TrainerBasePresenter(
    private val context: Context,
    private val infoListener: MediaPlayEventListener
) : MediaPlayEventListener {
    lateinit var quizzes: List<Quiz>
    private val playViewHolder by lazy {
        this.getPlayFragment()
    }

    override fun onPositionChanged(position: Int, lessonId: String?) {
        infoListener.onPositionChanged(position, lessonId)

        // Quizzes are checked only once quizzes is assigned and the player reports it is playing;
        // otherwise only the forwarding above happens.
        if (this::quizzes.isInitialized && playViewHolder.getPlayerView().isPlaying()) {
            showQuiz(position, lessonId)
        } else {
            Log.w("Trainer", "quizzes is not initialized")
        }
    }

    private fun showQuiz(position: Int, lessonId: String?) {
        // firstOrNull stops at the first match, so on each update the skip reset below runs only
        // for quizzes up to and including the chosen one.
        val quiz = quizzes.firstOrNull {
            val pointInMillis = it.point * 1000L
            val showQuiz = if (position > 0) {
                // A quiz is due within one second after its point: point 30 gives 30000 ms, so
                // positions 30000 to 31000 show it if it is not done and not skipped. A position
                // of 0 or below never shows one.
                val diff = (position - pointInMillis)
                0L <= diff && 1000L >= diff && it.isDone == 0 && !it.skip
            } else {
                false
            }

            // A skipped quiz becomes eligible again once the position moves back before its point,
            // such as position 29000 for point 30.
            if (it.skip && pointInMillis > position && position > 0) { // skip back
                it.skip = false
            }

            showQuiz
        } ?: return

        val activity = ActivityUtils.getActivity(context) ?: return

        if (!ActivityUtils.isLandscape(context.resources.configuration)
        ) { // 题目出现时，横屏展示
            activity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE // 由Activity屏幕方向控制
        }

        val fragment = playViewHolder
        // Only a TrainerPlayFragment gets a quiz; with any other fragment, the orientation request
        // above is the only effect.
        if (fragment is TrainerPlayFragment) {
            fragment.getPlayerListener()?.canOpenPlaylist()
            val supportFragmentManager = activity.supportFragmentManager
            val beginTransaction = supportFragmentManager.beginTransaction()
            val containerId = fragment.getPlayerViewId()

            val quizFragment = QuizViewFragment().apply {
                this.quiz = quiz
                this.interactionId = lessonId ?: ""
                this.answerCallback = {
                    fragment.consumeChest()
                }
                this.dismissCallback = {
                    fragment.resumePlayback()
                }
            }
            // Playback is paused and the controls are hidden before the quiz fragment replaces the
            // player container's content.
            fragment.pausePlayerView()

            fragment.getPlayerView().topToolbar?.hide()
            fragment.getPlayerView().hideController()
            beginTransaction.replace(
                containerId,
                quizFragment,
                "QuizViewFragment"
            )
            beginTransaction.commit()
        }
    }

    override fun onOpenPlaylist(lessonId: String?) {
        infoListener.onOpenPlaylist(lessonId)

        (playViewHolder as? TrainerPlayFragment)?.hideChests()
    }

    abstract fun getPlayFragment(): MediaPlayFragment

    override fun onPlaybackCompleted(lessonId: String?) {
        infoListener.onPlaybackCompleted(lessonId)
    }

    override fun onSaveProgress(courseId: String?, lessonId: String?, position: Long) {
        infoListener.onSaveProgress(courseId, lessonId, position)
    }

    override fun onSourceSaved(lessonId: String?, source: MediaSource?, position: Long) {
        infoListener.onSourceSaved(lessonId, source, position)
    }

    override fun getSavedPosition(lessonId: String?): Long {
        return infoListener.getSavedPosition(lessonId)
    }

    override fun onSourceReady(lessonId: String?) {
        infoListener.onSourceReady(lessonId)
    }

    override fun onStartLesson(lessonId: String?) {
        infoListener.onStartLesson(lessonId)
    }

    override fun canOpenPlaylist(): Boolean {
        return infoListener.canOpenPlaylist()
    }
}
