/*
 * Builds request parameter maps for circle-community calls and passes each one, together with one
 * of five endpoint descriptors held as fields, to the inherited BaseTask.execute. Each public
 * method copies its arguments into a fresh HashMap of strings and returns the typed HttpResponse3
 * that execute produces. The descriptors are built once per instance and reused on every call.
 * Only the topic list uses ApiRequest.NG with a service name; the other four use ApiRequest.POST
 * with a code.
 */
package com.syverex.la.circle

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.kernal.http.ApiEndpoint
import com.syverex.la.kernal.http.HttpResponse3
import com.valvotro.opencourse.entity.CircleListData
import com.valvotro.opencourse.entity.GetPointData
import com.valvotro.opencourse.entity.InterestData
import javax.inject.Inject

/**
 * 圈子社区相关接口类
 */
class CircleApi @Inject constructor(): BaseTask(){

    private val topicListRequest: ApiEndpoint = ApiRequest.NG("community.NewCircleTopicServiceFacade.queryTopicList", CircleListData::class.java)

    private val myPointRequest: ApiEndpoint = ApiRequest.POST("05020", GetPointData::class.java)

    /**
     * This is the only endpoint that declares String as its response type and calls
     * setNeedCheckData(false), which is why queryUserPoint returns HttpResponse3<String>.
     */
    private val userPointRequest: ApiEndpoint = ApiRequest.POST("12011", String::class.java).setNeedCheckData(false)

    private val circleInterestRequest: ApiEndpoint = ApiRequest.POST("12003", InterestData::class.java)

    private val circleFlowersRequest: ApiEndpoint = ApiRequest.POST("12004", InterestData::class.java)


    fun queryCircleList(circleId: String, lastId: String, memberId: String, pageIndex: Int, pageSize: Int): HttpResponse3<CircleListData>{
        val requestMap = hashMapOf<String, String>()
        requestMap["circleId"] = circleId

        // lastId is added only when it is non-empty, so an empty argument leaves the key out of
        // the map entirely.
        if (lastId.isNotEmpty()){
            requestMap["lastId"] = lastId
        }

        requestMap["memberId"] = memberId
        // pageIndex and pageSize are stored as decimal text, for example 2 becomes "2".
        requestMap["pageIndex"] = pageIndex.toString()
        requestMap["pageSize"] = pageSize.toString()
        requestMap["terminal"] = "app"
        return super.execute(topicListRequest, requestMap)
    }

    fun queryMyPoint(memberId: String): HttpResponse3<GetPointData> {
        val requestMap = hashMapOf<String, String>()
        requestMap["memberId"] = memberId
        return super.execute(myPointRequest, requestMap)
    }

    fun queryUserPoint(topicId: String, memberId: String): HttpResponse3<String> {
        val requestMap = hashMapOf<String, String>()
        requestMap["memberId"] = memberId
        requestMap["topicId"] = topicId
        return super.execute(userPointRequest,requestMap)
    }

    /**
     * 点击关注的接口，实际上是关联关系
     */
    fun relateCircleInterest(memberId: String, circleId: String, teacherId: String): HttpResponse3<InterestData> {
        val requestMap = hashMapOf<String, String>()
        requestMap["memberId"] = memberId
        requestMap["circleId"] = circleId
        requestMap["teacherId"] = teacherId
        return super.execute(circleInterestRequest, requestMap)
    }

    /**
     * 点击送花的接口，实际上是关联关系
     */
    fun sendCircleFlowers(memberId: String, circleId: String, teacherId: String, eventType: String): HttpResponse3<InterestData> {
        val requestMap = hashMapOf<String, String>()
        requestMap["memberId"] = memberId
        requestMap["circleId"] = circleId
        requestMap["teacherId"] = teacherId
        // eventType is the only entry this method adds beyond relateCircleInterest's three, and
        // the two methods use different endpoints.
        requestMap["eventType"] = eventType
        return super.execute(circleFlowersRequest, requestMap)
    }
}
