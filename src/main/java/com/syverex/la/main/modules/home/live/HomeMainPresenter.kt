/*
 * Loads the live home page data, trims it into up to four display sections, and turns list clicks
 * into course screens and analytics events. setRefreshing starts requestMainLive, whose repository
 * callback updates the view's loading, error and refresh states and passes non-null data to
 * applyLiveData. applyLiveData refills five lists owned by this presenter and hands them to the
 * view. The click handlers then index into those same lists by the position the adapter reports.
 * firstLoad is shared by the callbacks and becomes false after the first non-null result.
 */
package com.syverex.la.main.modules.home.live

import android.content.Intent
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.repository.RepositoryCallback
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.home.fetchMainLive
import com.valvotro.opencourse.entity.AppBannerEntity
import com.valvotro.opencourse.entity.MainLiveData
import com.valvotro.opencourse.entity.MainLiveEntity
import com.valvotro.opencourse.live.kit.BannerHelper
import com.valvotro.opencourse.ui.activity.LiveDetailActivity
import com.valvotro.opencourse.ui.activity.LiveListActivity
import javax.inject.Inject

class HomeMainPresenter @Inject constructor(iView:HomeContract.HomeView): BasePresenter2<HomeContract.HomeView>(iView),HomeContract.HomePresenter {

    @Inject lateinit var mainManager:HomePageRepository

    /**
     * The five lists are created once and are cleared and refilled on each apply, so the view
     * receives the same ArrayList instances every time.
     */
    private var moduleTypes=ArrayList<Int>()
    private var bannerItems=ArrayList<AppBannerEntity>()
    private var openLiveItems=ArrayList<MainLiveEntity>()
    private var saleLiveItems=ArrayList<MainLiveEntity>()
    private var classicLiveItems=ArrayList<MainLiveEntity>()
    /**
     * Passed to showLoading and showErrorScene; stays true until data first arrives non-null.
     */
    private var firstLoad=true

    override fun getEmptyView(): EmptyView {
        return createDefaultView()
    }
    protected fun createDefaultView(): HomeContract.HomeView{
        return HomeContract.HomeEmptyHolder.getEmptyView()
    }

    override fun setRefreshing(isRefresh: Boolean) {

        requestMainLive(isRefresh)
    }

