/*
 * Shows a home page as a two-column recycler list fed by an injected recommend presenter, and
 * reacts to event-bus tags for the sign-in icon, schoolwork counts and finished training. bindView
 * builds the views through initView and then asks the presenter to load. The presenter answers
 * through updatePageData, which creates or reuses the adapter, and through loadDataFinish, which
 * ends the pull-refresh. Between onStart and onStop the fragment binds FMPlayerService, and its
 * play listener records the playing item's id and shows or hides the animated FM icon that opens
 * the detail screen. Most callbacks look views up through view!!, so they expect the fragment's
 * view to exist when they run.
 */
package com.valvotro.opencourse.homepagemodule.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.AnimationDrawable
import android.os.IBinder
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.syverex.la.MstNewBaseFragment
import com.syverex.la.english.EnglishTrainCounterContract
import com.syverex.la.english.event.FinishTodayTrainEvent
import com.syverex.la.fm.FMItem
import com.syverex.la.fm.FMPlayerService
import com.syverex.la.fm.modules.detail.FmDetailActivity
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.kernal.util.device.DisplayUtils
import com.syverex.la.main.modules.home.homepage.RecommendContract
import com.syverex.la.main.modules.hometab.HomeEntriesChangedView
import com.syverex.la.main.modules.login.TourLoginPromptImpl as LoginBizHelper
import com.valvotro.moses.MosesTracker
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.RecommendCourse
import com.valvotro.opencourse.homepagemodule.adapter.HomePageSubMainAdapter
import com.valvotro.opencourse.homepagemodule.entity.HomePageData
import com.valvotro.opencourse.ui.activity.UniversalActivity
import com.valvotro.opencourse.ui.fragment.SignInFragment
import com.valvotro.opencourse.ui.fragment.personalcenter.IPersonalCenterContract

import javax.inject.Inject

import la.syverex.player.PlayerError
import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener2

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Implements several view contracts so the two injected presenters can call back into this
 * fragment.
 */
