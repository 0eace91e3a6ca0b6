/*
 * Wraps three POST endpoints, each built once per repository with its response type, and turns
 * method arguments into parameter maps for the inherited execute, which returns a typed
 * HttpResponse3. The presenter calls these methods from inside onBackground.
 */
package com.syverex.la.allaboutplay.liveplay

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.kernal.http.HttpResponse3
import com.valvotro.opencourse.entity.CreateOrderEntity
import com.valvotro.opencourse.entity.LiveSummarizeData
import javax.inject.Inject

class LivePlayRepository @Inject constructor() : BaseTask() {

    private val liveSummaryApi = ApiRequest.POST("03019", LiveSummarizeData::class.java)
    private val createOrderApi = ApiRequest.POST("11001", CreateOrderEntity::class.java)
    private val addToStudyListApi = ApiRequest.POST("03017",Any::class.java)

    fun fetchLiveSummary(lessonId: String): HttpResponse3<LiveSummarizeData> {
        val params = HashMap<String, String>()
        params["lessonId"] = lessonId
        return execute(liveSummaryApi, params)
    }

    fun createOrder(commodityId: String,memberId: String,payType:String):HttpResponse3<CreateOrderEntity>{
        // memberId is supplied by the caller; the repository does not look it up.
        val params = mapOf("commodityId" to commodityId,"memberId" to memberId,"payType" to payType)
        return execute(createOrderApi, params)
    }


    fun addToStudyList(commodityIDs:List<Int>,rcIds:List<Int>):HttpResponse3<Any>{
        // The id lists are stored as lists, so this map's value type is Any instead of String.
        val params = HashMap<String, Any>()
        params["commodityIds"] = commodityIDs
        params["rcIds"] = rcIds
        return execute(addToStudyListApi, params)
    }


}
