/*
 * Drives the FM home screen. It loads the home DataBean through FmRepository and hands it to the
 * view, and it mirrors an FMPlayerService's playback for whichever FM the user has selected.
 * onStart binds the service and registers the download listener and the event bus, and onStop
 * undoes each of these. Player callbacks cache the id of the FM in the player, its state, position
 * and duration, and refreshSelectedState compares that id with the selected FM so that progress
 * reaches the view only when the two match. Play and cache requests first try a local copy, then
 * branch on the network state and the auto-play setting.
 */
package com.syverex.la.fm.modules.home

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import com.syverex.la.fm.FMItem
import com.syverex.la.fm.FMLocalMediaSource
import com.syverex.la.fm.FMPlayerService
import com.syverex.la.fm.FmPlaySourceListener
import com.syverex.la.fm.FmRepository
import com.syverex.la.fm.SafeFMMediaSource
import com.syverex.la.fm.entity.PsyCourseQueryDTO
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.framework.constants.UrlConstants
import com.syverex.la.framework.database.tabel.MstCacheInfo
import com.syverex.la.framework.download.DownloadTaskListener
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.framework.model.manager.NetManager
import com.syverex.la.framework.model.manager.UserManager
import com.syverex.la.kernal.dagger.annotation.ApplicationContext
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.modules.downloadremark.DownloadManager
import com.syverex.la.modules.downloadremark.utils.DownloadRecordBuilder
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity
import com.valvotro.opencourse.account.AccountManager
import com.valvotro.opencourse.entity.GetPointData
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper.DataBean
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper.DataBean.FmListBean
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper.DataBean.PsyTestBean
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean
import la.syverex.player.PlayerError
import la.syverex.player.source.MediaSource
import org.simple.eventbus.EventBus
import javax.inject.Inject

/**
 * Every view call goes through ?. on currentView, so a null view just drops updates. The injected
 * lateinit fields must be set before onStart or onViewCreate runs, or the first access throws.
 */
class FMHomePresenter @Inject constructor(val currentView: HomeContract.HomeView?) : BasePresenter2<HomeContract.HomeView>(currentView), HomeContract.HomePresenter {

    @Inject
    lateinit var fmManager: FmRepository

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var netManager: NetManager

    @Inject
    @ApplicationContext
    lateinit var context: Context

    /**
     * onRefresh requests pageIndex + 1 and then stores the page the server reports. A full home
     * reload resets it to 1.
     */
    private var pageIndex = 1

    /**
     * Stays null until the first successful load. Its nullness decides whether onViewCreate
     * fetches, and whether loading and error scenes cover the whole screen.
     */
    private var data: DataBean? = null
    /**
     * Set by preparePlay. A remote source's callback reaches the player only while its token still
     * equals this FM's accessToken, so a late answer for an earlier click is dropped.
     */
    private var pendingFm: FmListBean? = null
    private var selectedFm: FmListBean? = null //标记已选中的FM
    /**
     * 0 means the player reported no current item, and refreshSelectedState never treats 0 as a
     * match.
     */
    private var selectedFmId: Int = 0 //播放器中当前FM的id
    /**
     * Gates the player callbacks below, so that progress and state of another FM never reach the
     * selected FM's controls.
     */
    private var isCurrentFmPlaying: Boolean = false //当前选中的Fm是否为播放器中的Fm

    private var downloadManager: DownloadManager? = null

    private var playerService: FMPlayerService? = null
    /**
     * Cached even while not forwarded, so refreshSelectedState can redraw the controls at once
     * when the user selects the FM already loaded in the player.
     */
    private var playState: Int = 0
    private var playWhenReady: Boolean = false
    private var playPosition: Int = 0
    private var playDuration: Int = 0

