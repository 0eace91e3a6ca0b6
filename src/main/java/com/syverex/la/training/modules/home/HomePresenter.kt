/*
 * Loads the training home data in a background task and routes the user from a subject to textbook
 * or chapter selection. loadTrainHome submits a BaseProgressCallback whose hooks drive the view:
 * before the call it hands over the AboveAction and shows loading, after the call it hides the
 * refresh and loading indicators, and on success it shows the subjects or a "no_data" error scene.
 * isEmpty tells the loading and error scenes whether the screen already has subjects on it.
 * onSubjectSelected stores currentSubject, which onTextbookSelected needs before it can open
 * chapter selection.
 */
package com.syverex.la.training.modules.home

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.valvotro.opencourse.entity.TextbookEntity
import com.valvotro.opencourse.entity.TrainHomeData
import com.valvotro.opencourse.entity.TrainSubjectEntity

import javax.inject.Inject

internal class HomePresenter @Inject
constructor(view: TrainHomeContract.TrainHomeViewContract) : BasePresenter2<TrainHomeContract.TrainHomeViewContract>(view), TrainHomeContract.TrainHomePresenterContract {

    @Inject
    lateinit var trainManager: TrainDataManager

    private var currentSubject: TrainSubjectEntity? = null
    // Starts true and becomes false only after a non-empty subject list arrives; nothing here sets
    // it back to true, so a later empty or failed load passes false.
    private var isEmpty: Boolean = true

    override fun getEmptyView(): EmptyView? {
        return createEmptyView()
    }

    protected fun createEmptyView(): TrainHomeContract.TrainHomeViewContract {
        return EmptyTrainHomeView()
    }

    override fun loadTrainHome() {
        submitTask(object : BaseProgressCallback<TrainHomeData>() {
            // Fetches the home data through trainManager; the response is what onSuccess receives.
            override fun onBackground(): HttpResponse3<TrainHomeData> {
                return trainManager.fetchTrainHome()
            }

            // The view gets the AboveAction before loading starts, and showLoading receives
            // isEmpty, so the first load passes true and a reload after subjects were shown passes
            // false.
            override fun onBeforeCall(aboveAction: AboveAction<TrainHomeData>?) {
                super.onBeforeCall(aboveAction)
                (this@HomePresenter.view as TrainHomeContract.TrainHomeViewContract).setAboveAction(aboveAction)
                (this@HomePresenter.view as TrainHomeContract.TrainHomeViewContract).showLoading("", isEmpty)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (this@HomePresenter.view as TrainHomeContract.TrainHomeViewContract).hideRefreshing()
                (this@HomePresenter.view as TrainHomeContract.TrainHomeViewContract).dismissLoading(true)
            }


            // Adds isEmpty to the scene and input before passing them on to the view.
            override fun showErrorScene(scene: String?, input: Any?) {
                super.showErrorScene(scene, input)
                (this@HomePresenter.view as TrainHomeContract.TrainHomeViewContract).showErrorScene(scene, input, isEmpty)
            }

            override fun onSuccess(data: HttpResponse3<TrainHomeData>?) {
                super.onSuccess(data)
                // A null response and a null payload both end in the same "no_data" scene as an
                // empty subject list.
                val trainHomeData = data?.data()
                if (trainHomeData != null) {
                    // Example: three subjects set isEmpty to false and are shown, while zero
                    // subjects show "no_data" with the current isEmpty.
                    if (trainHomeData.subjects.isNotEmpty()) {
                        isEmpty = false
                        (this@HomePresenter.view as TrainHomeContract.TrainHomeViewContract).showSubjects(trainHomeData.subjects)
                    } else {
                        (this@HomePresenter.view as TrainHomeContract.TrainHomeViewContract).showErrorScene("no_data", null, isEmpty)
                    }
                } else {
                    (this@HomePresenter.view as TrainHomeContract.TrainHomeViewContract).showErrorScene("no_data", null, isEmpty)
                }

            }
        })
    }

    override fun onSubjectSelected(subject: TrainSubjectEntity) {
        currentSubject = subject

        // A subject with no textbook goes to textbook selection by subjectId; one with a textbook
        // goes straight to chapter selection.
        if (subject.textbook == null) {
            (view as TrainHomeContract.TrainHomeViewContract).openTextbookSelect(subject.subjectId)
        } else {
            (view as TrainHomeContract.TrainHomeViewContract).openChapterSelect(subject.textbook!!.textbookId, subject.textbook!!.termId, subject.subjectName, subject.subjectId)
        }
    }

    override fun onTextbookSelected(textbook: TextbookEntity?) {
        // Does nothing if the textbook is null or no subject has been selected yet, because the
        // chapter screen needs the subject's name and id.
        if (null != currentSubject && null != textbook) {
            (view as TrainHomeContract.TrainHomeViewContract).openChapterSelect(textbook.textbookId, textbook.termId, currentSubject!!.subjectName, currentSubject!!.subjectId)
        }
    }

    override fun onTextbookChanged() {
        // Reloads the home data so the subjects show the newly chosen textbook.
        loadTrainHome()
    }

}
