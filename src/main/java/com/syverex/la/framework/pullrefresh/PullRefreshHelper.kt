/*
 * Loads a paged list for a presenter whose view is a PullRefreshView. loadPage submits a
 * BaseProgressCallback whose onBackground calls the subclass's requestPage, and the other
 * callbacks then show loading, fill the shared data list and hand that list to the view. Across
 * calls the helper keeps the accumulated data, the next page number and the empty flag.
 */
package com.syverex.la.framework.pullrefresh

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.log.Log2
import com.syverex.la.kernal.lf.request.Cursor2
import com.syverex.la.kernal.task.pool.AboveAction

/**
 * 用来进行下拉列表加载的类
 */
abstract class PullRefreshHelper<P : Cursor2<*>>(var presenter: BasePresenter2<out PullRefreshView>) {
    open val startPage: Int
        get() = 1

    var page = 1
    private val viewProvider: () -> PullRefreshView = {
        presenter.view as PullRefreshView
    }

    var empty: Boolean = true

    val data: MutableList<Any> = mutableListOf()

    /**
     * 发起请求获得数据
     */
    abstract fun requestPage(pageIndex: Int): HttpResponse3<P>

    /**
     * 当前列表是否为空
     */
    open fun isEmpty(): Boolean {
        return empty
    }

    /**
     * If this returns null, showError skips the error scene. This default never returns null, but
     * an override may.
     */
    open fun checkEmpty(scene: String): Boolean? {
        Log2.debug("scene is %s,isEmpty is %s", scene, empty)
        return empty
    }

    open val scene: String?
        get() = null

    open fun showError(scene: String, data: Any?) {
        val empty = checkEmpty(scene)
        if (empty != null) {
            viewProvider().showErrorScene(scene, data, empty)
        }
    }

    fun showPage(success: Boolean, firstPage: Boolean, more: Boolean) {
        viewProvider().showPage(data, success, firstPage, more)
    }

    /**
     * 加载数据
     *
     * @param isFirstPage 是否加载第一页，true时清空原有数据，否则为加载更多
     */
    fun loadPage(isFirstPage: Boolean) {
        //计算此次要加载的页码
        val reqPageIndex = if (isFirstPage) startPage else page

        // The page index is fixed before the task is submitted. For example, after page 2
        // succeeds, page is 3, so loadPage(false) requests 3, while loadPage(true) requests
        // startPage, which is 1 by default.
        presenter.submitTask(object : BaseProgressCallback<P>() {

            override fun onBackground(): HttpResponse3<P> {
                return requestPage(reqPageIndex)
            }

            override fun onBeforeCall(aboveAction: AboveAction<P>?) {
                viewProvider().showLoading(scene, isEmpty())
                viewProvider().setAboveAction(aboveAction)
            }

            override fun onFinishCall(result: HttpResponse3<P>) {
                viewProvider().dismissLoading(result.success())
            }

            override fun onSuccess(result: HttpResponse3<P>) {
                val cursor = result.data()
                val list = cursor?.list
                if (isFirstPage){
                    this@PullRefreshHelper.data.clear()
                    // A first page whose cursor or list is null or empty counts as empty. In that
                    // case the no_data scene is shown, the cleared data is shown with hasNext
                    // false, and page is left unchanged.
                    empty = list.isNullOrEmpty()
                    if (empty) {
                        showErrorScene("no_data", result)
                        showPage(true,isFirstPage,false)
                        onPageLoaded(result)
                        return
                    }
                }
                list?.let { this@PullRefreshHelper.data.addAll(list as Collection<Any>) }

                showPage(true,isFirstPage,cursor?.hasNext() ?: false)

                page = reqPageIndex + 1

                onPageLoaded(result)
            }

            override fun onFailure(data: HttpResponse3<P>?) {
                // On failure, data, page and empty stay as they were, so the next loadPage(false)
                // requests the same page again.
                showPage(false,isFirstPage,true)
            }

            override fun showErrorScene(scene: String, data: Any?) {
                showError(scene, data)
            }
        })
    }

    open fun onPageLoaded(result: HttpResponse3<P>) {}

    companion object
}