    /**
     * A refresh uses fetchRemote, and any other call uses fetch; the callback then branches on the
     * ResultType it is given.
     */
    fun requestMainLive(isRefresh: Boolean){
        val repositoryCallback=object : RepositoryCallback<MainLiveData>(){
            override fun onBeforeCall(aboveAction: AboveAction<MainLiveData>?) {
                super.onBeforeCall(aboveAction)
                view.setAboveAction(aboveAction)
                view.showLoading("",firstLoad)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene,null,firstLoad)
            }

            override fun onSuccess2(data: MainLiveData?, type: Repository.ResultType?) {
                view.onPullDownRefreshComplete(true)
                if(data!=null) firstLoad=false
                // Memory or disk results are applied at once, and if this was a refresh a second,
                // non-refresh request follows. That second call passes false, so it cannot start
                // another one. A finalSource result is only applied, and a null type does nothing.
                when(type){
                    Repository.ResultType.memory,Repository.ResultType.disk->{
                        if(data!=null) applyLiveData(data)
                        if(isRefresh){
                            requestMainLive(false)
                        }
                    }
                    Repository.ResultType.finalSource->{
                        if(data!=null) applyLiveData(data)
                    }
                    null -> {}
                }
            }

            override fun onError(e: Exception?) {
                super.onError(e)
                view.onPullDownRefreshComplete(false)
            }
        }
        if(isRefresh){
            HomePageRepository.mainLiveConfig.fetchMainLive().fetchRemote(repositoryCallback)
        }else{
            HomePageRepository.mainLiveConfig.fetchMainLive().fetch(repositoryCallback)
        }
    }

    /**
     * Rebuilds every section from scratch. All lists are cleared, then each non-empty source is
     * capped and its type code is appended in the fixed order 1 to 4. For example, 7 banners, no
     * public courses, 3 sale courses and 12 replies give moduleTypes [1, 3, 4], with 5 banners, 3
     * sale items and 10 replay items. An empty source leaves its list empty and its code absent.
     */
    private fun applyLiveData(data: MainLiveData){
        val bannerList=data.bannerList
        val livePublicCourses=data.livePublicCourses
        val liveSaleCourses=data.liveSaleCourses
        val liveReplies=data.liveReplies

        moduleTypes.clear()
        bannerItems.clear()
        openLiveItems.clear()
        saleLiveItems.clear()
        classicLiveItems.clear()
        // module types: 1 banner, 2 open courses, 3 sale courses, 4 replays
        if(bannerList.isNotEmpty()){
            // subList is only a view of the source list; addAll copies its elements into
            // bannerItems.
            val list=if(bannerList.size>5) bannerList.subList(0,5) else bannerList
            bannerItems.addAll(list)
            moduleTypes.add(1)
        }
        if(livePublicCourses.isNotEmpty()){
            val list=if(livePublicCourses.size>5) livePublicCourses.subList(0,5) else livePublicCourses
            openLiveItems.addAll(list)
            moduleTypes.add(2)
        }
        if(liveSaleCourses.isNotEmpty()){
            val list=if(liveSaleCourses.size>5) liveSaleCourses.subList(0,5) else liveSaleCourses
            saleLiveItems.addAll(list)
            moduleTypes.add(3)
        }
        if(liveReplies.isNotEmpty()){
            val list=if(liveReplies.size>10) liveReplies.subList(0,10) else liveReplies
            classicLiveItems.addAll(list)
            moduleTypes.add(4)
        }
        view.notifyDataChanged(moduleTypes,bannerItems,openLiveItems,saleLiveItems,classicLiveItems)
    }

    /**
     * id indexes bannerItems as last applied, so it must be below that list's size, which is at
     * most 5. The other click handlers follow the same rule with their own lists.
     */
    override fun onBannerClick(id: Int) {
        val btn=bannerItems[id]
        BannerHelper.bannerFunctionDeal(view.getActivity(), btn)
        AnalyticsEvents.trackLiveTabBannerClick(view.getActivity())
    }

    override fun onOpenClassClick(id: Int) {
        // getActivity may be null. In that case the intent is still built but ?. skips
        // startActivity, while the analytics call still runs with the null activity.
        val intent= Intent(view.getActivity(),LiveDetailActivity::class.java)
        intent.putExtra("courseId",openLiveItems[id].id)
        view.getActivity()?.startActivity(intent)
        AnalyticsEvents.trackHomeClickOpenCourse(view.getActivity())
    }

    override fun onMoreClick() {
        view.getActivity()?.startActivity(Intent(view.getActivity(),LiveListActivity::class.java))
    }

    override fun onSalePriceClick(id: Int) {
        val intent= Intent(view.getActivity(),LiveDetailActivity::class.java)
        intent.putExtra("courseId",saleLiveItems[id].id)
        view.getActivity()?.startActivity(intent)

        AnalyticsEvents.trackHomeClickLivecourse(view.getActivity())
        // Positions 0 to 4 each send a per-slot event on top of the general one. Because
        // saleLiveItems is capped at 5, every valid id gets one.
        when(id){
            0->AnalyticsEvents.trackHomeClickLivecourse1(view.getActivity())
            1->AnalyticsEvents.trackHomeClickLivecourse2(view.getActivity())
            2->AnalyticsEvents.trackHomeClickLivecourse3(view.getActivity())
            3->AnalyticsEvents.trackHomeClickLivecourse4(view.getActivity())
            4->AnalyticsEvents.trackHomeClickLivecourse5(view.getActivity())
        }
    }

    /**
     * Replay items open the same detail screen as courses, keyed by the same courseId extra.
     */
    override fun onClassicVideoClick(id: Int) {
        val intent= Intent(view.getActivity(),LiveDetailActivity::class.java)
        intent.putExtra("courseId",classicLiveItems[id].id)
        view.getActivity()?.startActivity(intent)

        AnalyticsEvents.trackHomepageGoodLiveReplay(view.getActivity())
    }

    companion object {
    }
}
