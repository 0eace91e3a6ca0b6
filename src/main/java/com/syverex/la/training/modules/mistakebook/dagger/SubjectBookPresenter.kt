/*
 * Loads one subject's textbooks into area 0 of the subject view and reports which subject, term
 * and textbook to show. loadSubject stores the subject type, which the fetch callback reads when
 * loadDataAt runs it. The success callback keeps the response, so showTextbook can later pair a
 * chosen textbook with the stored subject name.
 */
package com.syverex.la.training.modules.mistakebook.dagger

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.kernal.http.HttpResponse3 as IResult
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.training.modules.mistakebook.loadDataAt
import com.valvotro.opencourse.entity.TextbookEntity
import com.valvotro.opencourse.entity.TrainSubjectEntity
import javax.inject.Inject

class SubjectBookPresenter @Inject constructor(view: MistakeBookContract.SubjectView) : BasePresenter2<MistakeBookContract.SubjectView>(view), MistakeBookContract.SubjectPresenter {
    private var subjectType: Int? = 0
    /**
     * Stays null until the first successful load, and showTextbook does nothing before then.
     */
    private var trainSubject: TrainSubjectEntity? = null
    override fun getEmptyView(): EmptyView {
        return createEmptyView()
    }

    override fun loadSubject(subjectType: Int?) {
        this.subjectType = subjectType
        // The stored type is what loadMistakeBookData sends as the request's subjectId.
        loadDataAt(0, isEmpty, this::loadMistakeBookData, this::loadMistakeBookSuccess)
    }

    /**
     * Pairs the chosen textbook's own subjectId with the loaded subject's name, and ignores a null
     * entity.
     */
    override fun showTextbook(entity: TextbookEntity?) {
        trainSubject?.let {
            if (entity != null) {
                (view as MistakeBookContract.SubjectView).showSubjectInfo(entity.subjectId, it.subjectName, entity.termId, entity.textbookId)
            }

        }
    }


    private fun loadMistakeBookData(): IResult<TrainSubjectEntity> {
        return MistakeBookRepository.getSubjectBooks(subjectType)
    }

    private fun loadMistakeBookSuccess(trainSubject: TrainSubjectEntity) {
        this.trainSubject = trainSubject
        // Without a textbook, the view gets showError with the subject type as text, such as "3",
        // or "null" when no type was given.
        trainSubject.textbook?.apply {
            (view as MistakeBookContract.SubjectView).showSubjectInfo(trainSubject.subjectId, trainSubject.subjectName, this.termId, this.textbookId)
        } ?: (view as MistakeBookContract.SubjectView).showError(subjectType.toString())
    }

    protected fun createEmptyView(): MistakeBookContract.SubjectView {
        return MistakeBookContract.emptySubjectView
    }

}
