/*
 * Adapts the base media play fragment for psychology lessons by sending presenter lookups to an
 * injected PsyTraining presenter. Before each lesson load it configures that presenter, then lets
 * the base class load. It records the resource ID and media source that playback reports back. Its
 * player listener builds tracking parameters and passes state changes on to an optional
 * ProgressCallback. mPresenter must be injected before loadLesson or getPresenter runs, and
 * setCommodityId must come before loadLesson for the ID to be used.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment

import android.content.Context
import android.text.TextUtils
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayContract
import com.syverex.la.psychologicalanalyze.api.ProgressCallback
import com.valvotro.opencourse.R
import la.syverex.player.source.MediaSource
import javax.inject.Inject

class PsychoMediaPlayFragment : MediaPlayFragment(), PsyTrainingVideoPlayContract.View2 {

    /**
     * lateinit, so any use before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: PsyTrainingVideoPlayContract.Presenter

    private var stateListener: ProgressCallback? = null

    override fun getMenuResId() = R.menu.menu_media_cache

    override fun getRootLayoutId() = R.layout.fragment_psycho_lesson_detail2

    /**
     * Stays 0 until setCommodityId is called, and loadLesson passes it as the play position.
     */
    private var commodityId: Long = 0

    /**
     * Holds whatever onResourcePlay last stored. loadLesson sends it as the lesson ID, so a load
     * uses the resource from the previous play.
     */
    private var resourceId: String = ""

    private var mediaSource: MediaSource? = null

    fun setCommodityId(commId: Long) {
        commodityId = commId
    }

    fun setStateListener(stateListener: ProgressCallback?) {
        this.stateListener = stateListener
    }
    fun currentStateListener() = stateListener
    fun currentResourceId() = resourceId

    override fun setVideoEntrance(videoEntrance: String) {
        super.setVideoEntrance(videoEntrance)
        mPresenter.setEntrance(videoEntrance)
    }

    /**
     * All three presenter settings are applied before the base load starts.
     */
    override fun loadLesson(courseId: String, lessonId: String, hasLifecycle: Boolean) {
        mPresenter.setCacheEntrance("commodity")
        mPresenter.setPlayPosition(commodityId)
        mPresenter.setLessonId(resourceId)
        super.loadLesson(courseId, lessonId, hasLifecycle)
    }

    override fun onResourcePlay(resourceId: String?, share_title: String?, share_des: String?, isCanPlay: Boolean?) {
        // Null is stored as "", so currentResourceId and the tracking map always get a non-null
        // String.
        this.resourceId = resourceId ?: ""
        super.onResourcePlay(resourceId, share_title, share_des, isCanPlay)
    }

    override fun showMediaSource(mediaSource: MediaSource?) {
        super.showMediaSource(mediaSource)
        // This is kept so enableControlsIfSourceShown enables controls only after a non-null source has
        // been shown.
        this.mediaSource = mediaSource
    }

    fun enableControlsIfSourceShown() {
        // Only whether a source is present matters here; the source itself is not read.
        this.mediaSource?.let {
            setControlsEnabled(true)
        }
    }

    override fun getPresenter(): MediaPlayContract.MediaPlayPresenter {
        return injectedPresenter()
    }

    /**
     * Being an inner class, the listener reads this fragment's current fields each time it builds
     * parameters.
     */
    override fun createPlayerListener(): MediaPlayPlayerListener {
        return PlayReportParams(mContext)
    }

    protected fun injectedPresenter() = this.mPresenter

    private inner class PlayReportParams(context: Context) : MediaPlayPlayerListener(context) {

        /**
         * A new map is built on every call, so it reflects the current course, lesson and resource
         * IDs. scene_entry is added only when source is neither null nor empty.
         */
        override fun getTrackParams(): Map<String, String> {
            return HashMap<String, String>().apply {
                put("course_id", pendingCourseId)
                put("lesson_id", pendingLessonId)
                put("resource_id", currentResourceId())
                put("resource", "1")
                put("video_entrance", "0")
                put("video_cache_entrance", videoCacheEntrance)
                put("source_code", "Android")
                put("resource_type", "1")
                if (!TextUtils.isEmpty(source)) {
                    put("scene_entry", source)
                }
                put("sourceType", "1")
            }
        }

        override fun onStateChanged(playerState: Int, playWhenReady: Boolean) {
            super.onStateChanged(playerState, playWhenReady)
            // Base handling runs first. Nothing is forwarded when setStateListener was never called or
            // was given null.
            currentStateListener()?.onStateChanged(playerState, playWhenReady)
        }
    }
}
