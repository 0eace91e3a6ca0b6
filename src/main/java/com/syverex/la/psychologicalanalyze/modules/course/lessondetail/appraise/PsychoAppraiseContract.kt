/*
 * Declares the view and presenter roles of the appraisal screen, plus the extra keys both sides
 * share. The activity implements View2. The presenter uses NO_OP_VIEW as its empty view: it fills
 * every abstract View2 member with an empty body, so calls made through it do nothing.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PsychoAppraiseContract {

    interface View2 : BaseContract, LoadingView2 {
        /**
         * The default body is empty, so implementers may skip it; the argument is the server's
         * response data and may be null.
         */
        fun onSubmitSuccess(appraiseScore: String?) {

        }

        /*埋点*/
        fun trackStarClick(commodityId: Long, lessonId: Long, courseId: Long, score: Int)
    }


    interface Presenter : BaseView {
        fun submitAppraise(star: Int)
    }


    companion object {
        /**
         * These keys are shared by the activity's createArguments and the presenter's onCreate;
         * APPRAISE_RESULT_SCORE names the extra returned on success.
         */
        const val APPRAISE_LESSON_ID_KEY = "appraise_lesson_id"
        const val APPRAISE_COMMODITY_ID_KEY = "appraise_commodity_id"
        const val APPRAISE_COURSE_ID_KEY = "appraise_course_id"

        const val APPRAISE_RESULT_SCORE = "result_score"

        private val NO_OP_VIEW = object : View2 {

            override fun trackStarClick(commodityId: Long, lessonId: Long, courseId: Long, score: Int) {
            }

            override fun setAboveAction(action: AboveAction<*>?) {
            }

            override fun clearAbove() {
            }

            override fun showLoading(msg: String?, isEmtpy: Boolean) {
            }

            override fun dismissLoading(isSuccess: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? {
                // The no-op view provides no connector.
                return null
            }

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {
            }
        }

        fun getNoOpView(): View2 {
            return NO_OP_VIEW
        }
    }

}
