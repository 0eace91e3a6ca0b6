/*
 * Builds one course-list page for each category in a tabbed pager. Each category's key becomes the
 * fragment's argument and its value becomes the tab title, so fragments and categories share the
 * same indices.
 */
package com.syverex.la.fm.modules.course

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.app.Fragment

import com.syverex.la.fm.modules.course.list.FMCourseListFragment
import com.valvotro.opencourse.entity.GrowCourseFilterResponseJsonMapper

class CourseCategoryPagerAdapter(fm: FragmentManager,
                                 private val categories: List<GrowCourseFilterResponseJsonMapper.DataBean.CourseTypeListBean>)
    : FragmentStatePagerAdapter(fm) {
    private val fragments = ArrayList<FMCourseListFragment>()

    /**
     * All fragments are created up front, one per category, in list order. An empty category list
     * gives a pager with zero pages.
     */
    init {
        for (i in 0 until categories.size) {
            fragments.add(FMCourseListFragment.newInstance(categories[i].key.toString()))
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].value
    }
}
