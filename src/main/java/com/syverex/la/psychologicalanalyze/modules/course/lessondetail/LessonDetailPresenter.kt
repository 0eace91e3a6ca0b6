/*
 * Drives the lesson detail screen. onCreate reads the commodity, course and lesson ids from the
 * extras, and loadLessonDetail submits a callback whose onBackground calls
 * LessonDetailModel.queryLessonDetail. The callback shows loading before the call and dismisses it
 * after; on success it passes the entity to the view, while null data or errors become error
 * scenes. onCreate must run before loadLessonDetail, otherwise all three ids are still 0.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail

import android.os.Bundle
import android.text.TextUtils
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.util.network.NetworkUtil
import com.syverex.la.main.modules.video.VideoSettings
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailContract.View2
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoLessonDetailEntity
import javax.inject.Inject

/**
 * 课程详情Presenter
 */
class LessonDetailPresenter @Inject constructor(view: View2) :
    BasePresenter2<View2>(view), LessonDetailContract.Presenter {

    @Inject
    lateinit var manager: LessonDetailModel

    private var commodityId: Long = 0
    private var courseId: Long = 0
    private var lessonId: Long = 0

    override fun getEmptyView(): EmptyView? {
        return defaultView()
    }

    protected fun defaultView(): LessonDetailContract.View2 {
        return LessonDetailContract.defaults
    }


    override fun onCreate(savedInstanceState: Bundle?, extras: Bundle?) {
        super.onCreate(savedInstanceState, extras)
        // Bundle.getLong returns 0 for a missing key, and the elvis covers null extras, so either
        // case leaves the id at 0.
        commodityId = extras?.getLong("commodityId") ?: 0
        courseId = extras?.getLong("courseId") ?: 0
        lessonId = extras?.getLong("lessonId") ?: 0
    }

    override fun loadLessonDetail() {
        submitTask(object : BaseProgressCallback<PsychoLessonDetailEntity>() {
            override fun onBackground(): HttpResponse3<PsychoLessonDetailEntity> {
                return manager.queryLessonDetail(commodityId,courseId, lessonId)
            }

            override fun onBeforeCall(above: AboveAction<PsychoLessonDetailEntity>?) {
                super.onBeforeCall(above)
                (view as View2).setAboveAction(above)
                (view as View2).showLoading("", isEmpty)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (view as View2).dismissLoading(true)
            }

            override fun onSuccess(state: HttpResponse3<PsychoLessonDetailEntity>?) {
                super.onSuccess(state)
                // A response with null data is treated as no data rather than as success, and it
                // goes down the error scene path.
                if(state?.data() == null) {
                    (view as View2).showErrorScene("no_data", state, isEmpty)
                } else{
                    // Clearing the flag first means showEmpty and any later error scene see the
                    // screen as having content.
                    isEmpty = false
                    (view as View2).showEmpty(isEmpty)
                    (view as View2).showDetail(state.data())
                    // Example: with no network but the video switch on, the online entity is still
                    // shown; only no network with the switch off picks showOfflineEntity.
                    if (NetworkUtil.isNetworkAvailable(AppContext.getContext()) || isVideoPlaySwitchOn()) {
                        (view as View2).showEntity(state.data())
                    } else {
                        (view as View2).showOfflineEntity(state.data())

                    }
                }

            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                (view as View2).showEmpty(isEmpty)
                // 特定错误码按无数据处理
                var httpResponse = data as? HttpResponse3<PsychoLessonDetailEntity>
                // If data is not an HttpResponse3, the safe cast yields null and toString gives
                // "null", so the comparison fails and the original scene is passed through.
                if(TextUtils.equals(httpResponse?.errorData().toString(), "5820001")){
                    (view as View2).showErrorScene("no_data", data, isEmpty)
                } else {
                    (view as View2).showErrorScene(scene, data, isEmpty)
                }

            }
        })
    }

    private fun isVideoPlaySwitchOn(): Boolean {
        return VideoSettings.getInstance().videoPlaySwitch
    }
}
