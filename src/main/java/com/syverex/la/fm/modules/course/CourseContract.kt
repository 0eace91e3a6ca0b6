/*
 * This is the MVP contract for the course category screen. The view can show loading and empty
 * states, show the category tabs and close itself, while the presenter handles only the back
 * action.
 */
package com.syverex.la.fm.modules.course

import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.EmptyView
import com.valvotro.opencourse.entity.GrowCourseFilterResponseJsonMapper

interface CourseContract {

    interface View2 : LoadingView2, EmptyView {

        fun showCategories(data: List<GrowCourseFilterResponseJsonMapper.DataBean.CourseTypeListBean>)

        fun close()

    }

    interface Presenter {

        fun onBackClicked()
    }

}