    /**
     * The cast assumes the service returns FMPlayerService.LocalBinder; any other binder throws
     * ClassCastException here.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            service as FMPlayerService.LocalBinder
            bindPlayer(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            releasePlayerService()
        }
    }

    private val playerListener = object : FMPlayerService.PlayListener {
        override fun onPlayListChanged(fmList: ArrayList<FMItem>?, position: Int) {

            // Guards against a null list and an out-of-range index. For example, a 3-item list
            // with position 3 yields null, selectedFmId becomes 0 and the controls are disabled.
            val fmItem: FMItem? = if (fmList != null && position >= 0 && position < fmList.size) {
                fmList[position]
            } else {
                null
            }
            selectedFmId = fmItem?.id ?: 0
            refreshSelectedState()
        }

        override fun onStateChanged(state: Int, playWhenReady: Boolean) {
            // State is stored before the check, so a later switch of selection still shows the
            // latest value.
            this@FMHomePresenter.playState = state
            this@FMHomePresenter.playWhenReady = playWhenReady
            if (isCurrentFmPlaying) {
                currentView?.onPlayerStateChanged(state, playWhenReady)
                currentView?.updateItemState(state, playWhenReady)
            }
        }

        override fun onCurrentPositionChanged(currentPosition: Int) {
            // Progress is drawn from both cached values, so each callback redraws using the
            // other's last value.
            this@FMHomePresenter.playPosition = currentPosition
            if (isCurrentFmPlaying) {
                currentView?.setPlayProgress(playPosition, playDuration)
            }
        }

        override fun onDurationChanged(duration: Int) {
            this@FMHomePresenter.playDuration = duration
            if (isCurrentFmPlaying) {
                currentView?.setPlayProgress(playPosition, playDuration)
            }
        }

        override fun onBufferChanged(bufferPercentage: Int) {

        }

        override fun onVolumeChanged(volumePercentage: Int) {

        }

        override fun onSeekComplete() {

        }

        override fun onSeekableChanged(seekable: Boolean) {

        }

        override fun onError(error: PlayerError) {
            // Shown whichever FM is selected, unlike the other callbacks.
            currentView?.showPlayError()
        }
    }

    override fun getEmptyView(): HomeContract.HomeView? = null

    override fun onStart() {
        // BIND_AUTO_CREATE creates the service if needed. The connection arrives asynchronously,
        // so playerService stays null until onServiceConnected, and onPlayToggle does nothing
        // before then.
        context.bindService(Intent(context, FMPlayerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        downloadManager = DownloadManager.getInstance()
        // The key "fmHome" is the one onStop passes to removeListener.
        downloadManager?.addListener("fmHome", object : DownloadTaskListener {
            // Deleted and completed downloads both go through onDownloadedInfo, so the matching FM
            // row is redrawn in either case.
            override fun deleteTask(delTaskList: ArrayList<MstCacheInfo>) {
                for (i in 0 until delTaskList.size) {
                    val item = delTaskList.get(i)
                    onDownloadedInfo(item)
                }
            }

            override fun onDownloadInfo(taskInfo: MstCacheInfo) {

            }

            override fun onDownloadCompleted(taskInfo: MstCacheInfo) {
                onDownloadedInfo(taskInfo)
            }

            override fun startTaskError(taskInfo: MstCacheInfo) {

            }

            override fun startTaskSuccess(taskInfo: MstCacheInfo) {

            }

            override fun onDownloadError(taskInfo: MstCacheInfo) {

            }

        })

        // This presenter itself is the subscriber, so onStop must unregister the same instance.
        EventBus.getDefault().register(this)
    }

    /**
     * Only records with an empty courseId are handled. lessonId is parsed as the FM id; a
     * non-numeric value leaves -1, which is skipped. For example, lessonId "42" redraws every
     * loaded FM whose id is 42. Nothing happens before data has loaded.
     */
    private fun onDownloadedInfo(item: MstCacheInfo) {
        if ("" == item.courseId) {
            var psyCourseId = -1
            try {
                psyCourseId = item.lessonId.toInt()
            } catch (e: Exception) {
            }
            if (psyCourseId > 0) {
                data?.fmList?.forEach {
                    if (psyCourseId == it.id) {
                        currentView?.showFmList(it)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // unbindService does not trigger onServiceDisconnected, so releasePlayerService is called
        // explicitly to detach playerListener.
        context.unbindService(serviceConnection)
        releasePlayerService()
        downloadManager?.removeListener("fmHome")
        downloadManager = null
        EventBus.getDefault().unregister(this)
    }

    private fun bindPlayer(playerBinder: FMPlayerService.LocalBinder) {
        // The listener is added as soon as the binder arrives, so the first state and playlist
        // callbacks fill the cached fields.
        playerService = playerBinder.service
        playerService?.addListener(playerListener)
    }

    private fun releasePlayerService() {
        playerService?.removeListener(playerListener)
        playerService = null
    }

    /**
     * When the presenter already holds data, the view shows it at once, and loadFmList(false) then
     * skips the request.
     */
    override fun onViewCreate(savedInstanceState: Bundle?, data: Bundle?) {
        super.onViewCreate(savedInstanceState, data)

        this.data?.let {
            currentView?.showHomeData(it)
        }
        loadFmList(false)
    }

    override fun loadData() {
        // Forces a request even when data is already cached.
        loadFmList(true)
    }

    override fun onFmClick(fm: FmListBean) {
        // Compares by identity, so clicking the same instance again changes nothing. An equal but
        // different instance is still treated as a new selection.
        if (selectedFm === fm) {
        } else {
            selectedFm = fm
            refreshSelectedState()
        }
    }

    private fun refreshSelectedState() {
        // Enabling also pushes the cached progress and state, so the controls show the player's
        // current position without waiting for the next callback.
        if (selectedFmId > 0 && selectedFm?.id == selectedFmId) {
            isCurrentFmPlaying = true
            currentView?.setPlayerEnabled(true)
            currentView?.setPlayProgress(playPosition, playDuration)
            currentView?.updateItemState(playState, playWhenReady)
        } else {
            isCurrentFmPlaying = false
            currentView?.setPlayerEnabled(false)
        }
    }

    /**
     * Does nothing before the service is bound or before an FM is selected. A selected FM that
     * differs from the player's is always prepared anew. If it matches: state 1 prepares again
     * when the player has no error and reloads the current item when it has one; states 2 and 3
     * toggle; any other state prepares again.
     */
    override fun onPlayToggle() {
        val fmService = playerService
        if (fmService != null) {
            val selectedFm = this.selectedFm
            if (selectedFm != null) {
                if (selectedFm.id == selectedFmId) {
                    when (playState) {
                        1 -> {
                            if (fmService.getPlayerError() == null) {
                                preparePlay(selectedFm)
                            } else {
                                fmService.reloadCurrentItem()
                            }
                        }
                        2, 3 -> {
                            fmService.togglePlay()
                        }
                        else -> {
                            preparePlay(selectedFm)
                        }
                    }
                } else {
                    preparePlay(selectedFm)
                }
            }
        }
    }

    /**
     * The player's source is cleared first, even when the request ends in a no-network message or
     * a confirmation dialog. A local copy always wins. Otherwise, network state 0 shows no network
     * and 1 plays remotely. State 2 plays only when isAutoPlay is on and otherwise asks the view
     * to confirm. Any other state does nothing.
     */
    private fun preparePlay(fm: FmListBean) {
        pendingFm = fm
        playerService?.clearMediaSource()
        if (tryPlayLocal(fm)) {
            return
        }
        when (netManager.getNetworkState()) {
            0 -> {
                currentView?.showNoNetwork()
            }
            1 -> {
                playRemote(fm)
            }
            2 -> {
                if (fmManager.isAutoPlay()) {
                    playRemote(fm)
                } else {
                    currentView?.confirmPlayViaMobile(fm)
                }
            }
        }
    }

    private fun tryPlayLocal(fm: FmListBean): Boolean {
        // A non-null source from fromId is played and reported as handled, so preparePlay skips
        // every network check.
        val localMediaSource = FMLocalMediaSource.fromId(fm.id)
        if (localMediaSource != null) {
            startPlayback(fm, localMediaSource)
            return true
        }
        return false
    }

    private fun playRemote(fm: FmListBean) {
        // The listener is attached before startPlayback, so the source is only handed to the
        // player through the callback check. TextUtils.equals treats two nulls as equal.
        val mediaSource = SafeFMMediaSource(fm.accessToken)
        mediaSource.addListener(object : FmPlaySourceListener {
            override fun onPlaySource(mediaSource: MediaSource, fmResId: String?) {
                // 只在仍是待播放的FM时才设置播放源
                if (TextUtils.equals(pendingFm?.accessToken, fmResId)) {
                    playerService?.setMediaSource(mediaSource)
                }
            }
        })
        startPlayback(fm, mediaSource)
    }

    private fun startPlayback(fm: FmListBean?, mediaSource: MediaSource) {
        // A blank accessToken stops playback, and this check also applies to local sources.
        if (fm == null || fm.accessToken.isNullOrBlank()) {
            currentView?.showInvalidLocation()
            return
        }
        // Builds a one-item playlist started at position 0. The service's later onPlayListChanged
        // is what sets selectedFmId. The image URL is authHost followed by appListImg.
        val fmItems = ArrayList<FMItem>()
        val fmItem = FMItem()
        fmItem.id = fm.id
        fmItem.title = fm.title
        fmItem.imageUrl = UrlConstants.authHost + fm.appListImg
        fmItem.up = fm.up
        fmItem.hit = fm.hit
        fmItem.reply = fm.reply
        fmItem.mediaSource = mediaSource
        fmItems.add(fmItem)
        context.startService(FMPlayerService.buildPlayIntent(context, fmItems, 0))
    }

    override fun seek(progress: Int) {
        // Ignored while the service is unbound.
        playerService?.seekTo(progress)
    }

    /**
     * Requests only when refresh is true or nothing has loaded yet. The site id from userManager
     * falls back to the empty string when null, and the term id is sent as a string.
     */
    private fun loadFmList(refresh: Boolean) {
        if (refresh || data == null) {

            val psyCourseQueryDTO = PsyCourseQueryDTO()
            psyCourseQueryDTO.agentId = AccountManager.getSiteId(AppContext.getContext())
            psyCourseQueryDTO.termId = AccountManager.getTermId(AppContext.getContext()).toString()

            fmManager.loadPsyCourseRelay(userManager.getSiteId()
                    ?: "", psyCourseQueryDTO, object : BaseResultCallback<Pair<DataBean, PageList<PsychoCourseEntity>>>(this) {
                override fun onBeforeCall(aboveAction: AboveAction<Pair<DataBean, PageList<PsychoCourseEntity>>>?) {

                    currentView?.apply {
                        // The loading view covers the whole screen only while no data has been
                        // shown.
                        showLoading(-1, "", this@FMHomePresenter.data == null)
                        setAboveAction(-1, aboveAction)
                        onCallback()

                    }
                }

                override fun onSuccess(response: HttpResponse3<Pair<DataBean, PageList<PsychoCourseEntity>>>?) {
                    // A null payload shows the no_data scene only when nothing has loaded before;
                    // otherwise the old data stays on screen.
                    val pair = response?.data()
                    if (pair == null) {
                        if (this@FMHomePresenter.data == null) {
                            showErrorScene("no_data", null)
                        }
                        return
                    }
                    // A fresh home load restarts test paging, and psychoCourses is filled from the
                    // page's resultList before the view draws the bundle.
                    pageIndex = 1
                    this@FMHomePresenter.data = pair.first
                    this@FMHomePresenter.data?.apply {
                        this.psychoCourses = pair.second.resultList
                        currentView?.showHomeData(this)
                    }
                }

                override fun showErrorScene(errorScene: String?, data: Any?) {
                    // The last argument makes the error fill the screen only when there is no
                    // earlier data to fall back on.
                    currentView?.showErrorScene(-1, errorScene, data, this@FMHomePresenter.data == null)
                }

                override fun onFinishCall(response: HttpResponse3<Pair<DataBean, PageList<PsychoCourseEntity>>>) {
                    val success = response.success()
                    currentView?.apply {
                        dismissLoading(-1, success)
                        // Pull-to-refresh stays enabled only after a successful call.
                        setRefreshEnabled(success)
                    }
                }
            })
        }
    }

    /**
     * Guests are prompted and already-liked FMs are refused. Otherwise the flag and a count one
     * higher are set on the local object and redrawn before the request. sendLike's callback only
     * records tracking on success.
     */
    override fun onFmShare(fm: FmListBean) {
        fmManager.trackLikeClick()
        if (userManager.isGuest()) {
            currentView?.showLoginPrompt()
            return
        }
        if (fm.isIsClickLike) {
            currentView?.showRedundantPraise()
            return
        }
        fm.isIsClickLike = true
        fm.setUp(fm.up + 1)
        currentView?.showFmList(fm)
        currentView?.showPraiseEffect()
        sendLike(fm)
    }

    override fun onFmDownload(fm: FmListBean) {
        fmManager.trackDownloadClick()
        if (userManager.isGuest()) {
            currentView?.showLoginPrompt()
            return
        }
        // Does nothing outside the onStart to onStop window, when downloadManager is null.
        val downloadManager = this.downloadManager
        if (downloadManager != null) {
            // An existing task blocks a new one: download state 5 shows the cached message, and
            // any other state shows the in-progress message.
            val mstCacheInfo = downloadManager.findTask("", fm.id.toString())
            if (mstCacheInfo != null) {
                if (mstCacheInfo.downLoadState == 5) {
                    currentView?.showCached()
                } else {
                    currentView?.showCaching()
                }
                return
            }
            // Uses the same network branching as preparePlay. State 2 without auto-play asks the
            // view to confirm, and download is called if the user agrees.
            when (netManager.getNetworkState()) {
                0 -> currentView?.showCacheNoNetwork()
                1 -> downloadFm(fm)
                2 -> {
                    if (fmManager.isAutoPlay()) {
                        downloadFm(fm)
                    } else {
                        currentView?.confirmCacheViaMobile(fm)
                    }
                }
            }
        }

    }

    override fun onMoreClick() {
        fmManager.trackCommentClick()
        // Does nothing until an FM has been selected.
        selectedFm?.apply {
            currentView?.openFmDetail(this)
        }
    }

    override fun onFmCollect(dataBean: FmListBean) {
        fmManager.trackCommentClickAlt()
        currentView?.openFmDetail(dataBean)
    }

    override fun download(fm: FmListBean) {
        // Reached after the view's confirmation, so the network check is not repeated.
        currentView?.dismissCacheDialog()
        downloadFm(fm)
    }

    override fun onRetry() {
        currentView?.dismissCacheDialog()
    }

    override fun playFm(fm: FmListBean) {
        // Reached after the confirmation dialog, and calls playRemote directly, skipping both the
        // local copy and the network check.
        currentView?.dismissPlayDialog()
        playRemote(fm)
    }

    override fun onGrowCourseClick(course: GrowUpCourseListBean) {
        fmManager.trackCourseClick()
        currentView?.openGrowCourse(course)
    }

    override fun onPsyTestClick(test: PsyTestBean) {
        if (userManager.isGuest()) {
            currentView?.showLoginPrompt()
        } else {
            currentView?.openTest(test)
        }
    }

    /**
     * Topics with needPoints 0 open directly, even for guests. Otherwise guests are prompted,
     * already-paid topics open, and the rest go through checkPoints.
     */
    override fun onSoulTopicClick(topic: SoulTopicListBean) {
        fmManager.trackPostsClick()
        if (topic.needPoints != 0) {
            if (userManager.isGuest()) {
                currentView?.showLoginPrompt()
            } else {
                if (!topic.isIsDeductedPoint) {
                    checkPoints(topic)
                } else {
                    currentView?.openTopicDetail(topic)
                }

            }
        } else {
            currentView?.openTopicDetail(topic)
        }
    }

    override fun onTestMore() {
        (view as HomeContract.HomeView).openPsychologicalContainer()
    }

    override fun onPsychoCourseClick(course: PsychoCourseEntity?) {
        (view as HomeContract.HomeView).openPsychoCourseDetail(course)
    }


    /**
     * Called after the user confirms the points dialog shown by onCheckPoints.
     */
    override fun deductPoints(topic: SoulTopicListBean) {
        currentView?.dismissPointsDialog()
        usePoints(topic)
    }

    private fun checkPoints(topic: SoulTopicListBean) {
        // When the response carries no data, the loading view is dismissed and nothing else is
        // shown.
        fmManager.loadPoints(userManager.getUserId(), object : BaseResultCallback<GetPointData>(this) {
            override fun onBeforeCall(aboveAction: AboveAction<GetPointData>?) {
                currentView?.showLoading(0, "", true)
            }

            override fun onSuccess(result: HttpResponse3<GetPointData>?) {
                result?.data()?.let {
                    val myPoints = it.myPoints
                    onCheckPoints(topic, myPoints)
                }
            }

            override fun onFinishCall(result: HttpResponse3<GetPointData>) {
                currentView?.dismissLoading(0, true)
            }
        })
    }

    private fun usePoints(topic: SoulTopicListBean) {
        fmManager.usePoints(topic.id.toString(), userManager.getUserId(), object : BaseResultCallback<Void>(this) {
            override fun onBeforeCall(aboveAction: AboveAction<Void>?) {
                currentView?.showLoading(0, "", true)
            }

            override fun onSuccess(result: HttpResponse3<Void>?) {
                // The flag is set only on success, so later clicks on this topic skip the points
                // check.
                topic.isIsDeductedPoint = true
                currentView?.showSoulTopics(topic)
                currentView?.openTopicDetail(topic)
            }

            override fun onFinishCall(result: HttpResponse3<Void>) {
                currentView?.dismissLoading(0, true)
            }
        })
    }

    private fun onCheckPoints(topic: SoulTopicListBean, currentPoints: Int) {
        // For example, needPoints 10 with 10 points shows the confirmation, while 9 points shows
        // the insufficient message.
        if (currentPoints >= topic.needPoints) {
            currentView?.confirmPoints(topic, currentPoints)
        } else {
            currentView?.showInsufficientPoints()
        }
    }

    override fun onFmDownloadCancel() {
        currentView?.dismissPlayDialog()
    }

    override fun onPointsCancel() {
        currentView?.dismissPointsDialog()
    }

    override fun onFmMore() {
        fmManager.trackMoreFm()
        currentView?.openFmList()
    }

    override fun onCourseMore() {
        fmManager.trackMoreCourse()
        currentView?.openFmCourse()
    }

    override fun onTopicMore() {
        fmManager.trackCircleClick()
        currentView?.openCircleList()
    }

    override fun onPsychoCourseMore() {
        currentView?.openPsyCourseList()
    }

    override fun onRefresh() {
        fmManager.showChangePsyTestHint()
        // Requests the page after pageIndex. For example, pageIndex 1 asks for 2; if the server
        // reports currentPage "2", the next refresh asks for 3.
        fmManager.loadPsyTests(0, true, pageIndex + 1, object : BaseResultCallback<PageList<PsyTestBean>>(this) {
            override fun onBeforeCall(aboveAction: AboveAction<PageList<PsyTestBean>>?) {
                currentView?.setLoading(true)
            }

            override fun onSuccess(result: HttpResponse3<PageList<PsyTestBean>>?) {

                try {
                    // A null or non-numeric currentPage keeps the previous pageIndex.
                    pageIndex = result?.data()?.currentPage?.toInt() ?: pageIndex
                } catch (e: Exception) {
                }
                result?.data()?.let {
                    it.list?.let {
                        currentView?.showPsyTests(it)

                    }
                }
            }

            override fun onFinishCall(result: HttpResponse3<PageList<PsyTestBean>>) {
                currentView?.setLoading(false)
            }

            override fun showErrorScene(errorScene: String?, data: Any?) {
                // The last argument is true, so this error always uses the full-scene form.
                currentView?.showErrorScene(0, errorScene, data, true)
            }

        })
    }

    override fun onPlaybackReset() {
        // Ignored while the service is unbound.
        playerService?.reportStatistics()
    }

    private fun sendLike(fm: FmListBean) {
        fmManager.praiseFm(fm.id.toString(), userManager.getUserId(), object : BaseResultCallback<String>(this) {
            override fun onSuccess(result: HttpResponse3<String>?) {
                fmManager.trackPraiseSuccess()
            }
        })
    }

    private fun downloadFm(fm: FmListBean) {
        // A playTime that does not parse falls back to 20. The values are passed to the record
        // builder as strings.
        var playTime: Long
        try {
            playTime = fm.playTime.toLong()
        } catch (e: Exception) {
            playTime = 20
        }
        downloadManager?.addTask(
                DownloadRecordBuilder.createRecordWithToken(
                        "" + playTime.toString(),
                        fm.resourceId,
                        "",
                        "",
                        "" + fm.id.toString(),
                        fm.title,
                        -1,
                        "",
                        fm.accessToken))
        // Shown right after addTask returns, without waiting for any download callback.
        currentView?.showCacheStart()
    }
}
