/*
 * MVP contract for one category's course list. The presenter handles refresh, paging and course
 * clicks. The view shows courses, pull-to-refresh and load-more states, and opens a chosen course.
 */
package com.syverex.la.fm.modules.course.list

import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.EmptyView
import com.valvotro.opencourse.entity.GrowListResponseJsonMapper

interface CourseListContract {
    interface View2 : LoadingView2, EmptyView {

        fun showCourses(data: List<GrowListResponseJsonMapper.DataBean.CommodityListBean>)

        fun setRefreshing(refreshing: Boolean)

        /**
         * success false marks the page load as failed; otherwise hasMore decides whether another
         * page may be requested.
         */
        fun finishLoadMore(success: Boolean, hasMore: Boolean)

        fun disablePullRefresh()

        fun openCourse(course: GrowListResponseJsonMapper.DataBean.CommodityListBean)

        fun onRefreshDone()
    }

    interface Presenter {

        fun refresh()

        fun onCourseClicked(course: GrowListResponseJsonMapper.DataBean.CommodityListBean)

        fun loadMore()
    }
}
