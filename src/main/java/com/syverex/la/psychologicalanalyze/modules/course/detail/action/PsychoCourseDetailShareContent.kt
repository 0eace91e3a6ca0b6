/*
 * Holds share data: a title read from resources when the object is created, fixed site and icon
 * addresses, and share text set later.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

import com.syverex.la.kernal.lf.facade.AppContext
import com.valvotro.opencourse.R

class PsychoCourseDetailShareContent {
    val title = AppContext.getString(R.string.psy_course_share_title)

    val siteUrl = "http://m.edu.example"
    val iconUrl = "http://cdn.edu.example/app_icon.png"

    var shareUrl : String? = null
}
