/*
 * Shows the detail page of an FM audio item, with its header image and title, comment list,
 * playback controls, caching, praise and a reply box. The activity is the passive view of an
 * injected presenter: taps, seek-bar releases, pull-to-refresh and adapter callbacks go to the
 * presenter, and the presenter calls back into the show, update and set methods here to change the
 * UI. A separate lag monitor gets player state changes and shows or hides the buffering-stuck
 * notice through onLagShown, onLagCleared and onLagReset. It is enabled at the end of
 * afterViewBind and disabled in onDestroy. Push-analytics ids read from the launch intent are
 * reported by extra() until onMosesPageEnd clears them.
 */
package com.syverex.la.fm.modules.detail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.AppBarLayout
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.allaboutplay.mediaplay.BufferingLagMonitor
import com.syverex.la.allaboutplay.mediaplay.MediaPlayListeners
import com.syverex.la.fm.FMItem
import com.syverex.la.framework.constants.UrlConstants
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.framework.view.PermissionActivity
import com.syverex.la.kernal.image.ImageLoadListener
import com.syverex.la.kernal.image.ImageOptions
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.kernal.permission.PermissionAction
import com.syverex.la.kernal.permission.PermissionCallback
import com.syverex.la.kernal.permission.PermissionNavigator
import com.syverex.la.kernal.util.text.StringUtils2
import com.syverex.la.kernal.util.time.DateUtils
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity
import com.syverex.la.main.modules.login.TourLoginPromptImpl
import com.syverex.la.router.annotation.OutRoute
import com.syverex.la.router.annotation.ParamName
import com.valvotro.moses.ExtraProvider
import com.valvotro.moses.PageLifecycleListener
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.FmCommentData
import com.valvotro.opencourse.entity.FmCommentMainEntity
import com.valvotro.opencourse.entity.FmDetailEntity
import com.valvotro.opencourse.mostcampus.SystemUtils
import com.valvotro.opencourse.ui.activity.FmCommentDetailActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_fm_detail.*

import la.syverex.ui.dialog.MessageDialogFragment
import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener2

/**
 * Two router annotations expose the same page path, and the routed "fmId" parameter lands in
 * routeFmId.
 */
