/*
 * Acts as the view side of the FM home screen's presenter contract. afterViewBind wires the
 * widgets, and user actions (pull-to-refresh, play toggle, seek, list-item clicks, dialog buttons)
 * go to the injected presenter. What the presenter pushes back is drawn here: home data in one
 * FmHomeAdapter, play progress, player state, toasts, confirmation dialogs and new screens. A
 * lazily built lag monitor takes player state changes and calls back to show or hide a buffering
 * notice; it runs from view binding until onDestroyView. Caching with storage permission goes out
 * through PermissionActivity, and the chosen FM item comes back in a bundle to onActivityResult.
 */
package com.syverex.la.fm.modules.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.syverex.la.MstNewBaseFragment
import com.syverex.la.allaboutplay.PlayLauncher
import com.syverex.la.allaboutplay.mediaplay.BufferingLagMonitor
import com.syverex.la.allaboutplay.mediaplay.MediaPlayListeners
import com.syverex.la.fm.modules.course.FmCourseActivity
import com.syverex.la.fm.modules.detail.FmDetailActivity
import com.syverex.la.fm.modules.list.FMListActivity
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.framework.constants.UrlConstants
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.framework.view.PermissionActivity
import com.syverex.la.framework.view.widget.MediaBufferLagView
import com.syverex.la.h5.WebviewActivity
import com.syverex.la.kernal.image.ImageLoadListener
import com.syverex.la.kernal.image.ImageOptions
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.kernal.permission.PermissionAction
import com.syverex.la.kernal.permission.PermissionCallback
import com.syverex.la.kernal.permission.PermissionNavigator
import com.syverex.la.kernal.util.time.DateUtils
import com.syverex.la.kernal.util.text.StringUtils2
import com.syverex.la.main.modules.login.TourLoginPromptImpl as LoginBizHelper
import com.syverex.la.modules.download.DownloadContract
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity
import com.syverex.la.router.core.RouteRequest
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper
import com.valvotro.opencourse.mostcampus.EmotionUtils
import com.valvotro.opencourse.ui.activity.CircleListActivity
import com.valvotro.opencourse.ui.activity.PostDetailActivity
import com.valvotro.opencourse.ui.widget.FocusableTextView

import javax.inject.Inject

import kotlin.jvm.JvmField

import la.syverex.ui.dialog.MessageDialogFragment
import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener2

