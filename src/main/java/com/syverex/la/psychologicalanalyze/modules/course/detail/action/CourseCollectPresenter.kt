/*
 * Tracks whether one course is in the user's favorites, kept as the string "true" or "false", and
 * sends add or cancel requests for it. updateState takes the course id, subtitle and flag from the
 * page and shows that state, passing false as the second argument. toggleCollect then picks the
 * action from the current flag, queues the request and reports the click. Only a successful
 * response changes the flag, and the view is then shown the new state with true. A failure leaves
 * the flag as it was.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.TaskFacade
import com.syverex.la.kernal.task.pool.Grouped
import java.lang.ref.SoftReference

class CourseCollectPresenter(view: PsyCourseActionCallbacks.CollectCallbacks) {
    private val viewRef = SoftReference(view)
    private val mBiz by lazy { PsyCourseFavoriteRepository() }

    companion object{
        private const val ACTION_ADD = "ADD"
        private const val ACTION_CANCEL= "CANCEL"

        private const val SOURCE_TYPE_PSYC_COURSE = "13"
        private const val QUALITY_TYPE = "2"
    }

    /**
     * Only the exact string "true" counts as collected in toggleCollect; any other value, such as
     * "1", makes the next toggle an ADD.
     */
    private var collectedFlag = "false"
    private var courseId = ""
    private var subtitle = ""

    fun updateState(courseId: String?, subtitle: String?, flag: String?) {
        this.collectedFlag = flag ?: "false"
        this.courseId = courseId ?: ""
        this.subtitle = subtitle ?: ""
        this.viewRef.get()?.showCollectState(this.collectedFlag, false)
    }

    /* 请求任务失败时，要提示用户操作失败，并不要改变收藏状态 */
    private fun requestCollect(action: String) {
        val task = object : BaseProgressCallback<String>() {
            override fun onBackground(): HttpResponse3<String> =
                mBiz.submitFavorite(
                        subjectId = QUALITY_TYPE,
                        source = SOURCE_TYPE_PSYC_COURSE,
                        bizId = this@CourseCollectPresenter.courseId,
                        operator = action
                )

            override fun onSuccess(result: HttpResponse3<String>?) {
                super.onSuccess(result)

                when (action) {
                    ACTION_CANCEL -> {
                        this@CourseCollectPresenter.collectedFlag = "false"
                    }
                    ACTION_ADD -> {
                        this@CourseCollectPresenter.collectedFlag = "true"
                    }
                }
                this@CourseCollectPresenter.viewRef.get()?.showCollectState(this@CourseCollectPresenter.collectedFlag, true)
            }

            override fun onFailure(error: HttpResponse3<String>?) {
                // The flag is left untouched, so the view receives the state from before the
                // request.
                this@CourseCollectPresenter.viewRef.get()?.showCollectFailure(this@CourseCollectPresenter.collectedFlag)
            }
        }
        // 提交收藏/取消收藏的请求
        TaskFacade.request("", Grouped.DEFAULT.groupName(), task, task)
    }

    fun toggleCollect() {
        val action = if (collectedFlag == "true") ACTION_CANCEL else ACTION_ADD
        requestCollect(action)

        viewRef.get()?.trackCollectClick(this.courseId, this.subtitle)
    }

}
