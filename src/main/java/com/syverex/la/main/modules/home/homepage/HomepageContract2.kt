/*
 * Defines the homepage MVP contract as a pair of interfaces. The presenter feeds the view lists of
 * filter options (textbook versions, subject types, course nature, grade levels, teachers and
 * catalogs), each sent together with the id or name that is currently selected, plus refresh and
 * course-list results. The view calls back into the presenter to change one filter at a time, save
 * or reset the filters, page through courses and open a course or subject. The companion object
 * supplies a view in which every callback does nothing, for places that need a HomepageView but
 * must not draw anything.
 */
package com.syverex.la.main.modules.home.homepage

import android.app.Activity
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.CatalogEntity
import com.valvotro.opencourse.entity.CourseLevelEntity
import com.valvotro.opencourse.entity.CourseTypeEntity
import com.valvotro.opencourse.entity.TextBookVersionEntity
import com.valvotro.opencourse.homepagemodule.entity.SubjectCourseEntity

/**
 * Only groups the view interface, the presenter interface and their shared default view under one
 * name.
 */
interface HomepageContract2 {

    /**
     * Every notify method passes the full option list together with the selection, so a single
     * call is enough to redraw a filter and mark its chosen entry.
     */
    interface HomepageView : IMultiAboveView, BaseContract, LoadingView2 {

        fun showTeachingMaterial(isShow: Boolean)

        /**
         * 获取教材列表
         */
        fun notifyTeachingMaterialChange(list: ArrayList<TextBookVersionEntity>,
                                         mSelectVersionName: String,
                                         mSelectVersionId: Int)

        /**
         *获取课目列表
         */
        fun notifyTypeList(mTypeList: ArrayList<CourseTypeEntity>, currentTemporaryType: Int)

        /**
         * 获取课程性质
         */
        fun notifyCoursePerformanceList(list: ArrayList<CourseTypeEntity>,
                                        temporaryCheckId: Int,
                                        temporaryFreeId: Int)

        /**
         * 获取年级列表
         */
        fun notifyCourseLevelList(mLevelList: ArrayList<CourseLevelEntity>, temporaryLevelId: Int)

        /**
         * 获取讲师列表
         */
        fun notifyTeacherList(mTeacherList: ArrayList<CatalogEntity>, selectTeacherId: Int, teacherName: String)

        /**
         * 获取章节列表
         */
        fun notifyCatalogList(mCatalogList: ArrayList<CatalogEntity>, mSelectCatalogId: Int, mSelectCatalogName: String)

        /**
         * 下拉刷新完成
         */
        fun onPullDownRefreshComplete(isEmpty: Boolean)

        /**
         *展示课程列表
         */
        fun showCourseList(mCourseList: ArrayList<SubjectCourseEntity>) {

        }

        /**
         * 展示目录已经选择
         */
        fun alreadySelectThisVersion()
    }

    /**
     * The select methods each change one filter dimension, and saveSelection is the separate step
     * that stores the current choices.
     */
    interface HomepagePresenter : BaseView {

        fun hasTeachingMaterial(): Boolean

        /**
         * Takes one flag for the version tab and one for the catalog tab, matching
         * isVersionSelected and isCatalogSelected below.
         */
        fun updateTabState(selectVersion: Boolean, selectCatalog: Boolean)

        fun isVersionSelected(): Boolean

        fun isCatalogSelected(): Boolean

        /**
         * 重置为默认筛选装下你
         */
        fun resetFilters()

        /**
         * 加载更多
         */
        fun loadMore()

        fun reloadCatalog()

        /**
         * 刷新当前页面数据
         */
        fun refreshData()

        /**
         * 再库中保存筛选设置
         */
        fun saveSelection()

        /**
         * Lets the view decide whether a loadMore call is worth making, alongside isLoading for a
         * request that is already running.
         */
        fun hasMoreCourses(): Boolean

        /**
         * 打开课程
         */
        fun openCourseDetail(activity: Activity, courseId: Int)

        /**
         * 当前课程是否已经打开
         */
        fun canOpenCourse(activity: Activity, courseId: Int): Boolean

        fun isLoading(): Boolean

        /**
         * 选择目录
         */
        fun selectCatalog(entity: CatalogEntity)

        /**
         * 选择类型
         */
        fun selectCourseType(entity: CourseTypeEntity)

        /**
         * 选择年级
         */
        fun selectCourseLevel(entity: CourseLevelEntity)

        /**
         *选择老师
         */
        fun selectTeacher(entity: CatalogEntity)

        /**
         *  打开课目
         */
        fun openCourseType(activity: Activity, entity: CourseTypeEntity)

        fun isTeachingMaterialShown(): Boolean
    }

    /**
     * Every member of defaultView has an empty body or returns null, so calling it has no visible
     * effect.
     */
    companion object {

        /**
         * 对Contract提供默认实现
         */
        val defaultView: HomepageView = object : HomepageView {

            // defaultView does not override showCourseList because the interface already gives it
            // an empty default body.
            override fun alreadySelectThisVersion() {
            }

            override fun showTeachingMaterial(isShow: Boolean) {
            }

            override fun notifyTeachingMaterialChange(list: ArrayList<TextBookVersionEntity>, mSelectVersionName: String, mSelectVersionId: Int) {
            }

            override fun notifyTypeList(mTypeList: ArrayList<CourseTypeEntity>, currentTemporaryType: Int) {
            }

            override fun notifyCoursePerformanceList(list: ArrayList<CourseTypeEntity>, temporaryCheckId: Int, temporaryFreeId: Int) {
            }

            override fun notifyCourseLevelList(mLevelList: ArrayList<CourseLevelEntity>, temporaryLevelId: Int) {
            }

            override fun notifyTeacherList(mTeacherList: ArrayList<CatalogEntity>, selectTeacherId: Int, teacherName: String) {
            }

            override fun notifyCatalogList(mCatalogList: ArrayList<CatalogEntity>, mSelectCatalogId: Int, mSelectCatalogName: String) {
            }

            // The parameter is named hasNext here but isEmpty in the interface. Kotlin matches
            // overrides by position, so the same Boolean arrives either way.
            override fun onPullDownRefreshComplete(hasNext: Boolean) {
            }

            // The members from here down come from the supertypes rather than from HomepageView
            // itself.
            override fun clearAbove() {
            }

            override fun dismissLoading(index: Int, isSuccess: Boolean) {
            }

            override fun dismissLoading(isSuccess: Boolean) {
            }

            // Returns null, so anything that asks this view for an MvpConnector gets none.
            override fun getMvpConnector(): MvpConnector? = null

            // Of the default views shown, only this one also implements the index-taking
            // overloads, which matches its extra IMultiAboveView supertype.
            override fun setAboveAction(index: Int, aboveAction: AboveAction<*>?) {

            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {

            }

            override fun showErrorScene(index: Int, scene: String?, data: Any?, isClosed: Boolean) {

            }

            override fun showErrorScene(scene: String?, data: Any?, isClosed: Boolean) {

            }

            override fun showLoading(index: Int, scene: String?, isClosed: Boolean) {

            }

            override fun showLoading(scene: String?, isClosed: Boolean) {

            }

        }
    }

}
