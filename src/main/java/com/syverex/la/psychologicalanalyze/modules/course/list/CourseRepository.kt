/*
 * Fetches psychology course categories and paged course lists from the server through the base
 * task's execute. Both endpoints are built once in the companion, and each is paired with the Gson
 * type its response body is parsed into. Every request carries the account's site id as agentId
 * and its term id, read from AccountManager at call time.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list

import com.google.gson.reflect.TypeToken
import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest as KklApi
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.kernal.http.ApiEndpoint
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity
import com.valvotro.opencourse.account.AccountManager
import javax.inject.Inject

class CourseRepository @Inject constructor() : BaseTask() {
    companion object {
        /**
         * TypeToken keeps the generic type PageList<PsychoCourseEntity>, which a plain class
         * literal would lose to erasure.
         */
        private val COURSE_PAGE_REQUEST: ApiEndpoint = KklApi.NG("mg.CommodityQueryFacade.pageQueryCommodity", object : TypeToken<PageList<PsychoCourseEntity>>() {}.type) as ApiEndpoint
        private val COURSE_TYPES_REQUEST: ApiEndpoint = KklApi.NG("mg.CommodityQueryFacade.listCommodityCourseTypes", object : TypeToken<List<PsyTrainingTypeEntity>>() {}.type) as ApiEndpoint
    }

    /**
     * Sends only the site and term ids at top level; there is no paging, so the whole category
     * list comes back in one response.
     */
    fun fetchCourseTypes(): HttpResponse3<List<PsyTrainingTypeEntity>> {
        return super.execute(COURSE_TYPES_REQUEST, hashMapOf<String, Any?>().apply {
            this["agentId"] = AccountManager.getSiteId(AppContext.getContext())
            this["termId"] = AccountManager.getTermId(AppContext.getContext())
        })
    }

    /**
     * The paging and filter fields are nested under queryCommodityDTO rather than sent at top
     * level. With pageCurrent 1 and pageSize 20, for example, one request asks for a single page
     * of 20 items of the given series.
     */
    fun fetchCourses(seriesId: Int, pageCurrent: Int, pageSize: Int): HttpResponse3<PageList<PsychoCourseEntity>> {
        return super.execute(COURSE_PAGE_REQUEST, hashMapOf<String, Any?>().apply {
            this["queryCommodityDTO"] = hashMapOf<String, Any?>().apply {
                this["pageCurrent"] = pageCurrent
                this["pageSize"] = pageSize
                this["seriesId"] = seriesId
                this["commodityStatus"] = 2
                this["agentId"] = AccountManager.getSiteId(AppContext.getContext())
                this["termId"] = AccountManager.getTermId(AppContext.getContext())
            }
        })
    }
}
