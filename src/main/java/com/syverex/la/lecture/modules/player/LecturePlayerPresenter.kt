/*
 * Drives lecture video playback for a player view. It builds a PlayInfoBean from the intent, or
 * from the routed lectureId. Then it takes one of three paths: it plays a local file, plays a
 * manifest that LectureCache already holds, or runs a background task that fetches the lecture
 * info and prepares the manifest before playing it. Each playback started with a lecture id is
 * followed by a background play-time report. Destroying the presenter queues a cleanup of expired
 * cache.
 */
package com.syverex.la.lecture.modules.player

import android.content.Intent
import android.os.Bundle
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.http.Result
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.log.Log2
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.lecture.modules.player.model.cache.LectureCache
import com.syverex.la.lecture.modules.player.model.vo.PlayInfoBean
import com.syverex.la.router.annotation.ParamName
import kotlin.jvm.JvmField
import javax.inject.Inject

class LecturePlayerPresenter @Inject constructor(iView: PlayerContract.PlayerView) : BasePresenter2<PlayerContract.PlayerView>(iView), PlayerContract.PlayerTask {


    /**
     * Read in initParam only as a fallback, when the intent has no serializable playInfo extra.
     */
    @ParamName(name = "lectureId")
    @JvmField
    var lectureId: String? = null

    /**
     * Set once in initParam; while it is null, load() can only show an error.
     */
    private var playInfo: PlayInfoBean? = null


    /**
     * This is a lateinit injected field, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var manager: LectureCache


    override fun initParam(intent: Intent?, extras: Bundle?) {
        super.initParam(intent, extras)
        // This runs after super.initParam, so any value the base call assigns to lectureId is
        // visible here. A playInfo extra wins, and with neither source present playInfo stays
        // null.
        playInfo = intent?.getSerializableExtra("playInfo") as? PlayInfoBean
                ?: lectureId?.let { PlayInfoBean(it) }
    }

    /** lectureId is the intent's extra (the route's bundle), not saved state. */
    override fun getParamBundle(intent: Intent?, savedInstanceState: Bundle?): Bundle? {
        return intent?.extras
    }

    override fun load() {
        // The Boolean from startPlayback is ignored here. A null playInfo shows the error with
        // isEmpty set to false.
        if (playInfo != null) {
            startPlayback(playInfo!!)
        } else {
            view.showPlayError(null, false)
        }
    }

    /**
     * Returns false only when there is no id and the URL is null or remote. Every path with an id
     * returns true, even though the background task may still fail later.
     */
    private fun startPlayback(bean: PlayInfoBean): Boolean {

        val filePath = bean.videoUrl
        val lectureId = bean.id
        val name = bean.title

        if (lectureId == null) {
            // without a lecture id only a local file can be played
            val playSuccess = if (filePath != null && !filePath.startsWith("http://") && !filePath.startsWith("https://")) {
                view.showTitle(name)
                view.playVideo(filePath)
                true
            } else {
                view.showPlayError(null, false)
                false
            }
            return playSuccess
        }

        // Here the title is shown only when it is non-null, whereas the local-file branch passes
        // it through unchecked.
        name?.let {
            view.showTitle(it)
        }

        // look for an already prepared file first
        val file = manager.getManifestFile(lectureId)
        if (file != null) {
            view.playVideo(file.absolutePath)
            // do sync
            syncProgress(lectureId)
            return true
        }

        // The bean's videoUrl may be null here; in that case the task fetches it first.
        gotoPlayVideoAction(lectureId, filePath)
        return true
    }


    private fun gotoPlayVideoAction(lectureId: String, videoUrl: String?) {
        // The anonymous callback captures actual and reassigns it in onBackground, so a fetched
        // URL carries into the manifest step.
        var actual: String? = videoUrl
        submitTask(object : BaseProgressCallback<Any?>() {
            override fun onBackground(): HttpResponse3<String> {
                // fetch the lecture info when no video url is known
                if (actual == null) {
                    val lectureInfoResponse = manager.fetchLectureInfo(lectureId)
                    if (!lectureInfoResponse.success()) {
                        // The failed response is passed on, retyped with no data, so onFailure can
                        // show its message.
                        return Result.copy<String>(lectureInfoResponse, null)
                    }
                    val entity = lectureInfoResponse.data() ?: return Result.fail()
                    // The title is posted as progress so onProgressInfo can update the view while
                    // the work runs; a null title becomes an empty string.
                    postProgressInfo(entity.title ?: "")
                    actual = entity.questionVideo
                }
                // prepare manifest
                if (actual != null) {
                    // The null check just above guarantees that actual is non-null here.
                    val manifestFile = manager.prepareLecture(lectureId, actual!!)
                    if (manifestFile != null) {
                        return Result.success<String>(manifestFile.absolutePath)
                    }
                    // A failed preparation and a lecture with no questionVideo both end in
                    // Result.fail().
                    return Result.fail()
                }
                return Result.fail()
            }

            override fun onBeforeCall(action: AboveAction<Any?>?) {
                super.onBeforeCall(action)
                view.showLoading("", isEmpty)
            }

            override fun onProgressInfo(progressInfo: Any) {
                // Only String progress changes the title, and that is what onBackground posts.
                if (progressInfo is String) {
                    view.showTitle(progressInfo)
                }
                super.onProgressInfo(progressInfo)
            }

            override fun onAfterCall() {
                // Passes true whether the task succeeded or failed; errors are shown separately by
                // onSuccess or onFailure.
                view.dismissLoading(true)
            }

            override fun onSuccess(result: HttpResponse3<Any?>) {
                // A null path shows the error with the default isEmpty of true.
                val filePath = result.data() as String?
                if (filePath == null) {
                    view.showPlayError(null)
                } else {
                    view.playVideo(filePath)
                    syncProgress(lectureId)
                }
            }

            override fun onFailure(result: HttpResponse3<Any?>) {
                view.showPlayError(result.msg())
            }

        })


    }

    /**
     * The callback defines only onBackground, so the report's result never reaches the view.
     */
    private fun syncProgress(lectureId: String) {
        submitTaskInDefaultGroup(object : BaseProgressCallback<Any?>() {
            override fun onBackground(): HttpResponse3<Any> {
                return manager.reportPlayTime(lectureId)
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued after super.onDestroy; the success response it returns carries no data.
        submitTaskInDefaultGroup(object : BaseProgressCallback<Any?>() {
            override fun onBackground(): HttpResponse3<Any> {
                manager.clearExpiredCache()
                return Result.success<Any>(null)
            }
        })
    }

    companion object {
        private val log = Log2.getLogger("com.example.opencourselecture", "lecture")
    }


    /**
     * Returns the no-op PlayerContract.emptyView through createView.
     */
    override fun getEmptyView(): EmptyView = createView()

    protected fun createView(): PlayerContract.PlayerView = PlayerContract.emptyView

}
