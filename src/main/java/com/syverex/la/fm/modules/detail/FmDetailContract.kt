/*
 * Two interfaces pair the screen with the object it drives. FmDetailView is the screen, and it
 * also takes on IMultiAboveView and EmptyView. FmDetailActions holds the calls the screen makes.
 * Several view members come in show and dismiss or enable and disable pairs, and caching is
 * reported in separate steps: start, in progress, done and no network.
 */
package com.syverex.la.fm.modules.detail

import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.kernal.mvp.EmptyView
import com.valvotro.opencourse.entity.FmCommentData
import com.valvotro.opencourse.entity.FmCommentMainEntity
import com.valvotro.opencourse.entity.FmDetailEntity

/**
 * Pairs the FM episode screen's view with the actions it hands to its presenter.
 */
interface FmDetailContract {

    interface FmDetailView : IMultiAboveView, EmptyView {

        fun setRefreshing(refreshing: Boolean)

        /**
         * data is nullable, so an implementation has to show the episode even when no comment data
         * is passed.
         */
        fun showFmDetail(fmDetail: FmDetailEntity, data: FmCommentData?)

        fun updateProgress(position: Int, duration: Int)

        fun updatePlayState(state: Int, playWhenReady: Boolean)

        fun onPlayerStateChanged(state: Int, playWhenReady: Boolean)

        fun setControlsEnabled(enabled: Boolean)

        fun showPlayError()

        fun showRedundantPraise()

        fun showPraiseAnimation()

        fun showInvalidLocation()

        fun showLoginPrompt()

        fun setCacheSelected(selected: Boolean)

        fun showCacheStart()

        fun showCaching()

        fun showCached()

        fun showCacheNoNetwork()

        /**
         * Paired with dismissCacheConfirm; the play confirm follows the same show-then-dismiss
         * pattern.
         */
        fun showCacheConfirm(fmDetail: FmDetailEntity)

        fun dismissCacheConfirm()

        fun showPlayConfirm(fmDetail: FmDetailEntity)

        fun dismissPlayConfirm()

        fun showNoNetwork()

        fun showReplyBox(comment: FmCommentMainEntity)

        fun hideReplyBox()

        /**
         * Paired with enableSend, so the send control can be switched off and back on again.
         */
        fun disableSend()

        fun enableSend()

        fun showCommentSuccess()

        fun openCommentDetail(comment: FmCommentMainEntity)

        fun finishView()

        fun onPageVisible()
    }

    interface FmDetailActions {

        fun handleNewIntent()

        fun refresh()

        fun togglePlay()

        fun seekTo(seekPosition: Int)

        /**
         * playFm and cacheFm take the episode as an argument, the same entity type the confirm
         * dialogs receive.
         */
        fun playFm(fmDetail: FmDetailEntity)

        fun cancelPlay()

        fun downloadFm(fmDetail: FmDetailEntity)

        fun cacheFm(fmDetail: FmDetailEntity)

        fun cancelCache()

        fun praiseFm()

        fun praiseComment(comment: FmCommentMainEntity)

        fun replyComment(comment: FmCommentMainEntity)

        /**
         * Carries both the comment being answered and the typed text.
         */
        fun sendComment(comment: FmCommentMainEntity, content: String)

        fun loadMoreReplies(comment: FmCommentMainEntity)

        fun onLoginSuccess()

        fun onBufferingReset()

        fun goBack()
    }
}
