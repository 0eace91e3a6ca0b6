/*
 * Defines the view and presenter sides of the site-selection screen, plus a no-op view for the
 * presenter to fall back on. SitePresenterImpl pushes results into a SiteView and reads nothing
 * back from it, so the empty view can absorb every call. getView hands out one shared instance
 * held in the companion object.
 */
package com.syverex.la.main.modules.home.homepage

import android.content.Intent
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.SchoolInfoEntity
import com.valvotro.opencourse.entity.StationZoneData
import java.util.ArrayList

/**
 * Site shift mvp 契约类
 */
interface SiteContract {

    interface SiteView : IMultiAboveView, BaseContract {
        fun setSiteSuccess(info: SchoolInfoEntity)
        /**
         * SitePresenterImpl calls this with its own zones list, so the receiver holds the same
         * list the presenter later clears and refills.
         */
        fun notifySitesChanaged(list: ArrayList<StationZoneData>)
    }

    interface SitePresenter : BaseView {

        fun handleIntent(intent: Intent)

        fun getSiteId(): String

        fun getSiteName(): String

        fun getZones(): ArrayList<StationZoneData>

        fun setLoading(loading: Boolean)

        fun selectSite(siteId: String)
    }

    companion object EmptySiteContract {
        /**
         * Every method ignores its arguments and does nothing, and getMvpConnector returns null,
         * so callers that reach this instance see no effect.
         */
        private val EMPTY_VIEW = object : SiteView {
            override fun dismissLoading(aboveIndex: Int, isSuccess: Boolean) {
            }

            override fun notifySitesChanaged(list: java.util.ArrayList<StationZoneData>) {
            }

            override fun setAboveAction(aboveIndex: Int, above: AboveAction<*>?) {
            }

            override fun showErrorScene(aboveIndex: Int, scene: String?, info: Any?, isEmpty: Boolean) {
            }

            override fun showLoading(aboveIndex: Int, msg: String?, isEmtpy: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setSiteSuccess(info: SchoolInfoEntity) {
            }

        }

        fun getView(): SiteView {
            return EMPTY_VIEW
        }

    }
}