class HomePageSubMainFragment() : MstNewBaseFragment(), EnglishTrainCounterContract.View2, BaseCallback,
        RecommendContract.RecommendView, IPersonalCenterContract.ISchoolWorkContract.IView {

    /**
     * Both presenters are lateinit, so they must be injected before bindView runs or the first
     * access throws.
     */
    @Inject
    lateinit var subMainPresenter: RecommendContract.RecommendPresenter
    @Inject
    lateinit var schoolworkNumPresenter: IPersonalCenterContract.ISchoolWorkContract.IPresenter
    /**
     * Created only when the first pre-draw pass finds the entries row.
     */
    private val homeEntriesChangedView: HomeEntriesChangedView by lazy { HomeEntriesChangedView() }
    private val mLoginBizHelper = LoginBizHelper()
    /**
     * Counts the tag-2 sign events that signProcess receives; it is reset whenever a sign succeeds
     * or fails.
     */
    private var mSignCount: Int = 0

    override fun rootViewRefMode(): Int {
        return 0
    }

    /**
     * A retained fragment keeps its instance across configuration changes, so fields such as
     * mSignCount and playingFmId survive a rotation.
     */
    init {
        retainInstance = true
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_home_page_sub_main
    }

    override fun bindView(rootView: View?) {
        super.bindView(rootView)
        initView()
        subMainPresenter.loadData(true, true)
        // The 0 is only logged; any non-tourist call starts a schoolwork request.
        onSchoolworkStateMayChanged(0)
    }

    private fun initView() {
        val recyclerView = view!!.findViewById(R.id.recyclerView) as RecyclerView
        listenHomeEntriesViewHolderPosition(recyclerView)
        // Two spans per row; getSpanSize below decides whether an item fills one span or both.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions outside the presenter's course list take the full width; with 4
                // courses, position 4 or -1 returns 2.
                if (position < 0 || position >= subMainPresenter!!.getCourses().size) {
                    return 2
                }
                // Items of type 5 or 6 take one span, so two of them share a row; every other type
                // fills the row, e.g. types [6,5,3] lay out as one row of two, then one full row.
                if (subMainPresenter!!.getCourses().get(position).itemType == 5
                        || subMainPresenter!!.getCourses().get(position).itemType == 6
                        ) {
                    return 1
                } else {
                    return 2
                }
            }
        }
        recyclerView!!.layoutManager = gridLayoutManager

        val refreshView = view!!.findViewById(R.id.refreshView) as IRefreshView
        // A pull refreshes the schoolwork count and reloads the page with both flags false;
        // onLoadMore is empty, so there is no paging.
        refreshView!!.setRefreshListener(object : PullRefreshListener2 {
            override fun onPullrefresh(pullToRefresh: IRefreshView) {
                onSchoolworkStateMayChanged(0)
                subMainPresenter!!.loadData(false, false)
            }

            override fun onLoadMore(pullToRefresh: IRefreshView) {
            }
        })

        (view!!.findViewById(R.id.signIcon) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsEvents.trackHomeCheckIn(activity)
                MosesTracker.trackClick(R.string.click_home_daily_check_in)
                showSign()
            }
        })

        (view!!.findViewById(R.id.fmIcon) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsEvents.trackFmControlClick(mContext)
                gotoFmDetail()
            }
        })
    }

    /**
     * If no HomePageSubMainAdapter is set yet (before the first updatePageData), the badge number
     * is dropped.
     */
    override fun refreshViewForSchoolWork(num: String?) {
        Log.d("HomePageSubMain", "unfinished schoolwork $num")
        val recyclerView = view?.findViewById(R.id.recyclerView) as RecyclerView?
        val adapter = recyclerView?.adapter
        if (adapter is HomePageSubMainAdapter) {
            adapter.setSchoolworkBadgeNum(num)
        }
    }

    private fun listenHomeEntriesViewHolderPosition(recyclerView: RecyclerView) {
        val vto = recyclerView.viewTreeObserver;
        // Runs before every frame until the row of the first view-type-1 position has a view
        // holder. It then measures that row once, shows the entries view and removes itself.
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                var adapter = recyclerView?.adapter;
                if (adapter is HomePageSubMainAdapter) {
                    val withPosition = adapter.findFirstPositionForViewType(1)
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(withPosition)
                    if (viewHolder != null) {
                        val windowLoc = IntArray(2)
                        viewHolder.itemView.getLocationInWindow(windowLoc)
                        // The vertical space is the row's window y minus the status bar, e.g. y
                        // 300 with a 60 px status bar gives 240.
                        homeEntriesChangedView.setVerticalSpaceHeight(windowLoc[1] - DisplayUtils.getStatusBarHeight(mContext))
                        homeEntriesChangedView.show(childFragmentManager)

                        // A ViewTreeObserver that is no longer alive throws when used, so removal
                        // falls back to the RecyclerView's current observer.
                        if (vto!!.isAlive) {
                            vto!!.removeOnPreDrawListener(this)
                        } else {
                            recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        // Returning true lets the frame draw either way; only the removal differs.
                        return true
                    }
                }
                return true
            }
        })
    }

    private fun showSign() {
        // Tourists get a login prompt instead of the sign-in page.
        val touristMode = LoginBizHelper.isTouristMode()
        if (touristMode) {
            mLoginBizHelper.showTourLoginPrompt(activity)
        } else {
            // The title falls back to empty if the fragment has no context.
            val name = if (context != null) context!!.getString(R.string.sign_in) else ""
            UniversalActivity.open(context, name, SignInFragment::class.java.name)
        }
    }

    /**
     * @param isShow 0 隐藏签到图标，1 显示签到图标
     */
    @Subscriber(tag = "SIGN_ENTRANCE_DISPLAY")
    private fun showOrHintSignIcon(isShow: Int) {
        // Values other than 0 and 1 are ignored; INVISIBLE hides the icon but keeps its space.
        when (isShow) {
            0 -> (view!!.findViewById(R.id.signIcon) as ImageView).visibility = View.INVISIBLE
            1 -> (view!!.findViewById(R.id.signIcon) as ImageView).visibility = View.VISIBLE
        }
    }

    /**
     * 0：签到成功，换成已签到图标并隐藏，发一个event
     * 1：签到失败，恢复签到图标并显示，发一个event
     * 2：计数超过 20000 次后隐藏签到图标
     */
    @Subscriber(tag = "SIGN_ENTRANCE_SIGNPROCESS")
    private fun signProcess(isShow: Int) {
        if (isShow == 0) {
            AnalyticsEvents.trackHomeCheckInOK(activity)
            (view!!.findViewById(R.id.signIcon) as ImageView).setBackgroundResource(R.drawable.ic_signin_successful)
            (view!!.findViewById(R.id.signIcon) as ImageView).visibility = View.GONE
            // The 2 is posted under the same tag this method subscribes to, which feeds the
            // counting branch below.
            EventBus.getDefault().post(2, "SIGN_ENTRANCE_SIGNPROCESS")
            mSignCount = 0
        } else if (isShow == 1) {
            (view!!.findViewById(R.id.signIcon) as ImageView).setBackgroundResource(R.drawable.ic_signin)
            (view!!.findViewById(R.id.signIcon) as ImageView).visibility = View.VISIBLE
            EventBus.getDefault().post(2, "SIGN_ENTRANCE_SIGNPROCESS")
            mSignCount = 0
        } else if (isShow == 2) {
            // Each tag-2 event adds one; the count first passes 20000 after 20001 increments, so
            // the 20002nd event hides the icon and resets the count.
            if (mSignCount > 20000) {
                mSignCount = 0
                (view!!.findViewById(R.id.signIcon) as ImageView).visibility = View.GONE
            } else {
                mSignCount++
            }

        }
    }

    @Subscriber(tag = "finishTodayTrainEvent")
    fun onChangeEvent(event: FinishTodayTrainEvent) {
        // A finished training day triggers a reload with the flags true, false.
        subMainPresenter!!.loadData(true, false)
    }

    private fun showOrHintFmIcon(isShow: Boolean) {
        // The null check guards only the icon lookup; view!! still throws if the fragment has no
        // view.
        if (view!!.findViewById(R.id.fmIcon) as ImageView? != null) {
            val background = (view!!.findViewById(R.id.fmIcon) as ImageView).background
            var animationDrawable: AnimationDrawable? = null
            // An AnimationDrawable already on the icon is reused. Otherwise fm_anim is loaded, set
            // to loop and installed, so start and stop act on the drawable being shown.
            if (background is AnimationDrawable) {
                animationDrawable = background!!
            } else {
                animationDrawable = resources.getDrawable(R.drawable.fm_anim) as AnimationDrawable
                animationDrawable!!.isOneShot = false
                (view!!.findViewById(R.id.fmIcon) as ImageView).setBackgroundDrawable(animationDrawable)
            }
            if (isShow) {
                animationDrawable.start()
                (view!!.findViewById(R.id.fmIcon) as ImageView).visibility = View.VISIBLE
            } else {
                animationDrawable.stop()
                (view!!.findViewById(R.id.fmIcon) as ImageView).visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The service is bound in onStart and unbound in onStop, so FM updates only arrive while
        // the fragment is started.
        context?.run {
            val intent = Intent(this, FMPlayerService::class.java)
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
        // Task status is queried on every start; updatePageData repeats the query only for loads
        // that are not the first.
        subMainPresenter.queryTaskStatus()
    }

    @Subscriber(tag = "schoolwork_status_changed")
    fun onSchoolworkStateMayChanged(event: Int) {
        // Tourist mode skips the request; the event value is only logged.
        if (!LoginBizHelper.isTouristMode()) {
            Log.d("HomePageSubMain", "refresh unfinished schoolwork: $event")
            schoolworkNumPresenter?.startReq()
        }
    }

    override fun onStop() {
        super.onStop()
        context?.run {
            unbindService(connection)
        }
        // unbindService does not trigger onServiceDisconnected, so the reference is cleared here.
        fmPlayerService = null
    }

    private var fmPlayerService: FMPlayerService? = null
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast expects the service's LocalBinder; the listener is registered on each
            // connection.
            fmPlayerService = (service as FMPlayerService.LocalBinder).service
            fmPlayerService?.addListener(playerCallback)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            fmPlayerService = null
        }
    }
    private val playerCallback = object : FMPlayerService.PlayListener {
        override fun onVolumeChanged(volume: Int) {

        }

        override fun onBufferChanged(percent: Int) {
        }

        override fun onCurrentPositionChanged(msec: Int) {
        }

        override fun onPlayListChanged(fmList: java.util.ArrayList<FMItem>?, playIndex: Int) {
            // A null list or an index outside it gives no item, so playingFmId becomes 0, which
            // gotoFmDetail treats as nothing to open.
            val fmInfo = if (fmList != null && playIndex >= 0 && playIndex < fmList.size) fmList[playIndex] else null
            if (fmInfo != null) {
                playingFmId = fmInfo.id
            } else {
                playingFmId = 0
            }
        }

        override fun onSeekableChanged(seekable: Boolean) {
        }

        override fun onDurationChanged(msec: Int) {
        }

        override fun onError(error: PlayerError) {
        }

        override fun onSeekComplete() {
        }

        override fun onStateChanged(state: Int, playWhenReady: Boolean) {
            // States 2 and 3 show and animate the FM icon; every other state stops the animation
            // and hides it.
            showOrHintFmIcon(state == 2 || state == 3)
        }
    }

    private var playingFmId: Int = 0;

    private fun gotoFmDetail() {
        activity?.let {
            // Only a positive id from the play listener opens the detail screen.
            if (playingFmId > 0) {
                it.startActivity(FmDetailActivity.createIntent(it, playingFmId))
            }
        }
    }

    /**
     * As with the badge, the day count is dropped if no HomePageSubMainAdapter is set yet.
     */
    override fun showTrainDay(day: Int) {
        val recyclerView = view?.findViewById(R.id.recyclerView) as RecyclerView?
        val adapter = recyclerView?.adapter
        if (adapter is HomePageSubMainAdapter) {
            adapter.setTrainDays(day)
        }
    }

    override fun loadDataFinish(requestSuc: Boolean) {
        // Ends the pull-refresh animation and passes on whether the request succeeded.
        RefreshHelper.stopRefresh(view!!.findViewById(R.id.refreshView) as IRefreshView, requestSuc)
    }

    /**
     * The first delivery creates the adapter. Later ones reuse it, replace its course list and
     * header data, and redraw everything with notifyDataSetChanged.
     */
    override fun updatePageData(pageData: HomePageData, pageDataList: java.util.ArrayList<RecommendCourse>, isFirst: Boolean) {
        val recyclerView = view!!.findViewById(R.id.recyclerView) as RecyclerView
        val adapter = recyclerView.adapter
        var tmpAdapter = adapter as? HomePageSubMainAdapter
        if (tmpAdapter == null) {
            tmpAdapter = HomePageSubMainAdapter(activity, pageDataList)
            val recyclerView = view!!.findViewById(R.id.recyclerView) as RecyclerView
            recyclerView.adapter = tmpAdapter
        }
        tmpAdapter.setmCourseList(pageDataList)
        tmpAdapter.setData(pageData!!.bannerList, pageData!!.liveInfo, pageData!!.recentlyLearnRespDTO, pageData!!.limitFreeUrl)
        tmpAdapter.notifyDataSetChanged()
        // hasSigned hides the sign icon; otherwise it is shown again, which overrides any earlier
        // event-bus visibility.
        if (pageData.hasSigned) {
            (view!!.findViewById(R.id.signIcon) as ImageView).visibility = View.GONE
        } else {
            (view!!.findViewById(R.id.signIcon) as ImageView).visibility = View.VISIBLE
        }
        // Only loads that are not the first query task status here; for the first load, onStart
        // issues that query.
        if (!isFirst) {
            subMainPresenter.queryTaskStatus()
        }
    }

    /**
     * Redraws the whole list so task state reaches every row; this does nothing before an adapter
     * exists.
     */
    override fun notifyTaskStatusChanged() {
        val recyclerView = view!!.findViewById(R.id.recyclerView) as RecyclerView
        val adapter = recyclerView.adapter
        if (adapter is HomePageSubMainAdapter) {
            adapter.notifyDataSetChanged()
        }
    }
}
