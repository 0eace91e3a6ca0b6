/*
 * Loads the first page of comments. loadFirstPage hands the request to a PullRefreshHelper, which
 * is built lazily with this presenter passed in. The helper's requestPage calls the injected
 * PsychoNgcChoiceBiz with commodityId. When no real view is attached, the presenter uses the
 * contract's shared do-nothing view.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.framework.pullrefresh.PullRefreshHelper
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.NgcChoiceContract.NgcChoiceListView
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.NgcChoiceContract.NgcChoicePresenter
import javax.inject.Inject

class PsychoCourseNgcChoicePresenter @Inject constructor(view: NgcChoiceListView) : BasePresenter2<NgcChoiceListView>(view), NgcChoicePresenter {

    override fun getEmptyView(): EmptyView = createEmptyView()

    @Inject
    lateinit var mBiz: PsychoNgcChoiceBiz

    private var commodityId = ""

    /**
     * The helper is built the first time loadFirstPage runs. requestPage reads mBiz and
     * commodityId on each call, so it uses whatever they hold at that moment.
     */
    private val pullRefreshStrategy by lazy {
        object : PullRefreshHelper<PageList<PsychoNgcChoiceEntity>>(this@PsychoCourseNgcChoicePresenter) {
            override fun requestPage(page: Int): HttpResponse3<PageList<PsychoNgcChoiceEntity>> {
                return mBiz.fetchComments(commodityId)
            }
        }
    }

    /**
     * getEmptyView returns this result, which is the same shared instance every time.
     */
    protected fun createEmptyView(): NgcChoiceListView = NgcChoiceContract.emptyView

    override fun loadFirstPage() {
        pullRefreshStrategy.loadPage(true)
    }

}
