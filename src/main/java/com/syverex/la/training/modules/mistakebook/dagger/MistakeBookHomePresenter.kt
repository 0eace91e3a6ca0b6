/*
 * Loads the mistake-book summary for the home screen. It passes a fetch callback and a success
 * callback to the shared loadData helper. On success it either shows the no_data error scene, or
 * clears isEmpty, appends a trailing blank subject card and hands the summary to showHome.
 */
package com.syverex.la.training.modules.mistakebook.dagger

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.kernal.http.HttpResponse3 as IResult
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.training.modules.mistakebook.entity.MistakeBookHomeEntity
import com.syverex.la.training.modules.mistakebook.entity.MistakeSubjectEntity
import com.syverex.la.training.modules.mistakebook.loadData
import javax.inject.Inject

class MistakeBookHomePresenter @Inject constructor(view: MistakeBookContract.HomeView) : BasePresenter2<MistakeBookContract.HomeView>(view), MistakeBookContract.HomePresenter {
    override fun getEmptyView(): EmptyView {
        return createEmptyView()
    }

    override fun loadHomeData() {
        loadData(isEmpty, this::loadMistakeBookData, this::loadMistakeBookSuccess)
    }

    private fun loadMistakeBookData(): IResult<MistakeBookHomeEntity> {

        return MistakeBookRepository.getHomeData()
    }

    private fun loadMistakeBookSuccess(entity: MistakeBookHomeEntity) {
        // A total of zero or less shows no_data, and isEmpty keeps its previous value when passed
        // along.
        if (entity.totalWrongNum <= 0) {
            (view as MistakeBookContract.HomeView).showErrorScene("no_data", "", isEmpty)
        } else {
            isEmpty = false
            // extra card appended after the subject cards
            entity.subjectWrongSummaryDTOList.add(MistakeSubjectEntity(subjectId = 0, subjectName = ""))
            (view as MistakeBookContract.HomeView).showHome(entity)
        }
    }

    protected fun createEmptyView(): MistakeBookContract.HomeView {
        return MistakeBookContract.emptyHomeView
    }

}
