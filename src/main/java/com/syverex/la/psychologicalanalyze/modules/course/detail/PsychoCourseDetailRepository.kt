/*
 * Loads a course's detail through BaseTask.execute with the course detail API, returning an
 * HttpResponse3 wrapping PsychoCourseDetailEntity.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi
import javax.inject.Inject

class PsychoCourseDetailRepository @Inject constructor() : BaseTask() {
    fun fetchCourseDetail(commodityId: String?): HttpResponse3<PsychoCourseDetailEntity> {
        // A null commodityId is still put into the parameter map.
        return execute(PsychologicalAnalyzeApi.courseDetailApi, mapOf(Pair("commodityId", commodityId)))
    }
}
