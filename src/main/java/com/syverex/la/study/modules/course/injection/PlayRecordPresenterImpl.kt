/*
 * Presenter for the play-record screen: it loads the current user's play records into a list the
 * view reads, and opens the landscape player for a chosen record. Each operation is submitted as a
 * task whose callback drives the view. onBeforeCall registers the action and shows loading,
 * onAfterCall dismisses loading, and errors go to showErrorScene. Loading uses index -1 and
 * opening the player uses index 0, so the view keeps separate loading and error states for them.
 */
package com.syverex.la.study.modules.course.injection

import android.app.Activity
import com.syverex.la.allaboutplay.PlayLauncher
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.study.modules.course.CourseRepository
import com.valvotro.opencourse.entity.CourseLessons
import com.valvotro.opencourse.entity.PlayRecordEntity
import javax.inject.Inject

class PlayRecordPresenterImpl @Inject constructor(iView: PlayRecordContract.PlayRecordView) : BasePresenter2<PlayRecordContract.PlayRecordView>(iView), PlayRecordContract.PlayRecordPresenter {
    /**
     * Goes through createEmptyView so the view used here can be changed in one place.
     */
    override fun getEmptyView(): EmptyView {
        return createEmptyView()
    }

    /**
     * Set by field injection after the constructor runs, so it must be assigned before either
     * task's onBackground reads it.
     */
    @Inject
    lateinit var courseManager: CourseRepository

    /**
     * getPlayRecords returns this same instance, so the view sees each addAll without a new
     * reference.
     */
    private val playRecords = ArrayList<PlayRecordEntity>()

    override fun getPlayRecords(): ArrayList<PlayRecordEntity> {
        return playRecords
    }

    protected open fun createEmptyView(): PlayRecordContract.PlayRecordView {
        return PlayRecordContract.EmptyViewHolder.getEmptyView()
    }

    override fun loadPlayRecords() {
        submitTask(object : BaseProgressCallback<PageList<PlayRecordEntity>>() {
            override fun onBackground(): HttpResponse3<PageList<PlayRecordEntity>> {
                // Uses the user id from the session singleton at the moment the task runs in the
                // background.
                return courseManager.getPlayRecords(UserHelper.getInstance().userId)
            }

            // isEmpty is not declared in this class. It is passed as the first-time flag and stays
            // true until a non-empty page arrives.
            override fun onBeforeCall(action: AboveAction<PageList<PlayRecordEntity>>?) {
                super.onBeforeCall(action)
                (view as PlayRecordContract.PlayRecordView).setAboveAction(-1, action)
                (view as PlayRecordContract.PlayRecordView).showLoading(-1, "", isEmpty)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (view as PlayRecordContract.PlayRecordView).dismissLoading(-1, true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                (view as PlayRecordContract.PlayRecordView).showErrorScene(-1, scene, data, isEmpty)
            }

            override fun onSuccess(httpResponse3: HttpResponse3<PageList<PlayRecordEntity>>?) {
                super.onSuccess(httpResponse3)
                val resultList = httpResponse3?.data()?.resultList
                // A null response, null data or an empty list all end in the "no_data" scene, and
                // isEmpty then stays unchanged.
                if (resultList != null && resultList.isNotEmpty()) {
                    isEmpty = false
                    // New records are appended after any existing ones, then the view is told to
                    // redraw.
                    playRecords.addAll(resultList)
                    (view as PlayRecordContract.PlayRecordView).notifyDataSetChanged()
                } else {
                    (view as PlayRecordContract.PlayRecordView).showErrorScene(-1, "no_data", null, isEmpty)
                }
            }
        })
    }

    override fun openPlayer(activity: Activity, playRecordData: PlayRecordEntity, pageIndex: Int, pageSize: Int) {


        submitTask(object : BaseProgressCallback<PageList<CourseLessons>>() {
            override fun onBackground(): HttpResponse3<PageList<CourseLessons>> {
                // The course id is converted to a string, and pageIndex and pageSize are forwarded
                // unchanged to select one page of lessons.
                return courseManager.getLessons(UserHelper.getInstance().userId, playRecordData.getCourseId().toString(), pageIndex, pageSize)
            }

            override fun onBeforeCall(action: AboveAction<PageList<CourseLessons>>?) {
                super.onBeforeCall(action)
                (view as PlayRecordContract.PlayRecordView).setAboveAction(0, action)
                (view as PlayRecordContract.PlayRecordView).showLoading(0, "", isEmpty)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (view as PlayRecordContract.PlayRecordView).dismissLoading(0, true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                (view as PlayRecordContract.PlayRecordView).showErrorScene(0, scene, data, isEmpty)
            }

            override fun onSuccess(httpResponse3: HttpResponse3<PageList<CourseLessons>>?) {
                super.onSuccess(httpResponse3)
                val pageList = httpResponse3?.data()
                if (pageList != null) {
                    // Picks the start position within this page and also writes the resume time
                    // into that lesson object.
                    val lastLessson = locateLesson(pageList.resultList, playRecordData.getPlayTime(), playRecordData.getLessonId())
                    // The same lesson list, including the updated lastPlayTime, is passed to the
                    // player together with the chosen index.
                    PlayLauncher.launchLandscapePlay(
                            activity,
                            playRecordData.getCourseId().toString(),
                            pageList.resultList,
                            playRecordData.getCommodityName(),
                            lastLessson,
                            pageSize,
                            "0"
                    )

                } else {
                    ToastUtil.show(AppContext.getContext(), "")
                }
            }
        })
    }

    /**
     * Returns the index of the first lesson whose lessionId equals lessonId and sets that lesson's
     * lastPlayTime to playTime * 1000. For example, ids [5, 8, 9], lessonId 8 and playTime 90 give
     * index 1 and lastPlayTime 90000. A null or empty list, or no match, returns 0 and changes
     * nothing.
     */
    private fun locateLesson(lessonslist: List<CourseLessons>?, playTime: Long, lessonId: Int): Int {
        if (null != lessonslist && lessonslist.isNotEmpty()) {
            val lessonIndex = lessonslist.indexOfFirst {
                lessonId == it.lessionId
            }
            if (lessonIndex >= 0) {
                lessonslist.get(lessonIndex).lastPlayTime = playTime * 1000
                return lessonIndex
            }
        }
        return 0
    }

}
