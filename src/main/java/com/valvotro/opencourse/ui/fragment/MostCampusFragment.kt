/*
 * Shows a paged list of talk items with pull-to-refresh, load-more and a header for posting a talk
 * or a mood. The injected presenter loads data and reports back through the TalkListView
 * callbacks, which create the adapter on the first full list and then replace, append or finish
 * its pages. The first load waits until the fragment is both visible and resumed. Event-bus
 * messages after sending a talk or logging in reload from the start. Guests who tap the header
 * actions get a login prompt instead.
 */
package com.valvotro.opencourse.ui.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.main.modules.home.circle.TalkListContract
import com.syverex.la.main.modules.login.TourLoginPromptImpl
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.TalkItemEntity
import com.valvotro.opencourse.http.ApiRequester
import com.valvotro.opencourse.ui.activity.CommentDetailActivity
import com.valvotro.opencourse.ui.activity.CustomTitleActivity
import com.valvotro.opencourse.ui.activity.ImagePagerActivity
import com.valvotro.opencourse.ui.activity.SendTalkActivity
import com.valvotro.opencourse.ui.adapter.MostCampusFragmentAdapter

import java.io.Serializable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_most_campus.*

import la.syverex.ui.pullrefresh.PullRefreshListener

import org.simple.eventbus.Subscriber

class MostCampusFragment : MstNewBaseFragment(), BaseQuickAdapter.RequestLoadMoreListener, BaseCallback, TalkListContract.TalkListView {

    @Inject
    internal lateinit var presenter: TalkListContract.TalkListPresenter
    /**
     * Set on each bindView and cleared after the first load, so the visibility hint triggers at
     * most one initial load per bound view.
     */
    private var isFirstVisiable = true
    private val mLoginBizHelper = TourLoginPromptImpl()


    override fun bindView(rootView: View?) {
        // Reset before binding so that a recreated view loads again the next time it becomes
        // visible.
        this.isFirstVisiable = true
        super.bindView(rootView)
        initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // If the hint arrives while not resumed, the flag stays set and a later visible hint
        // retries the load.
        if (isFirstVisiable && isVisibleToUser && isResumed) {
            // In this file the first argument is true only for load-more requests; refreshes and
            // this first load pass false.
            presenter.loadTalks(false, true)
            isFirstVisiable = false
        }
    }


