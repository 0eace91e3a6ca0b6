/*
 * Defines the catalogue screen's contract: a view that can open a lesson, a presenter that takes
 * the catalogue and section clicks, and a view object that does nothing.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseSummary
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoSectionEntity

interface PsychoCourseCatalogueContract {
    interface CatalogueView : BaseContract {
        open fun openLesson(commodityId: String, courseId: String, title: String?,
                            orderStatus: String?, entity: PsychoSectionEntity)
    }

    interface CataloguePresenter : BaseView {
        open fun setCatalogue(catalogue: PsychoCourseSummary?)
        open fun onSectionClick(item: PsychoSectionEntity)
    }

    /**
     * Returns no connector and ignores openLesson, so it can stand in wherever a CatalogueView is
     * needed, with no effect.
     */
    object EmptyCatalogueView : CatalogueView {
        override fun getMvpConnector(): MvpConnector? = null

        override fun openLesson(commodityId: String, courseId: String, title: String?,
                                orderStatus: String?, entity: PsychoSectionEntity) {}
    }
}
