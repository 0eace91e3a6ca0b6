/*
 * Fragment that shows one category's courses in a two-column grid with pull-to-refresh and paged
 * loading. The category id travels in the arguments bundle and is read back for dependency
 * injection and for the page's extra data. User actions go to the injected presenter, which calls
 * back through the view methods to update the list and the refresh and load-more states. Card
 * clicks pass from the adapter through the presenter before openCourse launches the course
 * details.
 */
package com.syverex.la.fm.modules.course.list

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.allaboutplay.PlayLauncher
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.training.modules.challenges.CommonLoadMoreView
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.GrowListResponseJsonMapper

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.fragment_grow_course.*

import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener2

class FMCourseListFragment() : MstNewBaseFragment(), CourseListAdapter.ItemClickListener, CourseListContract.View2, BaseCallback {

    companion object Factory2 {

        @JvmStatic
        fun newInstance(courseCategoryId: String): FMCourseListFragment {
            val result = FMCourseListFragment()
            val bundle = Bundle()
            bundle.putString("cid", courseCategoryId)
            result.arguments = bundle
            return result
        }
    }

    private val adapter = CourseListAdapter(this)

    val categoryId: String
        get() {
            // If the arguments or the "cid" entry are missing, the id falls back to an empty
            // string.
            return  arguments?.getString("cid")?:""
        }


    @Inject
    @JvmField
    var presenter: CourseListContract.Presenter? = null

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_grow_course
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)
        recycleList.adapter = adapter
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.setSpanSizeLookup(object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = adapter.getItemViewType(position)
                return when (itemType) {
                    273, 546, 819, 1365 -> {
                        // the adapter's special item types span the whole row
                        2
                    }
                    else -> 1
                }
            }
        })
        recycleList.layoutManager = layoutManager
        recycleList.setHasFixedSize(true)

        pullRefresh.setRefreshListener(object : PullRefreshListener2 {

            // Paging runs through the adapter's load-more listener, so this callback does nothing.
            override fun onLoadMore(p0: IRefreshView?) {
            }

            override fun onPullrefresh(p0: IRefreshView?) {
                presenter?.refresh()
            }
        })

        adapter.setLoadMoreView(CommonLoadMoreView.create())
        // The listener is bound to the list, so reaching the end of the list asks the presenter
        // for the next page.
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                presenter?.loadMore()
            }
        }, recycleList)
    }

    override fun showCourses(data: List<GrowListResponseJsonMapper.DataBean.CommodityListBean>) {
        this.adapter.setNewData(data)
    }


    override fun setRefreshing(refreshing: Boolean) {
        pullRefresh.setRefreshing(refreshing)
    }

    override fun disablePullRefresh() {
        pullRefresh.setPullRefreshEnabled(false)
    }

    override fun finishLoadMore(success: Boolean, hasMore: Boolean) {
        // Pull refresh is re-enabled whenever a page load ends, which undoes disablePullRefresh.
        pullRefresh.setPullRefreshEnabled(true)
        // For example, success=false shows the load-more failure state, while success=true with
        // hasMore=false calls loadMoreEnd(true), ending paging with the end view hidden.
        if (!success) {
            adapter.loadMoreFail()
        } else if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd(true)
        }
    }

    override fun openCourse(course: GrowListResponseJsonMapper.DataBean.CommodityListBean) {
        AnalyticsEvents.trackGrowthCourseCourseClick(mContext)
        // The course id is passed as text, together with a fixed "0" argument.
        PlayLauncher.launchCourseDetails(mContext, course.id.toString(), "0")
    }

    override fun onCourseClicked(course: GrowListResponseJsonMapper.DataBean.CommodityListBean) {
        presenter?.onCourseClicked(course)
    }

    /**
     * Extra data for this page, holding the category id under the key grow_course_type.
     */
    override fun extra(): HashMap<String, Any> {
        return hashMapOf(
                Pair("grow_course_type", categoryId))
    }

    override fun onRefreshDone() {
    }
}
