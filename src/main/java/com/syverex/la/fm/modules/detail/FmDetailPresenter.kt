/*
 * Drives an audio detail screen: it loads one entry's detail and comments through the repository,
 * shows them on the view, and handles play, download, like and reply actions. onStart must run
 * before anything else, because it binds the player service and registers the download listener;
 * onStop undoes both. currentPair holds the loaded detail and comments; like, reply and playback
 * read it and change it in place, then redraw through showFmDetail. Playback tries a local copy
 * first, then a remote source tied to the access token. The player listener records player state,
 * and sets playingCurrent only when the player's current item is this entry.
 */
package com.syverex.la.fm.modules.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import com.syverex.la.fm.FMItem
import com.syverex.la.fm.FMLocalMediaSource
import com.syverex.la.fm.FMPlayerService
import com.syverex.la.fm.FmPlaySourceListener
import com.syverex.la.fm.FmRepository
import com.syverex.la.fm.SafeFMMediaSource
import com.syverex.la.fm.entity.FMCommentEntity
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.framework.constants.UrlConstants
import com.syverex.la.framework.database.tabel.MstCacheInfo
import com.syverex.la.framework.download.DownloadTaskListener
import com.syverex.la.framework.model.manager.NetManager
import com.syverex.la.framework.model.manager.UserManager
import com.syverex.la.kernal.dagger.annotation.ApplicationContext
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.modules.downloadremark.DownloadManager
import com.syverex.la.modules.downloadremark.utils.DownloadRecordBuilder
import com.valvotro.opencourse.entity.FmCommentData
import com.valvotro.opencourse.entity.FmCommentMainEntity
import com.valvotro.opencourse.entity.FmCommentSubEntity
import com.valvotro.opencourse.entity.FmDetailEntity
import javax.inject.Inject
import javax.inject.Provider
import la.syverex.player.PlayerError
import la.syverex.player.source.MediaSource

/**
 * Every UI call goes through the nullable view, so it is skipped when the view is null. The
 * injected fields below are filled after construction, so the constructor cannot use them.
 */
