/*
 * Loads recommended courses for one of two tabs and flattens them into a single row list for the
 * view. loadData picks the rank or special request from loadType. The request is wrapped in a
 * BaseProgressCallback whose background step calls CourseRepository and whose hooks forward
 * loading, error and refresh-complete events to the view. On non-null data, buildRankList or
 * buildSpecialList clears courseList and rebuilds it with title, separator and course rows tagged
 * by itemType. The view receives that same list object.
 */
package com.syverex.la.study.modules.course.presenter

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.study.modules.course.CourseRepository
import com.valvotro.opencourse.account.AccountManager
import com.valvotro.opencourse.entity.RecommendCourse
import com.valvotro.opencourse.homepagemodule.entity.CourseRankData
import com.valvotro.opencourse.homepagemodule.entity.CourseSpecialData
import javax.inject.Inject

/**
 * @desc 课程相关业务逻辑的实现
 *
 */
class RecommendPresenterImpl @Inject constructor(iView: RecommendContract.RecommendView) : BasePresenter2<RecommendContract.RecommendView>(iView), RecommendContract.RecommendPresenter {

    /**
     * Field-injected after construction, so it must be set before loadData runs; reading a
     * lateinit property that was never set throws.
     */
    @Inject
    lateinit var courseManager: CourseRepository
    /**
     * The list instance never changes: getCourseList and notifyDataSetChanged both expose it, and
     * each build clears it in place.
     */
    private var courseList = arrayListOf<RecommendCourse>()
    /**
     * Starts at 0, so loadData does nothing until setLoadType gives 1 or 2.
     */
    private var loadType: Int = 0
    /**
     * Passed as the force flag for loading and error display. It becomes false after the first
     * response with non-null data and is never set back to true.
     */
    var showLoading = true

    override fun setLoadType(loadType: Int) {
        this.loadType = loadType
    }

    override fun getCourseList(): java.util.ArrayList<RecommendCourse> {
        return courseList
    }

    /**
     * Returns the shared no-op view from RecommendContract.
     */
    override fun getEmptyView(): RecommendContract.RecommendView {
        return createEmptyView()
    }

    override fun loadData() {
        if (loadType == 1) {
            loadRankCourses()
        } else if (loadType == 2) {
            loadSpecialCourses()
        }
    }

    /**
     * 加载课程排行信息
     */
    private fun loadRankCourses() {
        val rankCallback = object : BaseProgressCallback<CourseRankData>() {
            override fun onBackground(): HttpResponse3<CourseRankData> {
                // Site and term are read from the account at request time, not when the presenter
                // is built; termId is converted with toInt() because getCourseRank takes an Int.
                return courseManager.getCourseRank(AccountManager.getSiteId(AppContext.getContext()), AccountManager.getTermId(AppContext.getContext()).toInt())
            }

            override fun onBeforeCall(aboveRefrsh: AboveAction<CourseRankData>?) {
                super.onBeforeCall(aboveRefrsh)
                // Hands the view the AboveAction for this call before showing loading.
                getView().setAboveAction(aboveRefrsh)
                getView().showLoading("", showLoading)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                // Dismissal is always forced, whatever showLoading was when loading was shown.
                getView().dismissLoading(true)
            }

            override fun showErrorScene(text: String?, errorTyoe: Any?) {
                super.showErrorScene(text, errorTyoe)
                getView().showErrorScene(text, errorTyoe, showLoading)
            }

            override fun onSuccess(result: HttpResponse3<CourseRankData>?) {
                super.onSuccess(result)
                // A null response or null data falls through to the "no_data" error scene; only
                // real data clears showLoading and rebuilds the list.
                if (result != null) {
                    val data = result.data()
                    if (data != null) {
                        showLoading = false
                        buildRankList(data)
                        return
                    }

                }
                getView().showErrorScene("no_data", null, showLoading)
            }

            override fun onFinishCall(result: HttpResponse3<CourseRankData>) {
                super.onFinishCall(result)
                // Runs with the response whether it succeeded or failed, ending the pull-down
                // refresh either way.
                getView().onPullDownRefreshComplete(result.success())
            }
        }
        this.submitTask(rankCallback)
    }

