/*
 * Fetches one postil from the server by its label id. It nests the id inside a "queryInDTO" map
 * and hands it to the inherited execute call for the label endpoint.
 */
package com.syverex.la.schoolwork.postil

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.schoolwork.SchoolWorkApi
import javax.inject.Inject

class PostilBizManager @Inject constructor() : BaseTask() {


    fun queryPostil(labelId: String?): HttpResponse3<PostilViewEntity> {
        return execute(SchoolWorkApi.LABEL_API, mapOf("queryInDTO" to mapOf("labelId" to labelId)))
    }


}
