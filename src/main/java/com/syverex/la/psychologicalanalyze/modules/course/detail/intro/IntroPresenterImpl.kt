/*
 * Decides what the intro screen shows from the intro data. It uses the isEmpty flag of
 * BasePresenter2, so the page reaches the view only while that flag is true.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.intro

import android.text.TextUtils
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseIntroData
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.IntroContract.IntroView
import javax.inject.Inject

/**
 * 课程简介，在web加载完后，调用reset以重置presenter
 */
class IntroPresenterImpl @Inject constructor(view: IntroView) : BasePresenter2<IntroView>(view),
    IntroContract.Presenter {

    override fun getEmptyView(): IntroView {
        return getDefaultView()
    }

    protected fun getDefaultView(): IntroView {
        return IntroContract.getNoOpView()
    }

    override fun loadIntro(introData: PsychoCourseIntroData?) {
        // A null introData and a null or empty description both lead to the error scene registered
        // under "no_data".
        if (TextUtils.isEmpty(introData?.description)) {
            getView().showErrorScene("no_data", null, true)
        } else if (isEmpty) {
            getView().showIntro(introData)
            // isEmpty is true in this branch, so loading is shown visible with empty text.
            getView().showLoading("", isEmpty)
        }
    }

    override fun reset() {
        // Once isEmpty is false, later loadIntro calls with a description change nothing unless
        // isEmpty becomes true again.
        isEmpty = false
    }


}
