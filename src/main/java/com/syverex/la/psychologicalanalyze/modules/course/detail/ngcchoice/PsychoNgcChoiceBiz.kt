/*
 * Requests the comment list for one commodity. It runs commentListApi through BaseTask.execute
 * with commodityId as the only parameter and returns the response as it comes back.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi
import javax.inject.Inject

class PsychoNgcChoiceBiz @Inject constructor() : BaseTask(){

    fun fetchComments(commodityId: String):HttpResponse3<PageList<PsychoNgcChoiceEntity>> {
        val params = mapOf("commodityId" to commodityId)
        val res: HttpResponse3<PageList<PsychoNgcChoiceEntity>> = super.execute(PsychologicalAnalyzeApi.commentListApi,params)
        return res
    }

}
