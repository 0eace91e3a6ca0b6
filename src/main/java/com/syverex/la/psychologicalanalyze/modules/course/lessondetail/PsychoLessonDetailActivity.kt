/*
 * Lesson detail screen that plays one lesson in an embedded media fragment above a collapsing app
 * bar, with a pager of panels below it. afterViewBind prepares the pager and panel callback, binds
 * the player fragment and its listeners, then asks the injected presenter to load the lesson. The
 * presenter answers through showDetail, showEntity, showOfflineEntity or showEmpty: showEntity
 * plays at once, while showOfflineEntity first shows a dialog whose buttons call playLesson. The
 * fields landscape, pendingStatusBarHide and lastPlayerState are shared by the player-state,
 * app-bar-offset and configuration handlers to decide whether the app bar may collapse and which
 * titles show. All listeners are detached in onDestroy.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter
import com.syverex.la.coursedetails.lessons.LessonsWrapper
import com.syverex.la.lib.a.stateview.DefaultStateConfig
import com.syverex.la.psychologicalanalyze.api.LessonDetailListener
import com.syverex.la.psychologicalanalyze.api.PanelCallback
import com.syverex.la.psychologicalanalyze.api.ProgressCallback
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.adapter.PsychoSharePagerAdapter
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoLessonDetailEntity
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.view.behavior.TouchExtendBehavior
import com.syverex.la.router.annotation.OutRoute
import com.valvotro.opencourse.R
import com.valvotro.opencourse.utils.Utils as DensityUtil
import kotlinx.android.synthetic.main.activity_psycho_lesson_detail.*
import la.syverex.ui.dialog.MessageDialogFragment
import javax.inject.Inject

@Route(path = "/psycho/psyLessonDetail")
@OutRoute("/psycho/psyLessonDetail")
class PsychoLessonDetailActivity : MstNewBaseViewActivity(), LessonDetailContract.View2, MessageDialogFragment.ButtonClickListener {

    /**
     * launch writes the extras that this screen reads back later: videoEntrance and courseId in
     * bindMediaFragment, and lessonId, commodityId and courseId in the grade click handler.
     */
    companion object Launcher {
        fun launch(context: Context, commodityId: Long, courseId: Long, courseName: String?, lessonId: Long, entrance: String, showMode: Int = 0) {
            val intent = Intent(context, PsychoLessonDetailActivity::class.java)
            intent.putExtra("commodityId", commodityId)
            intent.putExtra("courseId", courseId)
            intent.putExtra("courseName", courseName)
            intent.putExtra("lessonId", lessonId)
            intent.putExtra("videoEntrance", entrance)
            intent.putExtra("extra_show_mode", showMode)
            context.startActivity(intent)
        }
    }

    /**
     * Kept in a field so unbindViewListeners can remove the exact instance that was added.
     */
    private var appBarListener: AppBarLayout.OnOffsetChangedListener? = null

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Looked up lazily from R.id.mediaPlayFragment and set to null by unbindViewListeners, after
     * which isPlayerFullscreen returns false.
     */
    private var mediaFragment: PsychoMediaPlayFragment? = null

    /**
     * Set only by onConfigurationChanged; while true, setExpanded and updateAppBarParams return
     * early.
     */
    private var landscape = false
    /**
     * Holds the last value passed to setExpanded; while true, attachView leaves lessonTitle alone.
     */
    private var pendingStatusBarHide = false

    /**
     * Stays null until the first player state callback, and the app bar offset listener does
     * nothing until then.
     */
    private var lastPlayerState: Int? = null
    @Inject
    lateinit var presenter: LessonDetailContract.Presenter
    /**
     * Last entity passed to showEntity or showOfflineEntity; the dialog buttons, lesson selection
     * and the appraisal result all work on it, and each does nothing while it is null.
     */
    private var lessonEntity: PsychoLessonDetailEntity? = null
    /**
     * Null until afterViewBind creates it; only this class can replace it.
     */
    var scrollCallback: PanelCallback? = null
        private set
    /**
     * Single lesson built by playLesson, which PsychoMediaPlayListener exposes as the player's
     * whole playlist.
     */
    private var lesson: LessonsWrapper.Lesson? = null

    override fun getRootLayoutId(): Int {
        return R.layout.activity_psycho_lesson_detail
    }

    override fun initTint() {
    }


    /**
     * The presenter load comes last so that any view callback it triggers finds the pager adapter
     * set and the media fragment bound.
     */
    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)
        showOffShelfState()
        pager.adapter = PsychoSharePagerAdapter(supportFragmentManager)
        // getCount gives the scroll distance available: 0 while titleView is visible, otherwise
        // the app bar range, plus lessonTitle height when it is visible and the player is playing;
        // with range 300 and title height 40 that gives 340.
        scrollCallback = object : PanelCallback {
            override fun getCount(): Int {
                return if (titleView.visibility == View.VISIBLE) {
                    0
                } else if (lessonTitle.visibility == View.VISIBLE && isPlayerFullscreen()) {
                    lessonTitle.height + appBar.totalScrollRange
                } else {
                    appBar.totalScrollRange
                }
            }

            // While playing and not pending a status bar hide, lessonTitle is shown only when the
            // target cannot scroll further up, that is when it is at its top.
            override fun attachView(target: View) {
                if (isPlayerFullscreen() && !pendingStatusBarHide) {
                    lessonTitle.visibility = if (target.canScrollVertically(-1)) View.GONE else View.VISIBLE
                }
            }

            // The flag is recorded before the landscape check, so it still reflects the last
            // request when the screen returns to portrait.
            override fun setExpanded(expanded: Boolean) {
                pendingStatusBarHide = expanded
                if (landscape) {
                    //横屏情况下不管
                    return
                }
                if (!expanded && titleView.visibility != View.VISIBLE) {
                    // expanded is always false here, so the player's status bar is hidden.
                    setPlayerStatusBar(expanded)
                    return
                }
                if (expanded && isPlayerFullscreen()) {
                    lessonTitle.visibility = View.GONE
                }
            }

        }
        bindMediaFragment()
        bindViewListeners()
        presenter.loadLessonDetail()
    }

    /**
     * The lesson is marked bought and free to play, and numeric ids are turned into strings for
     * the player; enforcePlay is true from showEntity, from the continue button and from lesson
     * selection, and false from the cancel button.
     */
    private fun playLesson(entity: PsychoLessonDetailEntity, enforcePlay: Boolean) {
        val lesson = LessonsWrapper.Lesson()
        lesson.duration = entity.cDuration.toString()
        lesson.hasBought = true
        lesson.isFreePlay = true
        lesson.lessonId = entity.lessonId.toString()
        lesson.lessonOrder = entity.lessonIdx
        lesson.resourceId = entity.cResourceId.toString()
        lesson.title = entity.lessonTitle
        // Stored before playback starts so getLessons already returns this lesson.
        this.lesson = lesson
        mediaFragment?.setCommodityId(entity.commodityId)
        mediaFragment?.onResourcePlay(
                entity.cResourceId.toString(), entity.courseId.toString(), entity.lessonId.toString(), enforcePlay)
    }

    /**
     * The safe cast leaves mediaFragment null when the fragment under that id is not a
     * PsychoMediaPlayFragment, and then nothing is bound; a missing courseId extra becomes "0".
     */
    private fun bindMediaFragment() {
        if (mediaFragment == null) {
            mediaFragment = supportFragmentManager.findFragmentById(R.id.mediaPlayFragment) as?
                    PsychoMediaPlayFragment
        }
        mediaFragment?.let {
            it.setVideoEntrance(intent.getStringExtra("videoEntrance"))
            it.setSource("3")
            val listener = PsychoMediaPlayListener(this, supportFragmentManager, this)
            listener.setCourseId(this.intent.getLongExtra("courseId", 0).toString())
            listener.setSourceType(this.intent.getStringExtra("videoEntrance"))
            it.setPlayerListener(listener)
        }
    }

    /**
     * Repeats the lookup so it still works when the fragment was not found earlier.
     */
    private fun bindViewListeners() {
        if (mediaFragment == null) {
            mediaFragment = supportFragmentManager.findFragmentById(R.id.mediaPlayFragment) as? PsychoMediaPlayFragment
        }
        mediaFragment?.let {
            it.setStateListener(object : ProgressCallback {
                // Recording the state lets the offset listener start working; state 4 pauses
                // playback, and the app bar is then pinned while the player reports playing and
                // released otherwise.
                override fun onStateChanged(playerState: Int, playWhenReady: Boolean) {
                    lastPlayerState = playerState

                    if (playerState == 4) {
                        mediaFragment?.pausePlayback()
                    }
                    updateAppBarParams(isPlayerFullscreen())
                }

            })
        }

        // Offsets are negative, so offset = -i counts pixels collapsed; with range 600 and 60dp =
        // 180px, limit is 420, so offsets 1 to 419 change nothing, offset 500 gives alpha
        // (600-500)/180 = 0.56 and titleView alpha 0.44, and offset 600 gives alpha 1 and calls
        // setTitleVisible(false).
        appBarListener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                if (lastPlayerState == null) {
                    return
                }
                if (!isPlayerFullscreen()) {
                    val limit = appBarLayout.totalScrollRange - DensityUtil.dip2px(this@PsychoLessonDetailActivity, 60f)
                    val offset = -i
                    if (offset == 0) {
                        setTitleVisible(true)
                    } else if (offset >= limit) {
                        titleView.visibility = View.VISIBLE
                        var alpha = (appBarLayout.totalScrollRange + i).toFloat() / DensityUtil.dip2px(this@PsychoLessonDetailActivity, 60f)
                        alpha = if (alpha < 0) 0f else if (alpha > 1) 1f else alpha
                        titleView.alpha = 1 - alpha
                        if (offset == appBarLayout.totalScrollRange) {
                            setTitleVisible(false)
                        }
                    }
                }
            }
        }
        appBar.addOnOffsetChangedListener(appBarListener)

        pageChangeListener = PsychoPageChangeListener()
        pageChangeListener?.let { pager.addOnPageChangeListener(it) }

        // Request code 1 is handled in onActivityResult, which marks the lesson as graded.
        tvGrade.setOnClickListener {
            PsychoAppraiseActivity.start(this, intent.getLongExtra("lessonId", 0),
                    intent.getLongExtra("commodityId", 0),
                    intent.getLongExtra("courseId", 0), 1)
        }
        // Expands without animation, restores the player title state and resumes playback.
        backToMedia.setOnClickListener {
            appBar.setExpanded(true, false)
            setTitleVisible(true)
            mediaFragment?.resumePlayback()
        }
    }

    /**
     * Returns null when there is no fragment or player view, so callers can ignore the result.
     */
    private fun setPlayerStatusBar(visible: Boolean): Unit? {
        return mediaFragment?.getPlayerView()?.setStatusBarVisible(visible)
    }

    /**
     * True only when the player view exists and reports that it is playing; false in every other
     * case.
     */
    fun isPlayerFullscreen(): Boolean {
        return mediaFragment?.getPlayerView()?.isPlaying() ?: false

    }

    /**
     * When enforceExpanded is true, scroll flags 0 pin the player so the app bar cannot collapse,
     * and the player status bar is hidden; otherwise scroll and snap let it collapse and snap
     * fully open or closed, and lessonTitle is shown.
     */
    private fun updateAppBarParams(enforceExpanded: Boolean) {
        if (landscape) return //横屏的情况下不管
        val player = mediaFragment?.getPlayerView()
        val params = (player?.layoutParams as? AppBarLayout.LayoutParams)
        if (enforceExpanded) {
            params?.scrollFlags = 0
            setPlayerStatusBar(false)
        } else {
            lessonTitle.visibility = View.VISIBLE
            params?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
        // Assigning the params again makes the view apply the changed scroll flags.
        mediaFragment?.getPlayerView()?.layoutParams = params
        pager.post {
            getShareFragment()?.setBottomPadding(appBar.height + pager.height - coordinatorLayout.height)
        }
    }

    /**
     * Ignored while the player is playing; visible = true hides titleView and makes titleBar
     * INVISIBLE so it keeps its space, and false shows both, with the player status bar set to the
     * opposite of visible.
     */
    private fun setTitleVisible(visible: Boolean) {
        if (!isPlayerFullscreen()) {
            if (visible) {
                titleView.visibility = View.GONE
                titleBar.visibility = View.INVISIBLE
            } else {
                titleView.visibility = View.VISIBLE
                titleBar.visibility =View.VISIBLE
            }
            setPlayerStatusBar(!visible)
            getShareFragment()?.setRefreshEnabled(visible)

        }
    }


    /**
     * Each removal is guarded and clears its field, so a second call does nothing harmful.
     */
    private fun unbindViewListeners() {
        if (appBarListener != null) {
            appBar.removeOnOffsetChangedListener(appBarListener)
            appBarListener = null
        }
        if (mediaFragment != null) {
            mediaFragment?.setStateListener(null)
            mediaFragment = null
        }

        tvGrade.setOnClickListener(null)
        backToMedia.setOnClickListener(null)

        pageChangeListener?.let {
            pager.removeOnPageChangeListener(it)
            pageChangeListener = null
        }
    }

    /**
     * Landscape expands the app bar without animation, turns off touch handling in a
     * TouchExtendBehavior and fills the parent; updateAppBarParams(true) runs before landscape is
     * set because it returns early once landscape is true, while portrait clears landscape first
     * for the same reason.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isLandscapeConfig(newConfig)) {//横屏切换
            if (pendingStatusBarHide) {
                getShareFragment()?.hideReplyPanel()
            }
            appBar.setExpanded(true, false)
            (appBar.layoutParams as CoordinatorLayout.LayoutParams).apply {
                (behavior as? TouchExtendBehavior)?.setTouchEnabled(false)
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }.let { lp ->
                appBar.layoutParams = lp
            }
            updateAppBarParams(true)
            landscape = true
        } else {
            landscape = false
            (appBar.layoutParams as CoordinatorLayout.LayoutParams).apply {
                (behavior as? TouchExtendBehavior)?.setTouchEnabled(true)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.let { lp ->
                appBar.layoutParams = lp
            }
            updateAppBarParams(isPlayerFullscreen())
        }
    }

    /**
     * Request 1 marks the loaded lesson as starred and commented, keeps the old score when no
     * result_score comes back, and rebinds it so the grade button is disabled; request 2 adds one
     * to the pager adapter's share count; other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 1 && resultCode == Activity.RESULT_OK -> {
                lessonEntity?.let {
                    it.hasCommentStar = true
                    it.hasComment = true
                    it.commentStar = data?.getStringExtra("result_score") ?: it.commentStar
                    bindLessonInfo(it)
                }
            }
            requestCode == 2 && resultCode == Activity.RESULT_OK -> {
                getShareFragment()?.presenter?.loadData(true)
                val adapter = pager.adapter
                if (adapter is PsychoSharePagerAdapter) {
                    adapter.shareCount++
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun isLandscapeConfig(config: Configuration): Boolean {
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Listeners are detached before the base class tears the screen down.
     */
    override fun onDestroy() {
        unbindViewListeners()
        super.onDestroy()
    }

    /**
     * The share count comes from the entity, and the first pager page gets the entity only if it
     * implements LessonDetailListener; notifyDataSetChanged comes after both.
     */
    override fun showDetail(entity: PsychoLessonDetailEntity) {
        bindLessonInfo(entity)
        val adapter = pager.adapter
        if (adapter is PsychoSharePagerAdapter) {
            adapter.shareCount = entity.shareTotal
            (adapter.getFragment(pager, 0) as? LessonDetailListener)?.let { it.onLessonDetailLoaded(entity) }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The course name goes to the player listener when it is a MediaPlayPresenter, with an empty
     * string for a null title; the entity is stored before playback so replays can use it.
     */
    override fun showEntity(entity: PsychoLessonDetailEntity) {
        (mediaFragment?.getPlayerListener() as? MediaPlayPresenter)?.let {
            it.setCourseName(entity.commodityTitle ?: "")
        }
        lessonEntity = entity
        playLesson(entity, true)
    }

    /**
     * Stores the entity without playing; playback waits for a dialog button.
     */
    override fun showOfflineEntity(entity: PsychoLessonDetailEntity) {
        lessonEntity = entity
        showWifiWarning()
    }

    /**
     * useDefault = true calls setTitleVisible(false), which shows titleView and titleBar, and
     * shows the title text while hiding backToMedia; false does the opposite.
     */
    override fun showEmpty(useDefault: Boolean) {
        setTitleVisible(!useDefault)
        title_tv_title.visibility = if (useDefault) View.VISIBLE else View.GONE
        backToMedia.visibility = if (!useDefault) View.VISIBLE else View.GONE
    }

    /**
     * Not cancelable, so the dialog closes only through a button handled in onButtonClick.
     */
    private fun showWifiWarning() {
        MessageDialogFragment.newBuilder()
                .contentText(mContext.getString(R.string.remind_not_wifi_play_media))
                .contentTextGravity(Gravity.CENTER)
                .buttons(R.string.cancel_play, R.string.continue_play)
                .buttonStyles("default", "strong")
                .cancelable(false).build().show(supportFragmentManager, "remind")
    }

    /**
     * Buttons are matched by title resource; cancel still calls playLesson, but with enforcePlay
     * false, and any other button only dismisses.
     */
    override fun onButtonClick(dialog: MessageDialogFragment, buttonTitle: Int, buttonIndex: Int) {
        when (buttonTitle) {
            R.string.cancel_play -> lessonEntity?.let { playLesson(it, false) }
            R.string.continue_play -> lessonEntity?.let { playLesson(it, true) }
            else -> {
            }
        }
        dialog.dismiss()
    }

    //显示“暂无数据”,商品已下架
    private fun showOffShelfState() {
        // Only registers the "no_data" state with its message and icon on aboveControl; nothing in
        // this code shows it.
        aboveControl.registerConfig(
                "no_data", DefaultStateConfig("该商品已下架~").withCode(R.drawable.icon_error_data_empty))
    }

    /**
     * A null title or score shows as empty text; hasCommentStar chooses the tab label and whether
     * the rate is visible.
     */
    private fun bindLessonInfo(entity: PsychoLessonDetailEntity) {
        tvLessonName.text = entity.lessonTitle ?: ""
        tvCommentRateTab.text = if (entity.hasCommentStar) {
            tvCommentRate.visibility = View.VISIBLE
            getString(R.string.psycho_good_rate)
        } else {
            tvCommentRate.visibility = View.GONE
            getString(R.string.psycho_no_good_rate)
        }

        tvCommentRate.text = entity.commentStar ?: ""
        updateGradeButton(entity.hasComment)
    }

    /**
     * A graded lesson gets grey text, a transparent background, the graded label and a disabled
     * button; otherwise white text, the grade drawable, empty text and an enabled button.
     */
    private fun updateGradeButton(hasGrade: Boolean) {
        tvGrade.text = if (hasGrade) {
            tvGrade.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            tvGrade.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            getString(R.string.graded)
        } else {
            tvGrade.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvGrade.background = ContextCompat.getDrawable(this, R.drawable.bg_i_want_to_grade)
            ""
        }
        tvGrade.isEnabled = !hasGrade
    }

    private fun getShareFragment(): PsychoShareFragment? {
        return null
    }

    /**
     * Player events of this screen. Its playlist is the one lesson shown here; selecting it plays
     * the loaded lesson again.
     */
    private inner class PsychoMediaPlayListener(activity: AppCompatActivity, fragmentManager: FragmentManager,
                                                private val host: PsychoLessonDetailActivity) : MediaPlayPresenter(activity, fragmentManager) {

        /**
         * Reads the host's current fragment, so it returns null after unbindViewListeners.
         */
        override fun getFragment(): MediaPlayFragment? = host.mediaFragment

        /**
         * The playlist holds zero or one lesson.
         */
        override fun getLessons(): List<LessonsWrapper.Lesson> = listOfNotNull(host.lesson)

        /**
         * The lesson passed in is ignored; the loaded entity is played again with enforcePlay
         * true.
         */
        override fun onLessonSelected(lesson: LessonsWrapper.Lesson) {
            host.lessonEntity?.let { host.playLesson(it, true) }
        }
    }

    /**
     * Leaving a page closes the reply panel of the share page.
     */
    private inner class PsychoPageChangeListener : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            getShareFragment()?.hideReplyPanel()
        }
    }

}
