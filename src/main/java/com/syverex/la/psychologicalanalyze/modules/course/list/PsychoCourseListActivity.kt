/*
 * Hosts the psychology course list screen, which the router reaches by its path, with a tinted
 * header and a tab strip above a view pager. The screen only draws what the injected presenter
 * sends. When showCourseTabs arrives, the pager gets one page per category and the tab strip is
 * bound to that pager.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list

import android.os.Bundle
import android.support.annotation.ColorRes
import android.support.annotation.LayoutRes
import android.support.v4.view.ViewPager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.MstNewBaseViewActivity
import com.valvotro.opencourse.R
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip
import javax.inject.Inject

@Route(path = "/psycho/psyCourseList")
class PsychoCourseListActivity : MstNewBaseViewActivity(), PsychoCourseListContract.PsychoCourseListView {
    @Inject
    lateinit var presenter: PsychoCourseListContract.PsychoCourseListPresenterApi

    @LayoutRes
    override fun getRootLayoutId(): Int {
        return R.layout.activity_psycho_course_list
    }

    override fun getTitleId(): Int {
        return R.string.psycho_magic_classroom
    }

    @ColorRes
    override fun getTintColor(): Int {
        return R.color.color_1977e1
    }

    override fun afterViewBind(view: View?, bundle: Bundle?) {
        super.afterViewBind(view, bundle)
        headerView.setBackgroundResource(R.color.color_1977e1)
    }

    override fun showCourseTabs(dataList: List<PsyTrainingTypeEntity>) {
        // Setting a new adapter replaces any earlier one, so a repeated call rebuilds every tab
        // from the new list.
        findViewById<ViewPager>(R.id.vpPsychoCourse).adapter = CourseTabAdapter(supportFragmentManager, dataList)
        findViewById<ViewPager>(R.id.vpPsychoCourse).currentItem = 0
        // Keeps up to ten pages on each side of the current one alive, so switching among that
        // many categories does not recreate their fragments.
        findViewById<ViewPager>(R.id.vpPsychoCourse).offscreenPageLimit = 10
        // The strip is bound after the adapter is set, so it reads the new page count and titles.
        findViewById<PagerSlidingTabStrip>(R.id.pstsIndicator).setViewPager(findViewById<ViewPager>(R.id.vpPsychoCourse))
    }
}