    /**
     * 加载精品课程信息
     */
    private fun loadSpecialCourses() {
        // Mirrors the rank callback, except that the request needs only the site id and success
        // goes to buildSpecialList.
        val specialCallback = object : BaseProgressCallback<CourseSpecialData>() {
            override fun onBackground(): HttpResponse3<CourseSpecialData> {
                return courseManager.getCourseSpecial(AccountManager.getSiteId(AppContext.getContext()))
            }

            override fun onBeforeCall(aboveRefrsh: AboveAction<CourseSpecialData>?) {
                super.onBeforeCall(aboveRefrsh)
                getView().setAboveAction(aboveRefrsh)
                getView().showLoading("", showLoading)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                getView().dismissLoading(true)
            }

            override fun showErrorScene(text: String?, errorTyoe: Any?) {
                super.showErrorScene(text, errorTyoe)
                getView().showErrorScene(text, errorTyoe, showLoading)
            }

            override fun onSuccess(result: HttpResponse3<CourseSpecialData>?) {
                super.onSuccess(result)
                if (result != null) {
                    val data = result.data()
                    if (data != null) {
                        showLoading = false
                        buildSpecialList(data)
                        return
                    }

                }
                getView().showErrorScene("no_data", null, showLoading)
            }

            override fun onFinishCall(result: HttpResponse3<CourseSpecialData>) {
                super.onFinishCall(result)
                getView().onPullDownRefreshComplete(result.success())
            }
        }
        this.submitTask(specialCallback)
    }

    private fun buildRankList(data: CourseRankData) {
        // Clearing first matters because the view holds this same list.
        courseList.clear()
        // Rows get itemType 4 for titles and 7 for separators, and courses alternate 5 and 6 by
        // index parity. For 3 new and 2 hot courses, the list is title, 5, 6, 5, separator, title,
        // 5, 6: 8 rows. Course objects from the response are changed in place.
        if (data.newCourse.isNotEmpty()) {
            val titleRecommendCourse = RecommendCourse()
            titleRecommendCourse.itemType=4
            titleRecommendCourse.name="最新课程"
            courseList.add(titleRecommendCourse)

            for (i in 0 until data.newCourse.size) {
                data.newCourse[i].courseSightType=2
                if (i % 2 == 0) {
                    data.newCourse[i].itemType=5
                } else {
                    data.newCourse[i].itemType=6
                }
                courseList.add(data.newCourse[i])
            }
        }

        if (data.hotCourse.size > 0) {
            // The separator appears only when new-course rows came first, so a hot-only result
            // starts with its title.
            if (!courseList.isEmpty()) {
                val splitRecommendCourse = RecommendCourse()
                splitRecommendCourse.itemType=7
                courseList.add(splitRecommendCourse)
            }

            val titleRecommendCourse = RecommendCourse()
            titleRecommendCourse.itemType=4
            titleRecommendCourse.name="热门课程"

            courseList.add(titleRecommendCourse)

            for (i in 0 until data.hotCourse.size) {
                data.hotCourse[i].courseSightType=3
                if (i % 2 == 0) {
                    data.hotCourse[i].itemType=5
                } else {
                    data.hotCourse[i].itemType=6
                }
                courseList.add(data.hotCourse[i])
            }
        }
        // An empty result shows "no_data" but still notifies the view, so rows from an earlier
        // load are cleared from display.
        if (courseList.isEmpty()){
            getView().showErrorScene("no_data", null, showLoading)
        }
        getView().notifyDataSetChanged(courseList)
    }

    private fun buildSpecialList(data: CourseSpecialData) {
        courseList.clear()
        // Groups with no courses add nothing at all. For groups A with 2 courses, B with 0 and C
        // with 1, the list is title A, 5, 6, separator, title C, 5. Each course is tagged
        // courseSightType 5 and given its group title as courseSightName.
        for (j in 0 until data.specialCourses.size) {
            if (data.specialCourses[j].courseList.isNotEmpty()) {
                // A separator is added only when an earlier group already added rows.
                if (!courseList.isEmpty()) {
                    val splitRecommendCourse = RecommendCourse()
                    splitRecommendCourse.itemType=7
                    courseList.add(splitRecommendCourse)
                }
                val title = RecommendCourse()
                title.itemType=4
                title.name=data.specialCourses[j].title
                courseList.add(title)
                for (i in 0 until data.specialCourses[j].courseList.size) {
                    data.specialCourses[j].courseList[i].courseSightType=5
                    data.specialCourses[j].courseList[i].courseSightName=data.specialCourses[j].title
                    if (i % 2 == 0) {
                        data.specialCourses[j].courseList[i].itemType=5
                    } else {
                        data.specialCourses[j].courseList[i].itemType=6
                    }
                    courseList.add(data.specialCourses[j].courseList[i])
                }
            }
        }
        // As in buildRankList, an empty list both shows "no_data" and is still sent to the view.
        if (courseList.isEmpty()){
            getView().showErrorScene("no_data", null, showLoading)
        }
        getView().notifyDataSetChanged(courseList)
    }

    /**
     * Returns the same shared instance on every call.
     */
    protected fun createEmptyView(): RecommendContract.RecommendView {
        return RecommendContract.getEmptyView()
    }
}
