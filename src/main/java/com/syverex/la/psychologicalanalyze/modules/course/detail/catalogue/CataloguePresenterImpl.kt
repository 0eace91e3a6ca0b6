/*
 * Holds the catalogue a course detail screen shows and opens lessons from it. setCatalogue copies
 * four values from a summary into fields, and onSectionClick later reads them to ask the view to
 * open the clicked section. Clicks made before setCatalogue, or after it received a null summary,
 * open nothing. getEmptyView gives the base class the contract's empty view.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue

import android.text.TextUtils
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseSummary
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoSectionEntity
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueContract.CatalogueView
import javax.inject.Inject

class CataloguePresenterImpl @Inject constructor(view: CatalogueView) : BasePresenter2<CatalogueView>(view),
    PsychoCourseCatalogueContract.CataloguePresenter {
    private var courseId: String? = null
    private var catalogueId: String? = null
    private var title: String? = null
    private var subtitle: String? = null

    override fun getEmptyView(): CatalogueView {
        return getDefaultView()
    }

    override fun setCatalogue(summary: PsychoCourseSummary?) {
        courseId = summary?.id
        catalogueId = summary?.courseId
        title = summary?.courseTitle
        subtitle = summary?.orderStatus
    }

    override fun onSectionClick(entity: PsychoSectionEntity) {
        // TextUtils.isEmpty treats null and "" alike, so the !! below cannot fail. Title and
        // subtitle are not checked and may reach openLesson as null.
        if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(catalogueId) && !TextUtils.isEmpty(entity.lessonId)) {
            getView().openLesson(courseId!!, catalogueId!!, title, subtitle, entity)
        }
    }

    protected fun getDefaultView(): CatalogueView {
        return PsychoCourseCatalogueContract.EmptyCatalogueView
    }

}
