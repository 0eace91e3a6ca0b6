/*
 * Holds the two mistake-book endpoints and runs them through BaseTask's execute. The presenters
 * receive the response wrapper and unpack it themselves. The home summary call sends no
 * parameters, while the subject call nests the subject id under queryBooksReqDTO.
 */
package com.syverex.la.training.modules.mistakebook.dagger

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest as KklApi
import com.syverex.la.kernal.http.ApiEndpoint
import com.syverex.la.kernal.http.HttpResponse3 as IResult
import com.syverex.la.training.modules.mistakebook.entity.MistakeBookHomeEntity
import com.valvotro.opencourse.entity.TrainSubjectEntity

object MistakeBookRepository : BaseTask() {
    private val homeRequest: ApiEndpoint =
        KklApi.NG("qbank.IndexFacade.indexSummary", MistakeBookHomeEntity::class.java)

    private val subjectRequest: ApiEndpoint =
        KklApi.NG("tai.TextbookFacade.querySubjectBook", TrainSubjectEntity::class.java)


    fun getHomeData(): IResult<MistakeBookHomeEntity> {
        return execute(homeRequest)
    }

    fun getSubjectBooks(subjectId: Int?): IResult<TrainSubjectEntity> {
        // A null subjectId is sent as 0; for example, getSubjectBooks(null) sends
        // {"queryBooksReqDTO": {"subjectId": 0}}.
        val mutableMapOf = mutableMapOf(
                "queryBooksReqDTO" to mutableMapOf("subjectId" to (subjectId ?: 0))
        )
        return execute(subjectRequest, mutableMapOf)
    }

}
