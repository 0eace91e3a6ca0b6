/*
 * Hosts the lesson list of a course detail page. afterViewBind builds the adapter and routes
 * clicks: rows the adapter marked valid go to the presenter, and others show a centered notice.
 * setCatalogue hands the same data to both the presenter and the adapter. openLesson logs trial
 * views of free lessons before launching the lesson screen with numeric ids.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseSummary
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoSectionEntity
import com.syverex.la.psychologicalanalyze.modules.course.detail.isFlagTrue
import com.syverex.la.psychologicalanalyze.modules.course.detail.isStatusThree
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity
import com.valvotro.moses2.app.AppTracker
import com.valvotro.opencourse.R
import kotlinx.android.synthetic.main.fragment_psycho_course_catalogue.*
import javax.inject.Inject

class PsychoCourseCatalogueFragment : MstNewBaseFragment(),
        PsychoCourseCatalogueContract.CatalogueView {

    /**
     * Injected as lateinit, so a click or a setCatalogue call before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: PsychoCourseCatalogueContract.CataloguePresenter

    override fun afterViewBind(view: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(view, savedInstanceState)
        // 目录
        val catalogueAdapter = PsychoCourseCatalogueAdapter()

        pccRv.adapter = catalogueAdapter
        pccRv.layoutManager = LinearLayoutManager(context)

        catalogueAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ((adapter as? PsychoCourseCatalogueAdapter)?.getItem(position) as PsychoSectionEntity?)?.let {
                    if (it.valid) {
                        this@PsychoCourseCatalogueFragment.mPresenter.onSectionClick(it)
                    } else {
                        val toast = Toast.makeText(mContext, R.string.psy_course_unpurchased, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
            }
        })
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_psycho_course_catalogue
    }

    override fun openLesson(commodityId: String, courseId: String, courseTitle: String?,
                            orderStatus: String?, entity: PsychoSectionEntity) {
        // Logged only for a free lesson while the course is not in the purchased status, which
        // counts as a trial view.
        if(!orderStatus.isStatusThree() && entity.free.isFlagTrue()){
            val paramsMap = mapOf("commodity_id" to commodityId, "course_id" to courseId,
                    "lesson_id" to (entity.lessonId ?: ""))
            AppTracker.getInstance()?.onClick(R.string.click_psy_course_detail_try_see, paramsMap)
        }
        // Ids are parsed with toLong. A non-numeric value such as courseId "abc" throws and is
        // caught, so nothing opens; a null lesson id becomes 0.
        try {
            (activity)?.let {
                PsychoLessonDetailActivity.Launcher.launch(it,
                        commodityId.toLong(), courseId.toLong(), courseTitle, entity.lessonId?.toLong() ?: 0L, "")
            }
        } catch (e: NumberFormatException) {
            // id 不是数字时不跳转
        }
    }

    fun setCatalogue(catalogue: PsychoCourseSummary?){
        mPresenter.setCatalogue(catalogue)
        // pccRv is null when the view is absent; the presenter is still updated, but the list is
        // not.
        val adp = pccRv?.adapter
        (adp as? PsychoCourseCatalogueAdapter)?.setCatalogue(catalogue)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
