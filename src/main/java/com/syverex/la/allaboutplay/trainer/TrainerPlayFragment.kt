/*
 * Plays trainer lessons with four additions: a chest-count overlay shown only in landscape, chest
 * award toasts, quiz hand-off to a TrainerBasePresenter, and a prompt to rate the lesson near its
 * end. The inner PlayCallback drives the rating flow. As position updates arrive, isPrefetchDue
 * decides when to request comment status, showComments caches it per lesson, and with 1 to 10 s
 * left tryShowAppraise opens AppraiseActivity if the cached status is 0. onActivityResult then
 * finishes the activity, loads the pending entity, or resumes playback, depending on the request
 * code. chestsCount, commentChecked, failCount and the comment cache are shared by the fragment
 * and the callback.
 */
package com.syverex.la.allaboutplay.trainer

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.support.v4.content.ContextCompat
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.syverex.la.allaboutplay.mediaplay.MediaPlayEventListener
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter2
import com.syverex.la.coursedetails.comment.CommentContract
import com.syverex.la.coursedetails.comment.CommentListEntity
import com.syverex.la.coursedetails.comment.CommentPresenter
import com.syverex.la.coursedetails.trainer.AppraiseActivity
import com.syverex.la.framework.ui.ActivityUtils
import com.syverex.la.framework.ui.dipToPx
import com.syverex.la.framework.ui.span.appendText
import com.syverex.la.framework.ui.span.imageSpanText
import com.syverex.la.kernal.util.device.DisplayUtils
import com.valvotro.opencourse.R
import javax.inject.Inject
import la.syverex.player.Player
import la.syverex.player.PlayerError

/**
 * 训练营播放界面fragment
 **/
open class TrainerPlayFragment : MediaPlayFragment(), ChestsView, CommentContract.View2 {

    /**
     * Decides from the pending entity whether a rating may be offered; while it is null,
     * isPrefetchDue logs an error and never allows a prefetch.
     */
    var ratePrerequisite: ((tokenHolder: TokenHolder) -> Boolean)? = null

    /**
     * Last count given to updateChestCount, re-applied on rotation, player creation and playlist
     * opening.
     */
    private var chestsCount = 0
    /**
     * Comment loads failed since the last player reset; canPrefetch stops prefetching at three.
     */
    private var failCount = 0

    /**
     * Request codes for AppraiseActivity, handled in onActivityResult.
     */
    companion object {
        const val REQ_UPDATE_COMMENT_SUCCESS = 19301
        const val REQ_UPDATE_COMMENT_SUCCESS_NEXT = 19302
        const val REQ_UPDATE_COMMENT_RESUME = 19303
    }

    @Inject
    lateinit var csPresenter: CommentPresenter

    /**
     * Prefetched comment status per lesson id; tryShowAppraise removes an entry as it launches the
     * appraisal, so each cached entry opens it at most once.
     */
    private val commentEntities = mutableMapOf<String, CommentListEntity>()

    /**
     * Built on first use; margins and padding come from one spacing dimension, halved vertically.
     */
    private val chestsView by lazy {
        TextView(mContext).apply {
            val dimen = mContext.resources.getDimensionPixelSize(
                    R.dimen.spacing_normal_xplus)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                rightMargin = dimen
            }
            setPadding(dimen, dimen / 2, dimen, dimen / 2)
            setTextColor(ContextCompat.getColor(mContext, R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_treasure_chest_small, 0, 0, 0)
            setBackgroundResource(R.drawable.bg_rounrect_black_opacity_seventy)
        }
    }

    private fun isPrefetchDue(duration: Long, msec: Long): Boolean {
        if (ratePrerequisite == null)
            Log.e("KklMediaPlay", "pls set ratePrerequisite to decide whether or not to prefetch comment status", IllegalArgumentException("ratePrerequisite is null"))

        ratePrerequisite?.let {
            return if (it(pendingEntity) && duration > 0 && msec > 0) {
                // Due when the position less 10 s passes 60% of the duration, or when at most 15 s
                // remain. E.g. duration 100000 and msec 75000 give 65000/100000 = 0.65, due; msec
                // 60000 gives 0.5 with 40000 left, not due.
                val calc = (msec - 10 * 1000).toFloat() / duration
                (calc > 0.6f || duration - msec <= 15 * 1000) //比例 60% 或 剩余时间 小于 15s
            } else {
                false
            }
        }
        return false
    }

