/*
 * Loads one course category's grow-course commodity list one page at a time and passes the
 * accumulated list to the view. onViewCreate and refresh set page back to 1, loadMore keeps it,
 * and all three go through loadPage, which calls fmManager.loadGrowList with an anonymous
 * callback. Each callback compares against the page it requested, so page 1 replaces commodityList
 * while later pages append to it.
 */
package com.syverex.la.fm.modules.course.list

import android.os.Bundle
import com.syverex.la.fm.FmRepository
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.GrowListResponseJsonMapper
import javax.inject.Inject

class GrowCourseListPresenter @Inject constructor(val view: CourseListContract.View2?) : BasePresenter2<CourseListContract.View2>(view), CourseListContract.Presenter {

    @Inject @CourseCategoryId lateinit var courseCategoryId: String
    @Inject lateinit var fmManager: FmRepository

    /**
     * Next page number to request; it starts at 1 and onSuccess is the only place that raises it.
     */
    private var page = 1
    private val PAGE_SIZE = 10

    private val commodityList: MutableList<GrowListResponseJsonMapper.DataBean.CommodityListBean> = mutableListOf()

    override fun onViewCreate(savedInstanceState: Bundle?, extras: Bundle?) {
        super.onViewCreate(savedInstanceState, extras)
        page = 1
        loadPage()
    }

    override fun refresh() {
        page = 1
        loadPage()
    }

    override fun loadMore() {
        loadPage()
    }

    private fun loadPage() {
        // Captured so every callback checks the page it asked for, even if page changes before the
        // response arrives.
        val currentPage = page
        fmManager.loadGrowList(courseCategoryId, currentPage, PAGE_SIZE, object : BaseResultCallback<GrowListResponseJsonMapper.DataBean>(this) {
            override fun onBeforeCall(action: AboveAction<GrowListResponseJsonMapper.DataBean>?) {
                view?.showLoading("", commodityList.isEmpty())
                view?.setAboveAction(action)
                if (currentPage == 1) {
                    view?.onRefreshDone()
                } else {
                    view?.disablePullRefresh()
                }
            }

            override fun onSuccess(result: HttpResponse3<GrowListResponseJsonMapper.DataBean>?) {
                if (currentPage == 1) {
                    commodityList.clear()
                    // A first page whose result, data or list is null or empty counts as no data,
                    // and goes through the showErrorScene override below.
                    if ((result?.data()?.commodityList?.size
                                    ?: 0) == 0) {
                        showErrorScene("no_data", null)
                    }
                }
                result?.data()?.commodityList?.let {
                    commodityList.addAll(it)
                }
                view?.showCourses(commodityList)
                // A failed loadMore leaves page unchanged, so the next call asks for the same page
                // again; after pages 1 and 2 succeed, page is 3.
                page++
            }

            override fun onFinishCall(result: HttpResponse3<GrowListResponseJsonMapper.DataBean>) {
                val success = result.success()
                view?.dismissLoading(success)
                if (currentPage == 1) {
                    view?.setRefreshing(false)
                } else {
                    var hasMore = false
                    if (success) {
                        // With total 25 and 20 items held, hasMore is true; a failed call or a
                        // missing total gives false.
                        hasMore = (result.data()?.total ?: 0) > commodityList.size
                    }
                    view?.finishLoadMore(success, hasMore)
                }
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                // Adds whether any item is held as the third argument.
                view?.showErrorScene(scene, data, commodityList.isEmpty())
            }
        });
    }

    override fun onCourseClicked(course: GrowListResponseJsonMapper.DataBean.CommodityListBean) {
        view?.openCourse(course)
    }

    override fun getEmptyView(): EmptyView? = null
}
