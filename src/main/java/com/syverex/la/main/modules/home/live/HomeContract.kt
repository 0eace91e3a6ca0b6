/*
 * Defines the view and presenter interfaces for the live home screen, plus a view that does
 * nothing. The presenter side also receives the live adapter's click callbacks. The view side
 * receives the five lists the presenter builds and the refresh-complete result, and it exposes its
 * Activity for navigation. HomeEmptyHolder supplies one shared view whose methods do nothing and
 * whose getters return null; HomeMainPresenter returns it from getEmptyView.
 */
package com.syverex.la.main.modules.home.live

import android.app.Activity
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.AppBannerEntity
import com.valvotro.opencourse.entity.MainLiveEntity
import com.valvotro.opencourse.ui.adapter.LiveAdapter

interface HomeContract {
    interface HomePresenter: BaseView,LiveAdapter.OnRecyclerViewListener{
        fun setRefreshing(isRefresh:Boolean)
    }
    interface HomeView:BaseContract, LoadingView2{
        /**
         * mainList holds section type codes in display order; the other four lists hold the items
         * for those sections.
         */
        fun notifyDataChanged(mainList: ArrayList<Int>, bannerList: ArrayList<AppBannerEntity>, openLiveList: ArrayList<MainLiveEntity>, saleLiveList: ArrayList<MainLiveEntity>, classicLiveList: ArrayList<MainLiveEntity>)
        fun onPullDownRefreshComplete(isSuccess:Boolean)

        fun getActivity(): Activity?
    }

    companion object HomeEmptyHolder{
        /**
         * One shared instance. getMvpConnector and getActivity return null, so callers that use ?.
         * on getActivity skip the call.
         */
        private val EMPTY_VIEW:HomeView=object : HomeView{
            override fun getMvpConnector(): MvpConnector? {
                return null;
            }
            override fun showLoading(message: String?, showEmptyView: Boolean) {
            }

            override fun dismissLoading(showEmptyView: Boolean) {

            }

            override fun showErrorScene(sceneText: String?, rootView: Any?, needAuto: Boolean) {

            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {

            }

            override fun clearAbove() {

            }

            override fun notifyDataChanged(mainList: ArrayList<Int>, bannerList: ArrayList<AppBannerEntity>, openLiveList: ArrayList<MainLiveEntity>, saleLiveList: ArrayList<MainLiveEntity>, classicLiveList: ArrayList<MainLiveEntity>) {

            }

            override fun onPullDownRefreshComplete(isSuccess: Boolean) {

            }

            override fun getActivity(): Activity? {
                return null
            }

        }

        fun getEmptyView():HomeView=EMPTY_VIEW
    }
}
