/*
 * Presenter for the course category screen. On creation it asks the repository for the course
 * categories and moves the view through its loading, error and result states. The callback shows
 * loading before the call and hands the category list to the view on success. It shows a "no_data"
 * error scene when the list is missing or empty, and dismisses loading once the call finishes. A
 * back click just asks the view to close.
 */
package com.syverex.la.fm.modules.course

import android.content.Context
import android.os.Bundle

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.fm.FmRepository
import com.syverex.la.kernal.dagger.annotation.ApplicationContext
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.GrowCourseFilterResponseJsonMapper

import javax.inject.Inject

class CoursePresenter @Inject constructor(courseView: CourseContract.View2?)
    : BasePresenter2<CourseContract.View2>(courseView), CourseContract.Presenter {


    @Inject
    @field:ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var fmManager: FmRepository

    /**
     * The view is kept here so the callback and the back handler can reach it. Every use is
     * null-safe, so a null view turns them into no-ops.
     */
    private var courseView: CourseContract.View2? = courseView


    /**
     * createView returns null, so this presenter reports no empty view to the base class.
     */
    override fun getEmptyView(): EmptyView? {
        return createView()
    }

    protected fun createView(): CourseContract.View2? {
        return null
    }

    fun getCourseView(): CourseContract.View2? {
        return courseView
    }

    override fun onCreate(savedInstanceState: Bundle?, extras: Bundle?) {
        super.onCreate(savedInstanceState, extras)
        // Loading starts right after base creation, so fmManager must already be injected here;
        // otherwise the lateinit access throws.
        loadCategories()
    }

    override fun onBackClicked() {
        courseView?.close()
    }

    private fun loadCategories() {
        fmManager.loadCourseCategories(object : BaseResultCallback<GrowCourseFilterResponseJsonMapper.DataBean>(this) {

            override fun onBeforeCall(aboveAction: AboveAction<GrowCourseFilterResponseJsonMapper.DataBean>?) {
                courseView?.showLoading("", true)
                // The view receives the action handed to onBeforeCall as it is, so it can act on
                // the pending call.
                courseView?.setAboveAction(aboveAction)
            }

            override fun onSuccess(httpResponse3: HttpResponse3<GrowCourseFilterResponseJsonMapper.DataBean>?) {
                val list = httpResponse3?.data()?.courseTypeList
                /**
                 * 无数据
                 */
                if (list == null || list.isEmpty()) {
                    courseView?.showErrorScene("no_data", null, true)
                } else {
                    courseView?.showCategories(list)
                }
            }

            override fun onFinishCall(httpResponse3: HttpResponse3<GrowCourseFilterResponseJsonMapper.DataBean>) {
                // Loading is dismissed with the response's success flag, whichever path onSuccess
                // or the error scene took.
                courseView?.dismissLoading(httpResponse3.success())
            }

            override fun showErrorScene(scene: String?, paramObject: Any?) {
                courseView?.showErrorScene(scene, paramObject, true)
            }

        })
    }
}