@Route(path = "/play/fmDetail")
@OutRoute("play/fmDetail")
class FmDetailActivity : MstNewBaseViewActivity(), View.OnClickListener, MediaPlayListeners.LagListener,
        FmDetailAdapter.FmDetailActionListener, FmDetailContract.FmDetailView, ExtraProvider,
        PageLifecycleListener {

    /**
     * Fallback id that fmId uses only when the intent carries no positive "fmId" extra.
     */
    @ParamName(outAlias = "fmId")
    @JvmField
    var routeFmId: Int = 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, fmId: Int, autoPlay: Boolean = false, item: FMItem? = null): Intent {
            return Intent(context, FmDetailActivity::class.java).apply {
                putExtra("fmId", fmId)
                putExtra("autoPlay", autoPlay)
                // The cast picks the Parcelable overload of putExtra. A null item stores a null
                // extra, so fmItem later reads null.
                putExtra("fmDetail", item as Parcelable?)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    @JvmField
    @Inject
    var presenter: FmDetailContract.FmDetailActions? = null

    private var messageId: String? = null
    private var msgType: String? = null

    private val adapter = FmDetailAdapter()
    /**
     * Despite its name, this is the buffering lag monitor, not the page presenter. It is built
     * lazily on first use, which is the setMonitoringEnabled(true) call in afterViewBind.
     */
    private val mPresenter: MediaPlayListeners.PlaybackLagMonitor by lazy { BufferingLagMonitor(this) }

    private var fmDetail: FmDetailEntity? = null
    private var appBarExpanded = false

    private val loginHelper = TourLoginPromptImpl()

    /**
     * Read from getIntent() on every access, not cached.
     */
    val autoPlay: Boolean
        get() = intent?.getBooleanExtra("autoPlay", false) ?: false

    val fmItem: FMItem?
        get() = intent?.getParcelableExtra<Parcelable>("fmDetail") as? FMItem

    /**
     * The intent extra wins when it is positive. For example, an extra of 12 gives 12, while an
     * extra that is absent or 0 with routeFmId 37 gives 37.
     */
    val fmId: Int
        get() = intent?.getIntExtra("fmId", 0)?.takeIf { it > 0 } ?: routeFmId


    /**
     * Handling of the new intent is left entirely to the presenter.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter?.handleNewIntent()
    }

    override fun getRootLayoutId(): Int = R.layout.activity_fm_detail

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)

        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // An offset of 0 means the app bar is fully expanded.
                appBarExpanded = verticalOffset == 0

                onAppBarStateChanged(appBarExpanded, pullRefresh.isRefreshing())

                // The control-bar title appears only when the bar is fully collapsed. With
                // totalScrollRange 300, offset -300 shows it and -299 hides it.
                controlTitle.visibility = when (verticalOffset) {
                    -appBarLayout.totalScrollRange -> View.VISIBLE
                    else -> View.GONE
                }
            }

        })
        pullRefresh.setRefreshListener(object : PullRefreshListener2 {

            // Refresh is driven by the presenter. The spinner is stopped through setRefreshing.
            override fun onPullrefresh(pullToRefresh: IRefreshView?) {
                presenter?.refresh()
            }

            override fun onLoadMore(pullToRefresh: IRefreshView?) {
                // do nothing
            }
        })
        recycleList.setHasFixedSize(true)
        recycleList.layoutManager = LinearLayoutManager(this)
        (recycleList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.setActionListener(this)
        // Load-more is off, which matches the empty onLoadMore above.
        adapter.setEnableLoadMore(false)
        recycleList.adapter = adapter
        headerBack.setOnClickListener(this)
        controlPlayButton.setOnClickListener(this)
        headerCache.setOnClickListener(this)
        btnSend.setOnClickListener(this)
        controlSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // do nothing
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // do nothing
            }

            // Seeking happens only when the finger lifts, so a drag sends one seek rather than one
            // per progress step. The progress is in the same units updateProgress gives as
            // position.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                presenter?.seekTo(seekBar.progress)
            }
        })
        // Push ids are read only here, from the intent the activity was created with.
        readPushAnalyze(this.intent)
        mblNotify.setNotifyContent(R.string.str_audio_buffering_stuck)
        // Tapping the buffering notice passes a reset request to the lag monitor.
        mblNotify.setClickListener(View.OnClickListener {
            mPresenter.onPlaybackReset()
        })

        mPresenter.setMonitoringEnabled(true)
    }

    private fun readPushAnalyze(intent: Intent?) {

        // Without a push entity, both ids stay null, and extra() reports them as empty strings.
        intent?.getParcelableExtra<PushAnalyzeEntity?>("push_analyze_entity")?.let {
            messageId = it.pushId
            msgType = it.pushData
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        pullRefresh.setRefreshing(refreshing)
    }

    /**
     * Storing fmDetail is what makes the cache button and the permission-grant path work. Before
     * this call, both do nothing.
     */
    override fun showFmDetail(fmDetail: FmDetailEntity, data: FmCommentData?) {
        pageTitle.setText(fmDetail.title)
        this.fmDetail = fmDetail
        adapter.setData(fmDetail, data)
        controlTitle.setText(StringUtils2.nullToEmpty(fmDetail.title))
        // The image URL is the auth host joined to the item's relative path, and it is sized to
        // the app bar's current dimensions. A failed load leaves the bar's existing background.
        ImageFacade.display(UrlConstants.authHost + fmDetail.appDetailImg,
                ImageOptions.create()
                        .setWidth(appBar.width)
                        .setHeight(appBar.height)
                , object : ImageLoadListener {
            override fun onLoadSuccess(view: View?, bmp: Bitmap) {
                appBar?.setContentDrawable(BitmapDrawable(bmp))
            }

            override fun onLoadFail(imageUri: String, view: View?, throwable: Throwable?) {
            }
        })

    }

    /**
     * Integer division drops the milliseconds before formatting, so 125900 becomes 125. The seek
     * bar keeps the raw values, so seekTo receives the same units.
     */
    override fun updateProgress(position: Int, duration: Int) {
        controlPosition.text = DateUtils.formatDuration(position / 1000)
        controlDuration.text = DateUtils.formatDuration(duration / 1000)

        controlSeekBar.max = duration
        controlSeekBar.progress = position
    }

    /**
     * The button is selected only while playback is wanted and the state is one of the two listed.
     * A pause, or any other state, shows it unselected.
     */
    override fun updatePlayState(state: Int, playWhenReady: Boolean) {
        // 3: ready, 2: buffering
        controlPlayButton.isSelected = (state == 3 || state == 2) && playWhenReady
    }

    /**
     * Enabling only re-enables the seek bar, and the next updateProgress fills in values.
     * Disabling resets the button, title, bar and both time labels to zero.
     */
    override fun setControlsEnabled(enabled: Boolean) {
        if (enabled) {
            controlSeekBar.isEnabled = true
        } else {
            // 重置
            controlPlayButton.isSelected = false
            controlTitle.visibility = View.GONE
            controlSeekBar.progress = 0
            controlSeekBar.max = 0
            controlSeekBar.isEnabled = false

            controlPosition.text = DateUtils.formatDuration(0)
            controlDuration.text = DateUtils.formatDuration(0)
        }
    }

    override fun showPlayError() {
        ToastUtil.showError(R.string.toast_fm_play_error)
    }

    override fun showRedundantPraise() {
        ToastUtil.showToast(R.string.toast_redundant_praise)
    }

    /**
     * When the animation ends, the effect view is cleared and set to GONE so it no longer takes
     * space.
     */
    override fun showPraiseAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.iv_enlarge)
        effectPraise.visibility = View.INVISIBLE
        effectPraise.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                effectPraise.clearAnimation()
                effectPraise.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    override fun showInvalidLocation() {
        ToastUtil.showToast(R.string.toast_invalid_fm_location)
    }

    override fun showLoginPrompt() {
        loginHelper.showTourLoginPrompt(this)
    }

    override fun setCacheSelected(selected: Boolean) {
        headerCache.isSelected = selected
    }

    override fun showCacheStart() {
        ToastUtil.showToast(R.string.toast_fm_cache_start)
    }

    override fun showCaching() {
        ToastUtil.showText(getString(R.string.toast_fm_caching))
    }

    override fun showCached() {
        ToastUtil.showText(getString(R.string.toast_fm_cached))
    }

    override fun showCacheNoNetwork() {
        ToastUtil.showText(getString(R.string.toast_fm_cache_no_network))
    }

    /**
     * Button clicks are matched by string resource id, not by index. The "cacheViaMobile" tag is
     * how dismissCacheConfirm finds this dialog again. Closing the dialog any other way calls
     * neither presenter method.
     */
    override fun showCacheConfirm(fmDetail: FmDetailEntity) {
        MessageDialogFragment.newBuilder()
                .title(R.string.dialog_prompt)
                .contentText(R.string.makesure_download)
                .buttons(R.string.makesure, R.string.cancel)
                .buttonStyles("strong", "default")
                .build()
                .apply {
                    setButtonListener(object : MessageDialogFragment.ButtonClickListener {
                        override fun onButtonClick(dlg: MessageDialogFragment, buttonTitle: Int, buttonIndex: Int) {
                            when (buttonTitle) {
                                R.string.cancel -> presenter?.cancelCache()
                                R.string.makesure -> presenter?.cacheFm(fmDetail)
                            }
                        }

                    })
                    show(supportFragmentManager, "cacheViaMobile")
                }

    }

    /**
     * Does nothing when no fragment with that tag is showing.
     */
    override fun dismissCacheConfirm() {
        (supportFragmentManager.findFragmentByTag("cacheViaMobile") as? DialogFragment)?.dismiss()
    }

    /**
     * Same pattern as the cache dialog: resource-id matching, with the "playViaMobile" tag used by
     * dismissPlayConfirm.
     */
    override fun showPlayConfirm(fmDetail: FmDetailEntity) {
        MessageDialogFragment.newBuilder()
                .title(R.string.dialog_prompt)
                .contentText(R.string.makesure_fm_see)
                .buttons(R.string.make_fm_suresee, R.string.cancel_fm_see)
                .buttonStyles("strong", "default")
                .build()
                .apply {
                    setButtonListener(object : MessageDialogFragment.ButtonClickListener {
                        override fun onButtonClick(dlg: MessageDialogFragment, buttonTitle: Int, buttonIndex: Int) {
                            when (buttonTitle) {
                                R.string.cancel_fm_see -> presenter?.cancelPlay()
                                R.string.make_fm_suresee -> presenter?.playFm(fmDetail)
                            }
                        }

                    })
                    show(supportFragmentManager, "playViaMobile")
                }

    }

    override fun dismissPlayConfirm() {
        (supportFragmentManager.findFragmentByTag("playViaMobile") as? DialogFragment)?.dismiss()
    }

    override fun showNoNetwork() {
        ToastUtil.showToast(R.string.str_no_network_fm)
    }

    /**
     * The hint uses the nickname, or memberId when the nickname is null or blank. The comment is
     * stored in btnSend's tag, and onClick reads it from there. ADJUST_RESIZE lets the layout
     * shrink for the keyboard so the panel stays visible.
     */
    override fun showReplyBox(comment: FmCommentMainEntity) {
        panelReply.visibility = View.VISIBLE
        inputReply.hint = "回复 " + (comment.nikeName.takeUnless { it.isNullOrBlank() }
                ?: comment.memberId)
        btnSend.tag = comment
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        SystemUtils.showKeyBoard(inputReply)
    }

    override fun hideReplyBox() {
        SystemUtils.hideSoftInput(inputReply)
        inputReply.setText("")
        panelReply.visibility = View.GONE
    }

    override fun disableSend() {
        btnSend.isEnabled = false
    }

    override fun enableSend() {
        btnSend.isEnabled = true
    }

    override fun showCommentSuccess() {
        ToastUtil.showToast(R.string.toast_fm_comment_success)
    }

    override fun openCommentDetail(comment: FmCommentMainEntity) {
        val intent = Intent(this, FmCommentDetailActivity::class.java)
        intent.putExtra("commentId", comment.id)
        startActivity(intent)
    }

    override fun finishView() {
        finish()
    }

    /**
     * Every action is delegated to the presenter, except the storage-permission check for caching.
     */
    override fun onClick(v: View) {
        when (v?.id) {
            R.id.headerBack -> presenter?.goBack()
            R.id.controlPlayButton -> presenter?.togglePlay()
            R.id.headerCache -> {
                // If storage write permission was denied, PermissionActivity is launched with
                // request code 1, and its outcome arrives in onActivityResult. Otherwise the
                // download starts at once, but only if a detail has been shown.
                if(PermissionNavigator.hasDeniedPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    val action = PermissionAction(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            .setPermissionDescribeMsg(getString(R.string.storage_download_permission_title))
                            .setGoSettingDescribeMsg(getString(R.string.storage_download_permission_content))
                    PermissionActivity.launch(this,action,1)
                }else{
                    this.fmDetail?.let {
                        presenter?.downloadFm(it)
                    }
                }

            }
            R.id.btnSend -> {
                // A send tap with no comment in the tag does nothing.
                val fmComment = v.tag as? FmCommentMainEntity ?: return
                presenter?.sendComment(fmComment, inputReply.text.toString())
            }
        }
    }

    override fun onPraiseDetail(fm: FmDetailEntity) {
        presenter?.praiseFm()
    }

    override fun onPraiseComment(comment: FmCommentMainEntity) {
        presenter?.praiseComment(comment)
    }

    override fun onReplyComment(comment: FmCommentMainEntity) {
        presenter?.replyComment(comment)
    }

    override fun onMoreReplies(comment: FmCommentMainEntity) {
        presenter?.loadMoreReplies(comment)
    }

    /**
     * Request code 100 with RESULT_OK counts as a successful login. Request code 1 is the
     * storage-permission result. A grant resumes the download when fmDetail is loaded, and denial
     * or cancel does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            presenter?.onLoginSuccess()
        }else if(requestCode == 1){
            PermissionNavigator.dispatchResult(requestCode,resultCode,data,object : PermissionCallback{
                override fun granted() {
                    presenter?.let {
                        val fmDetail = fmDetail ?: return@let
                        it.downloadFm(fmDetail)
                    }
                }

                override fun denied() {

                }

                override fun cancel() {

                }

            })
        }
    }

    /**
     * The monitor gets a flag for "buffering while play is wanted" together with the raw state.
     */
    override fun onPlayerStateChanged(state: Int, playWhenReady: Boolean) {
        // 2: buffering
        mPresenter.onPlayerStateChanged(state == 2 && playWhenReady, state)
    }

    override fun onLagShown() {
        mblNotify.visibility = View.VISIBLE
    }

    override fun onLagCleared() {
        mblNotify.visibility = View.GONE
    }

    /**
     * Hides the notice first, then asks the presenter to reset buffering.
     */
    override fun onLagReset() {
        onLagCleared()
        presenter?.onBufferingReset()
    }

    /**
     * Page analytics data. Missing push ids become empty strings, since the map holds non-null
     * values.
     */
    override fun extra(): HashMap<String, Any>? {
        return hashMapOf<String, Any>(
                "fmId" to fmId,
                "message_id" to (messageId ?: ""),
                "msg_type" to (msgType ?: ""))
    }


    override fun onMosesPageStart() {

    }

    /**
     * Clearing the ids stops later page events from being attributed to the push that opened the
     * page.
     */
    override fun onMosesPageEnd() {
        msgType = null;
        messageId = null;
    }

    override fun onPageVisible() {

    }

    /**
     * Receives the expanded flag and the refreshing state on every app-bar offset change, but
     * currently does nothing with them.
     */
    private fun onAppBarStateChanged(startAnimate: Boolean, refreshing: Boolean) {

    }

    /**
     * Monitoring is switched off so the monitor stops driving the notice once the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy();
        mPresenter.setMonitoringEnabled(false)
    }
}