class FmDetailPresenter @Inject constructor(
    var view: FmDetailContract.FmDetailView?
) : BasePresenter2<FmDetailContract.FmDetailView>(view), FmDetailContract.FmDetailActions {

    companion object

    @Inject
    lateinit var fmManager: FmRepository

    @Inject
    lateinit var userManager: UserManager

    @Inject
    @FmId
    lateinit var fmIdProvider: Provider<Int>

    @Inject
    @AutoPlay
    lateinit var autoPlayProvider: Provider<Boolean>

    @Inject
    lateinit var providedFmItemProvider: Provider<FMItem>

    @Inject
    lateinit var netManager: NetManager

    @ApplicationContext
    @Inject
    lateinit var context: Context

    /**
     * Read through the provider on every access instead of being kept in a field.
     */
    private val fmId
        get() = fmIdProvider.get()

    private val autoPlay
        get() = autoPlayProvider.get()

    private val providedFmItem: FMItem?
        get() = providedFmItemProvider.get()

    /**
     * Makes auto-play happen at most once for this presenter, even when the detail loads several
     * times.
     */
    private var autoPlayed = false
    /**
     * True only while the player's current item id equals fmId; updateCurrentItem keeps it in
     * step.
     */
    private var playingCurrent = false
    /**
     * Null until a placeholder or a loaded detail is shown; methods that need the detail return
     * early while it is null.
     */
    private var currentPair: Pair<FmDetailEntity, FmCommentData?>? = null
    private var loadState: Int = 0
    override fun getEmptyView(): EmptyView? {
        return createView()
    }

    private fun createView(): FmDetailContract.FmDetailView? {
        return null
    }

    override fun goBack() {
        view?.finishView()
    }

    override fun handleNewIntent() {
        loadDetailInternal(true)
    }

    override fun refresh() {
        loadDetailInternal(true)
    }

    /**
     * Does nothing until the service is bound and a detail is shown. Only when this entry is
     * already playing and playerState is 3 does it hand off to the service's toggle. In every
     * other case it builds playback again from the start.
     */
    override fun togglePlay() {
        val service = playerService ?: return
        val pair = currentPair ?: return
        val detail = pair.first
        if (playingCurrent) {
            if (playerState == 3) {
                // current item is in player state 3; toggle play
                service.togglePlay()
            } else {
                // any other player state, start play detail
                startPlayback(detail)
            }
        } else {
            startPlayback(detail)
        }
    }

    /**
     * playingDetail is set before any source is built, so that the token check in playRemote
     * compares against this detail.
     */
    private fun startPlayback(detail: FmDetailEntity) {
        playingDetail = detail
        playerService?.clearMediaSource()
        // try play from local first
        if (playLocal(detail)) {
            return
        }
        // play from remote
        when (netManager.networkState) {
            // Network state values other than 0, 1 and 2 match no branch and start nothing.
            0 -> {
                view?.showNoNetwork()
                return
            }
            1 -> {
                playRemote(detail)
                return
            }
            2 -> {
                // isAutoPlay may be nullable; comparing with true treats null as false, which
                // leads to the confirm dialog.
                if (true == fmManager.isAutoPlay()) {
                    playRemote(detail)
                } else {
                    view?.showPlayConfirm(detail)
                }
                return
            }
        }
    }

    override fun cancelPlay() {
        view?.dismissPlayConfirm()
    }

    /**
     * The local copy is looked up by fmId, not by the detail's id. The result tells startPlayback
     * whether to stop there.
     */
    private fun playLocal(detail: FmDetailEntity): Boolean {
        val localSource = FMLocalMediaSource.fromId(fmId)
        if (localSource != null) {
            startPlayer(detail, localSource)
        }
        return localSource != null
    }

    private fun playRemote(detail: FmDetailEntity) {
        // The remote source resolves later. Its listener ignores a result whose token no longer
        // matches playingDetail, so a late answer for an earlier detail cannot replace the current
        // source.
        val source = SafeFMMediaSource(detail.accessToken)
        source.addListener(object : FmPlaySourceListener {
            override fun onPlaySource(source: MediaSource, token: String?) {
                // only use the source if it still belongs to the detail being played
                if (TextUtils.equals(playingDetail?.accessToken, token)) {
                    playerService?.setMediaSource(source)
                }
            }
        })
        // The player starts at once with the source that has not resolved yet; the media source is
        // set again when the listener fires.
        startPlayer(detail, source)
    }

    private fun startPlayer(detail: FmDetailEntity?, source: MediaSource?) {
        // isBlank() != false is true both for a null and for a blank resourceId. For example,
        // resourceId "" with a null source shows the invalid-location message, while resourceId ""
        // with a local source still plays.
        if (detail == null || (detail.resourceId?.isBlank() != false && source == null)) {
            // if resource is not provided and not cached
            view?.showInvalidLocation()
        } else {
            val items = ArrayList<FMItem>()
            val item = FMItem()
            item.id = fmId
            item.title = detail.title
            // The host and the image path are joined as they are, with no separator added.
            item.imageUrl = UrlConstants.authHost + detail.appDetailImg
            item.up = detail.up
            item.hit = detail.hit
            item.reply = detail.reply
            item.mediaSource = source
            items.add(item)
            // Sends a one-item list with index 0 to the service. The service reports back through
            // onPlayListChanged, and that callback is what sets playingCurrent.
            context.startService(FMPlayerService.buildPlayIntent(context, items, 0))
        }
    }

    /**
     * Runs when the user accepts the play dialog. It goes straight to the remote source and skips
     * the local lookup and the network check.
     */
    override fun playFm(fmDetail: FmDetailEntity) {
        view?.dismissPlayConfirm()
        playRemote(fmDetail)
    }

    override fun seekTo(seekPosition: Int) {
        playerService?.seekTo(seekPosition)
    }

    /**
     * With refresh false, an entry that is already loaded is kept and no request is sent.
     */
    private fun loadDetailInternal(refresh: Boolean) {
        if (refresh || currentPair == null) {
            fmManager.loadFmDetail(fmId, userManager.userId, object : BaseResultCallback<Pair<FmDetailEntity, FmCommentData>>(this) {

                override fun onBeforeCall(abote: AboveAction<Pair<FmDetailEntity, FmCommentData>>?) {
                    // Full-page loading is shown only when nothing is on screen yet. With a
                    // placeholder or earlier data, that stays visible.
                    view?.showLoading(-1, "", currentPair == null)
                    view?.setAboveAction(-1, abote)
                    view?.onPageVisible()
                }

                override fun onSuccess(response: HttpResponse3<Pair<FmDetailEntity, FmCommentData>>?) {
                    // A null body sets currentPair to null, so the actions that need it will then
                    // return early.
                    currentPair = response?.data()
                    currentPair?.let {
                        view?.showFmDetail(it.first, it.second)
                        view?.setCacheSelected(isDownloadCompleted(it.first))
                        autoPlayIfNeeded()
                    }
                    loadState = 1
                }

                override fun onFinishCall(response: HttpResponse3<Pair<FmDetailEntity, FmCommentData>>) {
                    // The success flag decides how loading is dismissed. The pull-to-refresh
                    // indicator is stopped in every case.
                    val dismissVal = response.success()
                    view?.dismissLoading(-1, dismissVal)
                    view?.setRefreshing(false)
                }

                override fun showErrorScene(sceneCode: String?, sceneInfo: Any?) {
                    // The last argument is true only when there is no detail to keep showing, so a
                    // failed refresh leaves the old content in place.
                    view?.showErrorScene(-1, sceneCode, sceneInfo, (currentPair == null))
                }
            })
        }
    }

    /**
     * autoPlayed is set even when playback is skipped because this entry is already playing.
     * Example: onStart auto-plays a local copy, then the detail load calls this again, sees
     * autoPlayed true and does not start a second time.
     */
    private fun autoPlayIfNeeded() {
        if (autoPlay && !autoPlayed) {
            if (!playingCurrent) {
                currentPair?.let { startPlayback(it.first) }
            }
            autoPlayed = true
        }
    }

    /** 下载管理 ======================================================= **/
    private var downloadManager: DownloadManager? = null
    private fun isDownloadCompleted(detail: FmDetailEntity?): Boolean {
        // Tasks are looked up with an empty course id and the detail id. Only state 5 counts as
        // done here.
        val downloadTask = if (detail != null) downloadManager?.findTask("", detail.id) else null
        return downloadTask != null && downloadTask!!.downLoadState == 5
    }

    /**
     * The click is tracked before the guest check, so guests are counted too.
     */
    override fun downloadFm(fmDetail: FmDetailEntity) {
        fmManager.trackDownloadClick()
        if (userManager.isGuest) {
            view?.showLoginPrompt()
            return
        }

        // 1.获取该课程的下载任务状态
        val task = downloadManager?.findTask("", "${fmDetail.id}")

        // 2.判断是否已经下载完成，已下载提示
        // 3.未完成则提示下载中，无任务则按网络状态开始下载
        if (task != null && task!!.getDownLoadState() == 5) {
            // State 5 means cached. Any other state of an existing task means still in progress.
            // Only when no task exists is a new download considered, gated by the network in the
            // same way as playback.
            view?.showCached()
        } else if (task != null && task!!.getDownLoadState() != 5) {
            view?.showCaching()
        } else {
            when (netManager.networkState) {
                0 -> {
                    view?.showCacheNoNetwork()
                    return
                }
                1 -> {
                    startDownload(fmDetail)
                    return
                }
                2 -> {
                    if (true == fmManager.isAutoPlay()) {
                        startDownload(fmDetail)
                    } else {
                        view?.showCacheConfirm(fmDetail)
                    }
                    return
                }
            }
        }
    }

    /**
     * Runs when the user accepts the download dialog; it starts the download without checking the
     * network again.
     */
    override fun cacheFm(fmDetail: FmDetailEntity) {
        view?.dismissCacheConfirm()
        startDownload(fmDetail)
    }

    override fun cancelCache() {
        view?.dismissCacheConfirm()
    }

    private fun startDownload(fmDetail: FmDetailEntity) {
        // playTime is parsed as a Long. A blank or non-numeric value falls back to 20, so "300"
        // gives 300 and "5:00" throws and gives 20.
        val courseLength: Long = try {
            val timeString = fmDetail.playTime
            if (timeString.isNullOrBlank()) 20 else timeString.toLong()
        } catch (e: Exception) {
            20
        }

        // After onStop has cleared downloadManager, nothing is queued and no start message is
        // shown.
        downloadManager?.let {
            val record = DownloadRecordBuilder.createRecordWithToken(
                    "${courseLength}",
                    fmDetail.resourceId,
                    "",
                    "",
                    "${fmDetail.id}",
                    fmDetail.title,
                    -1,
                    "",
                    fmDetail.accessToken
            )
            it.addTask(record)
            view?.showCacheStart()
        }
    }

    /** 点赞 ========================================================= **/

    override fun praiseFm() {
        // Guests are tracked and then sent to login.
        fmManager.trackLikeClick()
        if (userManager.isGuest) {
            view?.showLoginPrompt()
            return
        }

        val pair = currentPair
        if (pair != null) {
            // The flag and the count change locally and the view redraws before the request is
            // sent. The server's reply only triggers a tracking call, and the local count stays as
            // it was set.
            if (!pair.first.isClickLike) {
                pair.first.isClickLike = true
                pair.first.up = pair.first.up + 1
                view?.showFmDetail(pair.first, pair.second)

                view?.showPraiseAnimation()
                sendLike(pair.first)
            } else {
                view?.showRedundantPraise()
            }
        }
    }

    private fun sendLike(fmDetail: FmDetailEntity) {
        fmManager.praiseFm(fmDetail.id, userManager.userId, object : BaseResultCallback<String>(this) {
            override fun onSuccess(response: HttpResponse3<String>?) {
                fmManager.trackPraiseSuccess()
            }
        })
    }

    override fun praiseComment(comment: FmCommentMainEntity) {
        if (userManager.isGuest) {
            view?.showLoginPrompt()
            return
        }

        // isAgree is set only after the server answers, in sendCommentLike.
        if (comment.isAgree) {
            view?.showRedundantPraise()
        } else {
            fmManager.trackSubCommentPraise()
            sendCommentLike(comment)
        }
    }

    private fun sendCommentLike(comment: FmCommentMainEntity) {
        fmManager.praiseFmComment(comment.id, userManager.userId, "0", object : BaseResultCallback<FMCommentEntity>(this) {

            // The reply is matched against top-level posts by id. The server's up count wins; when
            // the response or its data is null the local count goes up by one, so 4 becomes 5.
            override fun onSuccess(response: HttpResponse3<FMCommentEntity>?) {
                currentPair?.let {
                    val mainEntity = it.second?.fmPostList?.find { test -> test.id == comment.id }
                    if (mainEntity != null) {
                        mainEntity.isAgree = true
                        mainEntity.up = response?.data()?.up ?: (mainEntity.up + 1)
                        view?.showFmDetail(it.first, it.second)
                    }
                }
            }
        })
    }

    /** 评论 ========================================================= **/

    override fun replyComment(comment: FmCommentMainEntity) {
        if (userManager.isGuest) {
            view?.showLoginPrompt()
            return
        }

        fmManager.trackSubCommentAnswer()
        view?.showReplyBox(comment)
    }

    override fun sendComment(comment: FmCommentMainEntity, content: String) {
        postComment(comment, content)
    }

    private fun postComment(comment: FmCommentMainEntity, content: String) {
        // Returns without sending when nothing is loaded or the detail has no id.
        val pair = currentPair ?: return
        val detail = pair.first ?: return
        val resourceId = detail.id ?: return
        fmManager.replyFmComment(resourceId, userManager.userId, comment.id, content, object : BaseResultCallback<Void>(this) {

            // Sending is disabled for the life of the request; onFinishCall turns it back on.
            override fun onBeforeCall(abote: AboveAction<Void>?) {
                view?.disableSend()
            }

            override fun onFinishCall(response: HttpResponse3<Void>) {
                view?.enableSend()
            }

            override fun onSuccess(response: HttpResponse3<Void>?) {
                fmManager.trackSubCommentSuccess()

                view?.hideReplyBox()
                view?.showCommentSuccess()
                // The new reply is added to the matching post locally, with no reload. A missing
                // commentList is created first. The nickname falls back to userName when there is
                // no user detail. The post's reply count goes up by one.
                currentPair?.let { current ->
                    current.second?.fmPostList?.let {
                        val mainEntity = it.find { test -> test.id == comment.id }
                        if (mainEntity != null) {
                            if (mainEntity.commentList == null) {
                                mainEntity.commentList = ArrayList<FmCommentSubEntity>()
                            }
                            val subEntity = FmCommentSubEntity()
                            subEntity.replyMemId = userManager.userId
                            subEntity.replyMemNikeName = userManager.userDetail?.nickName ?: userManager.userName
                            subEntity.replyContent = content
                            mainEntity.commentList!!.add(subEntity)
                            mainEntity.reply++
                            view?.showFmDetail(current.first, current.second)
                        }
                    }
                }
            }
        })
    }

    override fun loadMoreReplies(comment: FmCommentMainEntity) {
        fmManager.trackAllComment()
        view?.openCommentDetail(comment)
    }

    /**
     * After login, the shown detail is marked as commented and redrawn; with nothing loaded it
     * does nothing.
     */
    override fun onLoginSuccess() {
        val pair = currentPair ?: return
        pair.first.haveComment = true
        view?.showFmDetail(pair.first, pair.second)
    }

    override fun onBufferingReset() {
        playerService?.reportStatistics()
    }

    /** Player ========================================================= **/
    private var playerService: FMPlayerService? = null
    private var playingDetail: FmDetailEntity? = null
    /**
     * The binder is cast to FMPlayerService.LocalBinder, so this connection works only with that
     * in-process binder.
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            attachPlayer(service as FMPlayerService.LocalBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            detachPlayer()
        }
    }

    /**
     * The player fields below keep their defaults until the service sends its first callback after
     * this listener is added.
     */
    private fun attachPlayer(localBinder: FMPlayerService.LocalBinder) {
        this.playerService = localBinder.service
        playerService?.addListener(playerListener)
    }

    /**
     * Called both from onServiceDisconnected and from onStop. When no service is attached it only
     * leaves playerService null.
     */
    private fun detachPlayer() {
        playerService?.removeListener(playerListener)
        playerService = null
    }

    /**
     * The last values the player reported are kept, so updateCurrentItem can redraw controls at
     * once when this entry becomes the current one.
     */
    private var playerState = 0
    private var playWhenReady = false
    private var position = 0
    private var duration = 0
    private val playerListener = object : FMPlayerService.PlayListener {

        // State is always recorded, but it reaches the view only while this entry is the one
        // playing.
        override fun onStateChanged(playState: Int, playWhenReady: Boolean) {
            this@FmDetailPresenter.playerState = playState
            this@FmDetailPresenter.playWhenReady = playWhenReady
            if (playingCurrent) {
                view?.onPlayerStateChanged(playState, playWhenReady)
                view?.updatePlayState(playState, playWhenReady)
            }
        }

        override fun onCurrentPositionChanged(position: Int) {
            this@FmDetailPresenter.position = position
            if (playingCurrent) {
                view?.updateProgress(this@FmDetailPresenter.position, duration)
            }
        }

        override fun onDurationChanged(duration: Int) {
            this@FmDetailPresenter.duration = duration
            if (playingCurrent) {
                view?.updateProgress(position, this@FmDetailPresenter.duration)
            }
        }

        // A null list or a pos outside 0 until size counts as no current item, which disables the
        // controls.
        override fun onPlayListChanged(fmList: ArrayList<FMItem>?, pos: Int) {
            val item = if (fmList == null || pos < 0 || pos >= fmList.size) null else fmList[pos]
            updateCurrentItem(item)
        }

        override fun onSeekableChanged(seekable: Boolean) {
        }

        override fun onVolumeChanged(volumeValue: Int) {
        }

        override fun onSeekComplete() {
        }

        override fun onBufferChanged(bufferPercent: Int) {
        }

        // Errors are shown whether or not this entry is the one playing.
        override fun onError(error: PlayerError) {
            view?.showPlayError()
        }
    }

    /**
     * A null item gives a null id, which never equals fmId, so the controls are disabled.
     */
    private fun updateCurrentItem(item: FMItem?) {
        if (item?.id == fmId) {
            playingCurrent = true
            view?.setControlsEnabled(true)
            view?.updateProgress(position, duration)
            view?.updatePlayState(playerState, playWhenReady)
        } else {
            playingCurrent = false
            view?.setControlsEnabled(false)
        }
    }

    /**
     * Only id and title are filled. Without resourceId or accessToken, this entity can play only
     * from a local copy.
     */
    private fun buildDetailEntity(item: FMItem): FmDetailEntity {
        val detail = FmDetailEntity()
        detail.id = "${item.id}"
        detail.title = item.title
        return detail
    }

    override fun onStart() {
        // bind player
        val intent = Intent(context, FMPlayerService::class.java)
        // Binding is asynchronous, so playerService stays null and togglePlay does nothing until
        // onServiceConnected runs.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // binder download
        downloadManager = DownloadManager.getInstance()
        // Registered under the key "fmDetail"; onStop removes it with the same key.
        downloadManager?.addListener("fmDetail", object : DownloadTaskListener {

            override fun onDownloadInfo(info: MstCacheInfo) {
            }

            override fun onDownloadCompleted(info: MstCacheInfo) {
                // update current lesson download state
                updateDownloadState(info, true)
            }

            override fun onDownloadError(info: MstCacheInfo) {
            }

            // Each deleted record that matches the shown detail clears the selected cache state.
            override fun deleteTask(delInfos: java.util.ArrayList<MstCacheInfo>) {
                // update current lesson download state
                val count = delInfos.size
                (0 until count).forEach {
                    updateDownloadState(delInfos[it], false)
                }
            }

            override fun startTaskSuccess(info: MstCacheInfo) {
            }

            override fun startTaskError(info: MstCacheInfo) {
            }
        })

        // load detail
        if (providedFmItem != null && currentPair == null) {
            // Builds a placeholder from the item passed in, so the screen shows a title at once; a
            // forced reload follows to fill in the rest.
            val pair = Pair<FmDetailEntity, FmCommentData?>(buildDetailEntity(providedFmItem!!), null)
            view?.showFmDetail(pair.first, pair.second)
            view?.setCacheSelected(isDownloadCompleted(pair.first))
            currentPair = pair
            // the provided item has no access token: auto-play it only from a local copy, else once the detail loads
            if (FMLocalMediaSource.fromId(fmId) != null) autoPlayIfNeeded()
            loadDetailInternal(true)
        } else {
            // When restarting after onStop, a detail that is already loaded is kept and no request
            // is sent.
            loadDetailInternal(false)
        }
    }

    /**
     * Android does not call onServiceDisconnected on a normal unbind, so detachPlayer is called
     * directly to remove the listener.
     */
    override fun onStop() {
        // unbind player
        context.unbindService(serviceConnection)
        detachPlayer()

        // remove downloadListener
        downloadManager?.removeListener("fmDetail")
        // Cleared so that download actions between onStop and the next onStart do nothing.
        downloadManager = null
    }

    /**
     * 更新下载任务的状态
     */
    private fun updateDownloadState(info: MstCacheInfo, isDownload: Boolean) {
        // only records without a course id are checked
        if ("" == info.getCourseId()) {
            // A lesson id that is not a number becomes -1 and is then compared as "-1".
            var lessonId: Int
            try {
                lessonId = Integer.parseInt(info.getLessonId())
            } catch (e: Exception) {
                lessonId = -1
            }

            // The id is compared as a string after parsing. Example: lesson id "42" becomes "42"
            // and matches a detail id of "42", while "042" also becomes "42" and so would not
            // match a detail id written as "042".
            if ("" + lessonId == currentPair?.first?.id) {
                view?.setCacheSelected(isDownload)
            }
        }
    }
}
