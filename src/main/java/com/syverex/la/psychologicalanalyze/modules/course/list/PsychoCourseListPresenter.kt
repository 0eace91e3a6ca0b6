/*
 * Loads the course categories as soon as the presenter is created and hands them to the list
 * screen. The request runs as a submitted task: loading is shown before it and dismissed with the
 * response's success flag when it finishes. A non-empty list clears the presenter's isEmpty flag
 * and goes to showCourseTabs. An empty or null list becomes a "no_data" error scene, and framework
 * errors pass their own code through to the view.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list

import android.os.Bundle
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListContract.PsychoCourseListView
import javax.inject.Inject

class PsychoCourseListPresenter @Inject constructor(view: PsychoCourseListContract.PsychoCourseListView) : BasePresenter2<EmptyView>(view), PsychoCourseListContract.PsychoCourseListPresenterApi {
    override fun getEmptyView(): EmptyView {
        return getNullView()
    }

    @Inject
    lateinit var manger: CourseRepository

    override fun onCreate(root: Bundle?, intent: Bundle?) {
        super.onCreate(root, intent)
        // Nothing on the screen triggers this load; it starts from onCreate.
        loadCourseTypes()
    }

    private fun loadCourseTypes() {
        submitTask(object : BaseProgressCallback<List<PsyTrainingTypeEntity>>() {
            override fun onBackground(): HttpResponse3<List<PsyTrainingTypeEntity>> {
                return manger.fetchCourseTypes()
            }

            override fun onBeforeCall(action: AboveAction<List<PsyTrainingTypeEntity>>?) {
                super.onBeforeCall(action)
                (getView() as PsychoCourseListView).showLoading("", isEmpty)
            }

            override fun onFinishCall(result: HttpResponse3<List<PsyTrainingTypeEntity>>) {
                super.onFinishCall(result)
                (getView() as PsychoCourseListView).dismissLoading(result.success())
            }

            override fun onSuccess(response: HttpResponse3<List<PsyTrainingTypeEntity>>?) {
                super.onSuccess(response)
                // Null data and an empty list both end in the same "no_data" scene, with the whole
                // response passed as the scene data.
                response?.data()?.let {
                    if (it.isNotEmpty()) {
                        // This is the only place the presenter's isEmpty is set in this class, and
                        // it happens only once a non-empty list has arrived.
                        this@PsychoCourseListPresenter.isEmpty = false
                        (getView() as PsychoCourseListView).showCourseTabs(it)
                    } else {
                        (getView() as PsychoCourseListView).showErrorScene("no_data", response, isEmpty)
                    }
                } ?: (getView() as PsychoCourseListView).showErrorScene("no_data", response, isEmpty)
            }

            // Framework errors reach the view with their own code and api info instead of
            // "no_data".
            override fun showErrorScene(errorCode: String?, apiInfo: Any?) {
                super.showErrorScene(errorCode, apiInfo)
                (getView() as PsychoCourseListView).showErrorScene(errorCode, apiInfo, isEmpty)
            }
        })
    }

    /**
     * Returns the contract's shared no-op view, which getEmptyView hands out as this presenter's
     * empty view.
     */
    protected fun getNullView(): PsychoCourseListContract.PsychoCourseListView = PsychoCourseListContract.getNoOpView()
}