    /**
     * Skips the request when this lesson's status is already cached.
     */
    private fun prefetchComment(lessonId: String) =
            if (commentEntities[lessonId] == null)
                csPresenter.loadComments(listOf(lessonId), true) else Unit

    /**
     * Routes player events to PlayCallback, which holds this fragment's chest and rating logic.
     */
    override fun createPlayerListener(): MediaPlayFragment.MediaPlayPlayerListener = PlayCallback(mContext)

    override fun initPlayerView() {
        super.initPlayerView()
        // The top toolbar stays shown permanently only in portrait.
        mPlayerView.setTopToolbarShowForever((!ActivityUtils.isLandscape(mContext)))
    }

    /**
     * Wraps the listener in a TrainerBasePresenter bound to this fragment; a null listener reaches
     * super as null.
     */
    override fun setPlayerListener(playerListener: MediaPlayEventListener?) {
        var plEvent: TrainerBasePresenter? = null
        playerListener?.let {
            plEvent = object : TrainerBasePresenter(mContext, it) {
                override fun getPlayFragment(): MediaPlayFragment {
                    return this@TrainerPlayFragment
                }
            }
        }
        super.setPlayerListener(plEvent)
    }

    override fun loadEntity(tokenHolder: TokenHolder?, deferred: Boolean) {
        // Throws if tokenHolder is null.
        loadEntityOrAppraise(tokenHolder!!, deferred)
    }

    open fun loadEntityOrAppraise(credential: TokenHolder, deferred: Boolean) {
        // With a pending entity the playing lesson may first be offered for rating; if an
        // appraisal opens, the load waits for REQ_UPDATE_COMMENT_SUCCESS_NEXT, which calls this
        // again. One load only: a second one reset the first player and raced its saved position.
        if (deferred && pendingEntity != null) {
            if (tryShowAppraise(lessonId = playingLessonId, requestCode = REQ_UPDATE_COMMENT_SUCCESS_NEXT))
                return
        }
        super.loadEntity(credential, deferred)
    }

    override fun onPlayCompleted() {
        super.onPlayCompleted()
        // Chests are hidden once playback finishes.
        hideChests()
    }

