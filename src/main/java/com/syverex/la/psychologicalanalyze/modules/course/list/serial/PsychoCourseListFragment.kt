/*
 * Shows the course list in a two-column grid with pull-to-refresh, an animated header and click
 * routing to the detail screen. afterViewBind wires refresh and load-more to the injected
 * presenter. The first page is requested on the first onResume only. The presenter hands each
 * loaded page back through showPage, which passes it to RefreshHelper to fill the list and set the
 * refresh state.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list.serial

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.router.core.RouteRequest
import com.valvotro.opencourse.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_psycho_course_list.*
import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener2

/**
 * 心理魔法系列课列表
 */
class PsychoCourseListFragment : MstNewBaseFragment(), PsychoCourseListContract.PsychoCourseListView {

    @Inject
    lateinit var presenter: PsychoCourseListContract.CoursePresenter
    /**
     * Cleared by loadFirstPage, so only the first onResume of this instance triggers a load.
     */
    private var isFirstLoad = true

    override fun getRootLayoutId(): Int = R.layout.fragment_psycho_course_list

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)

        refreshView.setPullRefreshEnabled(true)
        // Pulling to load more is turned off here. Further pages come from the adapter's load-more
        // listener below.
        refreshView.setPullLoadEnabled(false)
        refreshView.setRefreshListener(object : PullRefreshListener2 {
            override fun onPullrefresh(view: IRefreshView?) {
                presenter.loadPage(true)
            }

            override fun onLoadMore(view: IRefreshView?) {
                presenter.loadPage(false)
            }
        })

        rvCourseList.setHasFixedSize(true)
        // Two columns match the adapter's left and right layouts for even and odd positions.
        rvCourseList.layoutManager = GridLayoutManager(activity, 2)
        val adapter = PsychoCourseAdapter(null)
        // Load-more asks for the next page with refresh set to false.
        adapter.setOnLoadMoreListener({ presenter.loadPage(false) }, rvCourseList)

        // Inflated with no parent; addHeaderView then places it in the adapter's header layout.
        val headView = View.inflate(rvCourseList.context, R.layout.item_head_fragment_psycho_course_list, null)
        adapter.addHeaderView(headView)
        val headerLayout = adapter.getHeaderLayout()
        val mAnimationView = headerLayout.findViewById<LottieAnimationView>(R.id.psy_analyze_lav)
        mAnimationView.useHardwareAcceleration()
        mAnimationView.playAnimation()

        // Opens the detail route with the item id as a string extra. A null item gives the text
        // "null".
        adapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    val item = adapter.getItem(position) as PsychoCourseEntity?
                    RouteRequest.of("/psycho/psyCourseDetail")
                            .build()
                            .withString("psychoCourseCommodityId",
                                    item?.id.toString())
                            .navigate()
                }

        rvCourseList.adapter = adapter
    }

    /**
     * Later resumes do not reload; refreshing after that goes through pull-to-refresh.
     */
    private fun loadFirstPage() {
        if (isFirstLoad) {
            isFirstLoad = false
            presenter.loadPage(true)
        }
    }

    override fun onResume() {
        super.onResume()
        loadFirstPage()
    }

    /**
     * Passes the page data and its success, first-page and has-next flags to RefreshHelper, which
     * updates refreshView and rvCourseList.
     */
    override fun showPage(data: List<*>, isSuccess: Boolean, isFirst: Boolean, hasNext: Boolean) {
        RefreshHelper.refreshData(
                refreshView,
                rvCourseList, data, isSuccess, isFirst, hasNext, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
