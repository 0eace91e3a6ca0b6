/*
 * Sends a share comment for one lesson as a submitted background task and drives the publish
 * screen from the task's callbacks. onCreate reads the commodity and lesson ids from the intent
 * bundle, so publish must come after onCreate or both ids stay 0. onBeforeCall shows loading and
 * disables the button. onFinishCall dismisses loading with the response's success flag, and
 * onAfterCall re-enables the button. onSuccess either reports success or shows an error scene.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish

import android.os.Bundle
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishContract.PsychoPublishView
import javax.inject.Inject

class PsychoPublishPresenter @Inject constructor(view: PsychoPublishContract.PsychoPublishView) : BasePresenter2<EmptyView>(view), PsychoPublishContract.PsychoPublishPresenterApi {
    override fun getEmptyView(): EmptyView {
        return getNullView()
    }

    private var commodityId: Long = 0
    private var lessonId: Long = 0

    /**
     * Must be injected before publish runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var  manager: LessonDetailModel

    override fun onCreate(root: Bundle?, intent: Bundle?) {
        super.onCreate(root, intent)
        // A missing bundle gives 0 through the elvis, and Bundle.getLong also returns 0 for an
        // absent key, so either case leaves the id at 0.
        commodityId = intent?.getLong("commodityId") ?: 0
        lessonId = intent?.getLong("lessonId") ?: 0
    }

    override fun publish(content: String?) {
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): HttpResponse3<Any> {
                // The text goes to the request as given; this presenter does no length or blank
                // check of its own.
                return manager.submitShareComment(commodityId, lessonId, content)
            }

            // Turning the button off while the request runs keeps a second tap from sending the
            // same comment again.
            override fun onBeforeCall(action: AboveAction<Any>?) {
                super.onBeforeCall(action)
                (getView() as PsychoPublishView).showLoading("", isEmpty)
                (getView() as PsychoPublishView).setPublishEnabled(false)
            }

            override fun onFinishCall(result: HttpResponse3<Any>) {
                super.onFinishCall(result)
                (getView() as PsychoPublishView).dismissLoading(result.success())
            }

            // Turns back on the button that onBeforeCall turned off; on success the activity
            // closes anyway.
            override fun onAfterCall() {
                super.onAfterCall()
                (getView() as PsychoPublishView).setPublishEnabled(true)
            }

            // A null response or one whose success() is false still lands here and becomes the
            // "unknow" error scene with empty data. Only success() == true leads to
            // onPublishSuccess.
            override fun onSuccess(response: HttpResponse3<Any>?) {
                super.onSuccess(response)
                if (response?.success() == true) {
                    (getView() as PsychoPublishView).onPublishSuccess()
                } else {
                    (getView() as PsychoPublishView).showErrorScene("unknow", "", false)
                }
            }

            // Forwards the framework's error code and api info to the view, with isEmpty fixed to
            // false.
            override fun showErrorScene(errorCode: String?, apiInfo: Any?) {
                super.showErrorScene(errorCode, apiInfo)
                (getView() as PsychoPublishView).showErrorScene(errorCode, apiInfo, false)
            }
        })
    }

    /**
     * Returns the contract's shared no-op view, which getEmptyView hands out as this presenter's
     * empty view.
     */
    protected fun getNullView(): PsychoPublishContract.PsychoPublishView = PsychoPublishContract.getNoOpView()
}
