/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh container. Pulling asks the
 * presenter for the first page, and the presenter answers through showPage. showPage hands the
 * data and its flags to RefreshHelper together with both views. A "no_data" state with title, icon
 * and subtitle is registered with the base class's state control.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.lib.a.stateview.DefaultStateConfig
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.NgcChoiceContract.NgcChoiceListView
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.NgcChoiceContract.NgcChoicePresenter
import com.valvotro.opencourse.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_psycho_course_ngc_choice.*
import la.syverex.ui.pullrefresh.PullRefreshListener

class PsychoCourseNGCChoiceFragment : MstNewBaseFragment(), NgcChoiceListView {

    @Inject
    lateinit var mPresenter: NgcChoicePresenter

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_psycho_course_ngc_choice
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)
        initViews()
        initNoDataView()
    }

    private fun initNoDataView() {
        aboveControl.registerConfig(
            "no_data", DefaultStateConfig(
                getString(R.string.psy_course_ngc_empty)
            ).withCode(R.drawable.icon_error_data_empty)
                .withSubtitle(getString(R.string.psy_course_ngc_empty_to_ngc))
        )
    }

    private fun initViews() {
        pcncRv.adapter = PsychoNgcChoiceAdapter()
        pcncRv.layoutManager = LinearLayoutManager(context)
        // A pull refresh is the only trigger for loadFirstPage here; nothing in this fragment
        // loads a page on its own.
        pcncIRv.setPullRefreshEnabled(true)
        pcncIRv.setPullListener(object : PullRefreshListener {
            override fun onPullRefresh() {
                mPresenter.loadFirstPage()
            }

            // Nothing happens when the pull refresh finishes.
            override fun onPullRefreshFinish() {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showPage(data: List<*>, isSuccess: Boolean, isFirst: Boolean, hasNext: Boolean) {
        // isSuccess, isFirst and hasNext pass through unchanged, and the final false is a fixed
        // option of refreshData.
        RefreshHelper.refreshData(pcncIRv, pcncRv, data, isSuccess, isFirst, hasNext, false)
    }
}
