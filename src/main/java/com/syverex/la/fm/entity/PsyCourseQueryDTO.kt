/*
 * Mutable query parameters, with paging held as strings defaulting to page one, size ten.
 */
package com.syverex.la.fm.entity

import android.support.annotation.Keep

@Keep
class PsyCourseQueryDTO {
    var agentId: String?=null
    var pageCurrent:String="1"
    var seriesId:String?=null
    var termId:String?=null
    var pageSize:String="10"
}
