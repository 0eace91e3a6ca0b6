/*
 * Implements the media-play presenter contract for lectures, but every contract method here has an
 * empty body. So requests for play info, authorization, media sources, cache records and history
 * saving have no effect, and getEmptyView returns null.
 */
package com.syverex.la.lecture.modules.player.di

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract
import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.kernal.mvp.EmptyView
import la.syverex.player.source.MediaSource
import javax.inject.Inject

class LectureMediaPlayPresenter @Inject constructor(iView: MediaPlayContract.MediaPlayView) : BasePresenter2<MediaPlayContract.MediaPlayView>(iView), MediaPlayContract.MediaPlayPresenter {
    override fun authMediaLegacy(isStart: Boolean,courseId: String,lessonId:String) {
    }

    override fun requestPlayInfo(isStart: Boolean, credential: TokenHolder) {
    }

    override fun reportPlayInfoResult(success: Boolean, credential: TokenHolder) {
    }

    override fun loadMediaSource(isStart: Boolean, source: MediaSource) {
    }

    override fun loadCacheRecord(courseId: String, lessonId: String) {
    }

    /**
     * Unlike LecturePlayerPresenter, which returns a no-op view, this presenter yields null
     * through createView.
     */
    override fun getEmptyView(): EmptyView? = createView()

    protected fun createView(): MediaPlayContract.MediaPlayView? = null


    override fun savePlayHistory(playHistory: PlayHistory) {
    }


    override fun reportPlayInfo(credential: TokenHolder) {
    }

}
