/*
 * Presents the paged live room list by handing the paging to a PullRefreshHelper. The helper's
 * requestPage asks HomePageRepository for 20 rooms per page for the session user, starting at page
 * 1. onLoadStateChanged passes the inverse of isPause to loadPage, and the view receives the
 * results through ListView2.
 */
package com.syverex.la.main.modules.home.live

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.helper.UserSession
import com.syverex.la.framework.pullrefresh.PullRefreshHelper
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.main.modules.home.HomePageRepository
import com.valvotro.opencourse.entity.LiveListData
import javax.inject.Inject

class LiveListPresenter @Inject constructor(iView:ListContract.ListView2):BasePresenter2<ListContract.ListView2>(iView),ListContract.ListPresenter {

    @Inject lateinit var mainManager:HomePageRepository

    /**
     * mainManager is read only inside requestPage, so injection must be done before the first page
     * load.
     */
    private var listHelper=object:PullRefreshHelper<LiveListData>(this@LiveListPresenter){
        override fun requestPage(page: Int): HttpResponse3<LiveListData> {
            return mainManager.getLiveRoomList(UserSession.getInstance().userId,page,20)
        }

        override val startPage=1
    }

    override fun getEmptyView(): EmptyView {
        return createDefaultView()
    }

    protected fun createDefaultView(): ListContract.ListView2{
        return ListContract.ListEmptyHolder.getEmptyView()
    }

    override fun onLoadStateChanged(isPause: Boolean) {
        listHelper.loadPage(!isPause)
    }
}
