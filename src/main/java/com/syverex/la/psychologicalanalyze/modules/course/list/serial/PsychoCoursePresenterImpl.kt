/*
 * Loads course pages for a type code read from the creation extras. onCreate must run before
 * loadPage, since typeCode stays 0 until then. Each loadPage goes to a PullRefreshHelper, which
 * requests a page from CourseRepository with a page size of 20. While no view is attached, the
 * presenter falls back to the shared view from the contract, which does nothing.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list.serial

import android.os.Bundle

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.framework.pullrefresh.PullRefreshHelper
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.psychologicalanalyze.modules.course.list.CourseRepository

import javax.inject.Inject

/**
 * Loads the course list page by page for the given type code.
 */
class PsychoCoursePresenterImpl @Inject
constructor(view: PsychoCourseListContract.PsychoCourseListView) : BasePresenter2<PsychoCourseListContract.PsychoCourseListView>(view), PsychoCourseListContract.CoursePresenter {

    // Returns the contract's shared emptyView instance, not a new object.
    override fun getEmptyView(): EmptyView = createEmptyView()

    private var typeCode: Int = 0

    protected fun createEmptyView(): PsychoCourseListContract.PsychoCourseListView {
        return PsychoCourseListContract.EmptyViewHolder.emptyView
    }

    @Inject
    lateinit var manager: CourseRepository

    private val pageLoader = object : PullRefreshHelper<PageList<PsychoCourseEntity>>(this@PsychoCoursePresenterImpl) {
        override fun requestPage(page: Int): HttpResponse3<PageList<PsychoCourseEntity>> {
            // parseInt("20") gives a page size of 20, sent with the type code and the page number
            // chosen by the helper.
            return manager.fetchCourses(typeCode, page, Integer.parseInt("20"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, extras: Bundle?) {
        super.onCreate(savedInstanceState, extras)
        // A missing extras bundle or a missing key both give typeCode 0.
        typeCode = extras?.getInt("typeCode") ?: 0
    }

    override fun loadPage(refresh: Boolean) {
        pageLoader.loadPage(refresh)
    }
}