    private fun initView() {
        refreshView.setPullListener(object : PullRefreshListener {
            override fun onPullRefreshFinish() {

            }

            override fun onPullRefresh() {
                presenter.loadTalks(false, false)
            }
        })
        recycleView.layoutManager = LinearLayoutManager(mContext)
        recycleView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Items that are not TalkItemEntity become null and the click is ignored, as are
                // entries marked notalk.
                val entity = adapter.getItem(position) as? TalkItemEntity
                if (entity != null && entity.notalk) {
                    return
                }
                if (entity != null) {
                    openTalkDetail(entity)
                }
            }
        })
    }

    private fun initCampusAdapter(list: ArrayList<TalkItemEntity>) {
        val adapter = MostCampusFragmentAdapter(list)
        adapter.setOnLoadMoreListener(this, recycleView)
        if (adapter.headerLayoutCount <= 0) {
            val layoutInflater = LayoutInflater.from(mContext)
            // Inflated against the list's parent for layout parameters but not attached there; the
            // adapter adds it as a header.
            val view = layoutInflater.inflate(R.layout.campus_head_view, recycleView.parent as ViewGroup, false)
            view.findViewById<LinearLayout>(R.id.sendTalk).setOnClickListener {
                onSendTalkBtnClick()
            }
            view.findViewById<RelativeLayout>(R.id.publishedFeel).setOnClickListener {
                onMyFeelBtnClick()
            }
            adapter.addHeaderView(view)
        }
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Child clicks follow the same rules as row clicks: notalk entries are ignored,
                // others open the detail screen.
                val entity = adapter.getItem(position)
                if (entity != null && entity.notalk) {
                    return
                }
                if (entity != null) {
                    openTalkDetail(entity)
                }
            }
        })
        adapter.setOnItemChildLongClickListener(object : BaseQuickAdapter.OnItemChildLongClickListener {
            override fun onItemChildLongClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
                val entity = adapter.getItem(position)
                if (entity != null && entity.notalk) {
                    return false
                }
                if (entity != null) {
                    // The long click counts as handled only when the preview screen was actually
                    // started.
                    return openImagePreview(entity)
                }
                return false
            }
        })
        recycleView.adapter = adapter
    }

    private fun openTalkDetail(item: TalkItemEntity) {
        // Without an attached activity there is nothing to start from, so the click does nothing.
        if (activity != null) {
            val intent = Intent(activity, CommentDetailActivity::class.java)
            intent.putExtra("talkId", item.talkId)
            startActivity(intent)
        }
    }


    private fun openImagePreview(item: TalkItemEntity): Boolean {
        var isSuccess = false
        if (activity != null) {
            val imageList = ArrayList<String>()
            // The preview always gets a one-element list built from the base URL plus the item's
            // image path, opened at index 0.
            imageList.add(ApiRequester.imageBaseUrl + item.images)
            val intent = Intent(activity, ImagePagerActivity::class.java)
            intent.putExtra("image_urls", imageList as Serializable)
            intent.putExtra("image_index", 0)
            intent.putExtra("image_operate_type", 1)
            startActivity(intent)
            isSuccess = true
        }

        return isSuccess
    }


    private fun onSendTalkBtnClick() {
        // Guests see the login prompt only; no analytics event is sent and no screen opens.
        val isGuest = TourLoginPromptImpl.isGuest()
        if (isGuest) {
            mLoginBizHelper.showTourLoginPrompt(getActivity())
            return
        }

        AnalyticsEvents.trackMostCampusSendTalkIn(getActivity())
        startActivity(Intent(activity, SendTalkActivity::class.java))
    }

    private fun onMyFeelBtnClick() {
        val isGuest = TourLoginPromptImpl.isGuest()
        if (isGuest) {
            mLoginBizHelper.showTourLoginPrompt(getActivity())
            return
        }

        AnalyticsEvents.trackMostCampusSendMoodIn(getActivity())

        // Scales the header from nothing to full size around its centre over 300 ms.
        val set = AnimationSet(true)
        val animation = ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.setDuration(300)
        set.addAnimation(animation)
        // Looked up in the fragment's root view; the mood screen opens only from onAnimationEnd,
        // so it depends on this view being found and animated.
        val personMyself = view?.findViewById<RelativeLayout>(R.id.publishedFeel)

        personMyself?.startAnimation(set)

        // Attached after startAnimation, which only schedules the animation for coming frames, so
        // the end callback is still delivered.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                CustomTitleActivity.open(activity, "", MoodFragment::class.java.name)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }


    override fun getRootLayoutId(): Int {
        return R.layout.fragment_most_campus
    }

    /**
     * Called by the adapter when the list nears its end; passes true to request the next page.
     */
    override fun onLoadMoreRequested() {
        presenter.loadTalks(true, false)
    }

    /**
     * Both event-bus handlers reload the list from the start, ignoring the message payload.
     */
    @Subscriber(tag = "SEND_TALK_SUCCESS")
    fun sendSuccsessToRefresh(integer: Int?) {
        presenter.loadTalks(false, false)
    }

    @Subscriber(tag = "LOGIN_OK")
    fun onLoginSuccess(msg: String) {
        presenter.loadTalks(false, false)
    }

    override fun onPullDownRefreshComplete(refreshComplete: Boolean) {
        RefreshHelper.stopRefresh(refreshView, refreshComplete)
    }

    override fun onloadMoreSucess(success: Boolean) {
        // Guards against results arriving before the view or adapter exists; a failure lets the
        // adapter offer a retry.
        if (recycleView != null && recycleView.adapter != null) {
            if (success) {
                (recycleView.adapter as MostCampusFragmentAdapter).loadMoreComplete()
            } else {
                (recycleView.adapter as MostCampusFragmentAdapter).loadMoreFail()
            }
        }
    }

    override fun notifyTalkListChanged(mArrayListTalk: ArrayList<TalkItemEntity>) {
        // The first full result creates the adapter; setNewData then installs the same list, and
        // later results replace the data.
        if (recycleView.adapter == null) {
            initCampusAdapter(mArrayListTalk)
        }
        (recycleView.adapter as MostCampusFragmentAdapter).setNewData(mArrayListTalk)
    }

    override fun notifyRangeInserted(talkList: ArrayList<TalkItemEntity>) {
        (recycleView.adapter as? MostCampusFragmentAdapter)?.addData(talkList)
    }

    /**
     * Tells the adapter no further pages exist, so it stops requesting more.
     */
    override fun onloadMoreEnd() {
        (recycleView.adapter as? MostCampusFragmentAdapter)?.loadMoreEnd()
    }

}
