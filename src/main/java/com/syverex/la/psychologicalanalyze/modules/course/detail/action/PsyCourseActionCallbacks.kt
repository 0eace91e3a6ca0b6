/*
 * Groups four callback interfaces, one for each action: share, collect, cache and buy.
 * PsyCourseActionView implements all four and passes itself to each of its presenters.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

interface PsyCourseActionCallbacks {
    interface ShareCallbacks {
        fun openShare(shareContent: PsychoCourseDetailShareContent, commodityId: String?, courseId: String?)
    }

    interface CollectCallbacks {
        fun showCollectState(hasFavorite: String, showToast: Boolean)
        fun trackCollectClick(goodsId: String, courseId: String)
        fun showCollectFailure(status: String)
    }

    interface CacheCallbacks {
        fun setCacheVisible(visible: Boolean)
        fun openCourseCache(sourceId: Int?, resourceType: Int?, courseName: String, videoEntrance: String)
    }

    interface BuyCallbacks {
        fun updateBuyState(price: String, goodIds: String, status: String)
    }
}
