/*
 * Builds share data in two steps. setShareInfo stores the image and link and writes the formatted
 * share text into one lazily made content object. performShare passes that object, with the image
 * and link, to the view, so calling performShare first sends nulls and no share text.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

import com.syverex.la.kernal.lf.facade.AppContext
import com.valvotro.opencourse.R
import java.lang.ref.SoftReference

class CourseSharePresenter(view: PsyCourseActionCallbacks.ShareCallbacks) {
    private val viewRef = SoftReference(view)
    private val mShareContent by lazy { PsychoCourseDetailShareContent() }
    private var imageUrl : String? = null
    private var linkUrl : String? = null

    fun setShareInfo(name: String?, imageUrl: String?, linkUrl: String?) {
        this.imageUrl = imageUrl
        this.linkUrl = linkUrl
        var courseName = name
        if(name.isNullOrEmpty()) {
            courseName = AppContext.getString(R.string.psy_course_share_name_default)
        }
        mShareContent.shareUrl = AppContext.getFormattedString(R.string.psy_course_share_content, courseName)
    }

    fun performShare() {
        viewRef.get()?.openShare(this.mShareContent, this.imageUrl, this.linkUrl)
    }

}
