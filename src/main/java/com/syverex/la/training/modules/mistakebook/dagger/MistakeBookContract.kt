/*
 * Declares the view and presenter contracts for the mistake-book home screen and the per-subject
 * screen, plus a do-nothing view for each. The home view loads into a single area, while the
 * subject view takes an area index on every loading call and reports either the subject's textbook
 * info or an error. The companion's empty views return a null MvpConnector and ignore every call;
 * the presenters return them from getEmptyView.
 */
package com.syverex.la.training.modules.mistakebook.dagger

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.training.modules.mistakebook.entity.MistakeBookHomeEntity
import com.valvotro.opencourse.entity.TextbookEntity

interface MistakeBookContract {
    interface HomeView : BaseContract, LoadingView2 {
        //显示主页
        fun showHome(mistakeBookHomeEntity: MistakeBookHomeEntity) {

        }
    }

    interface HomePresenter : BaseView {
        fun loadHomeData()
    }

    interface SubjectView : BaseContract, IMultiAboveView {
        fun showError(msg: String?) {

        }

        /**
         * Receives the ids the subject presenter resolved; a no-op unless overridden.
         */
        fun showSubjectInfo(subjectId: String?, subjectName: String?, termId: String?, textbookId: String?) {

        }


    }

    interface SubjectPresenter : BaseView {
        fun loadSubject(subjectType: Int?)
        fun showTextbook(entity: TextbookEntity?)
    }


    companion object {
        /**
         * Also inherits the empty showHome, so it drops the home data as well.
         */
        val emptyHomeView: HomeView = object : HomeView {
            override fun clearAbove() {
            }

            override fun dismissLoading(isSuccess: Boolean) {

            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {

            }

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {
            }

            override fun showLoading(msg: String?, isEmtpy: Boolean) {
            }

        }

        /**
         * showError and showSubjectInfo keep their empty defaults here too.
         */
        val emptySubjectView: SubjectView = object : SubjectView {
            override fun dismissLoading(aboveIndex: Int, isSuccess: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(aboveIndex: Int, aboveAction: AboveAction<*>?) {
            }

            override fun showErrorScene(aboveIndex: Int, scene: String?, info: Any?, isEmpty: Boolean) {
            }

            override fun showLoading(aboveIndex: Int, msg: String?, isEmtpy: Boolean) {
            }

        }
    }
}
