/*
 * Hosts the live course list: on first bind and on each login event it asks the injected presenter
 * to refresh, and the presenter reports back through the HomeView callbacks. The presenter fills
 * the list through notifyDataChanged and ends pull-to-refresh through onPullDownRefreshComplete.
 * The list adapter is created once and only notified afterwards.
 */
package com.valvotro.opencourse.live

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.main.modules.home.live.HomeContract
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.AppBannerEntity
import com.valvotro.opencourse.entity.MainLiveEntity
import com.valvotro.opencourse.ui.adapter.LiveAdapter
import javax.inject.Inject
import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener2
import org.simple.eventbus.Subscriber

class LiveFragment : MstNewBaseFragment(), BaseCallback, HomeContract.HomeView {
    @Inject
    internal lateinit var presenter: HomeContract.HomePresenter

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_live
    }

    override fun bindView(rootView: View?) {
        super.bindView(rootView)
        initViews()
        presenter.setRefreshing(true)
    }

    private fun initViews() {
        (view!!.findViewById(R.id.freshView) as IRefreshView).setRefreshListener(object : PullRefreshListener2 {
            override fun onLoadMore(pullToRefresh: IRefreshView) {

            }

            override fun onPullrefresh(pullToRefresh: IRefreshView) {
                presenter.setRefreshing(false)
            }
        })
        (view!!.findViewById(R.id.recycleView) as RecyclerView).setHasFixedSize(true)
        (view!!.findViewById(R.id.recycleView) as RecyclerView).layoutManager = LinearLayoutManager(mContext)
    }

    /**
     * Runs when an event bus post carries the "LOGIN_OK" tag, reloading the list so it matches the
     * logged-in user.
     */
    @Subscriber(tag = "LOGIN_OK")
    public fun onLoginSuccess(msg: String) {
        presenter.setRefreshing(true)
    }

    override fun onPullDownRefreshComplete(result: Boolean) {
        RefreshHelper.stopRefresh(view!!.findViewById(R.id.freshView) as IRefreshView, result)
    }

    override fun notifyDataChanged(mainList: ArrayList<Int>, bannerList: ArrayList<AppBannerEntity>, openLiveList: ArrayList<MainLiveEntity>, saleLiveList: ArrayList<MainLiveEntity>, classicLiveList: ArrayList<MainLiveEntity>) {
        // The adapter is built only on the first call and keeps the lists passed then; later calls
        // just notify, so new data must arrive in those same list objects to be shown.
        if ((view!!.findViewById(R.id.recycleView) as RecyclerView).adapter == null) {
            var adapter = LiveAdapter(mContext, mainList, bannerList, openLiveList, saleLiveList, classicLiveList)
            // The injected presenter must also implement LiveAdapter.OnRecyclerViewListener, or
            // this cast throws.
            adapter.setOnRecyclerViewClick(presenter as LiveAdapter.OnRecyclerViewListener)
            (view!!.findViewById(R.id.recycleView) as RecyclerView).adapter = adapter;
        }
        (view!!.findViewById(R.id.recycleView) as RecyclerView).adapter?.notifyDataSetChanged()
    }

    companion object {
        const val ITEM_BANNER = 1
        const val ITEM_OPEN = 2
        const val ITEM_SALE = 3
        const val ITEM_CLASSIC = 4
    }
}
