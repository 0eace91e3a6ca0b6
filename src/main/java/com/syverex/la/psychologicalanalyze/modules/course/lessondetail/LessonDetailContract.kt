/*
 * Defines the view and presenter contract for the lesson detail screen. The presenter loads a
 * lesson and hands the resulting PsychoLessonDetailEntity to the view through showDetail, then
 * through showEntity or showOfflineEntity. The companion supplies a shared View2 whose methods all
 * do nothing, and the presenter returns it as its empty view.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoLessonDetailEntity

/**
 * 课程详情contract
 */
interface LessonDetailContract {
    /**
     * View
     */
    interface View2 : BaseContract, LoadingView2 {
        /**
         * 显示空界面
         */
        fun showEmpty(isEmpty: Boolean) { }
        /**
         * 刷新数据
         */
        fun showEntity(psychoLessonDetailEntity: PsychoLessonDetailEntity)

        /**
         * 展示课程详情
         */
        fun showDetail(psychoLessonDetailEntity: PsychoLessonDetailEntity)

        /**
         * Offline counterpart of showEntity; after showDetail, the presenter calls exactly one of
         * the two.
         */
        fun showOfflineEntity(psychoLessonDetailEntity: PsychoLessonDetailEntity)
    }

    /**
     * presenter
     */
    interface Presenter: BaseView {
        /**
         * 加载课程详情信息
         */
        fun loadLessonDetail()
    }

    companion object ViewHolder {
        /**
         * Calls on this instance have no effect, and getMvpConnector returns null, so callers must
         * handle a null connector.
         */
        val defaults: View2 = object : View2 {

            override fun showEntity(entity: PsychoLessonDetailEntity) { }

            override fun showOfflineEntity(entity: PsychoLessonDetailEntity) { }

            override fun showDetail(entity: PsychoLessonDetailEntity) { }

            override fun clearAbove() { }

            override fun dismissLoading(isSuccess: Boolean) { }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(action: AboveAction<*>?) { }

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) { }

            override fun showLoading(msg: String?, isEmtpy: Boolean) { }
        }
    }
}