    override fun showChestToast(num: Int) {
        // Zero or negative counts show nothing.
        if (num > 0) {
            val m1 = mContext.getString(R.string.trainer_toast_treasure_box_prefix)
            val m2 = mContext.getString(R.string.trainer_toast_treasure_box_suffix)
            val txt = String.format(m2, num)
            val msg1 = mContext.imageSpanText(drawableResId = R.drawable.ic_treasure_chest, text = m1)
            val msg = msg1.appendText(txt)

            // Offset is half of (player height − 80 dp), less the status bar height; e.g. 600 px
            // height with 80 dp = 240 px gives 180 before that subtraction.
            var yOffset = (mPlayerView.measuredHeight - mContext.dipToPx(80f)) / 2
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).also { t ->
                yOffset -= DisplayUtils.getStatusBarHeight(mContext)
                t.setGravity(Gravity.TOP, 0, yOffset)
            }.show()
        }
    }


    /**
     * Only a TrainerBasePresenter listener receives the quizzes; otherwise nothing happens.
     */
    override fun showQuizzes(quizzes: List<Quiz>) {
        (playerListener as? TrainerBasePresenter)?.quizzes = quizzes
    }

    fun consumeChest() {
        // No floor: at zero or below, the overlay hides.
        updateChestCount(chestsCount - 1)
    }

    override fun updateChestCount(num: Int) {
        Log.d("Trainer", "chests count: $num")
        chestsCount = num
        val count = num > 0
        // Only positive counts add the overlay and refresh its text.
        if (count) {
            mPlayerView.addOverlay(chestsView)
            chestsView.layoutParams = (chestsView.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }

            chestsView.text = String.format(mContext.getString(R.string.trainer_formatter_boxes),
                    chestsCount)
        }
        // Visible only with a positive count in landscape, so portrait or zero leaves it gone.
        chestsView.visibility = if (count && ActivityUtils.isLandscape(mContext.resources.configuration)) View.VISIBLE else View.GONE
    }

    override fun hideChests() {
        chestsView.visibility = View.GONE
    }

    override fun getPresenter(): MediaPlayPresenter2 {
        // Throws when nothing is registered under "trainer", or when it is not a
        // MediaPlayPresenter2.
        return mPresenterMap["trainer"]!!.get() as MediaPlayPresenter2
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the stored count so visibility follows the new orientation.
        updateChestCount(chestsCount)
    }

    /**
     * Limits prefetching to once per playback; onCommentsLoadFailed and onPlayerReset clear it.
     */
    private var commentChecked = false

    override fun showComments(data: List<CommentListEntity>) {
        // Only the first entity is cached, keyed by the lesson playing when results arrive; an
        // empty result caches nothing.
        if (data.isEmpty()) return
        commentEntities[playingLessonId] = data[0]
        Log.d("Trainer", "prefetch comment status: ${data[0]}, lessonId: $playingLessonId")
    }

    override fun onCommentsLoadFailed() {
        // Clearing the flag lets a later position update retry, until three failures.
        commentChecked = false
        failCount++
    }

    /**
     * Its result finishes the activity.
     */
    fun tryShowPlayingLessonAppraise(): Boolean = tryShowAppraise(lessonId = playingLessonId, requestCode = REQ_UPDATE_COMMENT_SUCCESS)

    private fun canPrefetch(): Boolean {
        return failCount < 3
    }

    /**
     * Returns true and opens AppraiseActivity only when the lesson's cached status is 0. Returns
     * false for a null id, an uncached lesson, another status, a missing fragment or a missing
     * course id. Lesson and course ids must parse as Long.
     */
    private fun tryShowAppraise(lessonId: String?, requestCode: Int): Boolean {
        lessonId?.let {
            commentEntities[it]?.let {
                if (it.status == 0) {
                    commentEntities.remove(lessonId)
                    AppraiseActivity.launcher.startFromFragment(fragment
                            ?: return false, boundTitle, lessonId.toLong(),
                            playingCourseId?.toLong()
                                    ?: return false, requestCode)

                    return true
                }
            }
        }
        return false
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_trainer_play

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("Trainer", "onActivityResult: $requestCode, $resultCode")
        // Other request codes are ignored here.
        when (requestCode) {
            REQ_UPDATE_COMMENT_SUCCESS -> {
                activity?.finish()
            }
            REQ_UPDATE_COMMENT_SUCCESS_NEXT -> {
                // Re-enters with deferred set; the launched entry was already removed, so loading
                // continues unless another status-0 entry is cached for the playing lesson.
                loadEntityOrAppraise(pendingEntity, true)
            }
            REQ_UPDATE_COMMENT_RESUME -> {
                resumePlayback()
            }
        }
    }

    fun pausePlayerView() {
        // Marks this pause as caused by the player before pausing.
        pausedByPlayer = true
        pausePlayback()
    }


    /**
     * Inner class so it reads and writes the fragment's chest count and comment flags.
     */
    open inner class PlayCallback(context: Context) : MediaPlayFragment.MediaPlayPlayerListener(context) {
        override fun onPlayerCreated(player: Player?) {
            super.onPlayerCreated(player)
            // A new player gets the stored chest count.
            updateChestCount(chestsCount)
        }

        /**
         * 播放遇到错误时回调
         */
        override fun onError(error: PlayerError) {
            super.onError(error)
            hideChests()
        }

        override fun onCurrentPositionChanged(msec: Int) {
            super.onCurrentPositionChanged(msec)
            val duration = mPlayerView.getDuration()
            // Prefetch runs once per playback; setting the flag before the request makes later
            // updates skip it.
            if (!commentChecked && canPrefetch() && isPrefetchDue(duration, msec.toLong())) {
                commentChecked = true
                Log.d("Trainer", "check comment status: $playingLessonId, duration $duration, msec: $msec")
                prefetchComment(playingLessonId)
            }

            // The prompt needs a started prefetch and 1 to 10 s left; e.g. duration 300000, msec
            // 295000 leaves 5000. Its result resumes playback.
            if (duration > 0 && msec > 0 && commentChecked) {
                val m = duration - msec
                if (m in 1000..10000)
                    // A null lesson id returns here, skipping the chest check below.
                    tryShowAppraise(playingLessonId ?: return, REQ_UPDATE_COMMENT_RESUME)
            }

            if (duration > 0 && msec > 0 && mPlayerView.isPlaying) {
                val m = duration - msec
                // Chests hide in the last second while playing.
                if (m in 0..1000)
                    hideChests()
            }
        }

        override fun onPlayerReset() {
            super.onPlayerReset()
            // A new playback re-enables prefetching and clears the failure count.
            commentChecked = false
            failCount = 0
        }

        override fun canOpenPlaylist(): Boolean {
            val open = super.canOpenPlaylist()
            // Refreshes the overlay whenever the playlist may open.
            if (open) updateChestCount(chestsCount)
            return open
        }
    }
}
