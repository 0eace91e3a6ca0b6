/*
 * Submits a lesson star rating for the appraisal screen. onCreate reads the three ids from params,
 * so it must run before submitAppraise. submitAppraise first reports a tracking event through the
 * view, then hands a callback to submitTask. In that callback, onBackground calls
 * LessonDetailModel.submitScore, and the success and error hooks route the outcome back to the
 * view.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise

import android.os.Bundle

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel

import javax.inject.Inject

class PsychoAppraisePresenter @Inject
constructor(view: PsychoAppraiseContract.View2) : BasePresenter2<PsychoAppraiseContract.View2>(view), PsychoAppraiseContract.Presenter {

    @Inject
    lateinit var manager: LessonDetailModel

    private var lessonId: Long = 0
    private var commodityId: Long = 0
    private var courseId: Long = 0

    // The contract's no-op view serves as the empty view.
    override fun getEmptyView(): PsychoAppraiseContract.View2 = PsychoAppraiseContract.getNoOpView()

    override fun onCreate(bundleState: Bundle?, params: Bundle?) {
        super.onCreate(bundleState, params)
        // A null params bundle or a missing key leaves each id at 0.
        commodityId = params?.getLong(PsychoAppraiseContract.APPRAISE_COMMODITY_ID_KEY) ?: 0
        lessonId = params?.getLong(PsychoAppraiseContract.APPRAISE_LESSON_ID_KEY) ?: 0
        courseId = params?.getLong(PsychoAppraiseContract.APPRAISE_COURSE_ID_KEY) ?: 0
    }

    override fun submitAppraise(star: Int) {
        // Tracking fires before the request, so a submit that later fails is still recorded.
        view.trackStarClick(commodityId,lessonId,courseId,star)
        submitTask(object : BaseProgressCallback<String>() {

            override fun onBackground(): HttpResponse3<String> = sendAppraise()

            fun sendAppraise(): HttpResponse3<String> {
                // courseId is used only for tracking; the request carries star, commodityId and
                // lessonId.
                return  manager.submitScore(star,commodityId, lessonId);
            }

            override fun onSuccess(result: HttpResponse3<String>) {
                super.onSuccess(result)
                // A response that arrives but reports failure shows a generic error scene with
                // empty info.
                if (result.success()) {
                    view.onSubmitSuccess(result.data());
                } else {
                    view.showErrorScene("unknow", "", false)
                }
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                // Errors reach the view with isEmpty always false.
                view.showErrorScene(scene, data, false)
            }
        })
    }
}