class FMHomeFragment : MstNewBaseFragment(),
        View.OnClickListener,
        MediaPlayListeners.LagListener,
        HomeContract.HomeView,
        FmHomeAdapter.FmHomeListener, BaseCallback, DownloadContract.LoadingView2 {

    /**
     * Every use goes through ?., so any click or callback that arrives while injection has not set
     * this field is silently dropped.
     */
    @Inject @JvmField var presenter: HomeContract.HomePresenter? = null

    /**
     * Despite the name, this is the buffering lag monitor, not the screen presenter. It is built
     * on first use with this fragment as its lag listener, which receives onLagShown, onLagCleared
     * and onLagReset.
     */
    private val mPresenter: MediaPlayListeners.PlaybackLagMonitor by lazy { BufferingLagMonitor(this) }
    private var resumed = false

    /**
     * Views are looked up through view!! rather than rootView, so this assumes the fragment's view
     * is already set when the base class calls it.
     */
    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        val appBarLayout = view!!.findViewById<AdvancedAppBarLayout>(R.id.appBar)
        // The offset is 0 when fully expanded and -totalScrollRange when fully collapsed, so the
        // control title shows only when fully collapsed; with a range of 300, offset -300 shows it
        // and -150 hides it.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, offset ->
            appBarExpanded = offset == 0
            view!!.findViewById<FocusableTextView>(R.id.controlTitle).visibility = if (offset == -appBarLayout.totalScrollRange) View.VISIBLE else View.GONE
        }
        (view!!.findViewById<View>(R.id.swipeRefresh) as IRefreshView).setRefreshListener(object : PullRefreshListener2 {
            // Only pull-to-refresh reloads; load-more is ignored because the home list is loaded
            // in one piece.
            override fun onLoadMore(pullToRefresh: IRefreshView?) {}

            override fun onPullrefresh(pullToRefresh: IRefreshView?) { presenter?.loadData() }
        })

        view!!.findViewById<RecyclerView>(R.id.recycleList).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recycleList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (view!!.findViewById<RecyclerView>(R.id.recycleList).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        view!!.findViewById<TextView>(R.id.fmDetailButton).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.controlPlayButton).setOnClickListener(this)
        view!!.findViewById<SeekBar>(R.id.controlSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Seeking happens once when the drag ends, not on every progress change, and uses the
            // same raw units that setPlayProgress put into max.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                presenter?.seek(seekBar.progress)
            }

        })
        view!!.findViewById<MediaBufferLagView>(R.id.mblNotify).setNotifyContent(R.string.str_audio_buffering_stuck)
        // Tapping the buffering notice hands control to the lag monitor, not straight to the
        // screen presenter.
        view!!.findViewById<MediaBufferLagView>(R.id.mblNotify).setClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.onPlaybackReset()
            }

        })
        // Enabled here and disabled in onDestroyView, so monitoring covers exactly the lifetime of
        // the bound views.
        mPresenter.setMonitoringEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.setMonitoringEnabled(false)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        (view!!.findViewById<View>(R.id.swipeRefresh) as IRefreshView).setRefreshing(enabled)
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_fm_home
    /**
     * Full home data goes to the private overload below, which is the only place the adapter is
     * created.
     */
    override fun showHomeData(homeData: PsyRelayResponseJsonMapper.DataBean) = showFmList(homeData)

    /**
     * Both values are divided by 1000 with integer division before formatting, e.g. progress 65432
     * becomes 65, while the seek bar keeps the undivided values.
     */
    override fun setPlayProgress(progress: Int, max: Int) {
        view!!.findViewById<TextView>(R.id.controlPosition).text = DateUtils.formatDuration(progress / 1000)
        view!!.findViewById<TextView>(R.id.controlDuration).text = DateUtils.formatDuration(max / 1000)
        view!!.findViewById<SeekBar>(R.id.controlSeekBar).max = max
        view!!.findViewById<SeekBar>(R.id.controlSeekBar).progress = progress
    }

    override fun updateItemState(state: Int, currentFm: Boolean) {
        // The play button shows as selected only when state is 2 or 3 and the update concerns the
        // FM in the control bar; any other state, or another item, clears it.
        view!!.findViewById<ImageView>(R.id.controlPlayButton).isSelected = (state == 3 || state == 2) && currentFm
    }

    /**
     * Enabling only turns the seek bar back on; disabling resets the whole control bar to its
     * empty look: unselected button, hidden title, zeroed bar and both times formatted from 0.
     */
    override fun setPlayerEnabled(enabled: Boolean) {
        if (enabled) {
            view!!.findViewById<SeekBar>(R.id.controlSeekBar).isEnabled = true
        } else {
            view!!.findViewById<ImageView>(R.id.controlPlayButton).isSelected = false
            view!!.findViewById<FocusableTextView>(R.id.controlTitle).visibility = View.GONE
            view!!.findViewById<SeekBar>(R.id.controlSeekBar).progress = 0
            view!!.findViewById<SeekBar>(R.id.controlSeekBar).max = 0
            view!!.findViewById<SeekBar>(R.id.controlSeekBar).isEnabled = false
            view!!.findViewById<TextView>(R.id.controlPosition).text = DateUtils.formatDuration(0)
            view!!.findViewById<TextView>(R.id.controlDuration).text = DateUtils.formatDuration(0)
        }
    }

    override fun showPlayError() = ToastUtil.showError(R.string.toast_fm_play_error)

    private fun showFmList(homeData: PsyRelayResponseJsonMapper.DataBean) {
        // Reuses the attached adapter when it is already an FmHomeAdapter; otherwise creates one,
        // registers this fragment as its listener and attaches it, so repeated loads refill the
        // same adapter.
        val adapter = view!!.findViewById<RecyclerView>(R.id.recycleList).adapter as? FmHomeAdapter ?: run {
            FmHomeAdapter().also {
                it.setListener(this)
                view!!.findViewById<RecyclerView>(R.id.recycleList).adapter = it
            }
        }
        adapter.setData(homeData)
    }

    /**
     * This and the next partial refreshes use a non-safe cast, so they require showHomeData to
     * have attached the adapter first; otherwise the cast throws.
     */
    override fun showFmList(fmListData: PsyRelayResponseJsonMapper.DataBean.FmListBean) =
        (view!!.findViewById<RecyclerView>(R.id.recycleList).adapter as FmHomeAdapter).refreshFm(fmListData)

    override fun showSoulTopics(topicListData: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean) =
        (view!!.findViewById<RecyclerView>(R.id.recycleList).adapter as FmHomeAdapter).refreshTopic(topicListData)

    override fun showPsyTests(testList: List<PsyRelayResponseJsonMapper.DataBean.PsyTestBean>) =
        (view!!.findViewById<RecyclerView>(R.id.recycleList).adapter as FmHomeAdapter).refreshPsyTests(testList)

    override fun setLoading(loading: Boolean) {
        (view!!.findViewById<RecyclerView>(R.id.recycleList).adapter as FmHomeAdapter).setLoading(loading)
    }

    private var appBarExpanded = false

    override fun onClick(v: View) {
        when(v.id) {
            R.id.controlPlayButton -> presenter?.onPlayToggle()
            R.id.fmDetailButton -> presenter?.onMoreClick()
        }
    }

    /**
     * The presenter is told first, then the header is redrawn for the new item. The type string is
     * split on commas with trailing empty pieces dropped, so "x,y," gives two tags. Blank or null
     * hides both tags, one piece shows only the first tag, and two or more show the first two and
     * ignore the rest.
     */
    override fun onCurrentFmChanged(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean) {
        presenter?.onFmClick(fm)
        view!!.findViewById<FocusableTextView>(R.id.controlTitle).text = StringUtils2.nullToEmpty(fm.title)
        val tagList = fm.type?.takeUnless { it.isBlank() }?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
        if (tagList.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.fmTag1).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.fmTag2).visibility = View.GONE
        } else {
            if (tagList.size == 1) {
                view!!.findViewById<TextView>(R.id.fmTag1).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.fmTag1).text = EmotionUtils.getFmTypeName(tagList[0])
                view!!.findViewById<TextView>(R.id.fmTag2).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.fmTag1).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.fmTag1).text = EmotionUtils.getFmTypeName(tagList[0])
                view!!.findViewById<TextView>(R.id.fmTag2).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.fmTag2).text = EmotionUtils.getFmTypeName(tagList[1])
            }
        }
        // The default drawable replaces the previous item's image while the new one loads; it is
        // skipped when the fragment has no context.
        val context: Context? = context
        if (context!= null) {
            view!!.findViewById<AdvancedAppBarLayout>(R.id.appBar).setContentDrawable(context.resources.getDrawable(R.drawable.psychology_default_icon))
        }
        // The image is requested at the app bar's current pixel size, and its URL is authHost
        // joined directly to appListImg.
        val options = ImageOptions.create()
                .setWidth(view!!.findViewById<AdvancedAppBarLayout>(R.id.appBar).width)
                .setHeight(view!!.findViewById<AdvancedAppBarLayout>(R.id.appBar).height)
        ImageFacade.display(UrlConstants.authHost + fm.appListImg, options, object : ImageLoadListener {
            override fun onLoadSuccess(view: View?, bitmap: Bitmap) {
                // The fragment view is looked up again with ?. because the load may finish after
                // the view is gone; on failure the default drawable stays.
                this@FMHomeFragment.view?.findViewById<AdvancedAppBarLayout>(R.id.appBar)?.setContentDrawable(BitmapDrawable(bitmap))
            }
            override fun onLoadFail(imageUri: String, view: View?, throwable: Throwable?) {
            }
        })
    }

    override fun onFmCommentClick(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean) { presenter?.onFmCollect(fm) }

    override fun onFmPraiseClick(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean) { presenter?.onFmShare(fm) }

    /**
     * With no context nothing happens. If storage write is denied, the item is stored under
     * "fm_list_bean" and PermissionActivity is launched with request code 1; otherwise download
     * starts at once.
     */
    override fun onFmCacheClick(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean) {
        context?.let {
            if (PermissionNavigator.hasDeniedPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val userData = Bundle()
                userData.putSerializable("fm_list_bean", fm)
                val action = PermissionAction(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        .setPermissionDescribeMsg(getString(R.string.storage_download_permission_title))
                        .setGoSettingDescribeMsg(getString(R.string.storage_download_permission_content))
                PermissionActivity.launch(this, action, userData, 1)
            } else {
                presenter?.onFmDownload(fm)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a grant does anything: the bundle given to PermissionActivity is read back, and
        // download starts only if the stored value is still an FmListBean; cancel and deny leave
        // things as they are.
        PermissionNavigator.dispatchResult(requestCode, resultCode, data, object : PermissionCallback {
            override fun cancel() {
            }

            override fun denied() {
            }

            override fun granted() {
                // data!! assumes the permission screen always returns an intent when it reports a
                // grant.
                val userData = PermissionNavigator.getUserData(data!!)
                val fm = userData.getSerializable("fm_list_bean")
                if (fm is PsyRelayResponseJsonMapper.DataBean.FmListBean) {
                    presenter?.onFmDownload(fm)
                }
            }
        })
    }

    /**
     * These adapter callbacks only pass the item to the presenter; no screen is opened here, only
     * in the open* methods further down.
     */
    override fun onRefreshClick() { presenter?.onRefresh() }

    override fun onCourseClick(course: PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean) { presenter?.onGrowCourseClick(course) }

    override fun onTopicClick(topic: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean) { presenter?.onSoulTopicClick(topic) }

    override fun onPsychoCourseMoreClick() { presenter?.onPsychoCourseMore() }

    override fun onPsyTestClick(psyTest: PsyRelayResponseJsonMapper.DataBean.PsyTestBean) { presenter?.onPsyTestClick(psyTest) }

    override fun onPsychoCourseClick(entity: PsychoCourseEntity?) { presenter?.onPsychoCourseClick(entity) }

    override fun onFmMoreClick() { presenter?.onFmMore() }

    override fun onCourseMoreClick() { presenter?.onCourseMore() }

    override fun onTopicMoreClick() { presenter?.onTopicMore() }

    override fun onTestMoreClick() { presenter?.onTestMore() }

    override fun onHorizontalDragStart() { resumed = true }

    override fun onHorizontalDragEnd() { resumed = false }

    /**
     * The toast shows only while attached; the elvis to Unit keeps the expression body's type Unit
     * when context is null.
     */
    override fun showRedundantPraise() = context?.let { ToastUtil.show(R.string.toast_redundant_praise) } ?: Unit

    override fun openFmList() { this.activity?.let { it.startActivity(Intent(it, FMListActivity::class.java)) } }

    /**
     * The image starts INVISIBLE and runs the enlarge animation; when it ends, the listener clears
     * the animation and sets GONE so the effect doesn't stay on screen.
     */
    override fun showPraiseEffect() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.iv_enlarge)
        view!!.findViewById<ImageView>(R.id.praiseEffect).visibility = View.INVISIBLE
        view!!.findViewById<ImageView>(R.id.praiseEffect).startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                view!!.findViewById<ImageView>(R.id.praiseEffect).clearAnimation()
                view!!.findViewById<ImageView>(R.id.praiseEffect).visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {

            }

        })
    }

    override fun openPsychologicalContainer() { this.activity?.let { PsychologicalAnalyzeContainerActivity.start(it) } }

    override fun showInvalidLocation() = ToastUtil.show(R.string.toast_invalid_fm_location)

    /**
     * Only the item id is passed to the detail screen, not the whole bean.
     */
    override fun openFmDetail(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean) { this.activity?.let { it.startActivity(FmDetailActivity.createIntent(it, fm.id)) } }

    override fun openFmCourse() { this.activity?.let { it.startActivity(Intent(it, FmCourseActivity::class.java)) } }

    /**
     * The circle screen gets a fixed circle id and type through a bundle of extras.
     */
    override fun openCircleList() { this.activity?.let {
        val bundle = Bundle()
        bundle.putString("circleId", "25")
        bundle.putInt("CIRCLE_TYPE", 1)
        val intent = Intent(it, CircleListActivity::class.java)
        intent.putExtras(bundle)
        it.startActivity(intent)
    } }

    override fun openGrowCourse(course: PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean) { this.activity?.let { PlayLauncher.launchCourseDetails(it, course.id.toString(), "0") } }

    override fun openTopicDetail(topic: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean) { this.activity?.let {
        val intent = Intent(it, PostDetailActivity::class.java)
        intent.putExtra("topicId", topic.id.toString())
        intent.putExtra("postType", topic.topicType)
        it.startActivity(intent)
    } }

    /**
     * The URL is uploadHost + h5Url + "?testId=" + id, so h5Url "/t/a.html" with id 7 gives
     * uploadHost followed by "/t/a.html?testId=7".
     */
    override fun openTest(test: PsyRelayResponseJsonMapper.DataBean.PsyTestBean) {
        val testUrl = UrlConstants.uploadHost + test.h5Url + "?" + "testId" + "=" + test.id
        WebviewActivity.builderForUrl(testUrl).start(this.activity)
    }

    companion object {}

    override fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {
        // The first argument is true only when the state is 2 and playWhenReady is set; the raw
        // state is passed along too.
        mPresenter.onPlayerStateChanged(playbackState == 2 && playWhenReady, playbackState)
    }

    override fun onLagShown() {
        view!!.findViewById<MediaBufferLagView>(R.id.mblNotify).visibility = View.VISIBLE
    }

    override fun onLagCleared() {
        view!!.findViewById<MediaBufferLagView>(R.id.mblNotify).visibility = View.GONE
    }

    /**
     * The notice is hidden first, then the presenter is asked to reset playback.
     */
    override fun onLagReset() {
        onLagCleared()
        presenter?.onPlaybackReset()
    }

    /**
     * Cache status toasts; the first passes a resource id, the others resolve the text with
     * getString first.
     */
    override fun showCacheStart() = ToastUtil.show(R.string.toast_fm_cache_start)
    override fun showCaching() = ToastUtil.show(getString(R.string.toast_fm_caching))
    override fun showCached() = ToastUtil.show(getString(R.string.toast_fm_cached))
    override fun showCacheNoNetwork() = ToastUtil.show(getString(R.string.toast_fm_cache_no_network))

    /**
     * The buttons are matched by their title resource, not their index. Confirm downloads the
     * item, cancel calls onRetry, and the "cacheViaMobile" tag is what dismissCacheDialog looks
     * up.
     */
    override fun confirmCacheViaMobile(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean) {
        val dialogFragment = MessageDialogFragment.newBuilder()
                .title(R.string.dialog_prompt)
                .contentText(R.string.makesure_download)
                .buttons(R.string.makesure, R.string.cancel)
                .buttonStyles("strong", "default")
                .build()
        dialogFragment.setButtonListener(object : MessageDialogFragment.ButtonClickListener {
            override fun onButtonClick(dialog: MessageDialogFragment, buttonTitle: Int, buttonIndex: Int) {
                when (buttonTitle) {
                    R.string.makesure -> presenter?.download(fm)
                    R.string.cancel -> presenter?.onRetry()
                }
            }
        })
        dialogFragment.show(childFragmentManager, "cacheViaMobile")
    }

    /**
     * The as? cast makes this a no-op when no dialog with that tag is showing.
     */
    override fun dismissCacheDialog() {
        (childFragmentManager.findFragmentByTag("cacheViaMobile") as? DialogFragment?)?.dismiss()
    }

    /**
     * Confirm plays the item and cancel calls onFmDownloadCancel; the "playViaMobile" tag links it
     * to dismissPlayDialog.
     */
    override fun confirmPlayViaMobile(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean) {
        val dialogFragment = MessageDialogFragment.newBuilder()
                .title(R.string.dialog_prompt)
                .contentText(R.string.makesure_fm_see)
                .buttons(R.string.make_fm_suresee, R.string.cancel_fm_see)
                .buttonStyles("strong", "default")
                .build()
        dialogFragment.setButtonListener(object : MessageDialogFragment.ButtonClickListener {
            override fun onButtonClick(dialog: MessageDialogFragment, buttonTitle: Int, buttonIndex: Int) {
                when (buttonTitle) {
                    R.string.make_fm_suresee -> presenter?.playFm(fm)
                    R.string.cancel_fm_see -> presenter?.onFmDownloadCancel()
                }
            }
        })
        dialogFragment.show(childFragmentManager, "playViaMobile")
    }

    /**
     * As with the cache dialog, nothing happens when no dialog with this tag is attached.
     */
    override fun dismissPlayDialog() {
        (childFragmentManager.findFragmentByTag("playViaMobile") as? DialogFragment?)?.dismiss()
    }

    override fun showNoNetwork() = ToastUtil.show(R.string.str_no_network_fm)

    /**
     * The message takes the required points, then the user's current points, both as strings, as
     * format arguments in that order.
     */
    override fun confirmPoints(topic: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean, currentPoint: Int) {
        val builder = MessageDialogFragment.newBuilder()
                .title(R.string.dialog_prompt)
        val message = getString(R.string.str_point_hint, topic.needPoints.toString(), currentPoint.toString())
        val dialogFragment = builder.contentText(message)
                .buttons(R.string.str_point_ok_bt, R.string.str_point_cancel_bt)
                .buttonStyles("strong", "default")
                .build()
        // Confirm asks the presenter to deduct the topic's points and cancel calls onPointsCancel;
        // dismissPointsDialog finds the dialog by the "userPoints" tag.
        dialogFragment.setButtonListener(object : MessageDialogFragment.ButtonClickListener {
            override fun onButtonClick(dialog: MessageDialogFragment, buttonTitle: Int, buttonIndex: Int) {
                when (buttonTitle) {
                    R.string.str_point_ok_bt -> presenter?.deductPoints(topic)
                    R.string.str_point_cancel_bt -> presenter?.onPointsCancel()
                }
            }
        })
        dialogFragment.show(childFragmentManager, "userPoints")
    }

    override fun dismissPointsDialog() {
        (childFragmentManager.findFragmentByTag("userPoints") as? DialogFragment?)?.dismiss()
    }

    override fun showInsufficientPoints() = ToastUtil.show("积分不足，无法查看")

    /**
     * loginHelper is declared below, but property initializers run during construction, so it is
     * set before any call can reach this method.
     */
    override fun showLoginPrompt() = loginHelper.showTourLoginPrompt(this.activity)
    private val loginHelper = LoginBizHelper()

    /**
     * In tourist mode the login prompt is shown and routing stops; otherwise the course list route
     * opens.
     */
    override fun openPsyCourseList() {
        if(LoginBizHelper.isTouristMode()) {
            loginHelper.showTourLoginPrompt(this.activity)
            return
        }
        RouteRequest.of("/psycho/psyCourseList").build().navigate()
    }

    override fun openPsychoCourseDetail(entity: PsychoCourseEntity?) {
        if(LoginBizHelper.isTouristMode()) {
            loginHelper.showTourLoginPrompt(this.activity)
            return
        }
        // If entity is null, entity?.id.toString() gives the text "null", and that is what goes
        // into the route.
        RouteRequest.of("/psycho/psyCourseDetail").build()
                .withString("psychoCourseCommodityId", entity?.id.toString()).navigate()
    }

    override fun onCallback() {
    }
}
