/*
 * Fetches a live commodity's detail from the course.CommodityFacade.getLiveCommodityDetail
 * endpoint by running the request as background work through TaskFacade and passing the
 * HttpResponse3 to the caller's callback.
 */
package com.syverex.la.live

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.TaskFacade
import com.syverex.la.kernal.task.pool.BackgroundWork
import com.syverex.la.kernal.task.pool.Grouped
import com.valvotro.opencourse.entity.LiveDetailEntity

import javax.inject.Inject

class LiveDetailRepository @Inject constructor() : BaseTask() {

    private val api = ApiRequest.NG("course.CommodityFacade.getLiveCommodityDetail", LiveDetailEntity::class.java)

    fun fetchLiveDetail(
            commodityId: String,
            memberId: String,
            callBack: BaseResultCallback<LiveDetailEntity>
    ) {
        val params = mapOf(
                "commodityId" to commodityId
        )
        // a grouped callback runs in its own group, anything else in the default one
        val typeGroup = (callBack as? Grouped)?.groupName() ?: "dg"
        // The task name comes from getDefaultTaskName, and the same callBack receives the result.
        TaskFacade.request(getDefaultTaskName(), typeGroup, object : BackgroundWork<HttpResponse3<LiveDetailEntity>> {
            override fun onBackground(): HttpResponse3<LiveDetailEntity> {
                // BaseTask.execute receives the parameters nested under a request key, as
                // {request: {commodityId: id}}.
                return super@LiveDetailRepository.execute(api, mapOf("request" to params))
            }

        }, callBack)
    }
}
