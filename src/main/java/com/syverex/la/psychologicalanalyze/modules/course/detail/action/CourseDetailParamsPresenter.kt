/*
 * Parses paging values that arrive as strings and shows the cache entry only when they parse.
 * publish later hands the stored values, with source type "3", to the view.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

import java.lang.ref.SoftReference

class CourseDetailParamsPresenter(view: PsyCourseActionCallbacks.CacheCallbacks) {
    private val viewRef: SoftReference<PsyCourseActionCallbacks.CacheCallbacks> = SoftReference(view)

    private var pageIndex : Int? = null
    private var pageSize : Int? = null
    private var keyword : String = ""
    private val sourceType = "3"

    fun parseParams(index: String?, size: String?, keyword: String?) {
        var visible = true
        try {
            // If index "2" parses but size "x" fails, pageIndex is already 2 while pageSize keeps
            // its old value and the keyword is not updated.
            pageIndex = index?.toInt()
            pageSize = size?.toInt()
            this.keyword = keyword ?: ""
        } catch (e: NumberFormatException) {
            visible = false
        }
        viewRef.get()?.setCacheVisible(visible)
    }

    fun publish() {
        viewRef.get()?.openCourseCache(pageIndex, pageSize, keyword, sourceType)
    }
}
