/*
 * Runs the site-selection screen: it reads the current site from the launching Intent, loads the
 * station list through HomePageRepository.stationConfig, and asks the server to switch site
 * through mainManager. Loaded data is flattened into the zones list, which getZones returns and
 * notifySitesChanaged receives. Station loading reports loading and errors on above index -1 and
 * the site switch uses index 0, so the two requests drive separate overlays in the view.
 * handleIntent should run before selectSite, because selectSite compares against the site id that
 * handleIntent stores.
 */
package com.syverex.la.main.modules.home.homepage

import android.content.Intent
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.repository.RepositoryCallback
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.home.fetchStations
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.SchoolInfoEntity
import com.valvotro.opencourse.entity.StationData
import com.valvotro.opencourse.entity.StationZoneData
import java.util.ArrayList
import javax.inject.Inject

class SitePresenterImpl @Inject constructor(iView: SiteContract.SiteView) : BasePresenter2<SiteContract.SiteView>(iView), SiteContract.SitePresenter {


    @Inject lateinit var mainManager: HomePageRepository

    private var siteId: String = ""
    private var siteName: String = ""
    private var zones = ArrayList<StationZoneData>()
    /**
     * Stays true until any non-null station data arrives. It is passed as the isEmpty flag to
     * showLoading and showErrorScene for the station load, so those calls report an empty state
     * only until data has been shown once.
     */
    var isFirstLoad: Boolean = true

    protected fun provideView(): SiteContract.SiteView {
        return SiteContract.EmptySiteContract.getView()
    }

    override fun getEmptyView(): EmptyView {
        return provideView()
    }

    override fun handleIntent(intent: Intent) {
        this@SitePresenterImpl.siteId = intent.getStringExtra("key_site_id")
        this@SitePresenterImpl.siteName = intent.getStringExtra("key_site_name")
        // A placeholder zone of itemType 1 stays in the list until showStations clears it on the
        // first loaded result.
        var data = StationZoneData()
        data.itemType = 1
        zones.add(data)
    }

    override fun getSiteId(): String {
        return this@SitePresenterImpl.siteId;
    }

    override fun getSiteName(): String {
        return this@SitePresenterImpl.siteName
    }

    override fun getZones(): ArrayList<StationZoneData> {
        return this@SitePresenterImpl.zones
    }

    override fun setLoading(loading: Boolean) {
        loadSites(loading)
    }

    override fun selectSite(siteId: String) {
        // Picking the site that is already set only shows a toast and sends no request.
        if (siteId == this@SitePresenterImpl.siteId) {
            ToastUtil.showRes(AppContext.getContext(), R.string.str_have_set_site)

            return
        }

        submitTask(object : BaseProgressCallback<SchoolInfoEntity>() {
            override fun onBackground(): HttpResponse3<SchoolInfoEntity> {
                return this@SitePresenterImpl.mainManager.setSite(siteId)
            }

            override fun onBeforeCall(action: AboveAction<SchoolInfoEntity>?) {
                super.onBeforeCall(action)

                (this@SitePresenterImpl.getView() as SiteContract.SiteView).showLoading(0, "", true)


            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)

                (this@SitePresenterImpl.getView() as SiteContract.SiteView).showErrorScene(0, scene, null, false)

            }

            override fun onAfterCall() {
                super.onAfterCall()

                (this@SitePresenterImpl.getView() as SiteContract.SiteView).dismissLoading(0, true)
            }

            override fun onSuccess(result: HttpResponse3<SchoolInfoEntity>?) {
                super.onSuccess(result)

                if (result != null) {
                    (this@SitePresenterImpl.getView() as SiteContract.SiteView).setSiteSuccess(result.data())
                }
            }
        });

    }

    private fun showStations(data: StationData) {
        // The list is rebuilt from scratch on each result. A hot zone of itemType 0 comes first
        // when hotSiteInfoList is present, then every entry of zoneList. If both are null, the
        // view is notified with an empty list.
        zones.clear()
        if (data.hotSiteInfoList != null) {
            val hotZone = StationZoneData()
            hotZone.itemType = 0
            hotZone.zoneName = AppContext.getResources().getString(R.string.str_hot_zone)
            hotZone.siteInfoList = data.hotSiteInfoList;
            zones.add(hotZone)
        }


        if (data.zoneList != null) {
            zones.addAll(data.zoneList)
        }

        (getView() as SiteContract.SiteView).notifySitesChanaged(zones)
    }

    private fun loadSites(canSeeEmpty: Boolean) {
        val callback = object : RepositoryCallback<StationData>() {
            override fun onSuccess2(data: StationData?, type: Repository.ResultType?) {
                if (data != null) {
                    isFirstLoad = false
                }
                // Trace for setLoading(true): fetchRemote is used, and a disk or memory result is
                // shown and then loadSites(false) runs fetch. That fetch's disk or memory result
                // is shown without another request, since canSeeEmpty is now false. A finalSource
                // result is only shown.
                when (type) {
                    Repository.ResultType.disk, Repository.ResultType.memory -> {
                        if (data != null) {
                            showStations(data)
                        }
                        if (canSeeEmpty) {
                            loadSites(false)
                        }
                    }
                    Repository.ResultType.finalSource -> {
                        if (data != null) {
                            showStations(data)
                        }
                    }
                    // A null type is ignored, even when data is present.
                    null -> {}
                }
            }

            // Registers the action and shows loading on above index -1. isFirstLoad makes this an
            // empty-state loading only before any data has arrived.
            override fun onBeforeCall(action: AboveAction<StationData>?) {
                super.onBeforeCall(action)
                (this@SitePresenterImpl.getView() as SiteContract.SiteView).setAboveAction(-1, action)
                (this@SitePresenterImpl.getView() as SiteContract.SiteView).showLoading(-1, "", isFirstLoad)
            }

            override fun onAfterCall() {
                super.onAfterCall()

                (this@SitePresenterImpl.getView() as SiteContract.SiteView).dismissLoading(-1, true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)

                (this@SitePresenterImpl.getView() as SiteContract.SiteView).showErrorScene(-1, scene, data, isFirstLoad)

            }

        }

        // canSeeEmpty picks the fetch path: true uses fetchRemote and false uses fetch. The
        // callback above recurses only on the true path.
        if (canSeeEmpty) {
            HomePageRepository.stationConfig.fetchStations().fetchRemote(callback)
        } else {
            HomePageRepository.stationConfig.fetchStations().fetch(callback)
        }

    }

}
